/*
 * Ticket-check screen that asks the server which staff roles the logged-in user holds, then shows
 * either the scan area or a no-data panel. onCreate injects mDataManager before onCreateView
 * builds the layout. initView then binds the views, wires the clicks and reads the cached login.
 * getCheckTicketPermission sends the request, and its callback picks one of three panel states:
 * scan shown, permission denied, or a retry message. Tapping the message text sends the request
 * again.
 */
package com.velvotix.app.business.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.DigitalCodeActivity;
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

public class CheckTicketFragment2 extends BaseFragment {
    private static final String TAG = "CheckTicketFragment2";

    private TextView tvScanQcode;
    private TextView tvCheckNum;
    private RelativeLayout rlNoData;
    private TextView tvNoDataTxt;
    private TextView tvReloadData;
    private RelativeLayout rlScan;
    /**
     * Cached login, read once in initView. getCheckTicketPermission takes the user id from it, so
     * it must be set before that request runs.
     */
    private Login login;

    /**
     * Package-private so the members injector can assign it. It is filled during onCreate and
     * cannot be used before then.
     */
    @Inject
    DataManager mDataManager;

    public CheckTicketFragment2() {
        // Required empty public constructor
    }

    /**
     * Both arguments are ignored, and the fragment is created without an arguments bundle.
     */
    public static CheckTicketFragment2 newInstance(String param1, String param2) {
        CheckTicketFragment2 fragment = new CheckTicketFragment2();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, so mDataManager is in place before any click can
        // start the permission request.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_check_ticket, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvScanQcode = (TextView) view.findViewById(R.id.tv_scan_qcode);
        tvCheckNum = (TextView) view.findViewById(R.id.tv_check_num);
        tvScanQcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.e(TAG, "-------> tvScanQcode onclick");
            }
        });
        tvCheckNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e(TAG,"------>tvCheckNum onclick");
                // The launch casts mContext to Activity, so it relies on the fragment's context
                // being an Activity.
                UIHelper.startActivity((Activity) mContext, DigitalCodeActivity.class);
            }
        });

        rlNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        tvNoDataTxt = (TextView) view.findViewById(R.id.tv_no_data_txt);
        tvReloadData = (TextView) view.findViewById(R.id.tv_reload_data_txt);
        rlScan = (RelativeLayout) view.findViewById(R.id.rl_scan);
        // The message text doubles as the retry button: each tap resends the permission request,
        // whether the text shows a denial or a failure.
        tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckTicketPermission();
            }
        });

        // Without a cached login the user only gets a toast asking them to log in again, and the
        // permission flow is not started.
        login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext,"登录信息缺失,请重新登录");
        }else {
            initPermission();
        }

    }

    private void initPermission() {
    }

    /**
     * 无核票权限
     */
    private void noLookBoardPermission() {
        // Hides the scan area and the reload link, leaving only the denial text visible in the
        // no-data panel.
        rlNoData.setVisibility(View.VISIBLE);
        rlScan.setVisibility(View.GONE);
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
        tvNoDataTxt.setText("你没有核票权限");
    }

    /**
     * 有核票权限
     */
    private void hasLookBoardPermission() {
        // Only the two panels are toggled; the text views inside the no-data panel keep whatever
        // state they had.
        rlNoData.setVisibility(View.GONE);
        rlScan.setVisibility(View.VISIBLE);

    }

    /**
     * 获取权限失败，需要重新调用接口
     */
    private void reloadLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        rlScan.setVisibility(View.GONE);
        // Network state picks the message. When online, the request itself failed; when offline,
        // the user is told to connect first. Both messages are tap-to-retry.
        if (NetworkUtil.isNetWorkActive(mContext)) {
            tvNoDataTxt.setText("获取权限失败,点击重新获取");
        } else {
            tvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
    }

    private void getCheckTicketPermission() {
        // Every callback path calls hiddenLoading, so the indicator is cleared on success, on a
        // bad status and on failure alike.
        showLoading();
        // The numeric user id is turned into a string by concatenating it with an empty string.
        mDataManager.setManagerStaff(""+login.getUserId()).enqueue(new Callback<HttpResult<List<ManagerStaff>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<ManagerStaff>>> call, Response<HttpResult<List<ManagerStaff>>> response) {
                hiddenLoading();
                LogUtil.e(TAG,"----->getLookBoardPermission code = "+response.code());
                // As in TicketCheckFragment: staff id 2 grants ticket checking; another status or
                // code shows the retry screen.
                if (response.code() == 200) {
                    HttpResult<List<ManagerStaff>> res = response.body();
                    LogUtil.e(TAG,"-------> getLookBoardPermission status = "+res.getStatus());
                    if (res.getStatus() == 0) {
                        boolean isPermission = false;
                        // Scans the whole list without stopping; any entry with id 2 grants
                        // access, so duplicates or extra roles don't matter. For ids [1, 2, 5] the
                        // flag ends true; for [1, 3] or an empty list it stays false and the
                        // denial panel shows.
                        for (ManagerStaff staff : res.getBody()) {
                            if (staff.getId() == 2) {
                                isPermission = true;
                            }
                        }
                        if (isPermission) {
                            hasLookBoardPermission();
                        } else {
                            noLookBoardPermission();
                        }
                    } else {
                        reloadLookBoardPermission();
                    }
                } else {
                    reloadLookBoardPermission();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<ManagerStaff>>> call, Throwable t) {
                hiddenLoading();
                // Transport failures, such as having no connection, land here and show the retry
                // panel.
                LogUtil.i(TAG,t.getMessage());
                reloadLookBoardPermission();
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("tag","-----> onresume");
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
