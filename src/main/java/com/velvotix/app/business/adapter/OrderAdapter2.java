/*
 * Shows orders in an ExpandableListView, with one group row per order (buyer, order number, pay
 * time, status) and one child row per goods line. The last child in each group carries a footer
 * with the item count and the order total. Callers load orders through addOrReplaceData, which
 * fills the private datalist that every getter and view method reads by position.
 * notifyDataSetChanged is overridden to expand every group after each refresh, and rows are
 * recycled through holders stored as view tags.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.bean.Order;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.presenter.OrderPresenter2;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.ValidateUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderAdapter2 extends BaseExpandableListAdapter {

    private static final String TAG = "OrderAdapter2";
    private Context context;
    private List<Order> datalist;
    private OrderPresenter2 orderPresenter2;
    private ExpandableListView listView;


    /**
     * The list view is kept only so notifyDataSetChanged can expand its groups. datalist is
     * created here once and afterwards only cleared and refilled.
     */
    public OrderAdapter2(Context context,ExpandableListView listView, OrderPresenter2 orderPresenter2) {
        this.context = context;
        this.orderPresenter2 = orderPresenter2;
        this.listView = listView;
        this.datalist = new ArrayList<>();
    }


    @Override
    public int getGroupCount() {
        return !ValidateUtil.isNull(datalist) ? datalist.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null order or a null detail list gives zero children, so the group row still shows
        // without any child rows.
        Order order = datalist.get(groupPosition);
        if (order != null) {
            List<Order.OrdersDetailsBean> ordersDetailsBeanList = order.getOrdersDetails();
            return ordersDetailsBeanList != null ? ordersDetailsBeanList.size() : 0;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datalist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datalist.get(groupPosition).getOrdersDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so ids shift whenever the list
        // is reloaded. getChildId repeats the same child ids in every group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // The group layout is inflated only when no recycled row is given. The holder stored as
        // the tag lets a recycled row skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlist_group_order, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        initGroupVal(groupPosition, groupViewHolder);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Uses the same recycling as getGroupView, with the child layout and ChildViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expendlist_item_order, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        initChildVal(groupPosition, childPosition, childViewHolder);

        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinder class, so every
     * annotated id must exist in the group layout.
     */
    static class GroupViewHolder {
        @Bind(R.id.buyers_img)
        ImageView buyersImg;
        @Bind(R.id.buyers_name)
        TextView buyersName;
        @Bind(R.id.order_number)
        TextView orderNumber;
        @Bind(R.id.buyers_msg)
        LinearLayout buyersMsg;
        @Bind(R.id.buyers_time)
        TextView buyersTime;
        @Bind(R.id.buyers_status)
        TextView buyersStatus;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one goods line's views plus the footer views (total, remark, bottom bar) that only the
     * last child in a group displays.
     */
    static class ChildViewHolder {
        @Bind(R.id.tickets_img)
        ImageView ticketsImg;
        @Bind(R.id.tickets_msg)
        TextView ticketsMsg;
        @Bind(R.id.tickets_now)
        TextView ticketsNow;
        @Bind(R.id.tickets_original)
        TextView ticketsOriginal;
        @Bind(R.id.tickets_counts)
        TextView ticketsCounts;
        @Bind(R.id.rl_order_detail)
        RelativeLayout rlOrderDetail;
        @Bind(R.id.buyers_total)
        TextView buyersTotal;
        @Bind(R.id.buyers_remark)
        TextView buyersRemark;
        @Bind(R.id.ll_bottom)
        LinearLayout llBottom;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private void initGroupVal(int index, GroupViewHolder groupViewHolder) {
        Order order = datalist.get(index);
        // A portrait path is appended to a fixed image host prefix and loaded as a round image,
        // with the default user drawable passed along. Without a path, the default drawable is
        // shown directly.
        if (order.getPortriat() != null) {
            String mUrl = "http://port.res.shop.example/" + order.getPortriat();
            PhotoLoaderUtil.displayRoundImage(context, groupViewHolder.buyersImg, mUrl, context.getResources().getDrawable(R.drawable.img_user_df));
        } else {
            groupViewHolder.buyersImg.setImageResource(R.drawable.img_user_df);
        }
        groupViewHolder.buyersName.setText(order.getNickname());
        groupViewHolder.buyersTime.setText(DateUtil.getStringTime(order.getPayTime()));
        groupViewHolder.orderNumber.setText("订单号：" + order.getOrderId());

        // Maps status 0 to awaiting payment, 1 to paid, 2 to payment timed out and 3 to cancelled.
        // Only status 1 sets a text color (yellow).
        if (order.getStatus() == 0) {
            groupViewHolder.buyersStatus.setText("待支付");
        } else if (1 == order.getStatus()) {
            groupViewHolder.buyersStatus.setText("已支付");
            groupViewHolder.buyersStatus.setTextColor(Color.parseColor("#f7b400"));
        } else if (2 == order.getStatus()) {
            groupViewHolder.buyersStatus.setText("订单支付超时");
        } else if (3 == order.getStatus()) {
            groupViewHolder.buyersStatus.setText("订单取消");
        }
    }

    private void initChildVal(int groupPosition, int childPosition, ChildViewHolder childViewHolder) {
        // The goods lines are read from the same order at groupPosition, so the row and its footer
        // both reflect datalist.
        List<Order.OrdersDetailsBean> ordersDetails = datalist.get(groupPosition).getOrdersDetails();
        LogUtil.e(TAG, "-------> ordersDetails size = " + ordersDetails.size());
        if(!ValidateUtil.isNull(ordersDetails)){
            final Order.OrdersDetailsBean orderInfo = ordersDetails.get(childPosition);

            // The bottom bar appears only on the last child, giving each order a single footer.
            // With three lines, child 2 shows it and children 0 and 1 hide it.
            if(childPosition == ordersDetails.size()-1){
                childViewHolder.llBottom.setVisibility(View.VISIBLE);
            }else{
                childViewHolder.llBottom.setVisibility(View.GONE);
            }

            if (orderInfo.getImg()!=null){
                // Goods images come from a fixed host prefix plus the stored path. Glide shows the
                // default drawable while loading and on error, and center-crops the image into the
                // view.
                String mUrl = "http://goods.res.shop.example/" + orderInfo.getImg();
                Glide.with(context).load(mUrl).placeholder(R.drawable.img_df).centerCrop().error(R.drawable.img_df).into(childViewHolder.ticketsImg);
            }else{
                childViewHolder.ticketsImg.setImageResource(R.drawable.img_df);
            }
            childViewHolder.ticketsMsg.setText(orderInfo.getGoodsName());
            // Prices and quantity are shown as received, and the original-price line is drawn
            // struck through.
            childViewHolder.ticketsNow.setText(" " + orderInfo.getDiscountPrice());
            childViewHolder.ticketsOriginal.setText("原价 " + orderInfo.getPrice());
            childViewHolder.ticketsOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            childViewHolder.ticketsCounts.setText("x " + orderInfo.getAmount());

            // The pattern and US symbols force a '.' separator and exactly two decimals, which the
            // span indices below rely on to locate the decimal point.
            DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            // Builds the footer from the number of goods lines and the order money. For example, 2
            // lines and 12.5 give "共2件商品合计12.50元".
            String orderDetiail = "共" + datalist.get(groupPosition).getOrdersDetails().size() + "件商品合计"
                    + df.format(datalist.get(groupPosition).getOrdersMoney()) + "元";

            if(!StringUtil.isNull(orderDetiail)) {
                SpannableStringBuilder style = new SpannableStringBuilder(orderDetiail);
                // For that example, size 50 covers indices 7 to 9 ("12", from after "计" up to the
                // last '.'), and size 36 covers 9 to 12 (".50"). Black covers 7 to 12 ("12.50"),
                // which leaves the final "元" outside the color span.
                style.setSpan(new AbsoluteSizeSpan(50), orderDetiail.indexOf("计") + 1, orderDetiail.lastIndexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(36), orderDetiail.indexOf("."), orderDetiail.indexOf(".") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.BLACK), orderDetiail.indexOf("计") + 1, orderDetiail.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                childViewHolder.buyersTotal.setText(style);
            }else{
                childViewHolder.buyersTotal.setText(orderDetiail);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 处理数据
     * @param arrlist
     * @param searchType 下拉刷新-Refresh | 上拉加载更多-PullUp
     */
    public void addOrReplaceData(List<Order> arrlist, SearchTypeEnum searchType) {
        // NEW clears the list and then appends, so the result is a full replacement. OLD appends
        // after the existing orders, and any other type replaces everything. A null list changes
        // nothing, and a non-null list needs a non-null searchType because getMessage is called on
        // it. None of these paths notify the view, so callers must call notifyDataSetChanged
        // afterwards.
        LogUtil.e(TAG, "<<<<<<<<<<<<<<<<< addOrReplaceData " + (arrlist == null ? 0 : arrlist.size()));
        if (null != arrlist) {
            LogUtil.e(TAG, "######<<<<<<<<<<<<<<<<<< searchType == " + searchType.getMessage());
            if(searchType == SearchTypeEnum.NEW){
                clearDataList();
                addItemTop(arrlist, 0);
            }else if(searchType == SearchTypeEnum.OLD){
                addItemLast(arrlist, 0);
           }else{
                replaceAllItem(arrlist);
            }

        }

    }

    public void replaceAllItem(List<Order> data) {
        datalist.clear();
        if(data != null){
            datalist.addAll(data);
        }

    }

    /**
     * Appends data after the current orders. cacheSize is only logged.
     */
    public void addItemTop(List<Order> data, int cacheSize) {
        LogUtil.e(TAG, "<<<<<<<<<<<<<<<<< addItemTop " + (data == null ? 0 : data.size()) + "   cacheSize = " + cacheSize);
        if(data != null) {
            datalist.addAll(data);
        }
    }

    /**
     * Behaves the same as addItemTop: it appends the data and only logs cacheSize.
     */
    public void addItemLast(List<Order> data, int cacheSize) {
        LogUtil.e(TAG, "<<<<<<<<<<<<<<<<< addItemLast " + (data == null ? 0 : data.size()) + "   cacheSize = " + cacheSize);
        if(data != null) {
            datalist.addAll(data);
        }
    }

    /**
     * Returns the live backing list, so changes made through it reach the screen only after
     * notifyDataSetChanged.
     */
    public List getDataList() {
        return this.datalist;
    }

    public void clearDataList() {
        datalist.clear();
    }

    /**
     * Styles the text in three ways: the first three characters at size 36, the last three at size
     * 30, and the whole text in red. For example, in "12.00元", "12." gets 36 and "00元" gets 30.
     * Non-empty text shorter than three characters makes setSpan throw, while text that
     * StringUtil.isNull accepts comes back unstyled.
     */
    public SpannableStringBuilder changeTextColor(String text){
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        if(!StringUtil.isNull(text)) {
            LogUtil.i(TAG, "order------07" + text.length());
            spannable.setSpan(new AbsoluteSizeSpan(36), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(30), text.length() - 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // After the base notification, every group up to the current count is expanded again, so a
        // reload leaves all orders open. If there is no list view, nothing is expanded.
        int groupCount=this.getGroupCount();
        if(listView!=null){
            for(int i=0;i<groupCount;i++){
                listView.expandGroup(i);
            }
        }
    }
}
