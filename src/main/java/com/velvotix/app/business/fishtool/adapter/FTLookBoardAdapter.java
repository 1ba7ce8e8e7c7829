/*
 * Lists payers for a board view, each row with a round portrait, nickname, payment time and amount
 * paid. A recycled row is reused when one is available. The four views are fetched through
 * BaseViewHolder for every position and then filled from the record at that index.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.FTLookBoardData;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class FTLookBoardAdapter extends AbstractAdapter<FTLookBoardData> {

    public FTLookBoardAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<FTLookBoardData> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // Inflated with no parent, so layout parameters declared on the item's root are not
            // resolved against the list at inflation time.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ft_item_lookboard,null);
        }
        // 头像
        ImageView userHead = BaseViewHolder.get(convertView,R.id.user_head);
        // 昵称
        TextView userName = BaseViewHolder.get(convertView,R.id.user_name);
        // 支付时间
        TextView userTime = BaseViewHolder.get(convertView,R.id.user_time);
        // 支付金额
        TextView userPrice = BaseViewHolder.get(convertView,R.id.user_price);

        FTLookBoardData ftLookBoardData = datalist.get(position);
        // 用户头像
        if (!StringUtil.isNull(ftLookBoardData.getPortriat())){
            String imgUrl = "http://port.res.app-images.example/" + ftLookBoardData.getPortriat();
            PhotoLoaderUtil.displayRoundImage(mContext,userHead,imgUrl,mContext.getResources().getDrawable(R.drawable.img_user_df));
        } else {
            userHead.setImageResource(R.drawable.img_user_df);
        }

        userName.setText(ftLookBoardData.getNickname());
        userTime.setText(""+ DateUtil.getStringTime(ftLookBoardData.getPayTime()));
        // The amount is appended as is after the yuan sign, without the two-decimal formatting
        // that FTDetailAccountAdapter applies.
        userPrice.setText("¥" + ftLookBoardData.getOrdersMoney());

        return convertView;
    }
}
