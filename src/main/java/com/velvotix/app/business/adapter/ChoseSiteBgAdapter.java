/*
 * Shows selectable site background pictures, one per ItemsBean in datalist, with a check mark on
 * at most one of them. Each picture arrives as a Base64 string that is decoded to a bitmap and set
 * as the image view's background. changeSelected records the chosen position and redraws the list.
 * getView, through notifyStatus, then shows the mark only on that position.
 */
package com.velvotix.app.business.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.SiteBg;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.Base64Util;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class ChoseSiteBgAdapter extends AbstractAdapter<SiteBg.ItemsBean> {
    private static final String TAG = ChoseSiteBgAdapter.class.getSimpleName();
    /**
     * Position of the marked picture; -1 means none is marked.
     */
    private int isSelected = -1;

    public ChoseSiteBgAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<SiteBg.ItemsBean> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_site_bg, null);
        }

        ImageView siteBg = BaseViewHolder.get(convertView, R.id.site_photo);
        ImageView choseFlag = BaseViewHolder.get(convertView, R.id.chose_flag);

        SiteBg.ItemsBean site = datalist.get(position);
        if (!StringUtil.isNull(site.getPicture())) {
            // 图片为 data URI，取逗号后的 Base64 部分
            Bitmap bitmap = Base64Util.base64ToBitmap(site.getPicture().split(",")[1]);
            siteBg.setBackground(new BitmapDrawable(bitmap));
        }

        notifyStatus(position, choseFlag);

        return convertView;
    }

    private void notifyStatus(int position, ImageView choseFlag) {
        // Every row sets the mark's visibility either way, so a recycled view never keeps the mark
        // from another position.
        if (position == isSelected) {
            choseFlag.setVisibility(View.VISIBLE);
        } else {
            choseFlag.setVisibility(View.GONE);
        }
    }

    public void changeSelected(int positon) {
        // Choosing the position that is already marked does nothing, which avoids a needless
        // redraw.
        if (positon != isSelected) {
            isSelected = positon;
            notifyDataSetChanged();
        }
    }
}
