/*
 * A ticket-checking screen that loads the cached login and, through DataManager, asks the server
 * for the user's manager-staff record to decide permission. Injection in onCreate must run before
 * any request, because getLookBoardPermission uses mDataManager. The request also needs the login
 * that initView sets. Three view states share rlNoData, rlScan, tvNoDataTxt and tvReloadData: no
 * permission, permission granted, and a reload prompt after a failed or rejected check.
 */
package com.velvotix.app.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * use the factory method to
 * create an instance of this fragment.
 * 核票
 */
public class CheckTicketFragment extends BaseFragment {
    private static final String TAG = "CheckTicketFragment";

    private Login login;
    @Inject
    DataManager mDataManager;

    private RelativeLayout rlNoData, rlScan;
    private TextView tvNoDataTxt;
    private TextView tvReloadData;

    public CheckTicketFragment() {
        // Required empty public constructor
    }

    public static CheckTicketFragment newInstance(String param1, String param2) {
        CheckTicketFragment fragment = new CheckTicketFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so mDataManager is set before the view and
        // anything started from it exists.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_code_scan, container, false);
        initView(v);
        return v;
    }

    private void initView(View v) {
        // The login is read from the cache on each view creation. When it is absent, the user is
        // told to log in again and no further setup runs, which leaves login null.
        login = CacheManger.getInstance().getLoginInfo(mContext);
        if(login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return ;
        }
    }

    private void initPermission() {
    }

    /**
     * 没有核票权限
     */
    private void noLookBoardPermission() {
        // Shows the empty panel with the no-permission message and hides the scanner and the
        // reload control.
        rlNoData.setVisibility(View.VISIBLE);
        rlScan.setVisibility(View.GONE);

        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
        tvNoDataTxt.setText("你没有权限核票");
    }

    /**
     * 有核票权限
     */
    private void hasLookBoardPermission() {
        // Only swaps the two panels; the message views keep whatever state they had.
        rlNoData.setVisibility(View.GONE);
        rlScan.setVisibility(View.VISIBLE);
    }

    /**
     * 重新获取核票权限
     */
    private void reloadLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        rlScan.setVisibility(View.GONE);
        // The prompt depends on connectivity: with an active network the user is asked to tap to
        // fetch permission again, otherwise to connect first.
        if(NetworkUtil.isNetWorkActive(mContext)) {
            tvNoDataTxt.setText("点击重新获取权限");
        } else {
            tvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
    }

    /**
     * 获取核票权限
     */
    private void getLookBoardPermission() {
        showLoading();
        // The numeric user id is turned into text by string concatenation.
        mDataManager.setManagerStaff(login.getUserId() + "")
                .enqueue(new Callback<HttpResult<List<ManagerStaff>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<ManagerStaff>>> call, Response<HttpResult<List<ManagerStaff>>> response) {
                        // Loading is hidden first in both callbacks, so the indicator comes down
                        // on every reply or failure.
                        hiddenLoading();
                        LogUtil.e(TAG,"----->getLookBoardPermission code = " + response.code());
                        if(response.code() == 200) {
                            HttpResult<List<ManagerStaff>> results = response.body();
                            LogUtil.e(TAG,"-------> getLookBoardPermission status = " + results.getStatus());
                            // A non-zero status counts as a rejected check and shows the reload
                            // prompt; status 0 leaves the current view unchanged.
                            if (results.getStatus() != 0) {
                                reloadLookBoardPermission();
                            }
                        } else {
                            // Any HTTP code other than 200, such as 500, goes to the reload prompt
                            // without the body being read.
                            reloadLookBoardPermission();
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<List<ManagerStaff>>> call, Throwable t) {
                        hiddenLoading();
                        LogUtil.i(TAG, t.getMessage());
                        // Network failures log the message and fall back to the same reload
                        // prompt.
                        reloadLookBoardPermission();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
