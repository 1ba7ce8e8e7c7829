/*
 * Runs the staff list screen. It fills the list view with the current site's staff from
 * DataManager, opens a privileges screen for a tapped staff member, and registers new staff by
 * mobile number. initView caches the login and must run before addItemInContainer or
 * registerStaff, which read the site id from it. The static staffStatus and deleteStaff methods
 * report to a caller-supplied callback instead of the screen. They use the static dataManager
 * stored by the most recent constructor.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velvotix.app.business.activity.PrivilegesActivity;
import com.velvotix.app.business.adapter.StaffAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.DeleteStaff;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.bean.RegisterStaff;
import com.velvotix.app.business.bean.Staff;
import com.velvotix.app.business.bean.StaffStatus;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.karma.karmatoast.TastyToast;
import com.yydcdut.sdlv.SlideAndDragListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffPresenter extends BaseHelp implements SlideAndDragListView.OnListScrollListener {
    /**
     * Static so that staffStatus and deleteStaff can reach it without an instance. Each new
     * presenter replaces it, so the static calls need a presenter to have been constructed first.
     */
    private static DataManager dataManager;
    private List<Staff.BodyBean> list;
    private static final String TAG = "StaffPresenter";

    /**
     * Read once in initView and stays null when no login is cached. In that case no adapter is
     * created and no data is requested.
     */
    private Login login;
        private List<ManagerStaff> listManager;
    public StaffPresenter( BaseActivity baseActivity, Context context, ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        super(baseActivity,context);
        // listView and ptrFrameLayout are inherited fields. They must be set here, before initView
        // uses them.
        this.listView=listView;
        this.ptrFrameLayout=ptrFrameLayout;
        StaffPresenter.dataManager=dataManager;
    }



    @Override
    public void initView() {
            // 视图的初始化
            initUItraPTR();
            login = CacheManger.getInstance().getLoginInfo(context);
            if(login == null){
                UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            }else{

                // The adapter exists only when a login was found, so every later use of adapter
                // depends on that path.
                adapter = new StaffAdapter(context);

                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        LogUtil.e(TAG,"------> pos = "+position);
                        List<Staff.BodyBean> dataList = adapter.getDataList();
                        if(position<dataList.size()){
                            Staff.BodyBean bean = dataList.get(position);
                            // Unless the logged-in user's own empStatus is 2, rows whose empStatus
                            // is the string "2" cannot be opened. A user with status 2 may open
                            // any row except their own.
                            if(login.getEmpStatus() != 2){
                                if("2".equals(bean.getEmpStatus()) ){
                                    return;
                                }
                            }//else 不做处理;
                            // The user's own row is never opened. The row's userId string is
                            // parsed as a Long and compared with the logged-in user's id.
                            if(  login.getUser().getId() ==(Long.valueOf(dataList.get(position).getUserId()))){
                                return;
                            }
                            Bundle b = new Bundle();
                            // The tapped row is passed under "staff_info" for PrivilegesActivity
                            // to read.
                            b.putSerializable("staff_info",bean);
                            UIHelper.startActivity(baseActivity, PrivilegesActivity.class,b);
                        }

                    }
                });
                // The first load uses NEW, the same type registerStaff uses when it reloads.
                addItemInContainer(SearchTypeEnum.NEW);
            }


    }



    /**
     * 获取Staff集合
     *
     * @param searchType 当前刷新类型
     */
    @Override
    public void addItemInContainer(final SearchTypeEnum searchType) {


        // 获取要添加的数据
        baseActivity.showLoading();

        // Reads the login cached by initView.
        int finshSiteId=login.getFishSiteId();
        Call<Staff> sfCall= dataManager.setStaff(finshSiteId);


        sfCall.enqueue(new Callback<Staff>() {
            @Override
            public void onResponse(Call<Staff> call, Response<Staff> response) {
                LogUtil.e(TAG,"-----> setStaff code "+response.code());
                baseActivity.hiddenLoading();
                // Only HTTP 200 with status 0 changes the list, with the adapter adding or
                // replacing rows according to searchType. Other replies and network failures only
                // hide the loading indicator and leave the current rows.
                if (200==response.code()&&response.body().getStatus()==0) {
                    LogUtil.e(TAG,"-----> setStaff staus "+response.body().getStatus());
                        list = response.body().getBody();
                    adapter.addOrReplaceData(list, searchType);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Staff> call, Throwable t) {
                baseActivity.hiddenLoading();
            }
        });

    }

    /**
     * 注册员工
     */
        public void registerStaff(String mobileVal){
            // Needs the login from initView for the site id, sent as a string along with the
            // mobile number.
            String fishSiteId=""+login.getFishSiteId();

            Call<RegisterStaff> sfCall= dataManager.setRegisterStaff(fishSiteId,mobileVal);
            sfCall.enqueue(new Callback<RegisterStaff>() {
                @Override
                public void onResponse(Call<RegisterStaff> call, Response<RegisterStaff> response) {
                    LogUtil.i("devlog","zhuangtai---->"+response.code());
                    RegisterStaff registerStaff=response.body();
                    if (200==response.code()) {
                        LogUtil.e(TAG,"------> status = "+registerStaff.getStatus());
                        // Here the status is a string parsed as an int. 0 means the member was
                        // added, and the list is then reloaded with NEW so the new member appears.
                        if(Integer.parseInt(response.body().getStatus())==0){
                            LogUtil.i("devlog","errMsg--->"+response.body().getErrMsg());
                            TastyToast.makeText(context, "添加成功！", 1, 1);
                            addItemInContainer(SearchTypeEnum.NEW);
                        }else{
                            // A nonzero status shows the server's own message, while non-200
                            // replies and network failures show a fixed failure text.
                            TastyToast.makeText(context, response.body().getErrMsg(), 1, 3);
                        }
                    }else{
                        TastyToast.makeText(context, "添加失败！", 1, 3);
                    }
                }

                @Override
                public void onFailure(Call<RegisterStaff> call, Throwable t) {
                    LogUtil.e(TAG,"-----》error = "+ t.getMessage());
                    TastyToast.makeText(context, "添加失败！", 1, 3);

                }
            });
        }


    /**更改权限
     *
     */
        public static  void staffStatus(Map<String,String> flag, String empId, final CallBackListener<String> callBack){


            // The flag map is sent as the new settings for the employee with this id.
            Call<StaffStatus> sfCall= dataManager.setStaffStatus(empId,flag);
            sfCall.enqueue(new Callback<StaffStatus>() {
                @Override
                public void onResponse(Call<StaffStatus> call, Response<StaffStatus> response) {
                    LogUtil.e(TAG,"------> staffStatus  code = "+response.code());
                    // Success needs HTTP 200 and the status string "0". The body then goes to the
                    // callback; every other reply reports the same failure text, with 0 for both
                    // codes.
                    if (200==response.code()&&("0").equals(response.body().getStatus())) {
                            LogUtil.e(TAG,"------> staffStatus status = "+response.body().getStatus());
                            callBack.onSuccess(0, 0, response.body().getBody());

                    }else{
                          callBack.onFailure(0, 0, "失败！");
                    }
                }

                // A network failure is logged and reported to the callback as a failure.
                @Override
                public void onFailure(Call<StaffStatus> call, Throwable t) {
                    LogUtil.i(TAG,"员工权限失败信息---->"+t.getMessage());
                    callBack.onFailure(0, 0, "失败！");

                }
            });
        }

    /**删除员工
     *
     */
        public static void deleteStaff(String empId, final CallBackListener<String> callBack){
            Call<DeleteStaff> sfCall= dataManager.setDelteStaff(empId);
            sfCall.enqueue(new Callback<DeleteStaff>() {
                @Override
                public void onResponse(Call<DeleteStaff> call, Response<DeleteStaff> response) {
                    LogUtil.e(TAG,"deletestaff code = --->"+response.code());

                    // The body can be null on a non-200 reply, so the log line checks for null
                    // before reading the status.
                    DeleteStaff deleteStaff=response.body();
                    LogUtil.e(TAG,"------>deletestaff status =  "+(deleteStaff != null ? deleteStaff.getStatus() : null));
                    if(response.code() == 200){
                        // Status "0" passes the body to the callback as success. Any other status,
                        // or a non-200 code, reports failure with 0 for both codes.
                        if(("0").equals(deleteStaff.getStatus())){
                            callBack.onSuccess(0, 0, deleteStaff.getBody());
                        }else{
                            callBack.onFailure(0, 0, "失败");
                        }
                    }else{
                        callBack.onFailure(0, 0, "失败");
                    }

                }

                @Override
                public void onFailure(Call<DeleteStaff> call, Throwable t) {
                        // As in staffStatus, a network failure reaches the callback as a failure.
                        LogUtil.e(TAG,"------> deletestaff errror = "+t.getMessage());
                        callBack.onFailure(0, 0, "失败");
                }
            });
        }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll states are only logged. No list loading or paging is tied to them.
        switch (scrollState)
        {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                LogUtil.i(TAG,"--->001");
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                LogUtil.i(TAG,"--->002");
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                LogUtil.i(TAG,"--->003");

                break;
        }
    }

    /**
     * Left empty, so scroll position changes have no effect.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
