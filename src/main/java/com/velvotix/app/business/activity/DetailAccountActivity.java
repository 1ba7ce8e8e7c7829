/*
 * Shows the wallet detail list and lets the user filter it through a popup menu in the title bar.
 * onCreate sets the layout, binds the views and injects the DataManager. initData then builds a
 * DeatilAccountPresenter over the list view, pull frame and DataManager, and asks it for the
 * WHOLE_ACCOUNT list as a new search. The popup's three items map by position to WHOLE_ACCOUNT,
 * CASH_ACCOUNT and CHECK_TICKET_ACCOUNT, and each reloads with SearchTypeEnum.NEW. The right title
 * text opens the popup, and back finishes through UIHelper.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.DeatilAccountPresenter;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 *钱包明细页面
 *
 */
public class DetailAccountActivity extends BaseActivity implements View.OnClickListener {
	// 提现、全部、查票
	private static final int CASH_ACCOUNT = 2;
	/**
	 * These codes are passed to setAccountList as the filter. Their meaning lies with the
	 * presenter, not here.
	 */
	private static final int WHOLE_ACCOUNT = 15;
	private static final int CHECK_TICKET_ACCOUNT = 4;
	@Bind(R.id.ptr_frame_detail_account)
	PtrFrameLayout ptrFrameDetailAccount;
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.textHeadTitle)
	TextView textHeadTitle;
	@Bind(R.id.txt_head_right)
	TextView txtHeadRight;
	@Bind(R.id.img_head_right)
	ImageView imgHeadRight;

	@Bind(R.id.listview_deatil_account)
	ListView listviewDeatilAccount;


	/**
	 * Created once in initData and reused by every filter choice, so each choice reloads the same
	 * list view.
	 */
	private DeatilAccountPresenter deatilAccountHelp;

	@Inject
	DataManager mDataManager;

	private TitlePopup titlePopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_account);
		ButterKnife.bind(this);
		// Injection must come before initData, which passes mDataManager into the presenter.
		ComponentHolder.getAppComponent().inject(this);

		initView();
		initData();
		setListener();
		// The popup is built last but still within onCreate, so it exists before any click on the
		// right title can reach show.
		initPopWindow();
	}

	private void initData() {
		textHeadTitle.setText("钱包明细");
		txtHeadRight.setText("");
		deatilAccountHelp = new DeatilAccountPresenter(this, listviewDeatilAccount, ptrFrameDetailAccount,mDataManager);
		deatilAccountHelp.initView();
		// The first load always uses the full list with SearchTypeEnum.NEW.
		deatilAccountHelp.setAccountList(WHOLE_ACCOUNT, SearchTypeEnum.NEW);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void setListener() {
		txtHeadRight.setOnClickListener(this);
		btnBack.setOnClickListener(this);
	}

	private void initView() {

	}

	private void initPopWindow() {
		titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titlePopup.setItemOnClickListener(onitemClick);
		// The order of addAction calls fixes the positions 0, 1 and 2 that onitemClick switches
		// on.
		titlePopup.addAction(new ActionItem(this, R.string.menu_all, 0));
		titlePopup.addAction(new ActionItem(this, R.string.menu_takeOfCash, 0));
		titlePopup.addAction(new ActionItem(this, R.string.menu_check_ticket_money, 0));
	}

	// popUpWinodw监听回调函数
	private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {

		@Override
		public void onItemClick(ActionItem item, int position) {
			// A position outside 0 to 2 reloads nothing.
			switch (position) {
				case 0:
					// 全部
					deatilAccountHelp.setAccountList(WHOLE_ACCOUNT,SearchTypeEnum.NEW);
					break;
				case 1:
					/** 提现支出 **/
					deatilAccountHelp.setAccountList(CASH_ACCOUNT,SearchTypeEnum.NEW);
					break;
				case 2:
					/** 验票金额 **/
					deatilAccountHelp.setAccountList(CHECK_TICKET_ACCOUNT,SearchTypeEnum.NEW);
					break;
			}

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack:
				UIHelper.finish(this);
				break;
			// 筛选操作
			case R.id.txt_head_right:
				// The popup is anchored to the layout_bar view found in the activity's own layout.
				titlePopup.show(findViewById(R.id.layout_bar));
				break;
		}
	}
   
}
