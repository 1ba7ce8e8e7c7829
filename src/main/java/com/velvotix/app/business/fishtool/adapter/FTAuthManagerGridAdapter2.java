/*
 * Draws a grid of manager menu entries, each with a name, an icon and a background that show
 * whether the entry counts as selected. Selection is decided per position: the item's id is
 * compared with the id at the same index in a fixed table. A match gets the highlighted background
 * and the chosen icon at that index.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class FTAuthManagerGridAdapter2 extends AbstractAdapter<ManagerMenu2> {
    private static final String TAG = FTAuthManagerGridAdapter2.class.getSimpleName();
    /**
     * auth_id and selct_menu_icon are parallel by index and each holds seven entries, so getView
     * requires every position to be below 7.
     */
    private int[] auth_id = {401, 405, 403, 404, 408, 406, 407};
    private int [] selct_menu_icon = {
            R.drawable.ft_manager_wallet_press,
            R.drawable.ft_manager_staff_chose,
            R.drawable.ft_person_chose,
            R.drawable.ft_manager_shop_chose,
            R.drawable.ft_manager_coupon_chose,
            R.drawable.ft_manager_msg_chose,
            R.drawable.ft_manager_help_chose
    };

    public FTAuthManagerGridAdapter2(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<ManagerMenu2> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            // Inflating against parent without attaching keeps the item layout's own layout
            // parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ft_auth_manager_grid_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ManagerMenu2 menu2 = datalist.get(position);

        holder.tvItem.setText(menu2.getName());

        LogUtil.e("id","-----> id = " + menu2.getId() + "  auth_id = " + auth_id[position]);
        // For example, position 1 holding an item with id 405 matches auth_id[1] and gets the
        // second chosen icon. The same item placed at position 2 would be compared with 403 and
        // drawn with its own drawableId and the closed background.
        if (menu2.getId() == auth_id[position]){
            holder.rlItem.setBackgroundResource(R.drawable.shpae_ft);
            holder.ftImg.setImageResource(selct_menu_icon[position]);
        } else {
            holder.ftImg.setImageResource(menu2.getDrawableId());
            holder.rlItem.setBackgroundResource(R.drawable.shpae_ft_close);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item) TextView tvItem;
        @Bind(R.id.rl_item) RelativeLayout rlItem;
        @Bind(R.id.ft_img)ImageView ftImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
