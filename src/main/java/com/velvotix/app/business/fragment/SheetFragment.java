/*
 * Shows the report menu only when the server grants report permission, and otherwise shows a
 * no-permission state or a retry state. onCreate injects dataManager, and onCreateView builds the
 * menu and state views and reads the cached login. getSheetPermission re-reads the login and
 * requests the user's staff list each time the fragment resumes or is shown again. The response
 * picks one of three view-state methods, all of which toggle the same shared view fields, and the
 * retry label calls getSheetPermission again.
 */
package com.velvotix.app.business.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.ExpectActivity;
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

public class SheetFragment extends BaseFragment implements View.OnClickListener{

    private static final String TAG = "SheetFragment";
    /**
     * Set by the injection in onCreate; getSheetPermission calls it, so injection must happen
     * before onResume.
     */
    @Inject DataManager dataManager;

    /**没有数据展示*/
    private RelativeLayout rlNoData;
    /**没有数据显示的文本*/
    private TextView tvNoDataTxt;
    /**重新获取权限显示文本*/
    private TextView tvReloadData;
    /**中间内容展示*/
    private ScrollView scrollView;
    /**标题Title Bg*/
    private RelativeLayout rlSheetTitelBg;
    /**图片显示无权限*/
    private ImageView imgNoPermission;
    /**登录用户信息*/
    private Login login;


    public SheetFragment() {
    }

