/*
 * Lets the user switch a staff member's module permissions on and off and save them to the server.
 * onCreate binds the views, injects DataManager and shows the staff member passed in the intent.
 * getPermission then fetches the ids the member holds and sets one int field per module, either to
 * that module's fixed id or to 0. Taps on the four switch images and on the nine-item manager grid
 * flip those fields, and notifyManagerGridView rebuilds the grid from them. Pressing the header's
 * right text joins every non-zero field into one string and posts it, and a successful save
 * fetches the permissions again.
 */
package com.velvotix.app.business.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.AuthManagerGridAdapter2;
import com.velvotix.app.business.adapter.AuthSheetGridAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.ManagerMenu2;
import com.velvotix.app.business.bean.SavePermissions;
import com.velvotix.app.business.bean.Staff;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.ManagerStaffPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.MyGridView;
import com.karma.karmatoast.TastyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivilegesActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = "PrivilegesActivity";

	@Inject
	DataManager mDataManager;

	@Bind(R.id.btnBack) ImageView btnBack;
	@Bind(R.id.textHeadTitle) TextView textHeadTitle;
	@Bind(R.id.txt_head_right) TextView txtHeadRight;
	@Bind(R.id.img_head_right) ImageView imgHeadRight;

	@Bind(R.id.img_user_head) ImageView imgUserHead;
	@Bind(R.id.img_auth_lb) ImageView imgAuthLb;
	@Bind(R.id.img_auth_ct) ImageView imgAuthCt;
	@Bind(R.id.img_auth_sheet) ImageView imgAuthSheet;
	@Bind(R.id.gridview_sheet) MyGridView gridviewSheet;
	@Bind(R.id.img_auth_manager) ImageView imgAuthManager;
	@Bind(R.id.gridview_manager) MyGridView gridviewManager;
	@Bind(R.id.tv_user_name) TextView tvUserName;

	/**
	 * Each permission field holds either 0 (off) or its own fixed module id (on). That id is what
	 * the server returns and what savePermission sends, and any non-zero value is sent unchanged.
	 */
	private int look_board_id = 0;
	private int check_ticket_id = 0;
	private int sheet_id = 0;
	private int manager_id = 0;

	/**
	 * The nine manager ids follow the order of img_text and of the grid positions 0 through 8.
	 */
	private int manager_order_id = 0;//订单管理
	private int manager_wallet_id = 0;//钱包
	private int manager_publish_id = 0;//发布动态
	private int manager_site_id = 0;//钓场
	private int manager_shop_id = 0;//商城
	private int manager_coupou_id = 0;//优惠券
	private int manager_staff_id = 0;//员工管理
	private int manager_msg_id = 0;//我的消息
	private int manager_help_id = 0;//帮助

	private ScrollView scrollView;
	private RelativeLayout rlNoData;
	private TextView tvNoDataTxt;
	private TextView tvReloadData;
	/**
	 * Read from the intent's staff_info extra in initData and dereferenced without a null check,
	 * so the activity must be started with that extra.
	 */
	private Staff.BodyBean staff_info;

	private ManagerStaffPresenter managerStaffPresenter;
	AuthManagerGridAdapter2 managerAdapter;
	private AuthSheetGridAdapter sheetAdapter;
	/**
	 * Labels for the nine manager grid items. They are index-aligned with the auth_id array in
	 * notifyManagerGridView and with the cases of onManagerMenuItemClick.
	 */
	private String[] img_text = { "订单管理", "财务钱包", "发布动态",
			"钓场管理", "商城管理", "优惠券", "员工管理", "我的消息", "帮助" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privileges2);
		// Views are bound and DataManager injected before initData, because initData reads both.
		ButterKnife.bind(this);
		ComponentHolder.getAppComponent().inject(this);
		initData();
		setlistener();
	}

	private void setlistener() {
		btnBack.setOnClickListener(this);
		imgAuthLb.setOnClickListener(this);
		imgAuthCt.setOnClickListener(this);
		imgAuthSheet.setOnClickListener(this);
		imgAuthManager.setOnClickListener(this);
		txtHeadRight.setOnClickListener(this);

		gridviewManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogUtil.e("position","----->点击第"+position+"事件");
				// Grid taps are ignored while the manager switch is off, so sub-permissions can
				// only change while the manager module is enabled.
				if(manager_id != 0){
					onManagerMenuItemClick(position);
				}
			}
		});
	}

	/**
	 * Flips the sub-permission at grid position pos between 0 and its fixed id, then redraws the
	 * grid. For example, tapping position 0 with manager_order_id at 0 sets it to 49, and a second
	 * tap sets it back to 0. A position outside 0 to 8 changes nothing but still redraws.
	 */
	private void onManagerMenuItemClick(int pos){
		switch (pos) {
			case 0://订单管理
				if (manager_order_id == 49) {
					manager_order_id = 0;
				} else {
					manager_order_id = 49;
				}
				break;
			case 1://财务钱包
				if (manager_wallet_id == 40) {
					manager_wallet_id = 0;
				} else {
					manager_wallet_id = 40;
				}
				break;
			case 2://发布动态
				if (manager_publish_id == 41) {
					manager_publish_id = 0;
				} else {
					manager_publish_id = 41;
				}
				break;
			case 3://钓场管理
				if (manager_site_id == 42) {
					manager_site_id = 0;
				} else {
					manager_site_id = 42;
				}
				break;
			case 4://商城管理
				if (manager_shop_id == 43) {
					manager_shop_id = 0;
				} else {
					manager_shop_id = 43;
				}
				break;
			case 5://优惠券
				if (manager_coupou_id == 44) {
					manager_coupou_id = 0;
				} else {
					manager_coupou_id = 44;
				}
				break;
			case 6://员工管理
				// When the employee status is "2", this item is forced on and a toast is shown,
				// matching the lock on the manager switch in onClick.
				if("2".equals(staff_info.getEmpStatus())){
					UIHelper.ToastMessage(this,"不能禁用员工管理");
					manager_staff_id = 45;
				}else{
					if (manager_staff_id == 45) {
						manager_staff_id = 0;
					} else {
						manager_staff_id = 45;
					}
				}
				break;
			case 7://我的消息
				if (manager_msg_id == 46) {
					manager_msg_id = 0;
				} else {
					manager_msg_id = 46;
				}
				break;
			case 8://帮助
				if (manager_help_id == 48) {
					manager_help_id = 0;
				} else {
					manager_help_id = 48;
				}

				break;
		}
		notifyManagerGridView();
	}

	@TargetApi(16)
	private void initData() {
		textHeadTitle.setText("分配权限");
		txtHeadRight.setText("保存");
		staff_info = (Staff.BodyBean) getIntent().getSerializableExtra("staff_info");
		// The avatar is loaded only when the portrait path is non-empty; otherwise imgUserHead
		// keeps what the layout gives it.
		if(!StringUtil.isNull(staff_info.getPortriat())){
			String url = "http://res.example/" + staff_info.getPortriat();
			PhotoLoaderUtil.displayRoundImage(this,imgUserHead,url,this.getResources().getDrawable(R.drawable.img_user_df));
		}
		tvUserName.setText(staff_info.getUserName());
		managerStaffPresenter = new ManagerStaffPresenter(this,this,mDataManager);
		managerAdapter = new AuthManagerGridAdapter2(this);
		sheetAdapter = new AuthSheetGridAdapter(this);
		rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
		tvNoDataTxt = (TextView) findViewById(R.id.tv_no_data_txt);
		tvReloadData = (TextView) findViewById(R.id.tv_reload_data_txt);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		// Every field is still 0 at this point, so all four switches show as closed until the
		// server reply arrives.
		setOneMenuPermission();
		initGridView();

		// Tapping the no-data text retries the fetch.
		tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getPermission();
			}
		});
		getPermission();
	}

	/**
	 * Sets each of the four top switch images from its field: open when the field equals that
	 * module's id, closed otherwise.
	 */
	private void setOneMenuPermission(){
		if (look_board_id == 1) {
			imgAuthLb.setImageDrawable(getResources().getDrawable(R.drawable.open_private));
		}else{
			imgAuthLb.setImageDrawable(getResources().getDrawable(R.drawable.close_privite));
		}
		if (check_ticket_id == 2) {
			imgAuthCt.setImageDrawable(getResources().getDrawable(R.drawable.open_private));
		}else{
			imgAuthCt.setImageDrawable(getResources().getDrawable(R.drawable.close_privite));
		}
		if (sheet_id == 3) {
			imgAuthSheet.setImageDrawable(getResources().getDrawable(R.drawable.open_private));
		}else{
			imgAuthSheet.setImageDrawable(getResources().getDrawable(R.drawable.close_privite));
		}
		if (manager_id == 4) {
			imgAuthManager.setImageDrawable(getResources().getDrawable(R.drawable.open_private));
		}else{
			imgAuthManager.setImageDrawable(getResources().getDrawable(R.drawable.close_privite));
		}
	}

	private void initGridView() {
		gridviewSheet.setAdapter(sheetAdapter);
		gridviewManager.setAdapter(managerAdapter);
	}

	/**
	 * Fetches the member's permission ids. A 200 reply with status 0 shows the content and sets
	 * the matching fields. A non-zero status or a network failure shows the retry panel. Any other
	 * HTTP code only hides the loading indicator.
	 */
	private void getPermission(){
		showLoading();
		mDataManager.findAllPermission(staff_info.getUserId()).enqueue(new Callback<HttpResult<List<String>>>() {
			@Override
			public void onResponse(Call<HttpResult<List<String>>> call, Response<HttpResult<List<String>>> response) {
				LogUtil.e(TAG,"----> findAllPermission code = "+response.code());
				hiddenLoading();
				if(response.code()==200){
					HttpResult<List<String>> result = response.body();
					LogUtil.e(TAG,"----> findAllPermission status = "+result.getStatus());
					if(result.getStatus() == 0){
						hasLookBoardPermission();
						List<String> moduleIds = result.getBody();
						// ids 30-36 and 47 are ignored
						for(String temp : moduleIds){
							LogUtil.e(TAG,"----s = "+temp);
							if("1".equals(temp)){
								look_board_id = 1;
							}else if("2".equals(temp)){
								check_ticket_id = 2;
							}else if("3".equals(temp)){
								sheet_id = 3;
							}else if("4".equals(temp)){
								manager_id = 4;
							}else if("49".equals(temp)){
								manager_order_id = 49;
							}else if("40".equals(temp)){
								manager_wallet_id = 40;
							}else if("41".equals(temp)){
								manager_publish_id = 41;
							}else if("42".equals(temp)){
								manager_site_id = 42;
							}else if("43".equals(temp)){
								manager_shop_id = 43;
							}else if("44".equals(temp)){
								manager_coupou_id = 44;
							}else if("45".equals(temp)){
								manager_staff_id = 45;
							}else if("46".equals(temp)){
								manager_msg_id = 46;
							}else if("48".equals(temp)){
								manager_help_id = 48;
							}
						}
						// Redraws the top switches and the grid once, after every id in the list
						// has been applied.
						setOneMenuPermission();
						notifyManagerGridView();
					}else{
						reloadLookBoardPermission();
					}


				}
			}

			@Override
			public void onFailure(Call<HttpResult<List<String>>> call, Throwable t) {
				//加载失败
				reloadLookBoardPermission();
				hiddenLoading();
			}
		});
	}

	/**
	 * Rebuilds all nine grid items from the current fields and replaces the adapter's data. An
	 * item's id is 0 when that permission is off, and the adapter receives this id together with
	 * the name.
	 */
	private void notifyManagerGridView() {
		List<ManagerMenu2> list = new ArrayList<>();
		int[] auth_id = { this.manager_order_id, this.manager_wallet_id,
				this.manager_publish_id, this.manager_site_id, this.manager_shop_id,
				this.manager_coupou_id, this.manager_staff_id, this.manager_msg_id,this.manager_help_id};
		for (int i = 0; i < 9; i++) {
			ManagerMenu2 mm = new ManagerMenu2();
			mm.setId(auth_id[i]);
			LogUtil.e(TAG,"权限id----->"+auth_id[i]);
			mm.setName(img_text[i]);
			list.add(mm);
		}
		managerAdapter.addOrReplaceData(list, SearchTypeEnum.NEW);
		managerAdapter.notifyDataSetChanged();
	}

	private void hasLookBoardPermission(){
		rlNoData.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * Swaps the content for the retry panel and picks the message by whether a network is active.
	 * A failure while the network is up reads as a fetch failure; without a network it reads as a
	 * connection prompt.
	 */
	private void reloadLookBoardPermission(){
		rlNoData.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);

		if (NetworkUtil.isNetWorkActive(this)){
			tvNoDataTxt.setText("获取权限失败,点击重新获取");
		}else{
			tvNoDataTxt.setText("请连接网络，点击重新加载");
		}
		tvReloadData.setVisibility(View.GONE);
		tvNoDataTxt.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btnBack://返回
				back();
				break;
			case R.id.img_auth_lb:
				// Each switch flips only between 0 and its own id; the else-if leaves any other
				// value unchanged.
				if (1 == look_board_id) {
					imgAuthLb.setImageDrawable(getResources().getDrawable(R.drawable.close_privite));
					look_board_id = 0;
				} else if(look_board_id == 0){
					imgAuthLb.setImageDrawable(getResources().getDrawable(R.drawable.open_private));
					look_board_id = 1;
				}
				break;
			case R.id.img_auth_ct:
				if (2 == check_ticket_id) {
					imgAuthCt.setImageDrawable(getResources().getDrawable(R.drawable.close_privite));
					check_ticket_id = 0;
				} else if(check_ticket_id == 0){
					imgAuthCt.setImageDrawable(getResources().getDrawable(R.drawable.open_private));
					check_ticket_id = 2;
				}
				break;
			case R.id.img_auth_sheet:
				if (3 == sheet_id) {
					imgAuthSheet.setImageDrawable(getResources().getDrawable(R.drawable.close_privite));
					sheet_id = 0;
				} else if(sheet_id == 0){
					imgAuthSheet.setImageDrawable(getResources().getDrawable(R.drawable.open_private));
					sheet_id = 3;
				}
				break;
			case R.id.img_auth_manager:
				// Employee status "2" locks the manager switch: only the toast appears, and
				// neither the field nor the image changes.
				if("2".equals(staff_info.getEmpStatus())){
					TastyToast.makeText(getApplicationContext(),"不能关闭该权限", 1, 2);
				}else{
					if (4 == manager_id) {
						imgAuthManager.setImageDrawable(getResources().getDrawable(R.drawable.close_privite));
						manager_id = 0;
						// Turning the manager module off clears all nine sub-permissions. Turning
						// it on fetches them from the server instead of restoring the earlier
						// local choices.
						setManagerMenuStyle(1);
					} else if(manager_id == 0){
						imgAuthManager.setImageDrawable(getResources().getDrawable(R.drawable.open_private));
						manager_id = 4;
						setManagerMenuStyle(0);
					}

				}
				break;
			case R.id.txt_head_right:
				savePermission(staff_info.getUserId());
				break;
			default:
				break;
		}
	}

	/**
	 * Sends the member's enabled module ids as one comma-joined string under the key moduleIds.
	 * HTTP 200 with status "0" shows a success toast and reloads through getPermission. Any other
	 * status shows the server's error message, and a non-200 code or a failure shows a
	 * save-failure toast.
	 */
	public void savePermission(String userId) {
		Map<String, String> modulesId = new HashMap<String, String>();
		// The order is the four top switches, then the nine manager items, and zero fields add
		// nothing. For example, look_board_id 1, manager_id 4 and manager_order_id 49, with all
		// others 0, give "1,4,49,". If every field is 0 the string is empty.
		modulesId.put("moduleIds",
				(getParams(look_board_id)
						+getParams(check_ticket_id)
						+getParams(sheet_id)
						+getParams(manager_id)
						+getParams(manager_order_id)
						+getParams(manager_wallet_id)
						+getParams(manager_publish_id)
						+getParams(manager_site_id)
						+getParams(manager_shop_id)
						+getParams(manager_coupou_id)
						+getParams(manager_staff_id)
						+getParams(manager_msg_id)
						+getParams(manager_help_id)));
		mDataManager.setSavePermissions(userId, modulesId).enqueue(new Callback<SavePermissions>() {
			@Override
			public void onResponse(Call<SavePermissions> call, Response<SavePermissions> response) {
				LogUtil.e("savePermissions","savePermissions----> code = "+response.code());
				if (200 == response.code()) {
					SavePermissions result = response.body();
					LogUtil.e("savePermissions","savePermissions----> status = "+result.getStatus());
					if ("0".equals(result.getStatus())) {
						TastyToast.makeText(getApplicationContext(), "保存成功！", 1, 1);
						getPermission();
					} else {
						TastyToast.makeText(getApplicationContext(),result.getErrMsg(), 1, 3);
					}
				}else{
					// an unsuccessful response has no body
					TastyToast.makeText(getApplicationContext(),"保存失败！", 1, 3);
				}
			}

			@Override
			public void onFailure(Call<SavePermissions> call, Throwable t) {
				TastyToast.makeText(getApplicationContext(),"保存失败！", 1, 3);
			}
		});
	}

	/**
	 * Returns "" for 0 and the id followed by a comma otherwise, so the joined string ends in a
	 * comma unless it is empty.
	 */
	private String getParams(int id){
		return (id==0?"":id+",");
	}

	/**
	 * type 1 clears the nine sub-permission fields and redraws the grid locally. Any other value
	 * reloads everything through getPermission, which also redraws the top switches.
	 */
	public void setManagerMenuStyle(int type) {
		if(type == 1){
			manager_order_id = 0;//订单管理
			manager_wallet_id = 0;//钱包
			manager_publish_id = 0;//发布动态
			manager_site_id = 0;//钓场
			manager_shop_id = 0;//商城
			manager_coupou_id = 0;//优惠券
			manager_staff_id = 0;//员工管理
			manager_msg_id = 0;//我的消息
			manager_help_id = 0;//帮助
			notifyManagerGridView();
		}else{
			getPermission();
		}
	}
}
