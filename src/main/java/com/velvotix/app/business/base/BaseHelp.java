/*
 * Base for helpers that drive a pull-to-refresh list inside a BaseActivity. A subclass sets up its
 * views in initView, assigns ptrFrameLayout and then calls initUItraPTR. That call attaches a
 * Material header and a handler whose refresh calls back into addItemInContainer with
 * SearchTypeEnum.NEW. isLoading reports whether the frame is refreshing.
 */
package com.velvotix.app.business.base;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * 辅助工具类
 */
public abstract class BaseHelp {

	private static final String TAG = BaseHelp.class.getSimpleName();

	/** 搜索加载的page数 **/
	protected static int PAGE_NUM = 10;

	protected View view;

	protected Context context;

	// 上下拉刷新控件 uitraPTR
	protected PtrFrameLayout ptrFrameLayout;
	protected ListView listView;

	protected BaseActivity baseActivity;

	protected boolean checkCanDoRefresh = false;

	protected AbstractAdapter adapter;

	public BaseHelp(BaseActivity baseActivity, Context context) {
		this.baseActivity = baseActivity;
		this.context = context;
	}

	public abstract void initView();

	/** 初始化listview --> uitraPTR **/
	protected void initUItraPTR() {

		LogUtil.e(TAG, "----------> listview =  " + (listView == null ? "null" : "listview"));

		// header
		final MaterialHeader header = new MaterialHeader(context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and sizes to
		// its content.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
		header.setPtrFrameLayout(ptrFrameLayout);
		ptrFrameLayout.disableWhenHorizontalMove(true);
		// Once shown, the refresh header stays for at least 1000 ms and takes 1500 ms to close.
		ptrFrameLayout.setLoadingMinTime(1000);
		ptrFrameLayout.setDurationToCloseHeader(1500);
		ptrFrameLayout.setHeaderView(header);
		ptrFrameLayout.addPtrUIHandler(header);

		ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull starts a refresh only when the content cannot scroll further up, that is,
				// when the list is at its top.
				return !canChildScrollUp(content);
			}

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				addItemInContainer(SearchTypeEnum.NEW);
				// refreshComplete fires 2000 ms after the refresh starts, whether or not
				// addItemInContainer has finished its loading.
				frame.postDelayed(new Runnable() {
					@Override
					public void run() {
						frame.refreshComplete();
					}
				}, 2000);
			}

		});
	}

	public abstract void addItemInContainer(SearchTypeEnum searchType);

	/**
	 * 判断当前是否是出于刷新状态
	 * 
	 * @return
	 */
	public boolean isLoading() {
		boolean flag = false;
		// When no frame has been assigned, this branch only logs and the method returns false.
		if (ptrFrameLayout == null) {
			LogUtil.i("kevin", "加载中。。。。。");
		} else {
			if (ptrFrameLayout.isRefreshing()) {
				LogUtil.i("kevin", "刷新中。。。。。");
				flag = true;
			}
		}
		return flag;
	}
}
