/*
 * Shows a fixed nine-cell management menu in a grid, with at most one cell highlighted. Labels
 * come from img_text and icons from imgs, two parallel arrays indexed by the same position, and
 * the cell count is the label array's length. setSeclection stores the chosen position, and
 * getView marks only that cell's text as selected. OnTextClick is a click listener that hands a
 * cell's position, check box and text view to the OnItemClickClass callback.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.utils.LogUtil;

/**
 * 九宫格显示管理菜单
 */
public class AuthManagerGridAdapter extends BaseAdapter
{

    public interface OnItemClickClass
    {
        public void OnItemClick(View v, int position,CheckBox checkBox, TextView textView);
    }

    /**
     * Each index must line up with the icon at the same index in imgs; a label added without an
     * icon makes getView index past the end of imgs.
     */
    public String[] img_text =
            {"财务钱包", "发布动态", "钓场管理", "商城管理", "优惠券", "员工管理", "我的消息", "手工帐", "帮助"};


    public int[] imgs =
            {R.drawable.img_manager_money,R.drawable.img_manager_publish,R.drawable.img_manager_dc,R.drawable.img_manager_store,R.drawable.img_manager_store,
                    R.drawable.img_manager_person, R.drawable.img_manager_msg,  R.drawable.img_manager_publish,R.drawable.img_manager_help};

    OnItemClickClass onItemClickClass;

    private Context mContext;

    public AuthManagerGridAdapter(Context mContext)
    {
        this.mContext = mContext;
    }
    /**
     * -1 matches no cell, so nothing is highlighted until a position is chosen.
     */
    private int clickTemp = -1;
    //标识选择的Item
    public void setSeclection(int position) {
        // Only the stored value changes; the highlight appears once the grid redraws and calls
        // getView again.
        clickTemp = position;
        LogUtil.e("position","----->我的数据"+position+"事件");
    }

    @Override
    public int getCount()
    {
        return img_text.length;
    }


    @Override
    public Object getItem(int i)
    {
        // The item is just its position, because each cell's data lives in the arrays.
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        LogUtil.e("position","----->点击"+position+"事件");
        LogUtil.e("position","----->传递"+clickTemp+"事件");
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.auth_manager_grid_item, parent, false);
        }
        TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
        ImageView iv = BaseViewHolder.get(convertView, R.id.iv_item);

        iv.setBackgroundResource(imgs[position]);
        tv.setText(img_text[position]);
        //控制全局变量，点击变颜色
        if (clickTemp == position) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
        return convertView;
    }

    class OnTextClick implements View.OnClickListener {
        int position;
        CheckBox checkBox;
        TextView tvSelected = null;
        TextView textView = null;
        public OnTextClick(int position, CheckBox checkBox) {
            this.position = position;
            this.checkBox = checkBox;
        }
        public OnTextClick(int position, CheckBox checkBox,TextView textView) {
            this.position = position;
            this.checkBox = checkBox;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            // Nothing happens while no callback has been assigned.
            if (img_text != null && onItemClickClass != null) {
                onItemClickClass.OnItemClick(v, position, checkBox,textView);
            }
        }
    }

}
