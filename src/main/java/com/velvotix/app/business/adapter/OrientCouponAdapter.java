/*
 * Lists published coupons in a plain list. Each row shows the coupon name, fee, validity period
 * and the issued, used and received counts read from the PublishOrientCoupon at its position. Data
 * handling comes from AbstractAdapter, and addOrReplaceData here only forwards to its
 * four-argument form with both extra arguments set to 0.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.PublishOrientCoupon;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class OrientCouponAdapter extends AbstractAdapter<PublishOrientCoupon> {
    private static final String TAG = OrientCouponAdapter.class.getSimpleName();

    public OrientCouponAdapter(Context context) {
        super(context);
    }

    /**
     * 处理数据
     *
     * @param arrlist
     * @param searchType 下拉刷新-Refresh | 上拉加载更多-PullUp
     */
    @Override
    public void addOrReplaceData(List<PublishOrientCoupon> arrlist, SearchTypeEnum searchType) {
        // The two zeros are passed through unchanged to AbstractAdapter's overload.
        addOrReplaceData(arrlist, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        // A recycled row is reused as is. Otherwise the coupon layout is inflated with no parent.
        convertview = convertview == null ? LayoutInflater.from(mContext).inflate(R.layout.item_orient_coupon, null) : convertview;

        TextView couponName = BaseViewHolder.get(convertview, R.id.coupon_describe);
        TextView couponMoney = BaseViewHolder.get(convertview, R.id.coupon_price);
        TextView couponTime = BaseViewHolder.get(convertview, R.id.publish_coupon_time);
        TextView couponAccount = BaseViewHolder.get(convertview, R.id.offer_account);
        TextView couponGet = BaseViewHolder.get(convertview, R.id.get_account);
        TextView couponUse = BaseViewHolder.get(convertview, R.id.use_account);

        String mname = datalist.get(position).getCouponName();
        // The name is written only when StringUtil.isNull treats it as present.
        if (!StringUtil.isNull(mname)) {
            couponName.setText(mname);
        }

        // Concatenating with "" turns the fee into its string form.
        couponMoney.setText(datalist.get(position).getCouponFee() + "");

        // Validity reads as start~end, with each time formatted by DateUtil.getLastTime.
        couponTime.setText("有效期：" + DateUtil.getLastTime(datalist.get(position).getStartTime()) + "~" +
                DateUtil.getLastTime(datalist.get(position).getEndTime()));

        // The three labels give the total issued, the number used and the number received, and
        // only the issued count carries a unit suffix.
        couponAccount.setText("发行总数量：" + datalist.get(position).getAmount() + "张");
        couponUse.setText("已使用数量：" + datalist.get(position).getUseCount());
        couponGet.setText("已领取数量：" + datalist.get(position).getCount());

        return convertview;
    }

}
