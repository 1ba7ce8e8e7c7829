/*
 * Drives a shop's staff list screen. initView binds an adapter and a row-click handler to the
 * list. addItemInContainer fetches the shop's staff and hands them to that adapter, and
 * registerFTStaff adds a staff member by phone and then reloads the list. Each request reads the
 * shop id from the cached login and is sent asynchronously, so its result arrives later in a
 * Retrofit callback. The static methods for changing a staff member's status or deleting one use
 * the DataManager stored by the most recent constructor, so a presenter must be built before they
 * are called.
 */
package com.velvotix.app.business.fishtool.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.activity.FTPrivilegesActivity;
import com.velvotix.app.business.fishtool.adapter.FTStaffAdapter;
import com.velvotix.app.business.fishtool.bean.FTStaff;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.LoadMoreListView;
import com.karma.karmatoast.TastyToast;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTStaffPresenter extends BaseHelp {

    private static final String TAG = FTStaffPresenter.class.getSimpleName();
    /**
     * Holds the last list read from the adapter or from a fetch. The click handler rereads it from
     * the adapter on every tap, so the adapter, not this field, decides which rows exist.
     */
    private List<FTStaff> mFTStaffList;
    private LoadMoreListView mLoadMoreListView;
    /**
     * Static so that the static FTStaffStatus and DeleteFTStaff can reach it. Each constructor
     * overwrites it for every instance, and it stays null until the first presenter is built.
     */
    private static DataManager mDataManager;

    /**
     * Only stores the views and the DataManager. initView must run afterwards so that the adapter
     * exists before addItemInContainer delivers data to it.
     */
    public FTStaffPresenter(BaseActivity activity, Context context, LoadMoreListView loadMoreListView,
                            PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        super(activity,context);
        this.context = context;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mLoadMoreListView = loadMoreListView;
        this.mDataManager = dataManager;
    }

    @Override
    public void initView(){
        initUItraPTR();
        // adapter is an inherited field that both the click handler and addItemInContainer go
        // through, so it has to be set here before any fetch result arrives.
        adapter = new FTStaffAdapter(context);
        mLoadMoreListView.setAdapter(adapter);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFTStaffList = adapter.getDataList();
                // Taps whose position is at or past the end of the adapter's data list are
                // ignored.
                if (position < mFTStaffList.size()){
                    Login login = CacheManger.getInstance().getLoginInfo(context);
                    if (login == null){
                        UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
                    }else{
                        // When the shop's status is not 2, a staff row whose status is 2 cannot be
                        // opened; when the shop's status is 2, every row can. For example, shop 1
                        // with staff 2 returns here, while shop 2 with staff 2 goes on.
                        if (login.getShop().getStatus() != 2) {
                            if (2 == mFTStaffList.get(position).getStatus()) {
                                return;
                            }
                        }
                        // Tapping the logged-in user's own entry does nothing, so that user cannot
                        // open their own privileges screen from this list.
                        if (login.getUser().getId() == mFTStaffList.get(position).getUid()) return;

                        Bundle bundle = new Bundle();
                        FTStaff staff = mFTStaffList.get(position);
                        // The privileges screen receives the whole staff object under the key
                        // ft_staff_info.
                        bundle.putSerializable("ft_staff_info", staff);
                        UIHelper.startActivity(baseActivity, FTPrivilegesActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public void addItemInContainer(SearchTypeEnum type) {
        if (mDataManager != null){
            // Copied into a final local so the anonymous callback can capture it.
            final SearchTypeEnum searchType = type;
            Login login = CacheManger.getInstance().getLoginInfo(context);
            if (login == null){
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            }else{
                Call<HttpResult<List<FTStaff>>> call = mDataManager.setFTSaffLists(login.getShop().getShopId());
                call.enqueue(new Callback<HttpResult<List<FTStaff>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<FTStaff>>> call, Response<HttpResult<List<FTStaff>>> response) {
                        LogUtil.e(TAG, "setFTSaffLists code------> = " + response.code());
                        // Only HTTP 200 with body status 0 updates the list. Any other code or
                        // status leaves the rows as they were and only logs.
                        if (200 == response.code()){
                            LogUtil.e(TAG, "setFTSaffLists status------> = " + response.body().getStatus());
                            if (response.body().getStatus() == 0){
                                mFTStaffList = response.body().getBody();
                                adapter.addOrReplaceData(mFTStaffList, searchType);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<List<FTStaff>>> call, Throwable t) {
                        // A network failure is only logged, so the user sees no change.
                        LogUtil.e(TAG, "setFTSaffLists error------> = " + t.getMessage());
                    }
                });
            }
        }

    }

    /**
     * Adds a staff member to the logged-in user's shop by phone number. The phone is sent as
     * given, with no checks here.
     */
    public void registerFTStaff(String phone){
        if (mDataManager != null){
            Login login = CacheManger.getInstance().getLoginInfo(context);
            if (login == null){
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            }else{
                Map<String, String> params = new HashMap<String, String>();
                params.put("phone", phone);
                // The shop id is sent as a decimal string.
                params.put("shopId", login.getShop().getShopId()+"");
                Call<HttpResult<String>> call = mDataManager.setAddFTStaff(params);
                call.enqueue(new Callback<HttpResult<String>>() {
                    @Override
                    public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                        LogUtil.e(TAG, "registerFTStaff code------> = " + response.code());
                        if (200 == response.code()){
                            LogUtil.e(TAG, "registerFTStaff status------> = " + response.body().getStatus());
                            // On success the list is fetched again with type NEW so the added
                            // member appears. A non-zero status shows the server's error message
                            // instead, and a non-200 code shows nothing.
                            if (response.body().getStatus() == 0){
                                TastyToast.makeText(context, "添加员工成功", 0, 1);
                                addItemInContainer(SearchTypeEnum.NEW);
                            }else{
                                TastyToast.makeText(context, response.body().getErrMsg(), 0, 3);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                        // The throwable's message is shown to the user as it stands.
                        TastyToast.makeText(context, t.getMessage(), 0, 3);

                    }
                });
            }
        }

    }

    /**
     * Changes a staff member's status. The result goes to callBackListener only through onSuccess
     * or onFailure with both codes 0; a network failure is logged and also reported through
     * onFailure.
     */
    public static void FTStaffStatus(Map<String, String> params, final CallBackListener<String> callBackListener){
        // Throws if no presenter has been constructed yet, because mDataManager is only assigned
        // in the constructor.
        Call<HttpResult<String>> call = mDataManager.setFTStaffStatus(params);
        call.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "FTStaffStatus code------> = " + response.code());
                if (200 == response.code()) {
                    LogUtil.e(TAG, "FTStaffStatus status------> = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {
                        callBackListener.onSuccess(0,0, response.body().getBody());
                    } else {
                        callBackListener.onFailure(0,0, "失败");
                    }
                }else{
                    callBackListener.onFailure(0,0, "失败");
                }
            }
            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                LogUtil.e(TAG, "FTStaffStatus error--------> =" + t.getMessage());
                callBackListener.onFailure(0,0, "失败");

            }
        });
    }

    /**
     * Deletes a staff member. It reports results the same way as FTStaffStatus, and a network
     * failure likewise reaches the listener through onFailure.
     */
    public static void DeleteFTStaff(Map<String, String> params, final CallBackListener<String> callBackListener){
        // Has the same precondition as FTStaffStatus: a presenter must already have set the static
        // DataManager.
        Call<HttpResult<String>> call = mDataManager.setDeleteFTStaff(params);
        call.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "DeleteFTStaff code------> = " + response.code());
                if (200 == response.code()) {
                    LogUtil.e(TAG, "DeleteFTStaff status------> = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {
                        callBackListener.onSuccess(0,0, response.body().getBody());
                    } else {
                        callBackListener.onFailure(0,0, "失败");
                    }
                }else{
                    callBackListener.onFailure(0,0, "失败");
                }
            }
            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                LogUtil.e(TAG, "DeleteFTStaff error--------> =" + t.getMessage());
                callBackListener.onFailure(0,0, "失败");

            }
        });
    }

}
