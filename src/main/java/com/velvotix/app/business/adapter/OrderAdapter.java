/*
 * Renders Order items in two row layouts chosen by each order's type field. Type 0 gets a full
 * item_order row with the buyer's avatar, name, order number, pay time and status, plus up to two
 * goods details. Types 1 and 2, and any other value, share item_order2, whose only bound view is a
 * struck-through price. On first use getView inflates the layout and stores a matching holder in
 * the row's tag, and recycled rows reuse that tag. getItemViewType and getViewTypeCount together
 * make sure a recycled view carries the holder of its own type.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.Order;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.presenter.OrderPresenter;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class OrderAdapter extends AbstractAdapter<Order> {
    private OrderPresenter mOrderPresenter;
    /**
     * Must equal the number of distinct values getItemViewType returns (0 and 1), since the list
     * keeps one recycle pool per type.
     */
    private final int VIWE_TYPE_COUNT = 2;

    public OrderAdapter(Context mContext, OrderPresenter orderPresenter) {
        super(mContext);
        mOrderPresenter = orderPresenter;
    }

    @Override
    public void addOrReplaceData(List<Order> data, SearchTypeEnum searchTypeEnum) {
        addOrReplaceData(data, searchTypeEnum, 0, 0);
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // After the two switches below, only the holder that matches type is non-null, and the
        // binding switch reads only that one.
        TicketHolder1 orderHolder = null;
        TicketHolder2 orderHolder2 = null;
        Order order = null;
        int type = getItemViewType(index);
        if (convertView == null) {
            switch (type) {
                case 0:
                    // Inflated with a null parent, so the root's layout_ attributes are not
                    // applied.
                    convertView = (LayoutInflater.from(mContext).inflate(R.layout.item_order, null));
                    orderHolder = new TicketHolder1();
                    orderHolder.buyers_order_status = (TextView) convertView.findViewById(R.id.buyers_status);
                    orderHolder.buyers_img = (ImageView) convertView.findViewById(R.id.buyers_img);
                    orderHolder.buyers_name = (TextView) convertView.findViewById(R.id.buyers_name);
                    orderHolder.buyers_order_number = (TextView) convertView.findViewById(R.id.order_number);
                    orderHolder.buyers_time = (TextView) convertView.findViewById(R.id.buyers_time);
                    orderHolder.tickets_origin = (TextView) convertView.findViewById(R.id.tickets_original);
                    orderHolder.tickets_now = (TextView) convertView.findViewById(R.id.tickets_now);
                    orderHolder.ticks_msg = (TextView) convertView.findViewById(R.id.tickets_msg);
                    orderHolder.tickets_count = (TextView) convertView.findViewById(R.id.tickets_counts);
                    orderHolder.buyers_total = (TextView) convertView.findViewById(R.id.buyers_total);

                    orderHolder.tickets_origin1 = (TextView) convertView.findViewById(R.id.tickets_original1);
                    orderHolder.tickets_now1 = (TextView) convertView.findViewById(R.id.tickets_now1);
                    orderHolder.ticks_msg1 = (TextView) convertView.findViewById(R.id.tickets_msg1);
                    orderHolder.tickets_count1 = (TextView) convertView.findViewById(R.id.tickets_counts1);

                    // The holder keeps the found views on the row so recycled binds skip
                    // findViewById.
                    convertView.setTag(orderHolder);
                    break;
                case 1:
                    convertView = (LayoutInflater.from(mContext).inflate(R.layout.item_order2, null));
                    orderHolder2 = new TicketHolder2();
                    orderHolder2.tickets_origin = (TextView) convertView.findViewById(R.id.tickets_original);
                    convertView.setTag(orderHolder2);
                    break;
            }
        } else {

            switch (type) {
                case 0:
                    // The cast holds because the list only hands back a convertView that was
                    // created for the same view type.
                    orderHolder = (TicketHolder1) convertView.getTag();
                    break;

                case 1:
                    orderHolder2 = (TicketHolder2) convertView.getTag();
                    break;

            }
        }

        switch (type) {
            case 0:
                order = datalist.get(index);
                List<Order.OrdersDetailsBean> bean = order.getOrdersDetails();
                // setFlags replaces the paint's whole flag set with strike-through alone rather
                // than adding to it. The same holds for the other setFlags calls below.
                orderHolder.tickets_origin1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // A buyer with no portrait gets img_head_df directly. Otherwise Glide shows
                // img_user_df while loading and again if the load fails.
                if (!StringUtil.isNull(datalist.get(index).getPortriat())){
                    // Wrapping the address in a GlideUrl makes the referer header go out with each
                    // image request.
                    LazyHeaders headers  = new LazyHeaders.Builder().addHeader("referer", "http://*.fishing-shop.example").build();
                    GlideUrl glideUrl = new GlideUrl(datalist.get(index).getPortriat(),headers);
                    Glide.with(mContext).load(glideUrl).placeholder(R.drawable.img_user_df).centerCrop().error(R.drawable.img_user_df).into(orderHolder.buyers_img);
                }else {
                    orderHolder.buyers_img.setImageResource(R.drawable.img_head_df);
                }

                orderHolder.buyers_name.setText(order.getNickname());
                orderHolder.buyers_order_number.setText("订单号：" + order.getOrderId());
                orderHolder.buyers_time.setText(DateUtil.getStringTime(order.getPayTime()));
                // Status 0 is pending, 1 is paid (in yellow), 2 is payment timed out and 3 is
                // cancelled. Any other value leaves the previous text. Only status 1 sets a
                // colour, so other statuses keep whatever colour the view already has.
                if (order.getStatus() == 0) {
                    orderHolder.buyers_order_status.setText("待支付");
                } else if (1 == order.getStatus()) {
                    orderHolder.buyers_order_status.setText("已支付");
                    orderHolder.buyers_order_status.setTextColor(Color.parseColor("#f7b400"));
                } else if (2 == order.getStatus()) {
                    orderHolder.buyers_order_status.setText("订单支付超时");

                } else if (3 == order.getStatus()) {
                    orderHolder.buyers_order_status.setText("订单取消");
                }


                // Only the first two details are shown, in fixed slots; further entries are
                // skipped. The second slot and the total are cleared first for recycled rows.
                orderHolder.ticks_msg1.setText("");
                orderHolder.tickets_origin1.setText("");
                orderHolder.tickets_now1.setText("");
                orderHolder.tickets_count1.setText("");
                orderHolder.buyers_total.setText("");
                // With an empty detail list the first slot is not written, so a recycled row keeps
                // the first slot it showed before.
                for (int j = 0; j < bean.size(); j++) {
                    switch (j) {
                        case 0:
                            orderHolder.ticks_msg.setText(bean.get(j).getGoodsName());
                            orderHolder.tickets_origin.setText("¥ " + bean.get(j).getPrice());
                            orderHolder.tickets_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            orderHolder.tickets_now.setText("¥ " + bean.get(j).getDiscountPrice());
                            orderHolder.tickets_count.setText("x " + bean.get(j).getAmount());
                            // For a pay money of 25 this is "¥25.00", and with two details the
                            // line reads 共2件商品合计¥25.00元.
                            String content = "¥" + order.getPayMoney() + ".00";
                            // Concatenating a Spannable into a String drops its spans, so the
                            // sizes and colour are lost. The count text uses the detail count.
                            orderHolder.buyers_total.setText("共" + bean.size() + "件商品合计" + changeTextColor(content) +"元");
                            break;
                        case 1:
                            orderHolder.ticks_msg1.setText(bean.get(j).getGoodsName());
                            orderHolder.tickets_origin1.setText("¥ " + bean.get(j).getPrice());
                            orderHolder.tickets_origin1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            orderHolder.tickets_now1.setText("¥ " + bean.get(j).getDiscountPrice());
                            orderHolder.tickets_count1.setText("x " + bean.get(j).getAmount());
                            break;
                    }
                }

                break;
            case 1:
                // Type-1 rows bind no order data. Only the strike-through style is applied.
                orderHolder2.tickets_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to view type 0. Types 1 and 2 map to 1, and so does any other value after
        // the switch.
        int type = datalist.get(position).type;
        switch (type) {
            case 0:
                return 0;
            case 1:
            case 2:
                return 1;
        }
        return 1;
    }


    @Override
    public int getViewTypeCount() {
        return VIWE_TYPE_COUNT;
    }
    /**
     * Splits the string three characters from the end. For "¥25.00", "¥25" gets 36 px and ".00"
     * gets 30 px, and the whole string is black. A string shorter than three characters gives a
     * negative span start, which setSpan rejects.
     */
    public Spannable changeTextColor(String str) {
        Spannable WordtoSpan = new SpannableString(str);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(36), 0, str.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(30), str.length()-3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }
    /**
     * Holds the views of an item_order row. The fields ending in 1 belong to the second goods
     * slot.
     */
    static class TicketHolder1 {
        TextView buyers_order_status;
        ImageView buyers_img;
        TextView buyers_name;
        TextView buyers_order_number;
        TextView buyers_time;
        TextView tickets_origin;
        TextView tickets_now;
        TextView ticks_msg;
        TextView buyers_total1;
        TextView buyers_total;
        TextView tickets_count;
        TextView tickets_origin1;
        TextView tickets_now1;
        TextView ticks_msg1;
        TextView tickets_count1;
    }

    /**
     * Holds the single bound view of an item_order2 row.
     */
    static class TicketHolder2 {

        TextView tickets_origin;
    }

}
