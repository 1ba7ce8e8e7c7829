/*
 * Lists the claims of one coupon: each row shows the claimant's nickname, when the coupon was
 * taken, its price and whether it is unused, used or expired. The price does not come from the
 * row's CouponDetail but from the hosting CouponDetailActivity, so every row shows the same value.
 * The price text is not set at all when the adapter's context is some other class.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.CouponDetailActivity;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.CouponDetail;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;

import java.util.List;

/**
 * 优惠券明细
 */
public class CouponDetailAdapter extends AbstractAdapter<CouponDetail> {
    private static final String TAG = CouponDetailAdapter.class.getSimpleName();

    public CouponDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<CouponDetail> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_detail, null);
        }

        TextView couponName = BaseViewHolder.get(convertView, R.id.coupon_name);
        TextView couponTime = BaseViewHolder.get(convertView, R.id.coupon_time);
        TextView couponPrice = BaseViewHolder.get(convertView, R.id.coupon_price);
        TextView couponStatus = BaseViewHolder.get(convertView, R.id.coupon_status);

        CouponDetail couponDetail = datalist.get(position);
        couponName.setText(couponDetail.getNickname());
        couponTime.setText(DateUtil.getStringTime(couponDetail.getGetTime()));
        // The cast is guarded by instanceof, so any other context skips the price instead of
        // failing.
        if (mContext instanceof CouponDetailActivity) {
            int price = ((CouponDetailActivity) mContext).couponPrice();
            couponPrice.setText(price + "");
        }
        int status = couponDetail.getStatus();
        // Status 0 is unused, 1 is used and 2 is expired.
        switch (status) {
            case 0:
                couponStatus.setText("未使用");
                break;
            case 1:
                couponStatus.setText("已使用");
                break;
            case 2:
                couponStatus.setText("已过期");
                break;
        }
        return convertView;
    }

}
