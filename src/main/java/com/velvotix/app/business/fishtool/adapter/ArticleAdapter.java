/*
 * Drives an editable article list for PublishArticleActivity, where each Category row is either a
 * text paragraph (id 1, shown in an EditText) or a picture (id 2, loaded with Glide). getView
 * reuses a row's ViewHolder through the view tag and stores the current position on the EditText
 * tag. The text watcher reads that tag, so typing is written into the Category at that position.
 * Only the last row shows the add bar, and its buttons hand control back to the activity. The two
 * delete controls remove the row's Category here, call the activity's refreshDel and redraw the
 * list.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.activity.PublishArticleActivity;
import com.velvotix.app.business.fishtool.bean.Category;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

/**
 * 文章编辑
 */
public class ArticleAdapter extends AbstractAdapter<Category> {

    private static final String TAG = ArticleAdapter.class.getSimpleName();
    private int selectIndex = 0;
    private PublishArticleActivity activity;

    public ArticleAdapter(Context mContext, PublishArticleActivity activity) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void addOrReplaceData(List<Category> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_publish, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // A recycled row may now show a different position, so the tag is refreshed on both
            // paths; the watcher relies on it rather than on the position captured when it was
            // added.
            holder.etContent.setTag(position);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.etContent.setTag(position);
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(final ViewHolder holder, final int position) {

        // datalist holds the rows in display order, so position indexes it directly.
        Category category = datalist.get(position);

        // Only the last row shows the add-paragraph and add-picture bar, so with three items only
        // position 2 shows it.
        if (position == datalist.size() - 1) {
            holder.llAdd.setVisibility(View.VISIBLE);
        } else {
            holder.llAdd.setVisibility(View.GONE);
        }
        LogUtil.e(TAG, "-----> 当前位置pos= " + position + " datalist 大小 = " + datalist.size());
        // Id 1 shows the text area and hides the photo; any other id does the reverse.
        if (category.getId() == 1) {
            holder.rlContent.setVisibility(View.VISIBLE);
            holder.rlPhoto.setVisibility(View.GONE);
        } else {
            holder.rlContent.setVisibility(View.GONE);
            holder.rlPhoto.setVisibility(View.VISIBLE);
        }

        holder.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty text clears the paragraph's content, so a cleared paragraph is not
                // published with its old text.
                if (!StringUtil.isNull(s.toString())) {
                    if (holder != null) {
                        // The position comes from the tag at edit time, so the text lands in the
                        // Category the row currently shows.
                        int pos = (int) holder.etContent.getTag();
                        LogUtil.e(TAG, "----> 编辑文章pos = " + pos);
                        Category ctg = datalist.get(pos);
                        ctg.setContent(s.toString());
                    }
                } else {
                    datalist.get((int) holder.etContent.getTag()).setContent("");
                }

            }
        });
        // Filling the EditText here also fires the watcher above, which writes the same text back
        // into the Category.
        if (category.getId() == 1) {
            if (!StringUtil.isNull(category.getContent())){
             int pos = (int) holder.etContent.getTag();
                LogUtil.e(TAG, "----> 编辑文章pos = " + pos);
                Category ctg = datalist.get(pos);
                holder.etContent.setText(ctg.getContent());
            } else {
                holder.etContent.setText("");
            }

        }
        if (category.getId() == 2) {
            // 去掉图片路径中的控制字符
            if (category.getImagePath().contains("\u0018")) {
                String url = category.getImagePath().replace("\u0018", "");
                if (url.contains("\u0018")) {
                    LogUtil.e(TAG, "------> url 包含 30");
                }
                LogUtil.e(TAG, "去掉30 url = " + url);
                Glide.with(mContext).load(url).crossFade().into(holder.imgPhoto);
            } else {
                Glide.with(mContext).load(category.getImagePath()).crossFade().into(holder.imgPhoto);
            }
        }

        holder.rlAddP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding content is left to the activity; the adapter only forwards the tap.
                activity.addArticleData(1,null);
            }
        });

        holder.rlAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addArticlePic();
            }
        });

        holder.rlDelPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when this row was bound; notifyDataSetChanged
                // then rebinds every row, so listeners and tags pick up the shifted positions.
                datalist.remove(position);
                activity.refreshDel();
                notifyDataSetChanged();
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same removal as the picture delete control, used by text rows.
                datalist.remove(position);
                activity.refreshDel();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Created once per inflated item_publish view and reused through the view tag when the row is
     * recycled.
     */
    static class ViewHolder {
        @Bind(R.id.et_content)
        EditText etContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.rl_content)
        RelativeLayout rlContent;
        @Bind(R.id.img_photo)
        ImageView imgPhoto;
        @Bind(R.id.rl_photo)
        RelativeLayout rlPhoto;
        @Bind(R.id.rl_add_p)
        RelativeLayout rlAddP;
        @Bind(R.id.rl_add_pic)
        RelativeLayout rlAddPic;
        @Bind(R.id.ll_add)
        LinearLayout llAdd;
        @Bind(R.id.rl_delete_pic)
        RelativeLayout rlDelPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
