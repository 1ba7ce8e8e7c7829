/*
 * Fills a plain coupon card per ShopCoupon with name, face value, validity range, and issued, used
 * and claimed counts. It has no status-dependent background or colours. Data arrives through
 * addOrReplaceData, which forwards with 0, 0, and getView reads the inherited datalist and
 * mContext by position.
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
import com.velvotix.app.business.bean.ShopCoupon;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class ShopOrientCouponAdapter extends AbstractAdapter<ShopCoupon> {
    private static final String TAG = ShopOrientCouponAdapter.class.getSimpleName();

    public ShopOrientCouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<ShopCoupon> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates item_orient_coupon, a layout different from the publish cards, yet looks up
            // the same child ids.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_orient_coupon, null); // 将xml布局转换为view对象
        }
        TextView couponName=  BaseViewHolder.get(convertView, R.id.coupon_describe);
        TextView couponMoney= BaseViewHolder.get(convertView, R.id.coupon_price);
        TextView couponTime= BaseViewHolder.get(convertView, R.id.publish_coupon_time);
        TextView couponAccount= BaseViewHolder.get(convertView, R.id.offer_account);
        TextView couponGet= BaseViewHolder.get(convertView, R.id.get_account);
        TextView couponUse=BaseViewHolder.get(convertView, R.id.use_account);

        String name=datalist.get(position).getCouponName();
        // An absent name leaves the TextView with whatever text the recycled view already had.
        if (!StringUtil.isNull(name)){
            couponName.setText(name);
        }
        // String concatenation turns the fee into text, so setText does not take it as a resource
        // id.
        couponMoney.setText(""+datalist.get(position).getCouponFee());
        // The validity text is the label, then getLastTime(start), '~', and getLastTime(end).
        couponTime.setText("有效期："+ DateUtil.getLastTime(datalist.get(position).getStartTime())+"~"+DateUtil.getLastTime(datalist.get(position).getEndTime()));
        // The issued amount is wrapped by label and unit, so 50 shows as label, "50", unit.
        couponAccount.setText("发行总数量："+datalist.get(position).getAmount()+"张");
        couponUse.setText("已使用数量："+datalist.get(position).getUseCount());
        couponGet.setText("已领取数量："+datalist.get(position).getCount());
        return convertView;
    }
}
