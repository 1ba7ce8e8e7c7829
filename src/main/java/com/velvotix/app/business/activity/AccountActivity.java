/*
 * Lists the user's payment accounts in a pull-to-refresh list and lets the user bind a
 * SHARE_MEDIA.WEIXIN account. AccountPresenter loads the list on create, on each pull and when
 * notifyAddAcountDataChange is called. It reports back through notifyAcountListChange, which hands
 * the rows to AccountAdapter2 and then switches between the list and an empty-state layout. The
 * title bar's right-hand text opens a popup whose single item starts an OAuth login through the
 * share SDK. The returned openid and the cached user id then go to the presenter's bindAccout.
 * When the activity is started with cash_out set to 1, it also works as a picker: tapping a row
 * returns that account and finishes.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.AccountAdapter2;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.AcountList;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.IAccountView;
import com.velvotix.app.business.presenter.AccountPresenter;
import com.velvotix.app.business.presenter.UnBindPresenter;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AccountActivity extends BaseActivity implements IAccountView {

    private static final String TAG = "AccountActivity";
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.listview_account)
    ListView listviewAccount;
    @Bind(R.id.ptr_frame_account)
    PtrFrameLayout ptrFrameAccount;
    @Bind(R.id.rl_nod_data)
    RelativeLayout rlNoData;
    @Inject
    DataManager dataManager;
    private TitlePopup titlePopup;
    private UnBindPresenter unBindPresenter;
    private AccountPresenter accountHelp;     // 获取支付账号列表
    private AccountAdapter2 adapter;
    private UMShareAPI mShareAPI;
    /**
     * Read from the cash_out extra. A value of 1 turns row taps into a selection that is returned
     * to the caller; any other value, including the default 0, leaves taps with no effect.
     */
    private int cashOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Views must be bound and dataManager injected before initData runs, because initData
        // reads both.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        initPopWindow();
        setListener();
    }

    /**
     * initUItraPTR runs before accountHelp is assigned. This works only because the pull handler
     * reads accountHelp when a pull starts, not when it is created.
     */
    private void initData() {
        cashOut = getIntent().getIntExtra("cash_out", 0);
        textHeadTitle.setText("帐号信息");
        txtHeadRight.setVisibility(View.VISIBLE);
        txtHeadRight.setText("添加");
        initUItraPTR();
        unBindPresenter = new UnBindPresenter(this, dataManager);
        adapter = new AccountAdapter2(this, unBindPresenter);
        listviewAccount.setAdapter(adapter);
        accountHelp = new AccountPresenter(this, this, dataManager);
        listviewAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<AcountList> dataList = adapter.getDataList();
                // Taps at or past the end of the data are ignored; for example, with 3 accounts, a
                // tap at position 3 does nothing.
                if (position < dataList.size() && cashOut == 1) {
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    // The chosen AcountList goes back to the caller under the key account_info,
                    // together with RESULT_OK.
                    bundle.putSerializable("account_info", dataList.get(position));
                    data.putExtras(bundle);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        accountHelp.findAcountList(SearchTypeEnum.NEW);
    }

    private void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        txtHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the layout_bar view in activity_account.
                titlePopup.show(findViewById(R.id.layout_bar));
            }
        });
    }

    @Override
    public void notifyAddAcountDataChange() {
        // Reloads the whole list with NEW instead of adding the new account to the adapter
        // locally.
        accountHelp.findAcountList(SearchTypeEnum.NEW);
    }

    private void initPopWindow() {
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick);
        // Only one action is added, so position 0 is the only case the click listener below acts
        // on.
        titlePopup.addAction(new ActionItem(this, R.string.account_menu_wx, 0));
    }

    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            switch (position) {
                case 0:
                    bindWx();
                    break;
                default:
                    break;
            }
        }
    };

    private void bindWx() {
        Log.e("Tag", "------> wechatlogin");
        mShareAPI = UMShareAPI.get(this);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // The outcome is delivered to umAuthListener; the activity result that finishes the flow
        // is forwarded in onActivityResult.
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e(TAG, "------> openid = " + data.get("openid"));
            String openid = data.get("openid");
            // If StringUtil.isNull reports the openid as missing, nothing is bound and no message
            // is shown.
            if (!StringUtil.isNull(openid)) {
                bindWx(openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(AccountActivity.this, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(AccountActivity.this, "取消授权");
        }
    };

    /**
     * Sends the bind request with the cached user id, the openid as the account number and the
     * platform code "1". If no login info is cached, it only shows a toast and sends nothing.
     */
    private void bindWx(String openId) {
        Map<String, String> params = new HashMap<>();
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
        } else {
            params.put(ReqParamsCons.U_ID, "" + login.getUserId());
            params.put(ReqParamsCons.BIND_ACCOUNT_NUM, openId);
            params.put(ReqParamsCons.PLATFORM, "1");
            accountHelp.bindAccout(params);
        }
    }

    /**
     * Sets up the pull header so that a refresh starts only when the list cannot scroll further
     * up. Horizontal drags are ignored, the loading state lasts at least 1000 ms, and the header
     * takes 1500 ms to close.
     */
    protected void initUItraPTR() {
        LogUtil.e(TAG, "----------> listview =  " + (listviewAccount == null ? "null" : "listview"));
        final MaterialHeader header = new MaterialHeader(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and is
        // as tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(ptrFrameAccount);
        ptrFrameAccount.disableWhenHorizontalMove(true);
        ptrFrameAccount.setLoadingMinTime(1000);
        ptrFrameAccount.setDurationToCloseHeader(1500);
        ptrFrameAccount.setHeaderView(header);
        ptrFrameAccount.addPtrUIHandler(header);
        ptrFrameAccount.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                accountHelp.findAcountList(SearchTypeEnum.NEW);
                // The header closes after a fixed 2000 ms whether or not the request has returned.
                // The rows arrive separately through notifyAcountListChange.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void notifyAcountListChange(List<AcountList> data, SearchTypeEnum searchType) {
        // searchType is passed on so the adapter decides how the new rows merge with the current
        // ones. noDataStyle runs afterwards so it sees the updated contents.
        adapter.addOrReplaceData(data, searchType);
        adapter.notifyDataSetChanged();
        noDataStyle();
    }

    private void noDataStyle() {
        // Shows either the empty-state layout or the pull frame, never both at once. Emptiness is
        // decided by ValidateUtil.isNull on the adapter's list.
        if (ptrFrameAccount != null) {
            if (ValidateUtil.isNull(adapter.getDataList())) {
                rlNoData.setVisibility(View.VISIBLE);
                ptrFrameAccount.setVisibility(View.GONE);
            } else {
                ptrFrameAccount.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String error) {
        // Presenter errors only produce a toast; the list keeps whatever it was already showing.
        UIHelper.ToastMessage(this, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can finish the WeChat OAuth flow. mShareAPI is
        // set in bindWx, or fetched here when no bind was started in this instance.
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(this);
        }
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    private UMAuthListener infoAuthListener = new UMAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            UIHelper.ToastMessage(AccountActivity.this, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            UIHelper.ToastMessage(AccountActivity.this, "登录失败,请重试");
        }
    };
}
