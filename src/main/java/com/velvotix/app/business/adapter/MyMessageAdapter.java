/*
 * Binds SystemMessage items into item_my_message rows, showing a morning or afternoon date label,
 * a relative time, a title, the content, and a web link when the message has a URL. After the
 * content text is set, a StrecthRunnable is posted to that TextView and checks the line count from
 * the view's message queue. If the content reaches four lines, the runnable clamps it to four with
 * an ellipsis and shows a look-more link that opens MyMessageDetails with the whole message. The
 * runnable copies the adapter's moreData and lookmore fields when it is built, so it must be
 * created after getView has assigned them for the same row.
 */
package com.velvotix.app.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.FindWebViewActivity;
import com.velvotix.app.business.activity.MyMessageDetails;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.SystemMessage;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.List;

public class MyMessageAdapter extends AbstractAdapter<SystemMessage> {
    private TextView moreData;
    private TextView lookmore;
    private View line;

    public MyMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<SystemMessage> data, SearchTypeEnum searchTypeEnum) {
        addOrReplaceData(data, searchTypeEnum, 0, 0);
    }


    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        // Inflating with a null parent drops the root's layout_ attributes, and the row is laid
        // out with default parameters.
        convertView = (convertView == null)
                ? LayoutInflater.from(mContext).inflate(R.layout.item_my_message, null)
                : convertView;
        final TextView upDown = BaseViewHolder.get(convertView, R.id.up_down);
        final TextView title = BaseViewHolder.get(convertView, R.id.my_message_describe);
        final TextView detailTime = BaseViewHolder.get(convertView, R.id.my_message_time);
        final TextView content = BaseViewHolder.get(convertView, R.id.my_message_result);
        // These three are fields, not locals, so they always point at the views of the row bound
        // most recently; each StrecthRunnable keeps the two links of its own row.
        moreData = BaseViewHolder.get(convertView, R.id.my_message_detail);
        lookmore = BaseViewHolder.get(convertView, R.id.my_message_content);
        line = BaseViewHolder.get(convertView, R.id.line);

        final SystemMessage systemMessage = datalist.get(index);
        long time = systemMessage.getCreateTime();
        // A zero time leaves both date views untouched, so a recycled row keeps its previous text.
        // An upDown result other than 0 or 1 likewise leaves the label as it was.
        if (time !=0){
            if (DateUtil.upDown(time) == 0) {
                upDown.setText(DateUtil.getStringMonthDay(time)+"上午");
            } else if(1 == DateUtil.upDown(time)){
                upDown.setText(DateUtil.getStringMonthDay(time)+"下午");
            }
            detailTime.setText(DateUtil.getLastTime(time));
        }
        title.setText(systemMessage.getTitle());
        // Sets the text and posts the line-count check, which may later swap the links chosen
        // below.
        setTextViewText(content, systemMessage.getContent(),index);
        final String url = systemMessage.getUrl();
        // The web link is hidden when StringUtil.isNull reports no URL. Otherwise the web link is
        // shown and look-more is hidden, but a posted StrecthRunnable for long content hides the
        // web link again and shows look-more.
        if (StringUtil.isNull(url)){
           moreData.setVisibility(View.GONE);
        }else {
           moreData.setVisibility(View.VISIBLE);
            lookmore.setVisibility(View.GONE);
            moreData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext must be an Activity here, or the cast throws.
                    Intent intent = new Intent((Activity) mContext,FindWebViewActivity.class);
                    intent.putExtra("title","我的消息");
                    intent.putExtra("url",url);
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }
    class StrecthRunnable implements Runnable {
        private TextView tvStrecth;
        private int position;
        /**
         * These field initialisers run when the runnable is constructed and capture the outer
         * fields at that moment, so later getView calls can't redirect them.
         */
        private TextView moreData = MyMessageAdapter.this.moreData;
        private TextView lookmore = MyMessageAdapter.this.lookmore;
        public StrecthRunnable(TextView tvStrecth,int position) {
            this.tvStrecth = tvStrecth;
            this.position = position;
        }
        @Override
        public void run() {
            // For example, content that wraps to six lines is cut to four with a trailing ellipsis
            // and gets the look-more link. Content of three lines only hides look-more.
            if (isStrecthShrink(tvStrecth)) {
                tvStrecth.setMaxLines(4);
                tvStrecth.setEllipsize(TextUtils.TruncateAt.END);
                lookmore.setVisibility(View.VISIBLE);
                moreData.setVisibility(View.GONE);
                lookmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // position is fixed when the runnable is posted, and the item is read from
                        // datalist at click time.
                        bundle.putSerializable("message", datalist.get(position));
                        UIHelper.startActivity((Activity) mContext, MyMessageDetails.class, bundle);
                    }
                });
            } else {
                lookmore.setVisibility(View.GONE);
            }
        }
    }
    private void setTextViewText(TextView mContentText, String content, int position) {
        mContentText.setText(content);
        mContentText.post(new StrecthRunnable(mContentText,position));
    }

    private boolean isStrecthShrink(TextView mContentText) {
        // Exactly four lines already counts as long enough to clamp.
        return mContentText.getLineCount() >= 4;
    }
}
