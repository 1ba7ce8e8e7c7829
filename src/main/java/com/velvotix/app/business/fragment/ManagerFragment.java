/*
 * Shows the management dashboard for a logged-in staff account, either as a grid of module tiles
 * filtered by permissions from the server, or as a no-permission or retry panel. Every resume or
 * unhide calls getManagerPermission, which looks for the management permission id 4. On success it
 * shows the board and starts two more requests: one sets the per-module permission fields and
 * rebuilds the grid, and the other sets openSite for the coupon tile. Tile clicks go to
 * jump2Activity, which checks the same fields again before launching a screen. Each request
 * reloads the cached login first, and a missing login only shows a toast.
 */
package com.velvotix.app.business.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.CouponActivity;
import com.velvotix.app.business.activity.FindWebViewActivity;
import com.velvotix.app.business.activity.MessageActivity;
import com.velvotix.app.business.activity.NewFishPlaceManagerActivity;
import com.velvotix.app.business.activity.OpenCouponActivity;
import com.velvotix.app.business.activity.OrderActivity2;
import com.velvotix.app.business.activity.PublishDynActivity;
import com.velvotix.app.business.activity.SaleTicketActivity;
import com.velvotix.app.business.activity.StaffActivity;
import com.velvotix.app.business.activity.WalletActivity;
import com.velvotix.app.business.adapter.ManagerGridAdapter2;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.AuthManager;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.IsOpenCoupon;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerMenu2;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.activity.FTLoginActivity;
import com.velvotix.app.business.interfaces.user.Cancelinter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.MagicButton;
import com.velvotix.app.business.view.MyGridView;
import com.karma.karmatoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Cancelinter so that the MagicButton on the no-permission panel can open the log-out
 * dialog through cancelUser.
 */
public class ManagerFragment extends BaseFragment implements Cancelinter {

    private static final String TAG = "ManagerFragment";
    private MyGridView gridview;
    private ManagerGridAdapter2 adapter;
    @Inject
    DataManager mDataManager;
    private Login login;
    private RelativeLayout rlNoData;
    private TextView tvNoDataTxt;
    private TextView tvReloadData;
    private RelativeLayout rl_title_bg;
    private ScrollView scrollView;
    private ImageView img_no_permission;
    private ImageView staffHead;
    private TextView staffName;
    private RelativeLayout rlCancle;
    private FrameLayout rlTitleRoot;
    private RelativeLayout staff_message;
    private HpApplication hpApplication;
    private TextView staffCancel;
    private boolean flag=false;
    private MagicButton mMagicButton;

    private static final int FLAG_ORDER = 0;
    private static final int FLAG_WALLET = 1;
    private static final int FLAG_PUBLISH = 2;
    private static final int FLAG_FISH = 3;
    private static final int FLAG_STORE = 4;
    private static final int FLAG_COUPON = 5;
    private static final int FLAG_STAFF = 6;
    private static final int FLAG_MESSAGE = 7;
    private static final int FLAG_HELP = 8;
    private boolean isLogin;
    /**
     * Each manager_*_id field holds its module's server permission id (40 to 49) once granted, and
     * 0 otherwise. notifyManagerGridView shows only the non-zero ones, and jump2Activity compares
     * them against the clicked tile's id.
     */
    private int manager_order_id = 0;
    private int manager_wallet_id = 0;
    private int manager_publish_id = 0;
    private int manager_site_id = 0;
    private int manager_shop_id = 0;
    private int manager_coupou_id = 0;
    private int manager_staff_id = 0;
    private int manager_msg_id = 0;
    private int manager_help_id = 0;

    /**
     * Set by isOpenSiteCoupon. True opens CouponActivity from the coupon tile and false opens
     * OpenCouponActivity; it stays false until a successful response arrives.
     */
    private boolean openSite;
    private TextView tvCity;

    /**
     * Runs parallel with imgs. Indexes 0 to 8 are the nine modules, in the same order as the
     * auth_id array in notifyManagerGridView. Indexes 9 to 11 are blank filler tiles with a
     * background image, used to pad the last grid row.
     */
    public String[] img_text = {"订单管理", "财务钱包", "发布动态","钓场管理","售票管理","优惠券","员工管理", "我的消息", "帮助","", "",""};
    public int[] imgs ={
            R.drawable.img_order_icon,
            R.drawable.img_manager_money,
            R.drawable.img_manager_publish,
            R.drawable.img_manager_dc,
            R.drawable.ticket_manager,
            R.drawable.img_discount,
            R.drawable.img_manager_person,
            R.drawable.img_manager_msg,
            R.drawable.img_manager_help,
            R.drawable.img_manager_background,
            R.drawable.img_manager_background,
            R.drawable.img_manager_background};

