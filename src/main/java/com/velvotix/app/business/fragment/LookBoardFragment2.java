/*
 * Shows a dashboard of the logged-in site's online, expired and total counts, but only to users
 * whose staff permission list holds the entry with id 1. It also lets the user pick how
 * expired-fish pushes are sent. Each time the fragment resumes or is re-shown,
 * getLookBoardPermission asks the server for that list. On success, initData hands loading to
 * LookBoardPresenter, which reports back through the ILoardView callbacks below to fill the counts
 * and switch between content, empty and error layouts. Otherwise a no-permission or retry layout
 * is shown. The push mode lives in selectIndex: getPushSetting loads it at view creation,
 * imgNotify shows it, the dialog edits it with four mutually exclusive check boxes, and confirming
 * posts it back.
 */
package com.velvotix.app.business.fragment;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.FishingInfo;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.bean.OnlinePeople;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ILoardView;
import com.velvotix.app.business.presenter.LookBoardPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookBoardFragment2 extends BaseFragment implements ILoardView {
    private static final String TAG = "LookBoardFragment";


    /**
     * Current push mode, using the codes listed on setNofityStyle. It stays -1 until
     * getPushSetting answers, and it seeds the dialog's initial check state, so opening the dialog
     * before that reply shows no box checked.
     */
    private  int selectIndex = -1;

    private TextView date;
    /**
     * Filled by the injection in onCreate. It must be set before onCreateView, because initView
     * hands it to the presenter and getPushSetting uses it at once.
     */
    @Inject
    DataManager mDataManager;

    /**
     * Built in initView with this fragment as its view, so its results arrive through
     * notifyDataPeopleChange, showSuccuss, showError and notifyDataFishInfoChange.
     */
    private LookBoardPresenter lookBoardHelp;
    private TextView nowPeople, pastPeople, totalPeople;
    //当前还在的鱼的数量
    private DonutProgress pgCurrNum;
    //当前在钓的总人数
    private DonutProgress pgCurrTotal;
    //过往的鱼的数量
    private DonutProgress pgPastNum;
    private RelativeLayout rlNoData;
    private RelativeLayout noData;
    private TextView tvNoDataTxt;
    private TextView tvReloadData;
    private PtrFrameLayout ptrFrameLayout;
    private RelativeLayout rlNotify;
    //标题布局容器
    private FrameLayout ll_title_root;
    //没有权限的图片
    private ImageView img_no_permission;

    //鱼信息通知类型
    private ImageView imgNotify;

    //定时分批选钩
    private CheckBox cbLs;
    //不定时分批选钩
    private CheckBox cbZd;
    //定时+不定时
    private CheckBox cbLsAZD;
    //不推送
    private CheckBox cbNoNotify;



    public LookBoardFragment2() {
    }

    public static LookBoardFragment2 newInstance() {
        LookBoardFragment2 fragment = new LookBoardFragment2();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, since initView reads mDataManager.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_broad3, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {

        date = (TextView) view.findViewById(R.id.date);
        totalPeople = (TextView) view.findViewById(R.id.totalPeople);
        nowPeople = (TextView) view.findViewById(R.id.nowPeople);
        pastPeople = (TextView) view.findViewById(R.id.pastPeople);
        pgCurrTotal = (DonutProgress) view.findViewById(R.id.pg_curr_total);
        pgCurrNum = (DonutProgress) view.findViewById(R.id.pg_curr_num);
        pgPastNum = (DonutProgress) view.findViewById(R.id.pg_past_num);
        rlNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        noData = (RelativeLayout) view.findViewById(R.id.no_data);

        tvNoDataTxt = (TextView) view.findViewById(R.id.tv_no_data_txt);
        tvReloadData = (TextView) view.findViewById(R.id.tv_reload_data_txt);
        ll_title_root = (FrameLayout) view.findViewById(R.id.ll_title_root);
        img_no_permission = (ImageView) view.findViewById(R.id.img_no_permission);

        imgNotify = (ImageView) view.findViewById(R.id.img_notify);
        rlNotify = (RelativeLayout) view.findViewById(R.id.rl_notify);

        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_frame_look_board);
        // mContext is cast to BaseActivity, so the host must be a BaseActivity or this line throws
        // ClassCastException.
        lookBoardHelp = new LookBoardPresenter((BaseActivity) mContext, mContext, this, view, mDataManager);

        //nocontent
        tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the retry text reruns the whole permission check, which reloads the data
                // only if permission is granted.
                getLookBoardPermission();
            }
        });
        //nonetwork
        tvReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the board through the presenter without repeating the permission check.
                lookBoardHelp.addItemInContainer(SearchTypeEnum.NEW);
            }
        });
        //error
        tvReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookBoardHelp.addItemInContainer(SearchTypeEnum.NEW);
            }
        });

        //获取通知的设置方式
        getPushSetting();
        // Wired once per view; the listener reads selectIndex at tap time, not at wiring time.
        setNotifyClick();
    }


    //获取过期鱼信息的推送方式
    private void getPushSetting() {
        // Reads the site id straight from Login, while setPushSetting reads it through
        // login.getSite(); both send type 2 for this setting.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login != null) {
            mDataManager.getPushSetting(login.getFishSiteId(), 2).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    // Only HTTP 200 is handled; other codes and onFailure leave selectIndex and
                    // the icon unchanged, with no message.
                    if (response.code() == 200) {
                        HttpResult<String> body = response.body();
                        if (body.getStatus() == 0) {
                            String res = body.getBody();
                            // A body that ValidateUtil.number rejects becomes "-1", so
                            // Integer.valueOf below gets a numeric string and the icon falls to
                            // the "no" image.
                            if (!ValidateUtil.number(res)) {
                                res = "-1";
                            }
                            selectIndex = Integer.valueOf(res);
                            //设置按钮的样式
                            setNofityStyle(selectIndex);
                        } else {
                            UIHelper.ToastMessage(mContext, body.getErrMsg());
                        }
                    }
                }
                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    //提交过期鱼信息的推送方式
    private void setPushSetting(String config) {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        // Both the login and its site must be present; otherwise nothing is sent and no message
        // appears.
        if (login != null && login.getSite() != null) {
            Map<String, String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.ID, "" + login.getSite().getFishSiteId());
            parmas.put(ReqParamsCons.TYPE, "" + 2);
            parmas.put(ReqParamsCons.CONFIG, config);
            mDataManager.setPushSetting(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> body = response.body();
                        // Success is silent. The caller has already updated selectIndex before the
                        // reply, so a failed save still leaves the new mode shown locally.
                        if (body.getStatus() != 0) {
                            UIHelper.ToastMessage(mContext, body.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    //设置按钮的样式
    //0=不推送 1=定时 2=不定时 3=定时+不定时 -1都不选
    public void setNofityStyle(int select) {
        //0=不推送 1=定时 2=不定时 3=定时+不定时 -1都不选
        switch (select) {
            // Codes 1, 2 and 3 share the "yes" image; only 0 and the default branch (-1 or any
            // unknown code) show "no". Every branch sets the image.
            case 0:
                imgNotify.setBackgroundResource(R.drawable.img_notify_over_time_no);
                break;
            case 1:
                imgNotify.setBackgroundResource(R.drawable.img_notify_over_time_yes);
                break;
            case 2:
                imgNotify.setBackgroundResource(R.drawable.img_notify_over_time_yes);
                break;
            case 3:
                imgNotify.setBackgroundResource(R.drawable.img_notify_over_time_yes);
                break;
            default:
                imgNotify.setBackgroundResource(R.drawable.img_notify_over_time_no);
                break;

        }
    }

    private void setNotifyClick() {
        rlNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出选择通知样式界面
                showNotifyUserDialog(selectIndex);
            }
        });
    }

    //显示通知通知样式界面
    private void showNotifyUserDialog(int type) {
        // A new dialog is built on every tap, and its content view is set on the window after
        // show().
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 设置窗口的内容页面
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setContentView(R.layout.dialog_notify_select_way);

        // An empty ColorDrawable replaces the dialog's default frame, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());

        RelativeLayout rlLs = (RelativeLayout) window.findViewById(R.id.rl_ls);
        RelativeLayout rlZd = (RelativeLayout) window.findViewById(R.id.rl_zd);
        RelativeLayout rlLsAZd = (RelativeLayout) window.findViewById(R.id.rl_ls_a_zd);
        RelativeLayout rlNoNotify = (RelativeLayout) window.findViewById(R.id.rl_no_notify);
        //定时分批选钩
         cbLs = (CheckBox) window.findViewById(R.id.cb_ls);
        //不定时分批选钩
         cbZd = (CheckBox) window.findViewById(R.id.cb_zd);
        //定时+不定时
         cbLsAZD = (CheckBox) window.findViewById(R.id.cb_ls_a_zd);
        //不推送
         cbNoNotify = (CheckBox) window.findViewById(R.id.cb_no_notify);

        ImageView cancle = (ImageView) window.findViewById(R.id.k_cancle);
        final RelativeLayout rlConfirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);

        // The check box fields are reassigned above on every open, and checkBoxStyle and the row
        // listeners read those fields, so they always act on the newest dialog's boxes. Because
        // checkBoxStyle also calls setNofityStyle, the main icon follows each tap before confirm.
        checkBoxStyle(type);

        rlLs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a checked row clears all boxes (-1); tapping an unchecked row checks
                // only that one. Starting from mode 1: tap rlLs gives -1 with nothing checked,
                // then tap rlZd gives 2.
                if (cbLs.isChecked()) {
                    checkBoxStyle(-1);
                } else {
                    checkBoxStyle(1);
                }
            }
        });

        rlZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbZd.isChecked()) {
                    checkBoxStyle(-1);
                } else {
                    checkBoxStyle(2);
                }
            }
        });

        rlLsAZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbLsAZD.isChecked()) {
                    checkBoxStyle(-1);
                } else {
                    checkBoxStyle(3);
                }
            }
        });

        rlNoNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbNoNotify.isChecked()) {
                    checkBoxStyle(-1);
                } else {
                    checkBoxStyle(0);
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts nothing and leaves selectIndex as it was, though the icon keeps
                // whatever the last tap set.
                dlg.cancel();
            }
        });

        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most one box can be checked, so the order of tests does not matter. With none
                // checked, the else branch saves "1", so clearing every box and confirming stores
                // timed mode.
                dlg.cancel();
                if(cbLs.isChecked()){
                    setPushSetting("1");
                    selectIndex = 1;
                }else if(cbZd.isChecked()){
                    setPushSetting("2");
                    selectIndex = 2;
                }else if(cbLsAZD.isChecked()){
                    setPushSetting("3");
                    selectIndex = 3;
                }else if(cbNoNotify.isChecked()){
                    setPushSetting("0");
                    selectIndex = 0;
                }else {
                    setPushSetting("1");
                    selectIndex = 1;
                }
            }
        });
    }

    //设置checkBox样式选择
    private void checkBoxStyle(int selectNotifyWay) {
        //根据选择样式切换按钮图片
        setNofityStyle(selectNotifyWay);
        switch (selectNotifyWay) {
            case 0:
                //不推送
                cbLs.setChecked(false);
                cbZd.setChecked(false);
                cbLsAZD.setChecked(false);
                cbNoNotify.setChecked(true);
                break;
            case 1:
                //定时
                cbLs.setChecked(true);
                cbZd.setChecked(false);
                cbLsAZD.setChecked(false);
                cbNoNotify.setChecked(false);
                break;
            case 2:
                //不定时
                cbLs.setChecked(false);
                cbZd.setChecked(true);
                cbLsAZD.setChecked(false);
                cbNoNotify.setChecked(false);
                break;
            case 3:
                //定时+不定时
                cbLs.setChecked(false);
                cbZd.setChecked(false);
                cbLsAZD.setChecked(true);
                cbNoNotify.setChecked(false);
                break;
            default:
                cbLs.setChecked(false);
                cbZd.setChecked(false);
                cbLsAZD.setChecked(false);
                cbNoNotify.setChecked(false);
                break;
        }
    }

    /**
     * Runs only after a granted permission check, so every resume or re-show repeats
     * presenter.initView and a NEW load. The date view holds the site name here, not a date.
     */
    private void initData() {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login != null) {
            date.setText(login.getFishSiteName());
        } else {
            date.setText("");
        }
        // Scale 100 lets pgCurrTotal show a percentage; pgCurrNum and pgPastNum receive raw counts
        // on the same scale.
        pgCurrNum.setMax(100);
        pgPastNum.setMax(100);
        pgCurrTotal.setMax(100);
        pgCurrTotal.setProgress(0);
        //初始化列表  PtrClassicFrameLayout
        lookBoardHelp.initView();

        //显示鱼的信息
        lookBoardHelp.addItemInContainer(SearchTypeEnum.NEW);
    }

    private void getLookBoardPermission() {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        } else {
            // The user id is sent as a string, and the body lists that user's staff permission
            // entries.
            mDataManager.setManagerStaff("" + login.getUserId()).enqueue(new Callback<HttpResult<List<ManagerStaff>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<ManagerStaff>>> call, Response<HttpResult<List<ManagerStaff>>> response) {
                    LogUtil.e(TAG, "----->getLookBoardPermission code = " + response.code());
                    if (response.code() == 200) {
                        HttpResult<List<ManagerStaff>> body = response.body();
                        LogUtil.e(TAG, "-------> getLookBoardPermission status = " + body.getStatus());
                        if (body.getStatus() == 0) {
                            boolean isPermission = false;
                            List<ManagerStaff> result = body.getBody();
                            for (ManagerStaff staff : result) {
                                LogUtil.e(TAG, "----> 拥有的权限 " + staff.getName());
                                // Only the entry with id 1 grants the board; the loop stops at the
                                // first match, and an empty list leaves isPermission false.
                                if (staff.getId() == 1) {
                                    //有权限
                                    isPermission = true;
                                    break;
                                }
                            }
                            if (isPermission) {
                                //有权限
                                hasLookBoardPermission();
                                initData();
                            } else {
                                //没有权限
                                noLookBoardPermission();
                            }
                        } else {
                            //加载失败
                            reloadLookBoardPermission();
                        }
                    } else {
                        //加载失败
                        reloadLookBoardPermission();
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<ManagerStaff>>> call, Throwable t) {
                    LogUtil.i(TAG, "-----> error = " + t.getMessage());
                    reloadLookBoardPermission();
                }
            });
        }
    }

    //没有权限查看看板
    private void noLookBoardPermission() {
        // Both texts and the title are hidden, so this screen offers no tap to retry; the next
        // check comes from onResume or being re-shown.
        rlNoData.setVisibility(View.VISIBLE);
        ptrFrameLayout.setVisibility(View.GONE);
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.GONE);
        tvNoDataTxt.setText("你没有权限查看看板");
        img_no_permission.setVisibility(View.VISIBLE);
        ll_title_root.setVisibility(View.GONE);
    }

    private void hasLookBoardPermission() {
        rlNoData.setVisibility(View.GONE);
        ptrFrameLayout.setVisibility(View.VISIBLE);
        ll_title_root.setVisibility(View.VISIBLE);
        img_no_permission.setVisibility(View.GONE);
    }

    private void reloadLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        ptrFrameLayout.setVisibility(View.GONE);
        // tvNoDataTxt is the visible, tappable part here, and its click reruns the permission
        // check; only the wording depends on the network state.
        if (NetworkUtil.isNetWorkActive(mContext)) {
            tvNoDataTxt.setText("点击重新获取权限");
        } else {
            tvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
        ll_title_root.setVisibility(View.VISIBLE);
        img_no_permission.setVisibility(View.GONE);
    }

    private void showData() {
        Date d = new Date();
        // Writes today's date into the same view that initData fills with the site name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyy/MM/dd");
        String datenow = sdf.format(d);
        date.setText(datenow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning the check on every resume keeps the board in step with permission changes made
        // while the user was away.
        getLookBoardPermission();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG, "-------> onHiddenChanged = " + hidden);
        //重新显示时重新获取权限
        if (!hidden) {
            getLookBoardPermission();
        }
    }

    @Override
    public void notifyDataPeopleChange(String online, String offline, String total) {
        LogUtil.e(TAG, "----> online = " + online);
        LogUtil.e(TAG, "----> offline = " + offline);
        LogUtil.e(TAG, "----> total = " + total);
        nowPeople.setText(online);
        pastPeople.setText(offline);
        totalPeople.setText(total);

        // The "0" test avoids dividing by zero. Both strings must parse as integers or
        // Integer.valueOf throws NumberFormatException.
        if ("0".equals(total)) {
            pgCurrTotal.setProgress(0);
        } else {
            // Integer division truncates: online 3, total 8 gives 300 / 8 = 37.
            int progress = Integer.valueOf(online) * 100 / Integer.valueOf(total);
            pgCurrTotal.setProgress(progress);
        }

    }

    @Override
    public void notifyDataPeopleChange(OnlinePeople onlinePeople) {
        // A null object leaves every view as it was.
        if (onlinePeople != null) {
            LogUtil.e(TAG, "----> online = " + onlinePeople.getOnlienCount());
            LogUtil.e(TAG, "----> offline = " + onlinePeople.getOutTimeCount());
            LogUtil.e(TAG, "----> total = " + onlinePeople.getAllCount());
            nowPeople.setText(onlinePeople.getOnlienCount());
            pastPeople.setText(onlinePeople.getOutTimeCount());
            totalPeople.setText(onlinePeople.getAllCount());
            if ("0".equals(onlinePeople.getAllCount())) {
                pgCurrTotal.setProgress(0);
            } else {
                int progress = Integer.valueOf(onlinePeople.getOnlienCount()) * 100 / Integer.valueOf(onlinePeople.getAllCount());
                pgCurrTotal.setProgress(progress);
            }

            // Unlike pgCurrTotal, these two get raw counts against the maximum of 100 set in
            // initData, not percentages.
            pgCurrNum.setProgress(Integer.valueOf(onlinePeople.getOnlienCount()));
            pgPastNum.setProgress(Integer.valueOf(onlinePeople.getOutTimeCount()));
        }
    }

    @Override
    public void showSuccuss() {
        // Hides the no-data container that showError or the permission screens may have shown.
        rlNoData.setVisibility(View.GONE);
        ptrFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        rlNoData.setVisibility(View.VISIBLE);
        tvNoDataTxt.setVisibility(View.GONE);
        // Here the reload text is shown, and its click reloads data through the presenter; the
        // permission check is not repeated.
        tvReloadData.setVisibility(View.VISIBLE);
        if (NetworkUtil.isNetWorkActive(mContext)) {
            tvReloadData.setText("没有数据,点击重新加载");
        } else {
            tvReloadData.setText("请连接网络，点击重新加载");
        }
        ptrFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataFishInfoChange(List<FishingInfo> list) {
        // A list that ValidateUtil.isNull flags shows the noData layout and hides the list, but
        // rlNoData is left in whatever state it had.
        if (ValidateUtil.isNull(list)) {
            LogUtil.e("tag", "datalist null");
            noData.setVisibility(View.VISIBLE);
            ptrFrameLayout.setVisibility(View.GONE);
            tvNoDataTxt.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            ptrFrameLayout.setVisibility(View.VISIBLE);
        }
    }

}
