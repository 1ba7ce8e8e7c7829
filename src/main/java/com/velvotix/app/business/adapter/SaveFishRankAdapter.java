/*
 * Shows Balance entries as rank rows with a round avatar, nickname and balance. The constructor
 * passes the Context to the superclass and also keeps it in its own private field. getView uses
 * that field to inflate rows, load images and read resources. addOrReplaceData forwards to the
 * inherited overload with 0, 0.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.Balance;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class SaveFishRankAdapter extends AbstractAdapter<Balance> {

    /**
     * Shadows the inherited mContext inside this class; both hold the Context given to the
     * constructor.
     */
    private Context mContext;

    public SaveFishRankAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public void addOrReplaceData(List<Balance> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and attachToRoot false applies the parent's layout params
            // to the row root without adding it to the ListView, which the list does itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.save_fish_rank_item, parent, false); // 将xml布局转换为view对象
        }

        //用户头像
        ImageView rankUserImg=BaseViewHolder.get(convertView, R.id.img_save_fish_people_head);
        //用户昵称
        TextView rankUserName= BaseViewHolder.get(convertView, R.id.rank_user_name);
        //用户余额
        TextView rankUserAmount=BaseViewHolder.get(convertView, R.id.rank_user_amount);
        Balance info = datalist.get(position);

        // Without a portrait the default image is shown, so a recycled row does not keep the
        // previous user's avatar.
        if (!StringUtil.isNull(info.getPortriat())){
            // The full image URL is a fixed host prefix followed by the stored portrait value.
            String mUrl="http://images.example/"+info.getPortriat();
            PhotoLoaderUtil.displayRoundImage(mContext, rankUserImg, mUrl,mContext.getResources().getDrawable(R.drawable.img_user_df));
        } else {
            rankUserImg.setImageResource(R.drawable.img_user_df);
        }
        rankUserName.setText(datalist.get(position).getNickName());
        // The empty-string prefix makes the balance text, so the CharSequence overload of setText
        // is used rather than the resource-id one.
        rankUserAmount.setText(""+datalist.get(position).getBalance());
        return convertView;
    }
}
