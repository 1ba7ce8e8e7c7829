/*
 * Renders each ShopCoupon as a publish-style card with name, face value, validity range and
 * counts, then applies one of four backgrounds and colour sets by status code. It matches the
 * PublishOrientCoupon card step for step but is typed on ShopCoupon. addOrReplaceData forwards to
 * the inherited overload with 0, 0, and getView works on the inherited datalist and mContext,
 * reusing any recycled convertView.
 */
package com.velvotix.app.business.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.ShopCoupon;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class ShopPublishCouponAdapter extends AbstractAdapter<ShopCoupon> {

    public ShopPublishCouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<ShopCoupon> data, SearchTypeEnum searchType) {
        // The two extra arguments are fixed at 0; their meaning lies in the inherited overload.
        addOrReplaceData(data, searchType, 0, 0);
    }

    /**
     * Needed because View.setBackground(Drawable) exists only from API level 16; the annotation
     * suppresses lint and performs no version check.
     */
    @TargetApi(16)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_public_coupon, null); // 将xml布局转换为view对象
        }
        //0：进行中，1：暂停中，2：已停止，3：已过期
        RelativeLayout couponStatus = BaseViewHolder.get(convertView, R.id.coupon_bg);
        TextView couponlogo= BaseViewHolder.get(convertView, R.id.textView);
        TextView couponName=  BaseViewHolder.get(convertView, R.id.coupon_describe);
        TextView couponMoney= BaseViewHolder.get(convertView, R.id.coupon_price);
        TextView couponTime=BaseViewHolder.get(convertView, R.id.publish_coupon_time);
        TextView couponAccount= BaseViewHolder.get(convertView, R.id.offer_account);
        TextView couponGet= BaseViewHolder.get(convertView,R.id.get_account);
        TextView couponUse= BaseViewHolder.get(convertView, R.id.use_account);

        // The name is set only when present; otherwise the view keeps its earlier text.
        String name=datalist.get(position).getCouponName();
        if (!StringUtil.isNull(name)){
            couponName.setText(name);
        }
        // The fee is concatenated to an empty string so that a numeric fee is shown as text and
        // not looked up as a resource id.
        couponMoney.setText(""+datalist.get(position).getCouponFee());
        // The start and end dates each pass through DateUtil.getLastTime and are joined by '~'
        // after the validity label.
        couponTime.setText("有效期："+DateUtil.getLastTime(datalist.get(position).getStartTime())+"~"+DateUtil.getLastTime(datalist.get(position).getEndTime()));
        // A count of 100 is shown as label, "100", unit.
        couponAccount.setText("发行总数量："+datalist.get(position).getAmount()+"张");
        couponUse.setText("已使用数量："+datalist.get(position).getUseCount());
        couponGet.setText("已领取数量："+datalist.get(position).getCount());
        // The status picks the card style. Logo and fee stay white in every handled case, and the
        // four detail lines follow the status colour.
        int status=datalist.get(position).getStatus();
        // Only 0 to 3 match; any other status leaves the background and colours from the row's
        // previous use.
        switch (status){
            case 0:
                // Status 0 uses the publish_offering background with text_f6807e detail lines.
                couponStatus.setBackground(mContext.getResources().getDrawable(R.drawable.publish_offering));
                couponlogo.setTextColor(mContext.getResources().getColor(R.color.white));
                couponMoney.setTextColor(mContext.getResources().getColor(R.color.white));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponAccount.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponGet.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponUse.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                break;
            case 1:
                // Status 1 uses the publish_paush background with text_4f4e4e detail lines.
                couponStatus.setBackground(mContext.getResources().getDrawable(R.drawable.publish_paush));
                couponlogo.setTextColor(mContext.getResources().getColor(R.color.white));
                couponMoney.setTextColor(mContext.getResources().getColor(R.color.white));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_4f4e4e));
                couponAccount.setTextColor(mContext.getResources().getColor(R.color.text_4f4e4e));
                couponGet.setTextColor(mContext.getResources().getColor(R.color.text_4f4e4e));
                couponUse.setTextColor(mContext.getResources().getColor(R.color.text_4f4e4e));
                break;
            case 2:
                // Statuses 2 and 3 both use grey_cdcdcd detail lines and differ only in background
                // drawable.
                couponStatus.setBackground(mContext.getResources().getDrawable(R.drawable.publish_stop));
                couponlogo.setTextColor(mContext.getResources().getColor(R.color.white));
                couponMoney.setTextColor(mContext.getResources().getColor(R.color.white));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponAccount.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponGet.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponUse.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                break;
            case 3:
                // Status 3 uses the publish_finish background.
                couponStatus.setBackground(mContext.getResources().getDrawable(R.drawable.publish_finish));
                couponlogo.setTextColor(mContext.getResources().getColor(R.color.white));
                couponMoney.setTextColor(mContext.getResources().getColor(R.color.white));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponAccount.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponGet.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponUse.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                break;

        }

        // The filled view goes back to the list, whether it was just inflated or reused.
        return convertView;
    }
}
