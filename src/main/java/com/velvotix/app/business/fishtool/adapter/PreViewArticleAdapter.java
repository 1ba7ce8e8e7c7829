/*
 * Renders preview rows for Category items, each shown as either a text block or an image depending
 * on the item's id. getView reuses recycled rows through a ViewHolder held in the row's tag.
 * initVal first switches which of the two views is visible, then fills in the image for id 2,
 * loaded with Glide, or the text for every other id.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.Category;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class PreViewArticleAdapter extends AbstractAdapter<Category> {
    private final static String TAG = PreViewArticleAdapter.class.getSimpleName();

    public PreViewArticleAdapter(Context mContext) {
        super(mContext);
    }

    public void addOrReplaceData(List<Category> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_article_preview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        Category mData = datalist.get(position);
        LogUtil.e(TAG, "-----> 当前位置pos= " + position + " datalist 大小 = " + datalist.size());
        // Only id 1 shows the text container; every other id hides it and shows the image view.
        // Example: id 1 shows text, and id 2 shows the image.
        if(mData.getId() == 1 ){
            holder.rlContent.setVisibility(View.VISIBLE);
            holder.imgPhoto.setVisibility(View.GONE);
        }else{
            holder.rlContent.setVisibility(View.GONE);
            holder.imgPhoto.setVisibility(View.VISIBLE);
        }
        // This choice is separate from the visibility switch above: id 2 loads an image, and any
        // other id writes content text, including ids whose text container is hidden.
        if(mData.getId() == 2){
            // An empty image path loads nothing, so a recycled row keeps whatever image it showed
            // before.
            if(!StringUtil.isNull(mData.getImagePath())){
                // When the path contains the escaped character, every occurrence is removed before
                // Glide loads it; otherwise the path is loaded unchanged. crossFade animates the
                // change from any image already in the view.
                if(mData.getImagePath().contains("\u0018")){
                    String url =mData.getImagePath().replace("\u0018", "");
                    LogUtil.e(TAG, "去掉30 url = "  + url);
                    Glide.with(mContext)
                            .load(url)
                            .crossFade()
                            .into(holder.imgPhoto);
                }else {
                    Glide.with(mContext)
                            .load(mData.getImagePath())
                            .crossFade()
                            .into(holder.imgPhoto);
                }
            }
        }else {
            // Empty content leaves the text view untouched, so a recycled row keeps its earlier
            // text.
            if(!StringUtil.isNull(mData.getContent())){
                holder.tvContent.setText(mData.getContent());
            }
        }

    }


    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.rl_content)
        RelativeLayout rlContent;
        @Bind(R.id.img_photo)
        ImageView imgPhoto;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
