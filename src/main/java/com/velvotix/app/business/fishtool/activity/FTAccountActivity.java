/*
 * Shows the signed-in user's accounts in a pull-to-refresh list, lets the user add a WeChat
 * account through an OAuth popup, and, when started with cash_out equal to 1, hands the tapped
 * account back to its caller. onCreate binds the views, injects dataManager, and then initData
 * builds the presenters and the adapter and requests the first load. AccountPresenter reports back
 * through notifyAcountListChange, which fills the adapter and switches between the list and the
 * empty view. Adding goes from the header's right text to the popup, then to bindWx(), the
 * UMShareAPI OAuth call, umAuthListener, and finally bindWx(openid), which sends the bind request.
 */
package com.velvotix.app.business.fishtool.activity;

import android.app.Activity;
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

public class FTAccountActivity extends BaseActivity implements IAccountView {

	private static final String TAG = "AccountActivity";

	@Bind(R.id.btnBack) ImageView btnBack;
	@Bind(R.id.textHeadTitle) TextView textHeadTitle;
	@Bind(R.id.txt_head_right) TextView txtHeadRight;
	@Bind(R.id.img_head_right) ImageView imgHeadRight;
	@Bind(R.id.listview_account) ListView listviewAccount;
	@Bind(R.id.ptr_frame_account) PtrFrameLayout ptrFrameAccount;
	@Bind(R.id.rl_nod_data) RelativeLayout rlNoData;

	/**
	 * Filled by the inject call in onCreate; it stays null until then, and both presenters receive
	 * it.
	 */
	@Inject DataManager dataManager;
	private AccountPresenter accountHelp;
	private UnBindPresenter unBindPresenter;
	private AccountAdapter2 adapter;
	private TitlePopup titlePopup;

