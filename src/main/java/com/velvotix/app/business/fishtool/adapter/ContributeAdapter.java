/*
 * Feeds a list of articles into rows that show the author, publish time, optional cover picture,
 * title, description, view count and the names of users who liked the article. getView takes a
 * recycled row's holder from its tag, or inflates a new row and binds a holder to it, then initVal
 * fills the row from the article at that position. Each row's delete label opens a confirmation
 * dialog. Only the positive button passes the article id to the presenter given in the constructor
 * for deletion.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.presenter.PersonBrandPresener;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class ContributeAdapter extends AbstractAdapter<Article> {

    /**
     * 选中的position
     */
    private int selectIndex = 0;

    /**
     * P类接口
     */
    private PersonBrandPresener personBrandPresener;

    public ContributeAdapter(Context mContext, PersonBrandPresener personBrandPresener) {
        super(mContext);
        this.personBrandPresener = personBrandPresener;
    }

    /**
     * Forwards to the four-argument overload inherited from AbstractAdapter with both extra
     * arguments set to 0.
     */
    @Override
    public void addOrReplaceData(List<Article> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored as the row's tag so a recycled convertView skips inflation and view
        // lookup. initVal still runs on every call, because a recycled row still shows the
        // previous article's values.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_contribution, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    /**
     * 数据处理
     *
     * @param holder
     * @param position
     */
    private void initVal(ViewHolder holder, final int position) {
        final Article article = datalist.get(position);

        // A relative portrait path is appended to a fixed image host base. With no path, the
        // default head image is set directly so a recycled row does not keep another author's
        // picture.
        if (!StringUtil.isNull(article.getPortriat())){
            String iconUrl = "http://port.res.app-images.example/" + article.getPortriat();
            PhotoLoaderUtil.displayRoundImage(mContext,holder.imgUserHead,iconUrl,mContext.getResources().getDrawable(R.drawable.img_brand_head_df));
        } else {
            holder.imgUserHead.setImageResource(R.drawable.img_brand_head_df);
        }

        if (!StringUtil.isNull(article.getNickname())){
            holder.tvNickName.setText(article.getNickname());
        } else {
            holder.tvNickName.setText("");
        }
        // createTime is rendered as year, month, day and hour:minute, with Chinese date units.
        holder.tvPublishTime.setText(DateUtil.convertLongToStr(article.getCreateTime(),"yyyy年MM月dd日 HH:mm"));
        // Rows without a main picture hide the image entirely, collapsing its space, and also
        // reset it to the placeholder.
        if (!StringUtil.isNull(article.getMainPicture())){
            holder.imgArticle.setVisibility(View.VISIBLE);
            PhotoLoaderUtil.display(mContext,holder.imgArticle,article.getMainPicture(),mContext.getResources().getDrawable(R.drawable.img_contribute_df));
        } else {
            holder.imgArticle.setVisibility(View.GONE);
            holder.imgArticle.setImageResource(R.drawable.img_contribute_df);
        }
        holder.tvTitle.setText("【" + article.getTitle() + "】");
        holder.tvContent.setText(article.getDescription());
        holder.tvLookNum.setText("浏览" + article.getViewCount());
        // A new listener is set on every bind so that, on a recycled row, the click captures this
        // position's article id rather than the id of the article the row showed last.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(article.getId());
            }
        });

        // The like-names strip and its divider line are shown or hidden together, depending on
        // whether any like names exist.
        if (!StringUtil.isNull(article.getLikeUserNames())) {
            holder.tvLikeNickName.setText(article.getLikeUserNames());
            holder.rlZan.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.tvLikeNickName.setText("");
            holder.rlZan.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }

    }

    /**
     * 弹出对话框
     */
    private void showDeleteDialog(final int id) {
        // The dialog is not cancelable, so it closes only through one of its two buttons. The
        // second argument to deleteArticleById is always null here.
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该文章？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        personBrandPresener.deleteArticleById(id,null);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setCancelable(false)
                .show();
    }

    static class ViewHolder {
        @Bind(R.id.img_user_head) ImageView imgUserHead;
        @Bind(R.id.tv_nick_name) TextView tvNickName;
        @Bind(R.id.tv_publish_time) TextView tvPublishTime;
        @Bind(R.id.img_article) ImageView imgArticle;
        @Bind(R.id.tv_title) TextView tvTitle;
        @Bind(R.id.tv_content) TextView tvContent;
        @Bind(R.id.tv_look_num) TextView tvLookNum;
        @Bind(R.id.tv_delete) TextView tvDelete;
        @Bind(R.id.tv_like_nick_name) TextView tvLikeNickName;
        @Bind(R.id.rl_zan) RelativeLayout rlZan;
        @Bind(R.id.line) View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
