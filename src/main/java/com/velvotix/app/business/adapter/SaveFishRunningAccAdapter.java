/*
 * Builds one row per SaveFishRunningAcc record: avatar, nickname, formatted creation time, and a
 * signed trade amount whose label depends on the direction field. Like the rank list, it keeps a
 * private copy of the Context. It inflates rows against the parent without attaching them.
 * addOrReplaceData forwards to the inherited overload with 0, 0.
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
import com.velvotix.app.business.bean.SaveFishRunningAcc;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class SaveFishRunningAccAdapter extends AbstractAdapter<SaveFishRunningAcc> {
    /**
     * Shadows the inherited mContext; both refer to the Context passed to the constructor.
     */
    private Context mContext;

    public SaveFishRunningAccAdapter(Context mContext) {
        super(mContext);
        this.mContext=mContext;
    }

    @Override
    public void addOrReplaceData(List<SaveFishRunningAcc> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.save_fish_running_account_item, parent, false); // 将xml布局转换为view对象
        }

        //头像
        ImageView user_head=BaseViewHolder.get(convertView, R.id.img_save_fish_people_head);
        //用户昵称
        TextView user_name=BaseViewHolder.get(convertView, R.id.userName);
        //存，花鱼的总数
        TextView user_fish_total=BaseViewHolder.get(convertView, R.id.user_fish_total);
        //存，花鱼的时间
        TextView user_fish_time=BaseViewHolder.get(convertView, R.id.userTime);
        //状态，存鱼，花鱼
        TextView user_fish_status=BaseViewHolder.get(convertView, R.id.user_fish_status);


        // A missing portrait shows the default head image.
        if (!StringUtil.isNull(datalist.get(position).getPortriat())){

            // The portrait value is appended to a fixed host prefix to form the URL handed to
            // PhotoLoaderUtil along with the default head drawable.
            String mUrl="http://images.example/"+datalist.get(position).getPortriat();
            PhotoLoaderUtil.displayRoundImage(mContext, user_head, mUrl,mContext.getResources().getDrawable(R.drawable.img_user_df));
        }else {
            user_head.setImageResource(R.drawable.img_user_df);
        }
        // Direction 1 is a deposit: it gets the deposit label and a leading '+', so a trade of 20
        // reads "+20".
        if (1==(datalist.get(position).getDirection())){
            user_fish_status.setText("存鱼");
            user_fish_total.setText("+"+datalist.get(position).getTradeMoney());
        }else if (datalist.get(position).getDirection()==0){
            user_fish_status.setText("使用");
            user_fish_total.setText("－"+datalist.get(position).getTradeMoney());
        }
        // The creation time is formatted with DateUtil.getStringTime, not the getLastTime used by
        // the coupon lists.
        user_fish_time.setText(DateUtil.getStringTime(datalist.get(position).getCreateTime()));
        user_name.setText(datalist.get(position).getNickname());
        return convertView;
    }
}
