/*
 * Shows an article preview or detail screen built entirely from Intent extras. initData reads the
 * title, text, image, link, publish time and a serialized list of Category items, fills the header
 * and author row, and hands the list to a PreViewArticleAdapter on the list view. Most of that
 * setup happens only for a logged-in user, whose id is then appended to the link. When type is 1 a
 * share button opens a TitlePopup whose item position picks the UmengShareUtil call, and
 * umShareListener reports the outcome as toasts.
 */
package com.velvotix.app.business.fishtool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.adapter.PreViewArticleAdapter;
import com.velvotix.app.business.fishtool.bean.Category;
import com.velvotix.app.business.fishtool.presenter.UmengShareUtil;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.List;

public class PreViewArticleActivity extends BaseActivity{

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_user_head)
    ImageView imgUserHead;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_publish_time)
    TextView tvPublishTime;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.activity_pre_view_article)
    LinearLayout activityPreViewArticle;

    /**
     * datas comes from the preview_datas extra; adapter is created only on the logged-in path of
     * initData.
     */
    private PreViewArticleAdapter adapter;
    private List<Category> datas;

    /**
     * 1 selects the article-detail header with a visible share button; any other value, including
     * the default 2 when the extra is absent, selects the preview header with no share button.
     */
    private int type;
    /**
     * These four strings, as left by initData, are passed unchanged to every UmengShareUtil call
     * in onitemClick.
     */
    private String title, mainImg, text, url;
    /**
     * 文章ID
     */
    private long atricleId;
    private long publishTime;
    /**
     * Created by initPopWindow, which runs only on the logged-in path of initData.
     */
    private TitlePopup titlePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view_article);
        // Binding must come before initData, which writes to the bound views at once; without it
        // those fields are still null.
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void setListener() {
        txtHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titlePopup.show(txtHeadRight);
            }
        });
    }

    private void initData() {
        datas = (List<Category>) getIntent().getSerializableExtra("preview_datas");
        title = getIntent().getStringExtra("title");
        mainImg = getIntent().getStringExtra("main_img");
        text = getIntent().getStringExtra("text");
        url = getIntent().getStringExtra("url");
        // A missing publish_time extra defaults to 0 and is still formatted and shown.
        publishTime = getIntent().getLongExtra("publish_time",0);


        tvPublishTime.setText(DateUtil.convertLongToStr(publishTime,"yyyy-MM-dd"));

        if (StringUtil.isNull(text)) {
            //页面分享的时候不能为空,这里加一个特殊字符（不知道的字符）
            text = "\u0019";
        }

        // With no cached login only a toast is shown: the header texts, title, author row, list,
        // share popup and back button are all left as the layout made them.
        Login login = CacheManger.getInstance().getLoginInfo(this);

        if (login == null) {
            UIHelper.ToastMessage(PreViewArticleActivity.this,"请登录");
        } else {
            if (StringUtil.isNull(url)) {
                url = "http://www.fishing-app.example";
            } else {
                // Example: a url of x?a=1 for user id 42 becomes x?a=1&uid=42&os=1; the added
                // parameters start with & rather than ?, so the url is expected to carry a query
                // string already.
                url += "&" + "uid" + "=" + login.getUser().getId() + "&" + "os=1";
            }

            // Missing link or image fall back to fixed defaults, so the share calls get non-empty
            // values.
            if (StringUtil.isNull(mainImg)) {
                mainImg = "http://fishing-app.example/icon.jpg";
            }

            // type and id are read only here, after the login check.
            type = getIntent().getIntExtra("type", 2);
            atricleId = getIntent().getLongExtra("id", 0);

            tvTitle.setText(title);

            if (type == 1) {
                textHeadTitle.setText("文章详情");
                txtHeadRight.setText("分享");
                txtHeadRight.setVisibility(View.VISIBLE);
                imgHeadRight.setVisibility(View.GONE);

            } else {
                textHeadTitle.setText("预览");
                txtHeadRight.setVisibility(View.GONE);
                imgHeadRight.setVisibility(View.GONE);
            }

            // setUserInfo reads its own portriat and nickname extras rather than fields of this
            // class.
            setUserInfo();
            // The popup must exist before the share button is clicked, since the listener from
            // setListener calls titlePopup.show.
            initPopWindow();

            adapter = new PreViewArticleAdapter(this);
            listView.setAdapter(adapter);
            // setListViewData uses adapter, so it has to follow the line that creates it.
            setListViewData();

            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
    }

    private void initPopWindow() {
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The order of the five addAction calls fixes the item positions 0 to 4 that the switch in
        // onitemClick maps to share targets; reordering them without reordering the cases sends
        // content to a different target.
        titlePopup.setItemOnClickListener(onitemClick);
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.wechat_circle), R.drawable.img_share_wx_circle));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.qq_zone), R.drawable.img_share_qq_zone));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.wechat), R.drawable.img_share_wx));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.qq_friend), R.drawable.img_share_qq_friend));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.weibo), R.drawable.img_share_weibo));
    }


    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {

        @Override
        public void onItemClick(ActionItem item, int position) {

            // Positions outside 0 to 4 fall to default and do nothing.
            switch (position) {
                case 0:
                    //朋友圈
                    UmengShareUtil.shareWechatCircle(title, text, mainImg, url, PreViewArticleActivity.this, umShareListener);
                    break;
                case 1:
                    //QQ 空间
                    UmengShareUtil.shareQQZone(title, text, mainImg, url, PreViewArticleActivity.this, umShareListener);
                    break;
                case 2:
                    //微信
                    UmengShareUtil.shareWechat(title, text, mainImg, url, PreViewArticleActivity.this, umShareListener);
                    break;

                case 3:
                    //QQ
                    UmengShareUtil.shareQQ(title, text, mainImg, url, PreViewArticleActivity.this, umShareListener);
                    break;
                case 4:
                    //微博
                    UmengShareUtil.shareWeibo(title, text, mainImg, url, PreViewArticleActivity.this, umShareListener);
                    break;
                default:
                    break;
            }
        }
    };

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.e("plat", "platform" + platform);

            // Compares the enum constant's name: a WEIXIN_FAVORITE result shows the saved toast,
            // every other platform the shared toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(PreViewArticleActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PreViewArticleActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast shows even when t is null; only the log line needs the throwable.
            Toast.makeText(PreViewArticleActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                com.umeng.socialize.utils.Log.e("throw", "throw:" + t.getMessage());
            }
        }

        // A cancelled share gives no feedback.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    private void setListViewData() {
        // datas is handed over once with SearchTypeEnum.NEW, and notifyDataSetChanged then redraws
        // the list view; nothing refreshes it later.
        adapter.addOrReplaceData(datas, SearchTypeEnum.NEW);
        adapter.notifyDataSetChanged();
    }

    private void setUserInfo() {
        String portriat = getIntent().getStringExtra("portriat");
        String nickname = getIntent().getStringExtra("nickname");

        // A missing or empty nickname leaves whatever text the layout gives tvNickName.
        if(!StringUtil.isNull(nickname)){
            tvNickName.setText(nickname);
        }

        if (!StringUtil.isNull(portriat)) {
            // portriat is a path appended to a fixed image host; img_user_df is passed to the
            // loader as the default drawable for the round image.
            String url = "http://port.res.fishing-app.example/" + portriat;
            PhotoLoaderUtil.displayRoundImage(this, imgUserHead, url, getResources().getDrawable(R.drawable.img_user_df));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed to UMShareAPI after the base class has handled it, so the share
        // library receives results from the screens it opened while sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
