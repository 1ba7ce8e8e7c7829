/*
 * Feeds a tag layout. getView styles each tag once, with colors that follow its selected state,
 * and afterwards only sets its text. isSelectedPosition tells the layout which tags start
 * selected. The adapter never changes a view's selected state itself; it only draws whatever state
 * the layout sets.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.taglibiry.OnInitSelectedPosition;

import java.util.List;

/**
 * Tags of the brand's impressions (labels) for a FlowTagLayout: a tag is drawn highlighted while
 * selected, and the labels whose status is not 0 start selected.
 */
public class ImpressionAdapter extends AbstractAdapter<Impression> implements OnInitSelectedPosition {

    public ImpressionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<Impression> data, SearchTypeEnum searchType) {
        // Both extra arguments are fixed at 0, as in GzAdapter.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Status 0 means unselected and every other value means selected, so 1 and 2 alike start
        // highlighted.
        return datalist.get(position).getStatus() != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Colors are attached only when a row is first inflated; a recycled row already
            // carries them, so each later call only sets the label.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_brand_tag, parent, false);
            TextView tag = BaseViewHolder.get(convertView, R.id.tv_tag);
            // State lists match in order, so the selected entry must come before the empty
            // catch-all; reversed, every tag would show the default colors.
            tag.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, Color.parseColor("#4c4c4c")}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Color.parseColor("#f7b400")));
            background.addState(new int[]{}, new ColorDrawable(Color.parseColor("#eeeeee")));
            tag.setBackgroundDrawable(background);
        }
        TextView tag = BaseViewHolder.get(convertView, R.id.tv_tag);
        tag.setText(datalist.get(position).getLabel());
        return convertView;
    }
}
