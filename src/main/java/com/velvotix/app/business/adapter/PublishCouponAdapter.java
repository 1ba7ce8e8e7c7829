/*
 * Renders each PublishOrientCoupon as a coupon card: name, face value, validity range, and issued,
 * claimed and used counts, then a background and text colours chosen by the coupon's status code.
 * Data arrives through addOrReplaceData, which forwards to the inherited four-argument overload
 * with both extra arguments set to 0. getView reads the inherited datalist and mContext by
 * position. Rows are recycled, so a convertView handed back by the list is filled again and each
 * child is fetched through BaseViewHolder.get.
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
import com.velvotix.app.business.bean.PublishOrientCoupon;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class PublishCouponAdapter  extends AbstractAdapter<PublishOrientCoupon> {


    public PublishCouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<PublishOrientCoupon> data, SearchTypeEnum searchType) {
        // Passes 0 and 0 as the two extra arguments; how searchType and those values are used is
        // decided by the inherited overload.
        addOrReplaceData(data, searchType, 0, 0);
    }

    /**
     * View.setBackground(Drawable) exists from API level 16, which is why the method carries this
     * annotation; the annotation only quiets the lint check and adds no check at run time.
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

        // The name is written only when StringUtil.isNull reports it present; otherwise the
        // TextView keeps whatever text the view already holds.
        String name=datalist.get(position).getCouponName();
        if (!StringUtil.isNull(name)){
            couponName.setText(name);
        }
        // Concatenating with an empty string converts the fee to text, so setText(CharSequence) is
        // called rather than the int overload, which would treat an int as a resource id.
        couponMoney.setText(""+datalist.get(position).getCouponFee());
        // Both ends go through DateUtil.getLastTime and are joined with '~' after the validity
        // label, giving "label start~end".
        couponTime.setText("有效期："+ DateUtil.getLastTime(datalist.get(position).getStartTime())+"~"+DateUtil.getLastTime(datalist.get(position).getEndTime()));
        // The total issued count sits between a label and a unit suffix, so an amount of 100 shows
        // as label, "100", unit.
        couponAccount.setText("发行总数量："+datalist.get(position).getAmount()+"张");
        couponUse.setText("已使用数量："+datalist.get(position).getUseCount());
        couponGet.setText("已领取数量："+datalist.get(position).getCount());
        // The status picks one of four card styles; the logo and fee text are white in all four,
        // and only the background and the four detail lines change.
        int status=datalist.get(position).getStatus();
        // Only codes 0 to 3 are matched; any other value leaves the background and colours as the
        // row last had them.
        switch (status){
            case 0:
                // Code 0 uses the publish_offering background with detail lines in text_f6807e.
                couponStatus.setBackground(mContext.getResources().getDrawable(R.drawable.publish_offering));
                couponlogo.setTextColor(mContext.getResources().getColor(R.color.white));
                couponMoney.setTextColor(mContext.getResources().getColor(R.color.white));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponAccount.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponGet.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                couponUse.setTextColor(mContext.getResources().getColor(R.color.text_f6807e));
                break;
            case 1:
                // Code 1 uses the publish_paush background with detail lines in text_4f4e4e.
                couponStatus.setBackground(mContext.getResources().getDrawable(R.drawable.publish_paush));
                couponlogo.setTextColor(mContext.getResources().getColor(R.color.white));
                couponMoney.setTextColor(mContext.getResources().getColor(R.color.white));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.text_4f4e4e));
                couponAccount.setTextColor(mContext.getResources().getColor(R.color.text_4f4e4e));
                couponGet.setTextColor(mContext.getResources().getColor(R.color.text_4f4e4e));
                couponUse.setTextColor(mContext.getResources().getColor(R.color.text_4f4e4e));
                break;
            case 2:
                // Codes 2 and 3 share the grey_cdcdcd detail colour, so only the background
                // drawable tells a stopped card from an expired one.
                couponStatus.setBackground(mContext.getResources().getDrawable(R.drawable.publish_stop));
                couponlogo.setTextColor(mContext.getResources().getColor(R.color.white));
                couponMoney.setTextColor(mContext.getResources().getColor(R.color.white));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponAccount.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponGet.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponUse.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                break;
            case 3:
                // Same colours as code 2, with the publish_finish background.
                couponStatus.setBackground(mContext.getResources().getDrawable(R.drawable.publish_finish));
                couponlogo.setTextColor(mContext.getResources().getColor(R.color.white));
                couponMoney.setTextColor(mContext.getResources().getColor(R.color.white));
                couponTime.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponAccount.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponGet.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                couponUse.setTextColor(mContext.getResources().getColor(R.color.grey_cdcdcd));
                break;

        }

        // Returns the same view it filled, whether newly inflated or recycled.
        return convertView;

    }
}
