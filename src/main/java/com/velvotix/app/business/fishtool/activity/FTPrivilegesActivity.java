/*
 * Shows one staff member's permission switches, loads that member's current grants from the server
 * and saves the edited set back. Three top switches (look board, check ticket, manager) are
 * ImageViews toggled in onClick. Seven sub-permissions sit in a grid whose items
 * onManagerMenuItemClick toggles only while the manager switch is on. All state lives in int
 * fields that hold either 0 or one fixed code: getPermission sets them from the server's string
 * list, setOneMenuPermission and notifyManagerGridView redraw from them, and savePermission joins
 * the non-zero ones into a comma list.
 */
package com.velvotix.app.business.fishtool.activity;

import android.annotation.TargetApi;
import android.os.Build;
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
import com.velvotix.app.business.adapter.AuthSheetGridAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerMenu2;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.adapter.FTAuthManagerGridAdapter2;
import com.velvotix.app.business.fishtool.bean.FTStaff;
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

/**
 * 权限管理界面
 */
public class FTPrivilegesActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = FTPrivilegesActivity.class.getSimpleName();

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.img_user_head)
    ImageView imgUserHead;
    @Bind(R.id.img_auth_lb)
    ImageView imgAuthLb;
    @Bind(R.id.img_auth_ct)
    ImageView imgAuthCt;
    @Bind(R.id.img_auth_sheet)
    ImageView imgAuthSheet;
    @Bind(R.id.gridview_sheet)
    MyGridView gridviewSheet;
    @Bind(R.id.img_auth_manager)
    ImageView imgAuthManager;
    @Bind(R.id.gridview_manager)
    MyGridView gridviewManager;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * The error panel and the content area are looked up by id in initData rather than bound.
     * hasLookBoardPermission and reloadLookBoardPermission switch which of the two is visible.
     */
    private RelativeLayout rlNoData;
    private TextView tvNoDataTxt;
    private TextView tvReloadData;
    private ScrollView scrollView;

    FTAuthManagerGridAdapter2 managerAdapter;
    private AuthSheetGridAdapter sheetAdapter;

    private long shopId;
    @Inject
    DataManager mDataManager;
    private ManagerStaffPresenter managerStaffPresenter;

    /**
     * Top switch states: each is 0 when off or its own code (1, 2 or 4) when on. These are the
     * exact strings matched in getPermission and sent by savePermission.
     */
    private int look_board_id = 0;
    private int check_ticket_id = 0;
    private int manager_id = 0;

    /**
     * Grid sub-permission states, each 0 or its fixed code. Their order in the auth_id array of
     * notifyManagerGridView must match the grid positions handled in onManagerMenuItemClick.
     */
    private int manager_wallet_id = 0;
    private int manager_staff_id = 0;
    private int manager_persion_id = 0;
    private int manager_shop_id = 0;
    private int manager_coupon_id = 0;
    private int manager_msg_id = 0;
    private int manager_help_id = 0;

    /**
     * Set from the intent in initData and read by later clicks for uid, shopId and status, so it
     * must be non-null before any of them run.
     */
    private FTStaff staff_info;
    /**
     * Labels and icons for the seven grid items, indexed by position. Both arrays must keep seven
     * entries in the same order as auth_id, because notifyManagerGridView reads all three at the
     * same index.
     */
    private String[] img_text = { "财务钱包", "员工管理", "个人品牌",
            "店铺管理", "优惠券 ", "消息  ", "帮助  " };
    private int[] imgs = { R.drawable.ft_wallet, R.drawable.ft_manager_staff,
            R.drawable.ft_person, R.drawable.ft_manager_shop,
            R.drawable.ft_manager_coupon, R.drawable.ft_manager_msg,
            R.drawable.ft_manager_help };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the ids exist. Injection must come
        // before initData, which builds the presenter with mDataManager and starts a request
        // through it.
        setContentView(R.layout.ft_activity_privileges);
        ButterKnife.bind(this);

        ComponentHolder.getAppComponent().inject(this);

        initData();
        setlistener();
    }

    private void setlistener() {
        btnBack.setOnClickListener(this);
        imgAuthLb.setOnClickListener(this);
        imgAuthCt.setOnClickListener(this);
        imgAuthManager.setOnClickListener(this);


        txtHeadRight.setOnClickListener(this);
        gridviewManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e("position", "----->点击第" + position + "事件");

                // Grid taps are ignored while the manager switch is off (manager_id is 0), so
                // sub-permissions can only change while the parent switch is on.
                if(manager_id != 0) {
                    onManagerMenuItemClick(position);
                }
            }
        });
    }

    /**
     * The position selects one sub field and flips it between 0 and its code. For example, tapping
     * position 0 with manager_wallet_id at 0 sets it to 401, and tapping again resets it to 0. The
     * grid is redrawn after every tap, even for a position no case matches.
     */
    private void onManagerMenuItemClick(int pos) {
        switch (pos) {
            case 0:
                if (401 == manager_wallet_id) {
                    manager_wallet_id = 0;
                } else {
                    manager_wallet_id = 401;
                }
                break;
            case 1:
                // A staff status of 2 pins the staff-management permission on: instead of
                // toggling, the field is forced to 405 and a warning toast is shown.
                if (2 == staff_info.getStatus()){
                    TastyToast.makeText(FTPrivilegesActivity.this, "不能禁用员工管理", TastyToast.LENGTH_SHORT, TastyToast.WARNING);
                    manager_staff_id = 405;
                }else{
                    if(405 == manager_staff_id){
                        manager_staff_id = 0;
                    }else{
                        manager_staff_id = 405;
                    }
                }

                break;
            case 2:
                if (403 == manager_persion_id) {
                    manager_persion_id = 0;
                } else {
                    manager_persion_id = 403;
                }
                break;
            case 3:
                if (404 == manager_shop_id) {
                    manager_shop_id = 0;
                } else {
                    manager_shop_id = 404;
                }
                break;
            case 4:
                if (408 == manager_coupon_id) {
                    manager_coupon_id = 0;
                } else {
                    manager_coupon_id = 408;
                }
                break;
            case 5:
                if (406 == manager_msg_id) {
                    manager_msg_id = 0;
                } else {
                    manager_msg_id = 406;
                }
                break;
            case 6:
                if (407 == manager_help_id) {
                    manager_help_id = 0;
                } else {
                    manager_help_id = 407;
                }
                break;
        }

        notifyManagerGridView();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initData() {
        textHeadTitle.setText("分配权限");
        txtHeadRight.setText("保存");

        // The staff record comes from the launching intent under the key ft_staff_info. Every
        // later step, including the first fetch below, dereferences it.
        staff_info = (FTStaff) getIntent().getSerializableExtra("ft_staff_info");
        // The avatar is loaded only when a portrait path is present; otherwise imgUserHead is left
        // as it was.
        if(!StringUtil.isNull(staff_info.getPortriat())){
            String url = "http://res.example/" + staff_info.getPortriat();
            PhotoLoaderUtil.displayRoundImage(FTPrivilegesActivity.this, imgUserHead,
                    url, getResources().getDrawable(R.drawable.img_user_df));
        }
        tvUserName.setText(staff_info.getNickname());

        managerStaffPresenter = new ManagerStaffPresenter(this, this, mDataManager);
        managerAdapter = new FTAuthManagerGridAdapter2(this);
        sheetAdapter = new AuthSheetGridAdapter(this);


        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        tvNoDataTxt = (TextView) findViewById(R.id.tv_no_data_txt);
        tvReloadData = (TextView) findViewById(R.id.tv_reload_data_txt);
        scrollView = (ScrollView)findViewById(R.id.scroll_view);

        // All switch fields are still 0 here, so every top switch starts out showing the closed
        // image until the server reply arrives.
        setOneMenuPermission();

        initGridView();

        // The error text doubles as a retry button that repeats the whole fetch.
        tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });

        getPermission();
    }

    private void setOneMenuPermission() {
        if (1 == look_board_id) {
            imgAuthLb.setImageDrawable(getResources().getDrawable(
                    R.drawable.open_private));
        } else {
            imgAuthLb.setImageDrawable(getResources().getDrawable(
                    R.drawable.close_privite));
        }
        if (2 == check_ticket_id) {
            imgAuthCt.setImageDrawable(getResources().getDrawable(
                    R.drawable.open_private));
        } else {
            imgAuthCt.setImageDrawable(getResources().getDrawable(
                    R.drawable.close_privite));
        }
        if (4 == manager_id) {
            imgAuthManager.setImageDrawable(getResources().getDrawable(
                    R.drawable.open_private));
        } else {
            imgAuthManager.setImageDrawable(getResources().getDrawable(
                    R.drawable.close_privite));
        }
    }

    private void initGridView() {
        gridviewSheet.setAdapter(sheetAdapter);

        gridviewManager.setAdapter(managerAdapter);
    }

    private void getPermission() {
        showLoading();
        // Asks for the list of granted codes for this staff member's uid and shop. The result
        // arrives later in the callback, while the loading indicator stays up.
        mDataManager.setFTStaffLimitLists(staff_info.getUid(), staff_info.getShopId())
                .enqueue(new Callback<HttpResult<List<String>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<String>>> call, Response<HttpResult<List<String>>> response) {
                LogUtil.e(TAG, "----> findAllPermission code = " + response.code());
                // Loading is hidden for every HTTP code, but only a 200 reply changes the views. A
                // non-zero status shows the error panel, and any other code leaves the screen as
                // it was.
                hiddenLoading();
                if (200 == response.code()) {
                    HttpResult<List<String>> body = response.body();
                    LogUtil.e(TAG, "----> findAllPermission status = " + body.getStatus());
                    if (0 == body.getStatus()) {
                        hasLookBoardPermission();
                        List<String> list = body.getBody();
                        // Each recognised string sets its field to the matching code, and unknown
                        // strings are skipped. No field is cleared here, so a code missing from
                        // the list keeps the field's earlier value. For example, ["1","4","401"]
                        // turns on look board, manager and wallet.
                        for (String s : list) {
                            LogUtil.e(TAG, "----s = " + s);
                            if ("1".equals(s)) {
                                look_board_id = 1;
                            } else if ("2".equals(s)) {
                                check_ticket_id = 2;
                            } else if ("4".equals(s)) {
                                manager_id = 4;
                            } else if ("401".equals(s)) {
                                manager_wallet_id = 401;
                            } else if ("405".equals(s)) {
                                manager_staff_id = 405;
                            } else if ("403".equals(s)) {
                                manager_persion_id = 403;
                            } else if ("404".equals(s)) {
                                manager_shop_id = 404;
                            } else if ("408".equals(s)) {
                                manager_coupon_id = 408;
                            } else if ("406".equals(s)) {
                                manager_msg_id = 406;
                            } else if ("407".equals(s)) {
                                manager_help_id = 407;
                            }

                        }
                        // Redraws both the top switches and the grid from the fields just updated.
                        setOneMenuPermission();
                        notifyManagerGridView();
                    }else {
                        reloadLookBoardPermission();
                    }
                }

            }

            @Override
            public void onFailure(Call<HttpResult<List<String>>> call, Throwable t) {
                // A transport failure shows the error panel with its retry text and then hides the
                // loading indicator.
                reloadLookBoardPermission();
                hiddenLoading();
            }
        });


    }

    /**
     * Rebuilds all seven grid items from scratch on each call. Each item pairs the current field
     * value with the label and icon at the same index, so a cleared field passes id 0.
     */
    private void notifyManagerGridView() {
        List<ManagerMenu2> list = new ArrayList<>();
        int[] auth_id = {manager_wallet_id, manager_staff_id,
                manager_persion_id, manager_shop_id, manager_coupon_id,
                manager_msg_id, manager_help_id };

        for (int i = 0; i < 7; i++) {
            ManagerMenu2 mm = new ManagerMenu2();
            mm.setId(auth_id[i]);
            LogUtil.e(TAG, "权限" + "id----->" + auth_id[i]);
            mm.setName(img_text[i]);
            mm.setDrawableId(imgs[i]);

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
     * The message depends on NetworkUtil's connectivity check, so it tells the user either to
     * connect or simply to retry. Tapping the message calls getPermission again.
     */
    private void reloadLookBoardPermission(){
        rlNoData.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        if (!NetworkUtil.isNetWorkActive(this)) {
            tvNoDataTxt.setText("请连接网络，点击重新加载");
        } else {
            tvNoDataTxt.setText("获取权限失败,点击重新获取");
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
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.img_auth_lb:
                // Toggles between 1 and 0 and swaps the image to match. Only these two values are
                // handled, so any other value would leave the switch unchanged.
                if (1 == look_board_id) {
                    imgAuthLb.setImageDrawable(getResources().getDrawable(
                            R.drawable.close_privite));
                    look_board_id = 0;
                } else if (0 == look_board_id) {
                    imgAuthLb.setImageDrawable(getResources().getDrawable(
                            R.drawable.open_private));
                    look_board_id = 1;
                }
                break;
            case R.id.img_auth_ct:
                // Same toggle as the look-board switch, but the on value is 2.
                if (2 == check_ticket_id) {
                    imgAuthCt.setImageDrawable(getResources().getDrawable(
                            R.drawable.close_privite));
                    check_ticket_id = 0;
                } else if (0 == check_ticket_id) {
                    imgAuthCt.setImageDrawable(getResources().getDrawable(
                            R.drawable.open_private));
                    check_ticket_id = 2;
                }
                break;
            case R.id.img_auth_manager:
                // Status 2 blocks changing the manager switch in either direction, which matches
                // the pinned staff permission in onManagerMenuItemClick.
                if(2 == staff_info.getStatus()){
                    TastyToast.makeText(getApplicationContext(), "不能关闭该权限", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                }else {
                    if (4 == manager_id) {
                        imgAuthManager.setImageDrawable(getResources().getDrawable(
                                R.drawable.close_privite));
                        manager_id = 0;
                        // Turning the manager switch off clears all seven sub-permissions locally
                        // through setManagerMenuStyle(1).
                        setManagerMenuStyle(1);
                    } else if (0 == manager_id) {
                        imgAuthManager.setImageDrawable(getResources().getDrawable(
                                R.drawable.open_private));
                        manager_id = 4;
                        // Turning the manager switch on refetches from the server to restore the
                        // saved sub-permissions, rather than leaving all seven at 0.
                        setManagerMenuStyle(0);
                    }
                }
                break;
            case R.id.txt_head_right:
                savePermission(staff_info.getUid());
                break;
        }
    }

    /**
     * Sends the current switch state for userId. Nothing is sent when mDataManager is null or when
     * no login is cached.
     */
    public void savePermission(int userId){
        if (mDataManager != null) {
            Login login = CacheManger.getInstance().getLoginInfo(FTPrivilegesActivity.this);
            if(login == null){
                UIHelper.ToastMessage(FTPrivilegesActivity.this, "登录信息缺失,请重新登录");
                return;
            }

            String look_board = getParams(look_board_id);
            String check_ticket = getParams(check_ticket_id);
            String manager = getParams(manager_id);
            String wallet = getParams(manager_wallet_id);
            String staff = getParams(manager_staff_id);
            String persion = getParams(manager_persion_id);
            String shop = getParams(manager_shop_id);
            String coupon = getParams(manager_coupon_id);
            String msg = getParams(manager_msg_id);
            String help = getParams(manager_help_id);

            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("empId", String.valueOf(userId));
            // The shop id comes from the cached login, not from staff_info.
            paramMap.put("shopId", login.getShop().getShopId() + "");
            // Codes are joined in a fixed order, and each non-zero code is followed by a comma.
            // For example, look board 1, manager 4 and wallet 401 give "1,4,401,", and all zeros
            // give an empty string.
            paramMap.put("moduleIds", look_board + check_ticket + manager + wallet + staff
                    + persion + shop + coupon + msg + help);

            mDataManager.setFTStaffLimit(paramMap).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    LogUtil.e("savePermissions", "savePermissions----> code = " + response.code());
                    if (200 == response.code()) {
                        LogUtil.e("savePermissions", "savePermissions----> status = " + response.body().getStatus());
                        // On success the screen starts a refetch and then finishes, returning to
                        // the previous screen.
                        if (0 == response.body().getStatus()) {
                            TastyToast.makeText(getApplicationContext(), "保存成功！", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                            getPermission();
                            //回退到前界面
                            finish();
                        } else {
                            // When the server rejects the save, the error message from the
                            // response body is shown in a toast.
                            TastyToast.makeText(getApplicationContext(), response.body().getErrMsg(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), "请求错误：" + response.code(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    // A transport failure shows the exception's message in a toast, and the switch
                    // state stays as the user left it.
                    TastyToast.makeText(getApplicationContext(), t.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
            });


        }
    }

    /**
     * Maps 0 to an empty string and any other code to the code plus a comma. This lets
     * savePermission concatenate the fields without adding separators of its own.
     */
    private String getParams(int id) {
        return 0 == id ? "" : id + "," ;
    }

    /**
     * 个人品牌；财务钱包；员工管理；店铺管理；优惠券 ；消息;帮助
     * @param type 0：开启，1：关闭
     */
    public void setManagerMenuStyle(int type){
        // Type 1 clears every sub field and redraws the grid locally. Any other type reloads the
        // sub fields from the server through getPermission.
        if (1 == type) {
            manager_wallet_id = 0;
            manager_staff_id = 0;
            manager_persion_id = 0;
            manager_shop_id = 0;
            manager_coupon_id = 0;
            manager_msg_id = 0;
            manager_help_id = 0;
            notifyManagerGridView();
        } else {
            getPermission();
        }
    }

}
