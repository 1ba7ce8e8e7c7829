/*
 * Shows a web page in a WebView. The URL comes from the "url" extra and the header text from the
 * "title" extra, with a fallback title when none is given. JavaScript is enabled, and links are
 * loaded inside the same WebView. Both the header back area and the hardware back key step back
 * through the page history first and leave the screen only when there is no history. The WebView
 * is destroyed when the activity is destroyed.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.utils.StringUtil;

public class FindWebViewActivity extends BaseActivity {
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.webView)
    WebView mWebView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_webview);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra shows "网页" instead.
        if (StringUtil.isNull(title)) {
            mTextTitle.setText("网页");
        } else {
            mTextTitle.setText(title);
        }
        mSaveContent.setVisibility(View.GONE);
        mTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page while the WebView has history; the screen closes only from
                // the first page.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        url = getIntent().getStringExtra("url");
        goUrl();
    }

    private void goUrl() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置js可用
        // Without a "url" extra nothing is loaded and no WebViewClient is set, so the page stays
        // blank.
        if (url != null) {
            mWebView.loadUrl(url);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    /**
     * 使用系统返回键，进行返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with page history is handled here; every other key, and back on the
        // first page, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView after the activity's own teardown. Any use of mWebView after this
        // point is invalid.
        mWebView.destroy();
    }

}
