/*
 * Shows an article page in a web view and offers to share it. onCreate reads the four extras,
 * builds the share popup, wires the header buttons and loads the url. A popup item's position
 * picks the UmengShareUtil call, each given the same title, text, image and url, and
 * umShareListener reports the outcome as a toast. Results from the platform apps come back through
 * onActivityResult to UMShareAPI.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.fishtool.presenter.UmengShareUtil;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Article detail, opened from the brand pages with the article's "url", "title", "main_img" and
 * "text": the article page in a web view, and a share menu (as in PreViewArticleActivity) that
 * shares those four values.
 */
public class HpAttitudeDetailActivity extends BaseActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.webView)
    WebView webView;

    /**
     * Each is null when its extra is missing, and all are passed to the share calls unchanged.
     */
    private String title, mainImg, text, url;
    private TitlePopup titlePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_attitude_detail);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        mainImg = getIntent().getStringExtra("main_img");
        text = getIntent().getStringExtra("text");

        textHeadTitle.setText("文章详情");
        txtHeadRight.setText("分享");
        // The popup is built before the header listener that shows it, so a tap always finds
        // titlePopup set.
        initPopWindow();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        txtHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titlePopup.show(txtHeadRight);
            }
        });

        // Enabled before loading, so the page runs with JavaScript from its first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a url the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
            // Links open in this web view, not in an outside browser.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loading the link here tells the web view the navigation
                    // is already handled.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    /**
     * The order of addAction calls fixes the positions that onitemClick switches on.
     */
    private void initPopWindow() {
        // Wrap-content size, so the popup takes the size of its five items.
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The listener field is already set here, because field initializers run when the activity
        // is constructed, before onCreate.
        titlePopup.setItemOnClickListener(onitemClick);
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.wechat_circle), R.drawable.img_share_wx_circle));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.qq_zone), R.drawable.img_share_qq_zone));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.wechat), R.drawable.img_share_wx));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.qq_friend), R.drawable.img_share_qq_friend));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.weibo), R.drawable.img_share_weibo));
    }

    /**
     * Receives the item and its position, but only the position is used.
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {

        @Override
        public void onItemClick(ActionItem item, int position) {
            // Positions 0 to 4 follow the addAction order: WeChat moments, QQ zone, WeChat, QQ
            // friend, Weibo. Any other position does nothing.
            switch (position) {
                case 0:
                    //朋友圈
                    UmengShareUtil.shareWechatCircle(title, text, mainImg, url, HpAttitudeDetailActivity.this, umShareListener);
                    break;
                case 1:
                    //QQ 空间
                    UmengShareUtil.shareQQZone(title, text, mainImg, url, HpAttitudeDetailActivity.this, umShareListener);
                    break;
                case 2:
                    //微信
                    UmengShareUtil.shareWechat(title, text, mainImg, url, HpAttitudeDetailActivity.this, umShareListener);
                    break;
                case 3:
                    //QQ
                    UmengShareUtil.shareQQ(title, text, mainImg, url, HpAttitudeDetailActivity.this, umShareListener);
                    break;
                case 4:
                    //微博
                    UmengShareUtil.shareWeibo(title, text, mainImg, url, HpAttitudeDetailActivity.this, umShareListener);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by all five share calls. Only success and failure show a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HpAttitudeDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HpAttitudeDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        // A cancelled share shows nothing.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the results of the platform apps it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; the web view must not be used after this.
        webView.destroy();
    }
}
