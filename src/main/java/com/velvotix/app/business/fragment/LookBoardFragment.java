/*
 * Shows a board of today's people counts, with a progress bar giving the share present right now,
 * and switches between that content and a no-data panel. onCreateView finds the views, builds a
 * LookBoardPresenter with them and the injected DataManager, requests the newest items, and writes
 * today's date. The presenter reports back through the ILoardView callbacks: counts through
 * notifyDataPeopleChange, and outcomes through showSuccuss and showError. The no-data panel holds
 * two tappable texts: one asks the server again for the staff permission, the other asks the
 * presenter to reload.
 */
package com.velvotix.app.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.FishingInfo;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.bean.OnlinePeople;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ILoardView;
import com.velvotix.app.business.presenter.LookBoardPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookBoardFragment extends BaseFragment implements ILoardView {

    private TextView date;
    private TextView totalPeople;
    private TextView nowPeople;
    private TextView pastPeople;
    private ProgressBar mProgressBar;
    private RelativeLayout rlNoData;
    private TextView tvNoDataTxt;
    private TextView tvReloadData;
    /**
     * Pull-to-refresh container for the board content; every state method below shows it when it
     * hides rlNoData, and hides it when it shows rlNoData.
     */
    private PtrFrameLayout ptrFrameLayout;

    @Inject
    DataManager mDataManager;

    private LookBoardPresenter lookBoardHelp;

    private static final String TAG = "LookBoardFragment";


    /**
     * Both parameters are ignored; the fragment is created without arguments.
     */
    public static LookBoardFragment newInstance(String param1, String param2) {
        LookBoardFragment fragment = new LookBoardFragment();
        return fragment;
    }

    public LookBoardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects mDataManager; initView passes it to the presenter, so injection must come before
        // onCreateView.
        ComponentHolder.getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_look_broad, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        date = (TextView) view.findViewById(R.id.date);
        totalPeople = (TextView) view.findViewById(R.id.totalPeople);
        nowPeople = (TextView) view.findViewById(R.id.nowPeople);
        pastPeople = (TextView) view.findViewById(R.id.pastPeople);
        mProgressBar = (ProgressBar)view.findViewById(R.id.progressBar1);
        rlNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        tvNoDataTxt = (TextView)view.findViewById(R.id.tv_no_data_txt);
        tvReloadData = (TextView) view.findViewById(R.id.tv_reload_data_txt);
        ptrFrameLayout = (PtrFrameLayout)view.findViewById(R.id.ptr_frame_look_board);

        // The presenter gets the root view and mContext cast to BaseActivity, so the host must be
        // a BaseActivity.
        lookBoardHelp = new LookBoardPresenter((BaseActivity) mContext, mContext, this,view,mDataManager);

        tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text carries the permission messages; tapping it requests the permission
                // again.
                getLookBoardPermission();
            }
        });
        tvReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text is shown by showError; tapping it reloads the newest data.
                lookBoardHelp.addItemInContainer(SearchTypeEnum.NEW);
            }
        });
    }

    private void initData() {
        // The bar holds a percentage from 0 to 100, set later by notifyDataPeopleChange.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        lookBoardHelp.initView();
        lookBoardHelp.addItemInContainer(SearchTypeEnum.NEW);
        showData();
    }

    /**
     * 获取看板权限
     */
    private void getLookBoardPermission(){

        // Without a cached login there is no user id to query, so only a toast is shown.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);

        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        } else {
            // The loading indicator is hidden first in both callbacks, so it clears however the
            // call ends.
            showLoading();
            mDataManager.setManagerStaff(""+login.getUserId()).enqueue(new Callback<HttpResult<List<ManagerStaff>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<ManagerStaff>>> call, Response<HttpResult<List<ManagerStaff>>> response) {
                    hiddenLoading();
                    LogUtil.e(TAG,"----->getLookBoardPermission code = "+response.code());
                    // Any HTTP status other than 200 switches to the permission-retry panel; a 200
                    // leaves the panel as it is and only logs the body status.
                    if(response.code() == 200){
                        HttpResult<List<ManagerStaff>> httpResult = response.body();
                        LogUtil.e(TAG, "-------> getLookBoardPermission status = " + httpResult.getStatus());
                        if (httpResult.getStatus() == 0) {
                        }
                    }
                    else{
                        reloadLookBoardPermission();
                    }
                }
                @Override
                public void onFailure(Call<HttpResult<List<ManagerStaff>>> call, Throwable t) {
                    hiddenLoading();
                    LogUtil.i(TAG, t.getMessage());
                    // A network or conversion failure also shows the retry panel.
                    reloadLookBoardPermission();
                }
            });
        }
    }

    /**
     * Permission-denied state: hides the content and the reload text, and leaves only the message
     * text with a no-permission notice.
     */
    private void noLookBoardPermission(){
        rlNoData.setVisibility(View.VISIBLE);
        ptrFrameLayout.setVisibility(View.GONE);
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
        tvNoDataTxt.setText("你没有权限查看看板");
    }
    /**
     * Reverse of the panel states: hides the no-data panel and shows the content.
     */
    private void hasLookBoardPermission(){
        rlNoData.setVisibility(View.GONE);
        ptrFrameLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Permission-retry state; the message depends on whether a network is active, and tapping it
     * calls getLookBoardPermission through the listener set in initView.
     */
    private void reloadLookBoardPermission(){
        rlNoData.setVisibility(View.VISIBLE);
        ptrFrameLayout.setVisibility(View.GONE);
        if (NetworkUtil.isNetWorkActive(mContext)) {
            tvNoDataTxt.setText("点击重新获取权限");
        } else {
            tvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
    }
    /**
     * 显示时间
     */
    private void showData(){
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyy/MM/dd");
        String datenow = sdf.format(d);
        date.setText(datenow);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void notifyDataPeopleChange(String online_total, String past_total, String today_total) {

        LogUtil.e(TAG,"----> online = "+online_total);
        LogUtil.e(TAG,"----> offline = "+past_total);
        LogUtil.e(TAG,"----> total = "+today_total);
        nowPeople.setText("当前在钓数："+online_total);
        pastPeople.setText("马上到钟数："+past_total);
        totalPeople.setText("今日总人数："+today_total);
        // Counts arrive as decimal strings and are parsed with Integer.valueOf, so a non-numeric
        // value throws NumberFormatException.
        int totalCount = Integer.valueOf(today_total);
        // Integer division of online × 100 by total: 10 online out of 40 gives 1000 / 40 = 25. A
        // total of 0 gives 0 instead of dividing by zero.
        int progress = totalCount == 0 ? 0 : Integer.valueOf(online_total)*100/totalCount;
        LogUtil.e(TAG,"----> progress = "+progress);
        mProgressBar.setProgress(progress);
    }

    /**
     * Fish-info and OnlinePeople updates have no effect on this board.
     */
    @Override
    public void notifyDataFishInfoChange(List<FishingInfo> fishingInfos) {

    }

    @Override
    public void notifyDataPeopleChange(OnlinePeople people) {

    }


    /**
     * Presenter success: hides the no-data panel and shows the content.
     */
    @Override
    public void showSuccuss() {
        rlNoData.setVisibility(View.GONE);
        ptrFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Presenter error: the reload text replaces the permission text, and its wording depends on
     * whether a network is active.
     */
    @Override
    public void showError(String error) {
        rlNoData.setVisibility(View.VISIBLE);
        tvNoDataTxt.setVisibility(View.GONE);
        tvReloadData.setVisibility(View.VISIBLE);
        if (NetworkUtil.isNetWorkActive(mContext)) {
            tvReloadData.setText("没有数据,点击重新加载");
        } else {
            tvReloadData.setText("请连接网络，点击重新加载");
        }

        ptrFrameLayout.setVisibility(View.GONE);

    }
}