	/**
	 * Taken from the "cash_out" extra, defaulting to 0; only the value 1 turns list taps into a
	 * returned result.
	 */
	private int cashOut;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ft_account);
		// Views must be bound before initData touches them, and injection must run before initData
		// passes dataManager to the presenters.
		ButterKnife.bind(this);
		ComponentHolder.getAppComponent().inject(this);
        initData();
		// The popup is built before setListener so that titlePopup already exists when the
		// header's right text is tapped.
		initPopWindow();
		setListener();
	}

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
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<AcountList> dataList = adapter.getDataList();
                // A tap only counts when its position falls inside the loaded data and the screen
                // was opened in cash-out mode; otherwise taps do nothing.
                if (position < dataList.size() && cashOut == 1) {
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    // The chosen account goes back as a Serializable under "account_info", so the
                    // caller must read it with that key.
                    bundle.putSerializable("account_info", dataList.get(position));
                    data.putExtras(bundle);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
		// Initial load; the result arrives later through notifyAcountListChange.
		accountHelp.findAcountList(SearchTypeEnum.NEW);
	}

	private void setListener() {
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				back();
			}
		});
		txtHeadRight.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// The popup is anchored below the view with id layout_bar.
				titlePopup.show(findViewById(R.id.layout_bar));
			}
		});
	}

	private void initPopWindow() {
		titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		titlePopup.setItemOnClickListener(onitemClick);
		// This is the only action added, so position 0 is the WeChat entry.
		titlePopup.addAction(new ActionItem(this, R.string.account_menu_wx, 0));
	}

	private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
		@Override public void onItemClick(ActionItem item, int position) {
			// Positions other than 0 are ignored.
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
		// mShareAPI is assigned only here; onActivityResult forwards results to it so the OAuth
		// callbacks can be delivered.
		mShareAPI = UMShareAPI.get(this);
		SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
		mShareAPI.doOauthVerify(this, platform, umAuthListener);
	}

	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			LogUtil.e(TAG, "------> openid = " + data.get("openid"));
			String openid = data.get("openid");
			// A null or empty openid, as judged by StringUtil.isNull, skips binding without any
			// message.
			if (!StringUtil.isNull(openid)) {
				bindWx(openid);
			}
		}

		@Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			UIHelper.ToastMessage(FTAccountActivity.this, "登录失败,请重试");
		}

		@Override public void onCancel(SHARE_MEDIA platform, int action) {
			UIHelper.ToastMessage(FTAccountActivity.this, "取消授权");

		}
	};

	private UMShareAPI mShareAPI;
	private UMAuthListener infoAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
			UIHelper.ToastMessage(FTAccountActivity.this, "登录失败,请重试");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			UIHelper.ToastMessage(FTAccountActivity.this, "登录失败,请重试");
		}
	};

	/**
	 * Needs the cached login: without it the user only sees a toast; with it the user id, the
	 * openid, platform "1" and the shop id are sent through the presenter.
	 */
	private void bindWx(String openid) {
		Map<String, String> params = new HashMap<>();
		Login login = CacheManger.getInstance().getLoginInfo(this);
		if (login == null) {
			UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
		} else {
			params.put(ReqParamsCons.U_ID, "" + login.getUserId());
			params.put(ReqParamsCons.BIND_ACCOUNT_NUM, openid);
			params.put(ReqParamsCons.PLATFORM, "1");//微信
			// login.getShop() must be non-null here, or building the shop id fails.
			params.put(ReqParamsCons.SHOP_ID, login.getShop().getShopId() + "");
			accountHelp.ftBindAccout(params);
		}
	}

	protected void initUItraPTR() {
		LogUtil.e(TAG, "----------> listview =  " + (listviewAccount == null ? "null" : "listview"));
		MaterialHeader header = new MaterialHeader(this);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and wraps its
		// height.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		header.setPadding(0, DensityUtil.dip2px(this, 15), 0,
				DensityUtil.dip2px(this, 10));
		header.setPtrFrameLayout(ptrFrameAccount);

		ptrFrameAccount.disableWhenHorizontalMove(true);
		// The spinner shows for at least 1000 ms, and the header then takes 1500 ms to close.
		ptrFrameAccount.setLoadingMinTime(1000);
		ptrFrameAccount.setDurationToCloseHeader(1500);
		ptrFrameAccount.setHeaderView(header);
		// The header is both the header view and a UI handler, so it redraws as the pull
		// progresses.
		ptrFrameAccount.addPtrUIHandler(header);

		ptrFrameAccount.setPtrHandler(new PtrDefaultHandler() {
			@Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// A pull only starts a refresh when the list is scrolled to the top.
				return !canChildScrollUp(content);
			}

			@Override public void onRefreshBegin(PtrFrameLayout frame) {
				accountHelp.findAcountList(SearchTypeEnum.NEW);
				// The header closes after a fixed 2000 ms, whether or not the request has answered
				// by then.
				frame.postDelayed(new Runnable() {
					@Override public void run() {
						frame.refreshComplete();
					}
				}, 2000);
			}
		});
	}

	@Override public void notifyAcountListChange(List<AcountList> data, SearchTypeEnum searchType) {
		// The search type is passed through so the adapter decides whether to append or replace;
		// the empty view is then updated to match.
		adapter.addOrReplaceData(data, searchType);
		adapter.notifyDataSetChanged();
		noDataStyle();
	}

	private void noDataStyle() {
		// Skipped when the pull frame is not bound.
		if (ptrFrameAccount != null) {
			// A null or empty list shows rlNoData and hides the whole pull frame; any data does
			// the reverse.
			if (ValidateUtil.isNull(adapter.getDataList())) {
				rlNoData.setVisibility(View.VISIBLE);
				ptrFrameAccount.setVisibility(View.GONE);
			} else {
				ptrFrameAccount.setVisibility(View.VISIBLE);
				rlNoData.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * After an account is added, the list is reloaded as a NEW search.
	 */
	@Override public void notifyAddAcountDataChange() {
		accountHelp.findAcountList(SearchTypeEnum.NEW);
	}

	@Override public void showError(String error) {
		UIHelper.ToastMessage(this, error);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}
}