    public ManagerFragment() {

    }


    public static ManagerFragment newInstance() {
        ManagerFragment fragment = new ManagerFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        // Injection runs before initView so that mDataManager is set before the first onResume
        // request or any tap on the retry text uses it.
        ComponentHolder.getAppComponent().inject(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        gridview = (MyGridView) view.findViewById(R.id.gridview);
        // The adapter starts empty and is attached in initData; it only gets tiles once
        // getManagerMenuPermission succeeds.
        adapter = new ManagerGridAdapter2(mContext);

        rlNoData = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        staff_message = (RelativeLayout) view.findViewById(R.id.staff_message);
        tvNoDataTxt = (TextView) view.findViewById(R.id.tv_no_data_txt);
        tvReloadData = (TextView) view.findViewById(R.id.tv_reload_data_txt);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        rl_title_bg = (RelativeLayout) view.findViewById(R.id.rl_title_bg);
        img_no_permission = (ImageView) view.findViewById(R.id.img_no_permission);
        staffHead = (ImageView) view.findViewById(R.id.staff_head);
        staffName = (TextView) view.findViewById(R.id.staff_name);
        rlCancle = (RelativeLayout) view.findViewById(R.id.rl_cancle);
        rlTitleRoot = (FrameLayout) view.findViewById(R.id.rl_title_root);
        staffCancel = (TextView) view.findViewById(R.id.staff_cancel);

        mMagicButton = (MagicButton) view.findViewById(R.id.magic_button_facebook);
        mMagicButton.setCancelinter(this);

        tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getManagerPermission();
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG, "-------> pos =  " + position);
                List<ManagerMenu2> dataList = adapter.getDataList();
                // Positions past the adapter list are ignored. Filler tiles do fall inside the
                // list, but their ids 9 to 11 only reach the default branch of jump2Activity,
                // which just logs.
                if (position < dataList.size()) {
                    ManagerMenu2 managerMenu2 = dataList.get(position);//因为有空填充元素
                    jump2Activity(managerMenu2.getId());
                }
            }
        });

        initData();

    }

    /**
     * Clears the persisted login flag and login info, calls AppExit, then opens the login screen.
     * It is reached only from the delete button of the log-out dialog.
     */
    private void logout() {
        SPUtils.put(mContext, "is_login", false);
        SPUtils.put(mContext, "login_info", "");
        HpApplication.instance.AppExit();
        UIHelper.startActivity(getActivity(), FTLoginActivity.class);
    }

    /**
     * Attaches the empty adapter and fills in the header from the cached login. This runs once per
     * created view, so later login changes are not reflected until the view is rebuilt.
     */
    private void initData() {
        gridview.setAdapter(adapter);
        login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        }else {
            staffName.setText(login.getNickname());
            if (login.getPortriat() != null) {
                // The portrait is a relative path appended to a fixed image host. When it is null
                // nothing is loaded and the layout default stays.
                String url = "http://port.res.fishing-app.example/" + login.getPortriat();
                PhotoLoaderUtil.displayRoundImage(mContext, staffHead, url, getResources().getDrawable(R.drawable.img_user_df));
            }
        }
    }

    /**
     * Shown when the staff permission list lacks id 4. The board and the staff header are hidden,
     * and the no-permission image and MagicButton are shown. The retry text stays hidden, so there
     * is nothing to tap for a new request.
     */
    private void noLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.GONE);
        tvNoDataTxt.setText("你没有管理权限");
        img_no_permission.setVisibility(View.VISIBLE);
        mMagicButton.setVisibility(View.VISIBLE);
        staff_message.setVisibility(View.GONE);
        rlTitleRoot.setVisibility(View.VISIBLE);

    }

    /**
     * Reveals the board only; the grid keeps whatever tiles it had until getManagerMenuPermission
     * returns and rebuilds it.
     */
    private void hasLookBoardPermission() {
        rlNoData.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        rl_title_bg.setVisibility(View.VISIBLE);
        staff_message.setVisibility(View.VISIBLE);
        rlTitleRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Shown for a non-200 reply, a non-zero status or a failed request. The message differs
     * depending on whether a network is active, and tapping it reruns getManagerPermission through
     * the listener set in initView.
     */
    private void reloadLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        if(NetworkUtil.isNetWorkActive(mContext)){
            tvNoDataTxt.setText("获取权限失败,点击重新获取");
        }else{
            tvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        tvReloadData.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
        rl_title_bg.setVisibility(View.VISIBLE);
        img_no_permission.setVisibility(View.GONE);
        staff_message.setVisibility(View.VISIBLE);
        rlTitleRoot.setVisibility(View.VISIBLE);
    }


    /**
     * Requests the user's module permissions, passing "4" as the second argument, and maps each
     * returned id onto its field. A non-200 reply or a failed request leaves the fields and the
     * grid unchanged.
     */
    private void getManagerMenuPermission() {
        login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        }else {
            Call<HttpResult<List<AuthManager>>> call = mDataManager.setManagerMenu2("" + login.getUserId(), "4");
            call.enqueue(new Callback<HttpResult<List<AuthManager>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<AuthManager>>> call, Response<HttpResult<List<AuthManager>>> response) {
                    LogUtil.e(TAG, "----->getManagerMenuPermission code = " + response.code());
                    if (response.code() == 200) {
                        HttpResult<List<AuthManager>> body = response.body();
                        LogUtil.e(TAG, "-----> getManagerMenuPermission status = " + body.getStatus());

                        // The fields are cleared before the status check, so a permission removed
                        // on the server disappears on the next refresh. They are also cleared when
                        // the status is non-zero, but in that case the grid is not rebuilt.
                        manager_wallet_id=0;
                        manager_publish_id=0;
                        manager_site_id=0;
                        manager_shop_id=0;
                        manager_coupou_id=0;
                        manager_staff_id=0;
                        manager_msg_id=0;
                        manager_help_id=0;
                        manager_order_id=0;

                        if (body.getStatus() == 0) {
                            List<AuthManager> list = body.getBody();
                            for (AuthManager auth : list) {
                                LogUtil.e(TAG, "-----> 您拥有的权限 " + auth.getName());
                                // Ids outside this set, such as 47, are skipped. For example, a
                                // list with ids 40 and 49 leaves only manager_wallet_id = 40 and
                                // manager_order_id = 49 non-zero.
                                if(auth.getId()==40){
                                    manager_wallet_id = 40;
                                } else if(auth.getId()==41){
                                    manager_publish_id = 41;
                                } else if(auth.getId()==42){
                                    manager_site_id = 42;
                                } else if(auth.getId()==43){
                                    manager_shop_id = 43;
                                } else if(auth.getId()==44){
                                    manager_coupou_id = 44;
                                } else if(auth.getId()==45){
                                    manager_staff_id = 45;
                                } else if(auth.getId()==46){
                                    manager_msg_id = 46;
                                } else if(auth.getId()==48){
                                    manager_help_id = 48;
                                } else if(auth.getId()==49){
                                    manager_order_id = 49;
                                }
                            }
                            notifyManagerGridView();
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<AuthManager>>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Entry point for every refresh. It decides which of the three panels is shown, and only the
     * board path goes on to load module permissions and coupon status.
     */
    private void getManagerPermission() {
        login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        }else {
            Call<HttpResult<List<ManagerStaff>>> call = mDataManager.setManagerStaff("" + login.getUserId());
            call.enqueue(new Callback<HttpResult<List<ManagerStaff>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<ManagerStaff>>> call, Response<HttpResult<List<ManagerStaff>>> response) {
                    LogUtil.e(TAG, "----->getManagerPermission code = " + response.code());
                    if (response.code() == 200) {
                        HttpResult<List<ManagerStaff>> body = response.body();
                        LogUtil.e(TAG, "-------> getManagerPermission status = " + body.getStatus());

                        // Only id 4 grants access to the board; the loop stops at the first match.
                        boolean isPermission = false;
                        if (body.getStatus() == 0) {
                            List<ManagerStaff> list = body.getBody();
                            for (ManagerStaff auth : list) {
                                LogUtil.e(TAG, "----> 拥有的权限 " + auth.getName());
                                //管理权限
                                if(auth.getId()==4){
                                    isPermission = true;
                                    break;
                                }
                            }
                            if (isPermission) {
                                hasLookBoardPermission();
                                getManagerMenuPermission();
                                // The two follow-up requests run concurrently, so the coupon tile
                                // may use the previous openSite value if it is tapped before this
                                // reply arrives.
                                isOpenSiteCoupon();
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
                    LogUtil.i(TAG, "" + t.getMessage());
                    reloadLookBoardPermission();
                }
            });
        }
    }

    /**
     * Builds tiles for the nine modules in auth_id order, skipping zero entries, then pads the
     * list to a multiple of the four grid columns. For example, wallet, site and order granted
     * give 3 tiles, so mod is 3 and one filler with id 9 brings the count to 4. Five tiles give
     * mod 1, so three fillers bring it to 8.
     */
    private void notifyManagerGridView() {
        List<ManagerMenu2> list = new ArrayList<>();

        // Entries 9 to 11 are the filler ids, paired with the blank entries at the same indexes of
        // img_text and imgs.
        int[] auth_id = {manager_order_id, manager_wallet_id, manager_publish_id, manager_site_id, manager_shop_id, manager_coupou_id, manager_staff_id, manager_msg_id,manager_help_id,9, 10, 11};

        //把有权限的模块添加到集合中(从网络获取到的权限值不为0)
        for (int i = 0; i < 9; i++) {
            if(auth_id[i]!=0){
                ManagerMenu2 mm=new ManagerMenu2();
                mm.setId(auth_id[i]);
                mm.setName(img_text[i]);
                mm.setDrawableId(imgs[i]);
                list.add(mm);
            }
        }
        int currSize = list.size();
        //布局是4列布局  我们添加权限的本地模块显示时  会出现空布局
        // 当有10(4*2+2)、11(4*2+3)、12(4*3)个数据时需要分别填充2、1、0个元素
        int mod = currSize % 4;
        // When mod is 0 nothing is added; this includes the case where no module is granted, which
        // leaves the grid empty.
        if(mod==1){
            for (int i = 9; i < 12; i++) {
                ManagerMenu2 mm=new ManagerMenu2();
                mm.setId(auth_id[i]);
                mm.setName(img_text[i]);
                mm.setDrawableId(imgs[i]);
                list.add(mm);
            }
        }else if(mod==2){
            for (int i = 9; i < 11; i++) {
                ManagerMenu2 mm=new ManagerMenu2();
                mm.setId(auth_id[i]);
                mm.setName(img_text[i]);
                mm.setDrawableId(imgs[i]);
                list.add(mm);
            }
        }else if(mod==3){
            for (int i = 9; i < 10; i++) {
                ManagerMenu2 mm=new ManagerMenu2();
                mm.setId(auth_id[i]);
                mm.setName(img_text[i]);
                mm.setDrawableId(imgs[i]);
                list.add(mm);
            }
        }
        adapter.addOrReplaceData(list, SearchTypeEnum.NEW);
        adapter.notifyDataSetChanged();
    }

    /**
     * Launches a tile's screen only if the matching field still holds that tile's id, and shows a
     * toast otherwise. Every branch that uses UIHelper casts mContext to Activity, so the fragment
     * must be attached to an Activity context.
     */
    private void jump2Activity(int index) {
        Bundle bundle;
        /**
         * 40 = 财务钱包
         * 41 = 动态(营地发动态)
         * 42 = 钓场
         * 43 = 售票
         * 44 = 优惠券
         * 45 = 员工管理
         * 46 = 消息
         * 48 = 帮助
         * 49 = 订单
         */
        switch (index) {
            case 40:
                if(manager_wallet_id==40) {
                    UIHelper.startActivity((Activity) mContext, WalletActivity.class);
                }else {
                    TastyToast.makeText(mContext, "你没有该权限", TastyToast.LENGTH_SHORT, 3);
                }
                break;
            case 41:
                if(manager_publish_id==41) {
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    UIHelper.startActivity((Activity) mContext, PublishDynActivity.class, bundle);
                }else {
                    TastyToast.makeText(mContext, "你没有该权限", TastyToast.LENGTH_SHORT, 3);
                }
                break;
            case 42:
                if(manager_site_id==42) {
                    UIHelper.startActivity((Activity) mContext, NewFishPlaceManagerActivity.class);
                }else {
                    TastyToast.makeText(mContext, "你没有该权限", TastyToast.LENGTH_SHORT, 3);
                }
                break;
            case 43:
                if(manager_shop_id==43) {
                    UIHelper.startActivity((Activity) mContext, SaleTicketActivity.class);
                }else {
                    TastyToast.makeText(mContext, "你没有该权限", TastyToast.LENGTH_SHORT, 3);
                }
                break;
            case 44:
                if(manager_coupou_id==44) {
                    // openSite comes from the latest isOpenSiteCoupon reply. Both targets receive
                    // type 0.
                    if(openSite){
                        Intent intent=new Intent(mContext, CouponActivity.class);
                        intent.putExtra("type",0);
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(mContext, OpenCouponActivity.class);
                        intent.putExtra("type",0);
                        startActivity(intent);
                    }
                }else {
                    TastyToast.makeText(mContext, "你没有该权限", TastyToast.LENGTH_LONG, 3);
                }
                break;
            case 45:
                if(manager_staff_id==45) {
                    UIHelper.startActivity((Activity) mContext, StaffActivity.class);
                }else {
                    TastyToast.makeText(mContext, "你没有该权限", TastyToast.LENGTH_SHORT, 3);
                }
                break;
            case 46:
                if(manager_msg_id==46) {
                    UIHelper.startActivity((Activity) mContext, MessageActivity.class);
                }else {
                    TastyToast.makeText(mContext, "你没有该权限", TastyToast.LENGTH_LONG, 3);
                }
                break;
            case 48:
                if(manager_help_id==48) {
                    Intent intent = new Intent(mContext, FindWebViewActivity.class);
                    intent.putExtra("title", "我的帮助");
                    intent.putExtra("url", "http://man.fishing-app.example/b");
                    startActivity(intent);
                }else {
                    TastyToast.makeText(mContext, "你没有该权限", TastyToast.LENGTH_LONG, 3);
                }
                break;
            // Opens the orders screen without rechecking manager_order_id; this tile is only added
            // to the grid when that field is non-zero.
            case 49:
                UIHelper.startActivity((Activity) mContext, OrderActivity2.class);
                break;
            // Filler ids 9 to 11 and any unknown id land here and are only logged.
            default:
                LogUtil.e(TAG, "-----> index = " + index);
                break;
        }
    }


    /**
     * Permissions are re-checked on every resume, so changes made on the server appear when the
     * user returns from a module screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getManagerPermission();
    }

    /**
     * A fragment switched with show or hide gets no onResume, so becoming visible triggers the
     * same refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG, "-------> onHiddenChanged = " + hidden);
        if(!hidden){
            getManagerPermission();
        }
    }


    @Override
    public void cancelUser() {
        showCancelUserDialog();
    }


    private void showCancelUserDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true);
        // show() comes before setContentView because AlertDialog installs its own content when it
        // is shown, which would replace a layout set earlier.
        dlg.show();
        Window window = dlg.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take input-method focus. The empty
        // ColorDrawable below replaces the default dialog background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.layout_cancel_user);

        ImageView cancelUser = (ImageView) window.findViewById(R.id.cancel_user);
        TextView deleteUser = (TextView) window.findViewById(R.id.delete_user);
        cancelUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });

        deleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out first and only then dismisses the dialog.
                logout();
                dlg.cancel();
            }
        });
    }

    /**
     * Uses the login loaded by the latest getManagerPermission and that login's fish-site id.
     * openSite changes only on a 200 reply with status 0, and becomes false when the body is null;
     * any other reply or a failure keeps the previous value.
     */
    private void isOpenSiteCoupon(){
        if(login!=null){
            Call<HttpResult<IsOpenCoupon>> call = mDataManager.getIsOpenCoupon(1,login.getSite().getFishSiteId());
            call.enqueue(new Callback<HttpResult<IsOpenCoupon>>() {
                @Override
                public void onResponse(Call<HttpResult<IsOpenCoupon>> call, Response<HttpResult<IsOpenCoupon>> response) {
                    LogUtil.e(TAG, "getIsOpenCoupon code = " + response.code());
                    if(200 ==response.code()) {
                        LogUtil.e(TAG, "getIsOpenCoupon status = " + response.body().getStatus());

                        if(response.body().getStatus()==0){
                            if(response.body().getBody()!=null){
                                openSite=response.body().getBody().isOpenCoupon();
                            }else{
                                openSite=false;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<IsOpenCoupon>> call, Throwable t) {
                    LogUtil.e(TAG, "getIsOpenCoupon error = " + t.getMessage());
                }
            });
        }

    }
}