    public static SheetFragment newInstance() {
        SheetFragment fragment = new SheetFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here means dataManager is ready before the first onResume sends a request.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sheet, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        // Each of the seven entries opens the same ExpectActivity, and onClick routes them all
        // through one switch.
        TextView day_sheet = (TextView) view.findViewById(R.id.fish_day_sheet);//日报
        TextView week_sheet = (TextView) view.findViewById(R.id.fish_week_sheet);//周报
        TextView month_sheet = (TextView) view.findViewById(R.id.fish_month_sheet);//月报
        TextView manager_sheet = (TextView) view.findViewById(R.id.fish_manager_sheet);//管理
        TextView fish_rank = (TextView) view.findViewById(R.id.fish_rank_sheet);//排行
        TextView pool_compare = (TextView) view.findViewById(R.id.fish_compare_sheet);//捕鱼数对比
        TextView police_sheet = (TextView) view.findViewById(R.id.fish_police_sheet);//警察报表
        day_sheet.setOnClickListener(this);
        week_sheet.setOnClickListener(this);
        month_sheet.setOnClickListener(this);
        manager_sheet.setOnClickListener(this);
        fish_rank.setOnClickListener(this);
        pool_compare.setOnClickListener(this);
        police_sheet.setOnClickListener(this);

        rlNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        tvNoDataTxt = (TextView)view.findViewById(R.id.tv_no_data_txt);
        tvReloadData = (TextView)view.findViewById(R.id.tv_reload_data_txt);
        scrollView = (ScrollView)view.findViewById(R.id.scroll_view);
        rlSheetTitelBg = (RelativeLayout)view.findViewById(R.id.rl_sheet_titel_bg);
        imgNoPermission = (ImageView)view.findViewById(R.id.img_no_permission);

        // Only this label retries. reloadLookBoardPermission makes it visible, while
        // noLookBoardPermission hides it, so a confirmed refusal offers no retry.
        tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSheetPermission();
            }
        });


        //获取登陆用户信息
        login = CacheManger.getInstance().getLoginInfo(mContext);
        // A missing login only shows a toast here; getSheetPermission checks the cache again on
        // every resume.
        if (login == null) {
            UIHelper.ToastMessage(mContext,"登录信息缺失,请重新登录");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取Staff权限 返回和重新登录回来会走这个生命周期获取权限
        getSheetPermission();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG,"-------> onHiddenChanged = " + hidden);
        // Only the change to visible (hidden false) refreshes permission; hiding sends no request.
        if (!hidden) {
            getSheetPermission();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fish_day_sheet://日报表
                // The cast requires mContext to be an Activity.
                UIHelper.startActivity((Activity) mContext, ExpectActivity.class);
                break;
            case R.id.fish_week_sheet://周报表
                UIHelper.startActivity((Activity) mContext, ExpectActivity.class);
                break;
            case R.id.fish_month_sheet://月报表
                UIHelper.startActivity((Activity) mContext, ExpectActivity.class);
                break;
            case R.id.fish_manager_sheet://管理报表
                UIHelper.startActivity((Activity) mContext, ExpectActivity.class);
                break;
            case R.id.fish_rank_sheet://捕鱼排行
                UIHelper.startActivity((Activity) mContext, ExpectActivity.class);
                break;
            case R.id.fish_compare_sheet://捕鱼对比
                UIHelper.startActivity((Activity) mContext, ExpectActivity.class);
                break;
            case R.id.fish_police_sheet://警察报表
                UIHelper.startActivity((Activity) mContext, ExpectActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 没有报表查看权限
     */
    private void noLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.GONE);
        // The label is hidden above, so only imgNoPermission signals the refusal.
        tvNoDataTxt.setText("你没有报表权限");
        rlSheetTitelBg.setVisibility(View.GONE);
        imgNoPermission.setVisibility(View.VISIBLE);
    }

    /**
     * 有报表查看权限
     */
    private void hasLookBoardPermission() {
        // Hides only the no-data container and shows the menu; the label and the image are left as
        // the last state set them.
        rlNoData.setVisibility(View.GONE);
        rlSheetTitelBg.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 重新获取权限设置
     */
    private void reloadLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        // Example: onFailure with no active network shows the connect prompt, while a non-200
        // response or a nonzero status on a working network shows the retry-permission prompt.
        // Tapping either one calls the listener set in initView.
        if (NetworkUtil.isNetWorkActive(mContext)) {
            tvNoDataTxt.setText("获取权限失败,点击重新获取");
        } else {
            tvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
        // Unlike the no-permission state, the title bar stays visible here.
        rlSheetTitelBg.setVisibility(View.VISIBLE);
        imgNoPermission.setVisibility(View.GONE);
    }

    /**
     * 获取权限 staff_id 3报表
     */
    private void getSheetPermission() {
        // Re-read on every call, so a user who logged in again is checked under the new id.
        login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext,"登录信息缺失,请重新登录");
        } else {
            // Retrofit's enqueue sends the request off the main thread and, on Android, delivers
            // the callback on the main thread, where the view updates below run.
            dataManager.setManagerStaff(login.getUserId() + "").enqueue(new Callback<HttpResult<List<ManagerStaff>>>() {

                @Override
                public void onResponse(Call<HttpResult<List<ManagerStaff>>> call, Response<HttpResult<List<ManagerStaff>>> response) {
                    LogUtil.e(TAG,"----->getSheetPermission code = " + response.code());
                    // Only HTTP 200 counts as success; any other code, including other 2xx codes,
                    // goes to the retry state.
                    if (response.code() == 200) {
                        HttpResult<List<ManagerStaff>> body = response.body();
                        LogUtil.e(TAG,"-------> getSheetPermission status = " + body.getStatus());
                        // Status 0 in the body marks success; any other status also goes to the
                        // retry state.
                        if (body.getStatus() == 0) { //请求成功
                            List<ManagerStaff> result = body.getBody();
                            boolean isPermission = false;// 默认为false
                            // Any entry with id 3 grants report access, and the loop does not stop
                            // early. For ids [1, 3, 5] isPermission ends true, and an empty list
                            // leaves it false, which gives the no-permission view.
                            for (ManagerStaff staff : result) {
                                if (staff.getId() == 3) {
                                    isPermission = true;
                                }
                            }
                            if (isPermission) {
                                hasLookBoardPermission();//有权限
                            } else {
                                noLookBoardPermission();//没有权限
                            }
                        } else { //获取失败
                            reloadLookBoardPermission();
                        }
                    } else {
                        reloadLookBoardPermission();
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<ManagerStaff>>> call, Throwable t) {
                    // Transport failures, such as no network or a timeout, land here and show the
                    // retry state.
                    LogUtil.i(TAG,t.getMessage() + "");
                    reloadLookBoardPermission();
                }
            });
        }
    }
}
