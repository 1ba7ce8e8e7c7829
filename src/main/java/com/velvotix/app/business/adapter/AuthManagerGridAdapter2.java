/*
 * Fills the management grid from a list of ManagerMenu2 items loaded into datalist, reusing each
 * cell's ButterKnife ViewHolder through the view tag. A cell is drawn highlighted, with the filled
 * background and white text, only when the menu's id equals the auth_id entry at the same
 * position. Otherwise it gets the outlined background and grey text.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.ManagerMenu2;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.LogUtil;

import java.util.List;

public class AuthManagerGridAdapter2 extends AbstractAdapter<ManagerMenu2> {
    public AuthManagerGridAdapter2(Context mContext) {
        super(mContext);
    }

    /**
     * 在网络请求数据成功后，调用此方法更新列表
     * SearchTypeEnum searchType:请求数据类型[刷新还是加载更多]
     */
    @Override
    public void addOrReplaceData(List<ManagerMenu2> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.auth_manager_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ManagerMenu2 managerMenu2 = datalist.get(position);
        holder.tvItem.setText(managerMenu2.getName());
        LogUtil.e("id","-----> id = " + managerMenu2.getId() + "  auth_id = " + auth_id[position]);
        // The check is by position, not by membership: a menu with id 49 is highlighted only at
        // position 0, and the same id at position 1 is compared with 40 instead.
        if(managerMenu2.getId() == (auth_id[position])){
            holder.rlItem.setBackgroundResource(R.drawable.shape_push_fish_edit_whole);
            holder.tvItem.setTextColor(Color.WHITE);
        }else{
            holder.rlItem.setBackgroundResource(R.drawable.shape_push_fish_edit);
            holder.tvItem.setTextColor(Color.parseColor("#4c4c4c"));

        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item)
        TextView tvItem;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One expected id per grid position, in display order.
     */
    private int[] auth_id = {49, 40, 41, 42, 43, 44, 45, 46, 48};
}
