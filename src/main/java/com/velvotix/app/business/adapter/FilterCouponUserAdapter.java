/*
 * Lists FilterCouponUser entries as selectable rows, each with a check box, a round avatar and a
 * nickname. getView reuses recycled rows through a ViewHolder stored as the view's tag. initVal
 * then copies the user's check state, name and portrait into that holder. Each widget is set on
 * both branches of its check, because the row may be a recycled one that showed another user.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.FilterCouponUser;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

/**
 * 筛选用户的适配器
 */

public class FilterCouponUserAdapter extends AbstractAdapter<FilterCouponUser> {


    public FilterCouponUserAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<FilterCouponUser> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user, parent, false);
            // The holder is created once per inflated row and kept as its tag, so later calls on a
            // recycled row skip the id lookups.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        initVal( viewHolder,  position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        FilterCouponUser user = datalist.get(position);
        if (user.isCheck()) {
            holder.cb.setChecked(true);
        }else {
            holder.cb.setChecked(false);
        }
        if (!StringUtil.isNull(user.getNickname())) {
            holder.tvName.setText(user.getNickname());
        }else {
            holder.tvName.setText("");
        }
        if (!StringUtil.isNull(user.getPortriat())) {

            // The stored portrait is a path relative to the avatar host: it is joined to the host
            // prefix and loaded as a round image, with the default avatar drawable passed in.
            String PortraitPath = "http://avatar.cdn.example/"+user.getPortriat();

            PhotoLoaderUtil.displayRoundImage(
                    mContext,
                    holder.imgHead,
                    PortraitPath,
                    mContext.getResources().getDrawable(R.drawable.img_user_df));
        }else {
            holder.imgHead.setImageResource(R.drawable.img_user_df);
        }
    }

    static class ViewHolder {

        @Bind(R.id.cb)
        CheckBox cb;
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;

        /**
         * ButterKnife fills cb, imgHead and tvName from the inflated row and fails if any of those
         * ids is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
