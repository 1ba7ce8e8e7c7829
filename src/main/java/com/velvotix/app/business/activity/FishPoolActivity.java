/*
 * Shows the pond list screen, with a title bar, a pull-to-refresh list and a panel for failure or
 * emptiness. onCreate binds the views and injects the DataManager. It then gives the list and the
 * DataManager to a FishPoolPresenter, which reports back through the IPondView callbacks. Those
 * callbacks switch between the list and the panel. Adding a pond opens FishDetailActivity2 for a
 * result, and an OK result asks the presenter to fetch again with SearchTypeEnum.NEW.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.interfaces.user.IPondView;
import com.velvotix.app.business.presenter.FishPoolPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 鱼塘管理
 * **/
public class FishPoolActivity extends BaseActivity implements IPondView{

	private static final String TAG = "FishPoolActivity";
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.textHeadTitle)
	TextView textHeadTitle;
	@Bind(R.id.txt_head_right) TextView txtHeadRight;
	@Bind(R.id.img_head_right) ImageView imgHeadRight;
	@Bind(R.id.list_view) ListView listView;
	@Bind(R.id.ptr_frame_layout) PtrFrameLayout ptrFrameLayout;
	@Bind(R.id.rl_no_data) RelativeLayout rlNoData;
	@Bind(R.id.tv_no_data_txt)TextView tvNoDataTxt;
	@Bind(R.id.tv_reload_data_txt) TextView tvReloadDataTxt;
	/**
	 * Request codes for FishDetailActivity2; onActivityResult handles both the same way.
	 */
	private static final int CREATE_POND_FLAG = 0;
	public static final int EDIT_POND_FLAG = 1;
	@Inject
	DataManager dataManager;
	private FishPoolPresenter fishPoolPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fish_pool);
		// setContentView must come first so the views exist. Binding and injection must both
		// finish before initData, which reads the views and hands dataManager to the presenter.
		ButterKnife.bind(this);
		ComponentHolder.getAppComponent().inject(this);
		initData();
		setListener();
	}

	private void setListener() {
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FishPoolActivity.this.back();
			}
		});
	}

	
	/***
	 * 初始化数据
	 * 
	 * **/
	private void initData(){
		textHeadTitle.setText("鱼塘管理");
		txtHeadRight.setText("新增");
		
		// The layout's list_view must really be a MyListView, or this cast throws
		// ClassCastException.
		fishPoolPresenter = new FishPoolPresenter(this, this, (MyListView) listView, dataManager);
		fishPoolPresenter.initView();
		
		
		txtHeadRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A fresh, empty Pond with pond_type 1 opens the detail screen for creating. Its
				// result returns to onActivityResult under CREATE_POND_FLAG.
				Pond pond = new Pond();
				Bundle bundle = new Bundle();
				bundle.putSerializable("pond", pond);
				bundle.putInt("pond_type", 1);
				Intent i = new Intent(FishPoolActivity.this, FishDetailActivity2.class);
				i.putExtras(bundle);
				startActivityForResult(i, CREATE_POND_FLAG);
			}
		});
		
		
		tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the failure message is the retry: the presenter fetches again from the
				// start.
				fishPoolPresenter.addItemInContainer(SearchTypeEnum.NEW);
			}
		});
		tvReloadDataTxt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The same create flow as the add button, offered from the empty-list panel.
				Pond pond = new Pond();
				Bundle bundle = new Bundle();
				bundle.putInt("pond_type", 1);
				bundle.putSerializable("pond", pond);
				Intent i = new Intent(FishPoolActivity.this, FishDetailActivity2.class);
				i.putExtras(bundle);
				startActivityForResult(i, CREATE_POND_FLAG);
			}
				
			
		});
	}

	private void hasData(){
		rlNoData.setVisibility(View.GONE);
		ptrFrameLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Used after a failed fetch. The message depends on whether NetworkUtil reports an active
	 * connection, and only tvNoDataTxt is left visible as the retry target.
	 */
	private void reloadData(){
		rlNoData.setVisibility(View.VISIBLE);
		ptrFrameLayout.setVisibility(View.GONE);
		if(NetworkUtil.isNetWorkActive(this)){
			tvNoDataTxt.setText("获取数据失败,点击重新获取");
		}else {
			tvNoDataTxt.setText("请连接网络，点击重新加载");
		}
		tvReloadDataTxt.setVisibility(View.GONE);
		tvNoDataTxt.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Used when the fetch succeeds with no ponds. tvReloadDataTxt is shown instead of the message
	 * and leads to the create screen.
	 */
	private void noData(){
		rlNoData.setVisibility(View.VISIBLE);
		ptrFrameLayout.setVisibility(View.GONE);
		if(NetworkUtil.isNetWorkActive(this)){
			tvNoDataTxt.setText("获取数据失败,点击重新获取");
		}else {
			tvNoDataTxt.setText("请连接网络，点击重新加载");
		}
		tvReloadDataTxt.setVisibility(View.VISIBLE);
		tvNoDataTxt.setVisibility(View.GONE);
		tvReloadDataTxt.setText("没有鱼塘，点击添加");
	}
	
	@Override
	public void notifyFindPondSuccuss(List<Pond> ponds) {
		// Whatever ValidateUtil.isNull accepts counts as having no ponds and shows the panel in
		// place of the list.
		if(ValidateUtil.isNull(ponds)){
			noData();
		}else {
			hasData();
		}
	}

	@Override
	public void notifyFindPondError(String error) {
		// The error text is shown as a toast, and the panel then offers a retry.
		UIHelper.ToastMessage(this, error);
		reloadData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.e(TAG, "----->requestCode = " + requestCode + "  ---> resultCode = " + resultCode);
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode) {
			// CREATE_POND_FLAG has no break and falls through, so both created and edited ponds
			// start a new fetch. Results other than RESULT_OK change nothing.
			case CREATE_POND_FLAG:
				//接收来自FishDetailActivity2 添加数据请求
			case EDIT_POND_FLAG:
				//来自FishDetailActivity2 修改items的某一项数据
				fishPoolPresenter.addItemInContainer(SearchTypeEnum.NEW);
				break;

			default:
				break;
			}
			

		}
		// Always passed on to BaseActivity, whatever the result.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
