/*
 * Lists fish ponds as a single-choice picker. Each row shows the pond name, and the row whose
 * position equals mSelect gets the selected text color and background, while all others get the
 * normal style. changeSelected moves the selection and redraws, and data loading comes from
 * AbstractAdapter.
 */
package com.velvotix.app.business.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.LogUtil;

import java.util.List;

public class PondAdapter extends AbstractAdapter<Pond> {
    /**
     * A value of -1 matches no position, so no row is highlighted until changeSelected is called.
     */
    private int mSelect = -1;

    public PondAdapter(Context context) {
        super(context);
    }

    /**
     * 处理数据
     *
     * @param arrlist
     * @param searchType 下拉刷新-Refresh | 上拉加载更多-PullUp
     */
    @Override
    public void addOrReplaceData(List<Pond> arrlist, SearchTypeEnum searchType) {
        addOrReplaceData(arrlist, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertview == null) {
            // Inflating against parent without attaching keeps the row's layout params. The holder
            // kept in the tag spares recycled rows the lookup.
            convertview = LayoutInflater.from(mContext).inflate(R.layout.item_pond, parent, false);
            viewHolder = new ViewHolder(convertview);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }

        Pond pond = datalist.get(position);
        LogUtil.e("EditGoodsActivity", "-------> name 05= ");
        viewHolder.tvPondName.setText(pond.getFishPondName());

        // The style is reapplied on every bind, because a recycled row may still carry the look of
        // a previous selection.
        initVal(position, viewHolder);

        return convertview;
    }

    /**
     * View.setBackground(Drawable) exists only from API 16, which is why this method targets
     * JELLY_BEAN.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initVal(int position, ViewHolder viewHolder) {
        if (position == mSelect) {
            viewHolder.tvPondName.setTextColor(mContext.getResources().getColor(R.color.gray_4c4c4c));
            viewHolder.tvPondName.setBackground(mContext.getResources().getDrawable(R.drawable.edit_goods_put));
        } else {
            viewHolder.tvPondName.setTextColor(mContext.getResources().getColor(R.color.footer_text_color_normal));
            viewHolder.tvPondName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_edittext2));
        }
    }


    static class ViewHolder {
        @Bind(R.id.tv_pond_name)
        TextView tvPondName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void changeSelected(int positon) { //刷新方法
        // Passing the already selected position does nothing. Any other value, including -1 to
        // clear the selection, is stored and all rows are redrawn.
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

}
