/*
 * Shows a shop's payment dashboard once the server confirms that the logged-in staff member may
 * see it, and lets the user choose how payment notifications arrive. Every resume, every unhide
 * and every tap on the no-data text reruns the permission check. A granted check fills in the shop
 * name and avatar, starts the list presenter and loads the monthly totals; a refusal or a failure
 * shows the no-data panel instead. The notification choice lives in selectIndex. It is loaded from
 * the server when the view is built, edited in a dialog whose four check boxes act as a single
 * choice, and saved back on confirm. Network callbacks check whether rlNoData is null to tell that
 * the view has been unbound.
 */
package com.velvotix.app.business.fishtool.fragment;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.bean.LookBoardTotal;
import com.velvotix.app.business.fishtool.presenter.FTLookBoardPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTLookBoradFragment extends BaseFragment {
    private static final String TAG = FTLookBoradFragment.class.getSimpleName();

    @Inject
    DataManager mDataManager;
    @Bind(R.id.fishtool_head)
    ImageView mFishtoolHead;
    @Bind(R.id.fishtool_name)
    TextView  mFishtoolName;
    @Bind(R.id.re)
    RelativeLayout mRe;
    @Bind(R.id.pg_curr_num)
    DonutProgress mPgCurrNum;
    @Bind(R.id.pay_people)
    TextView mPayPeople;
    @Bind(R.id.pg_curr_total)
    DonutProgress mPgCurrTotal;
    @Bind(R.id.pay_total)
    TextView mPayTotal;
    @Bind(R.id.pg_past_num)
    DonutProgress mPgPastNum;
    @Bind(R.id.last_pay_total)
    TextView mLastPayTotal;
    @Bind(R.id.ll_title_root)
    FrameLayout mLlTitleRoot;
    @Bind(R.id.tv_no_data_txt)
    TextView  mTvNoDataTxt;
    @Bind(R.id.tv_reload_data_txt)
    TextView  mTvReloadDataTxt;
    @Bind(R.id.img_no_permission)
    ImageView mImgNoPermission;
    @Bind(R.id.rl_no_data)
    RelativeLayout  rlNoData;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;
    @Bind(R.id.listview_fish)
    LoadMoreListView mListviewFish;
    @Bind(R.id.ptr_frame_look_board)
    PtrFrameLayout mPtrFrameLookBoard;
    @Bind(R.id.activity_ft_look_borad_fragment)
    LinearLayout     mActivityFtLookBoradFragment;
    @Bind(R.id.img_notify)
    ImageView imgNotify;
    @Bind(R.id.rl_notify)
    RelativeLayout rlNotify;
    /**
     * Replaced by a new presenter each time initData runs.
     */
    private FTLookBoardPresenter mFTLookBoardPresenter;
    /**
     * Holds the latest monthly totals from setLookBoardTotal. It stays null until the first
     * successful reply, which changeProgress checks for.
     */
    private LookBoardTotal mLookBoardTotal;

    // 选择类型 0是不接受通知 1 铃声 2 震动 3 铃声与震动
    private int selectIndex = -1;
    /**
     * Check boxes of the dialog that is currently open. showNotifyUserDialog sets them and they
     * are null before the first dialog, so checkBoxStyle may only run after that.
     */
    private CheckBox cbLs;
    private CheckBox cbZd;
    private CheckBox cbLsAZD;
    private CheckBox cbNoNotify;

    public FTLookBoradFragment() {
    }

    public static FTLookBoradFragment newInstance() {
        FTLookBoradFragment fragment = new FTLookBoradFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mDataManager. This must happen here because initView, called from onCreateView,
        // already calls getPushSetting, which uses it.
        ComponentHolder.getAppComponent().inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks permission on every resume, so coming back to the screen refreshes either the
        // dashboard or the no-data panel.
        getLookBoardPermission();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown or hidden through a transaction does not get onResume, so becoming
        // visible again triggers the same check here.
        if (!hidden) {
            getLookBoardPermission();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ft_look_borad, container, false);
        // Binding must come before initView, which attaches listeners to bound views and whose
        // getPushSetting reply draws on imgNotify.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        // The no-data text doubles as a retry button once reloadLookBoardPermission has shown it.
        mTvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLookBoardPermission();
            }
        });

         getPushSetting();
         setNotifyClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. Permission and totals callbacks that are still in flight after
        // this see rlNoData as null.
        ButterKnife.unbind(this);
    }

    /**
     * 获取设置信息
     */
    private void getPushSetting() {
        // Requests the shop's setting of type 1. Nothing is sent when no login, or no shop, is
        // cached.
        Login mfishLogin = CacheManger.getInstance().getLoginInfo(mContext);
        if (mfishLogin != null && mfishLogin.getShop() != null) {
            mDataManager.getPushSetting(mfishLogin.getShop().getShopId(), 1).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> body = response.body();
                        if (body.getStatus() == 0) {
                            String res = body.getBody();
                            // A body that ValidateUtil.number rejects becomes -1, the unset value.
                            // That draws the off icon and opens the dialog with no box checked.
                            if (!ValidateUtil.number(res)) {
                                res = "-1";
                            }
                            // Stored before drawing so that a later dialog opens on the server's
                            // value.
                            selectIndex = Integer.valueOf(res);
                            setNofityStyle(selectIndex);
                        } else {
                            UIHelper.ToastMessage(mContext, body.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(final Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }


    /**
     * 设置通知方式
     * 0是不接受通知 1 铃声 2 震动 3 铃声与震动
     */
    private void setPushSetting(final String config) {
        // Sends the shop id, type 1 and the chosen config as form values. The confirm handler only
        // ever passes a config from 0 to 3.
        Login mfishLogin = CacheManger.getInstance().getLoginInfo(mContext);
        if (mfishLogin != null && mfishLogin.getShop() != null) {
            Map<String, String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.ID, "" + mfishLogin.getShop().getShopId());
            parmas.put(ReqParamsCons.TYPE, "1");
            parmas.put(ReqParamsCons.CONFIG, config);
            mDataManager.setPushSetting(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> body = response.body();
                        // Only an error status is shown, as a toast with the server's message.
                        // Success needs no UI change because the icon and selectIndex are already
                        // updated on the device.
                        if (body.getStatus() != 0) {
                            UIHelper.ToastMessage(mContext, body.getErrMsg());
                        }
                    }
                }

                // A failed save shows nothing, and the choice made on the device stays as set.
                @Override
                public void onFailure(final Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    private void setNotifyClick() {
        // Opens the dialog on the stored choice, not on the boxes of the last dialog.
        rlNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotifyUserDialog(selectIndex);
            }
        });
    }

    private void showNotifyUserDialog(int type) {
        // Each tap builds a new dialog with new check boxes. setContentView runs after show
        // because showing an AlertDialog installs its own layout, which would replace a layout set
        // earlier.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setContentView(R.layout.dialog_notify_select_way);
        // A default ColorDrawable is transparent, so the dialog frame's background disappears and
        // only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());

        RelativeLayout rlLs = (RelativeLayout) window.findViewById(R.id.rl_ls);
        RelativeLayout rlZd = (RelativeLayout) window.findViewById(R.id.rl_zd);
        RelativeLayout rlLsAZd = (RelativeLayout) window.findViewById(R.id.rl_ls_a_zd);
        RelativeLayout rlNoNotify = (RelativeLayout) window.findViewById(R.id.rl_no_notify);
        // Kept in fields because checkBoxStyle, which the row listeners share, reads them.
        cbLs = (CheckBox) window.findViewById(R.id.cb_ls);
        cbZd = (CheckBox) window.findViewById(R.id.cb_zd);
        cbLsAZD = (CheckBox) window.findViewById(R.id.cb_ls_a_zd);
        cbNoNotify = (CheckBox) window.findViewById(R.id.cb_no_notify);
        // Overrides whatever label the layout gives the ring option.
        cbLs.setText("铃声（有人付款啦）");
        ImageView cancle = (ImageView) window.findViewById(R.id.k_cancle);
        RelativeLayout rlConfirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);

        // Pre-checks the box for the stored choice. For example, type 2 checks only the vibrate
        // box and -1 checks none.
        checkBoxStyle(type);
        // 铃声
        rlLs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row of a box that is already checked clears all four. At most one
                // box is checked, and having none checked is allowed.
                if (cbLs.isChecked()) {
                    checkBoxStyle(-1);
                } else {
                    checkBoxStyle(1);
                }
            }
        });

        // 震动
        rlZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbZd.isChecked()) {
                    checkBoxStyle(-1);
                } else {
                    checkBoxStyle(2);
                }
            }
        });

        // 铃声与震动都可以
        rlLsAZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbLsAZD.isChecked()) {
                    checkBoxStyle(-1);
                } else {
                    checkBoxStyle(3);
                }
            }
        });

        // 都不接受
        rlNoNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbNoNotify.isChecked()) {
                    checkBoxStyle(-1);
                } else {
                    checkBoxStyle(0);
                }
            }
        });

        // Cancelling leaves selectIndex unchanged, while the icon already shows the last row
        // tapped.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });

        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first checked box wins, and checkBoxStyle leaves only one checked. With none
                // checked the choice falls back to ring, config 1. Each branch sends the save and
                // sets selectIndex without waiting for the reply.
                dlg.cancel();
                if (cbLs.isChecked()) {
                    setPushSetting("1");
                    selectIndex = 1;
                } else if (cbZd.isChecked()) {
                    setPushSetting("2");
                    selectIndex = 2;
                } else if (cbLsAZD.isChecked()) {
                    setPushSetting("3");
                    selectIndex = 3;
                } else if (cbNoNotify.isChecked()) {
                    setPushSetting("0");
                    selectIndex = 0;
                } else {
                    setPushSetting("1");
                    selectIndex = 1;
                }
            }
        });
    }

    /**
     * Keeps the four boxes mutually exclusive. Values 0 to 3 check the matching box, and any other
     * value, such as -1, clears all of them. It redraws the icon first, so the icon changes as
     * soon as a row is tapped.
     */
    private void checkBoxStyle(int selectNotifyWay) {
        setNofityStyle(selectNotifyWay);
        switch (selectNotifyWay) {
            case 0:
                cbLs.setChecked(false);
                cbZd.setChecked(false);
                cbLsAZD.setChecked(false);
                cbNoNotify.setChecked(true);
                break;
            case 1:
                cbLs.setChecked(true);
                cbZd.setChecked(false);
                cbLsAZD.setChecked(false);
                cbNoNotify.setChecked(false);
                break;
            case 2:
                cbLs.setChecked(false);
                cbZd.setChecked(true);
                cbLsAZD.setChecked(false);
                cbNoNotify.setChecked(false);
                break;
            case 3:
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
     * 设置通知样式
     */
    public void setNofityStyle(int select) {
        // Only two images are used. 0 and any unknown value, such as -1, show the off image; 1, 2
        // and 3 all show the on image.
        switch (select) {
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

    /**
     * Runs after each granted permission check. A missing login blanks the name and shows the
     * default avatar. A cached login is read as if it carries a shop, whose name and image are
     * used directly.
     */
    private void initData() {

        Login mfishLogin = CacheManger.getInstance().getLoginInfo(mContext);
        if (mfishLogin != null) {
            if (!StringUtil.isNull(mfishLogin.getShop().getName())) {
                LogUtil.e(TAG, "fishToolName = " + mfishLogin.getShop().getName());
                mFishtoolName.setText(mfishLogin.getShop().getName());
            } else {
                mFishtoolName.setText("");
            }
        } else {
            mFishtoolName.setText("");
        }

        if (mfishLogin != null) {
            if (!StringUtil.isNull(mfishLogin.getShop().getMainImg())) {
                // Appends the stored image path to a fixed host prefix, and passes the default
                // avatar to displayRoundImage as its drawable.
                String url = "http://images.example/" + mfishLogin.getShop().getMainImg();
                PhotoLoaderUtil.displayRoundImage(mContext, mFishtoolHead, url, mContext.getResources().getDrawable(R.drawable.img_user_df));
            } else {
                mFishtoolHead.setImageResource(R.drawable.img_user_df);
            }
        } else {
            mFishtoolHead.setImageResource(R.drawable.img_user_df);
        }

        // The cast requires the hosting context to be a BaseActivity. Each call wraps the list and
        // the pull frame in a new presenter, which then loads the NEW page of items.
        mFTLookBoardPresenter = new FTLookBoardPresenter((BaseActivity) mContext, mContext, mListviewFish, mPtrFrameLookBoard, mDataManager);
        mFTLookBoardPresenter.initView();
        mFTLookBoardPresenter.addItemInContainer(SearchTypeEnum.NEW);

    }

    /**
     * Requests the staff member's permission codes for this shop by user id and shop id. A "1"
     * anywhere in the list grants the dashboard.
     */
    private void getLookBoardPermission() {

        Login mfishLogin = CacheManger.getInstance().getLoginInfo(mContext);
        if (mfishLogin == null) {
            // With no cached login only a toast appears, and the panels keep their current
            // visibility.
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        } else {
            mDataManager.setFTStaffLimitLists(mfishLogin.getUser().getId(), mfishLogin.getShop().getShopId()).enqueue(new Callback<HttpResult<List<String>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<String>>> call, Response<HttpResult<List<String>>> response) {
                    LogUtil.e(TAG, "----->getManagerPermission code = " + response.code());
                    // The reply can arrive after onDestroyView has unbound the views; a null
                    // rlNoData then means there is nothing left to update.
                    if (rlNoData == null) {
                        return;
                    }
                    // Only HTTP 200 with status 0 is read further. A non-zero status, or any other
                    // code, leads to the retry panel rather than the no-permission image.
                    if (response.code() == 200) {
                        HttpResult<List<String>> body = response.body();
                        LogUtil.e(TAG, "-------> getManagerPermission status = " + body.getStatus());
                        // 判断权限值
                        if (body.getStatus() == 0) {
                            List<String> result = body.getBody();
                            // 遍历所有的权限
                            boolean isPermission = false;
                            // A null list counts as empty, which means no permission. For example,
                            // ["3", "1"] stops at the second entry with access granted.
                            for (String staff : result != null ? result : new ArrayList<String>()) {
                                LogUtil.e(TAG, "----> 拥有的权限 " + staff);
                                if ("1".equals(staff)) {
                                    isPermission = true;
                                    break;
                                }
                            }

                            // Order matters here. The panels are hidden first, then the header and
                            // list are set up, then the totals are requested; their reply fills
                            // the text views.
                            if (isPermission) {
                                //有权限
                                hasLookBoardPermission();
                                initData();
                                setLookBoardTotal();
                            } else {
                                // 无权限
                                noLookBoardPermission();
                            }
                        } else {
                            // 服务器错误
                            reloadLookBoardPermission();
                        }

                    } else {
                        // 服务器错误
                        reloadLookBoardPermission();
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<String>>> call, Throwable t) {
                    // Network failures also end in the retry panel, whose text depends on
                    // connectivity.
                    LogUtil.i(TAG, t.getMessage() + "");
                    if (rlNoData == null) {
                        return;
                    }
                    // 获取网络数据错误
                    reloadLookBoardPermission();
                }
            });
        }
    }

    /**
     * Fetches the shop's monthly totals. Only a 200 reply with status 0 updates mLookBoardTotal,
     * and the text views are filled only while they are still bound. Any other reply, or a
     * failure, leaves the earlier numbers on screen.
     */
    public void setLookBoardTotal() {
        Login mfishLogin = CacheManger.getInstance().getLoginInfo(mContext);
        if (mfishLogin == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失，请登录");
        } else {
            mDataManager.setLookBoardTotal(mfishLogin.getShop().getShopId()).enqueue(new Callback<HttpResult<LookBoardTotal>>() {
                @Override
                public void onResponse(Call<HttpResult<LookBoardTotal>> call, Response<HttpResult<LookBoardTotal>> response) {
                    LogUtil.e(TAG, "setLookBoardTotal code = " + response.code());
                    if (200 == response.code()) {
                        LogUtil.e(TAG, "setLookBoardTotal status = " + response.body().getStatus());
                        if (response.body().getStatus() == 0) {
                            mLookBoardTotal = response.body().getBody();
                            LogUtil.e(TAG, "setLookBoardTotal data = " + mLookBoardTotal.toString());
                            if (rlNoData != null) {
                                changeProgress();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<LookBoardTotal>> call, Throwable t) {
                    LogUtil.e(TAG, "setLookBoardTotal error = " + t.getMessage());
                }
            });
        }
    }

    /**
     * Amounts of 10000 or more are shown in units of ten thousand with a w suffix. The fee is cast
     * to int before the division, so 25999.5 becomes 25999, then 2, shown as 2w. Smaller amounts
     * lose any fraction, so 9999.9 shows as 9999.
     */
    private void changeProgress() {
        // 本月收款
        if (mLookBoardTotal != null) {
            if (mLookBoardTotal.getCurrentFees() >= 10000) {
                mPayTotal.setText((int) mLookBoardTotal.getCurrentFees() / 10000 + "w");
            } else {
                mPayTotal.setText(String.valueOf((int) mLookBoardTotal.getCurrentFees()));
            }

            // 本月收款人数
            mPayPeople.setText(String.valueOf(mLookBoardTotal.getCountUid()));

            // 上月收款
            if (mLookBoardTotal.getPrevMonthFees() >= 10000) {
                mLastPayTotal.setText((int) mLookBoardTotal.getPrevMonthFees() / 10000 + "w");
            } else {
                mLastPayTotal.setText(String.valueOf((int) mLookBoardTotal.getPrevMonthFees()));
            }
        }
    }

    /**
     * Shows the panel with the no-permission image, and leaves the no-data text's visibility as
     * earlier calls set it.
     */
    private void noLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        mImgNoPermission.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the no-data panel, the inner no-data view and the permission image before the
     * dashboard is filled.
     */
    private void hasLookBoardPermission() {
        rlNoData.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        mImgNoPermission.setVisibility(View.GONE);
    }

    /**
     * Shows the panel with retry text that depends on NetworkUtil: with an active network it asks
     * the user to tap to fetch permission again, and with none it asks them to connect first. The
     * permission image is hidden, leaving the retry text.
     */
    private void reloadLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        if (NetworkUtil.isNetWorkActive(mContext)) {
            mTvNoDataTxt.setText("点击重新获取权限");
        } else {
            mTvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        mTvNoDataTxt.setVisibility(View.VISIBLE);
        mImgNoPermission.setVisibility(View.GONE);
    }

    /**
     * Groups characters in threes from the right by reversing the string, cutting it into
     * three-character chunks joined by commas, and reversing it back. For 1234567, the reversed
     * 7654321 gives 765,432,1, which becomes 1,234,567. An empty string returns empty. Every
     * character counts, so a sign or a decimal point is grouped like a digit.
     */
    public String addComma3(String s) {
//        反转
        StringBuilder builder1 = new StringBuilder(s).reverse();

        String s2 = "";
//        每3个放1个逗号
        for (int i = 0; i < builder1.length(); i++) {
            // Stops once fewer than three characters remain and appends the rest without a comma.
            // For 123 the first pass adds 321 with a comma and the next adds nothing, so the
            // trailing comma is removed below.
            if ((i * 3) + 3 > builder1.length()) {
                s2 += builder1.substring((i * 3), builder1.length());
                break;
            }
            s2 += builder1.substring((i * 3), (i * 3) + 3) + ",";
        }

        if (s2.endsWith(",")) {
            s2 = s2.substring(0, s2.length() - 1);
        }

        //原序输出
        StringBuilder build2 = new StringBuilder(s2).reverse();
        return build2.toString();
    }
}
