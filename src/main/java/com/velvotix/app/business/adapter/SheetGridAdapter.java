/*
 * Feeds a fixed grid of seven report entries, with each cell showing one label from img_text.
 * Unlike the other adapters here, it extends BaseAdapter directly and holds no data list; the
 * count, item and id all come from the array index.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseViewHolder;

public class SheetGridAdapter extends BaseAdapter {
    /**
     * A cell's index in this array is its only identity, because getItem and getItemId both return
     * the position; reordering the entries changes what each position means to a click handler.
     */
    public String[] img_text = {"钓场日报表", "钓场周报表",
            "钓场月报表", "经营趋势图"
            , "钓友排行榜", "分塘对比图", "策略分析表"};

    private Context mContext;

    public SheetGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return img_text.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the label.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sheet_grid_item, parent, false); // 将xml布局转换为view对象
        }
        //设置对应文字
        TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);

        ImageView view = BaseViewHolder.get(convertView, R.id.iv_item);
        // The position indexes img_text directly and stays within 0 to 6, because getCount reports
        // the array length.
        tv.setText(img_text[position]);
        return convertView;
    }
}
