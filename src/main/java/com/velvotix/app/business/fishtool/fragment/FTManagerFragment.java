/*
 * Shows a shop's management menu as a grid of tiles, and each tile opens its screen only if the
 * signed-in staff member holds the matching permission code. Each time the fragment resumes or is
 * unhidden, getManagerPermission fetches the code list for the cached login's user and shop. The
 * reply picks one of three layouts (menu, no-permission, retry), fills the per-menu id fields
 * through setPermission, rebuilds the grid and asks whether the shop has coupons enabled. Grid
 * clicks go through jump2Activity, which checks those same id fields, while a MagicButton callback
 * and an EventBus subscription handle signing out and refreshing the user header.
 */
package com.velvotix.app.business.fishtool.fragment;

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
import com.velvotix.app.business.activity.OpenCouponActivity;
import com.velvotix.app.business.adapter.ManagerGridAdapter2;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.IsOpenCoupon;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerMenu2;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.activity.FTLoginActivity;
import com.velvotix.app.business.fishtool.activity.FTNewFishToolManagerActivity;
import com.velvotix.app.business.fishtool.activity.FTStaffActivity;
import com.velvotix.app.business.fishtool.activity.FTWalletActivity;
import com.velvotix.app.business.fishtool.activity.NewPersonBrandActivity;
import com.velvotix.app.business.fishtool.event.UpdateUserEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 渔具管理
 */

public class FTManagerFragment extends BaseFragment implements Cancelinter {
    private static final String TAG = "ManagerFragment";
    private MyGridView gridview;
    private ManagerGridAdapter2 adapter;
    /**
     * Login snapshot from CacheManger, reloaded on every permission fetch and reused by
     * isOpenShopCoupon for the shop id.
     */
    private Login login;
    @Inject
    DataManager mDataManager;
    private RelativeLayout rlNoData, staff_message;
    private ScrollView scrollView;
    private RelativeLayout rl_title_bg;
    private ImageView img_no_permission;
    private ImageView staffHead;
    private TextView staffName, staffCancel, tvNoDataTxt, tvReloadData;
    private RelativeLayout rlCancle;
    private MagicButton mMagicButton;
    private TextView tvCity;
    private FrameLayout rlTitleRoot;

    private boolean flag = false;
    private HpApplication hpApplication;
    /**
     * Each manager_* field holds its menu's permission code (401 or 403 to 408) when granted and 0
     * otherwise; notifyManagerGridView shows only nonzero entries, and jump2Activity opens a
     * screen only when the field equals the clicked id.
     */
    private int manager_ft_wallet_id = 0;
    private int manager_person_brand_id = 0;
    private int manager_ft_shop_id = 0;
    private int manager_ft_staff_id = 0;
    private int manager_ft_coupou_id = 0;
    private int manager_ft_msg_id = 0;
    private int manager_ft_help_id = 0;

    /**
     * Runs parallel to imgs and to the auth_id array in notifyManagerGridView: indexes 0 to 6 are
     * the real menus in the same order, and 7 to 9 are blank filler tiles used to pad the last
     * grid row.
     */
    public String[] img_text = {"财务钱包", "员工管理", "个人品牌", "店铺管理", "优惠券 ", "我的消息",
            "帮助  ", "", "", ""};
    public int[] imgs = {R.drawable.img_manager_money, R.drawable.img_manager_person, R.drawable.img_person_brand_icon,
            R.drawable.img_ft_shop_icon, R.drawable.img_discount, R.drawable.img_manager_msg, R.drawable.img_manager_help,
            R.drawable.img_manager_background, R.drawable.img_manager_background, R.drawable.img_manager_background};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ft_manager, container, false);
        // Injection runs before initView so that mDataManager is set by the time onResume starts
        // the first permission request.
        ComponentHolder.getAppComponent().inject(this);
        initView(view);
        return view;
    }

    /**
     * 获取实例
     *
     * @return FTManagerFragment
     */
    public static FTManagerFragment newInstance() {
        FTManagerFragment fragment = new FTManagerFragment();
        return fragment;
    }

    private void initView(View view) {
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view, and a recreated view registers again.
        EventBus.getDefault().register(this);
        gridview = (MyGridView) view.findViewById(R.id.gridview);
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
        // MagicButton calls back cancelUser on this fragment, which opens the sign-out dialog.
        mMagicButton.setCancelinter(this);

        // Tapping the failure text retries the permission request; reloadLookBoardPermission is
        // the layout that makes this text visible.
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
                // Guards against a position beyond the adapter's list; filler tiles are in range,
                // but their ids 9 to 11 fall to jump2Activity's default branch, which only logs.
                if (position < dataList.size()) {
                    ManagerMenu2 managerMenu2 = dataList.get(position);
                    jump2Activity(managerMenu2.getId());
                }

            }
        });
        initData();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Stored sign-in keys are cleared first, then AppExit closes the app's activities and the
        // login screen is started.
        SPUtils.put(mContext, "is_login", false);
        SPUtils.put(mContext, "login_info", "");
        SPUtils.put(mContext, "login_flag", 0);
        HpApplication.instance.AppExit();
        UIHelper.startActivity(getActivity(), FTLoginActivity.class);
    }

    private void initData() {
        // The adapter is attached before it has any data, so the grid stays empty until a
        // permission reply containing "4" triggers notifyManagerGridView.
        gridview.setAdapter(adapter);

        initUserInfo();
    }

    private void initUserInfo() {
        // With no cached login only a toast is shown, and the name and avatar keep the layout's
        // defaults.
        login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }

        staffName.setText(login.getNickname());
        if (login.getPortriat() != null) {
            // The portrait is a relative path joined to a fixed resource host, with the default
            // user drawable passed as the placeholder.
            String url = "http://res.shop-app.example/" + login.getPortriat();
            PhotoLoaderUtil.displayRoundImage(mContext, staffHead, url, getResources().getDrawable(R.drawable.img_user_df));
        }
    }

    /**
     * Used when the request succeeded but the code list lacks "4": the menu is hidden, and the
     * no-permission image and MagicButton are shown, so the sign-out dialog is still reachable
     * while the retry text stays hidden.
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
     * Menu layout, which hides the no-data area and shows the scroll view and staff header; the
     * grid content is filled separately by setPermission.
     */
    private void hasLookBoardPermission() {
        rlNoData.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        rl_title_bg.setVisibility(View.VISIBLE);
        staff_message.setVisibility(View.VISIBLE);
        rlTitleRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Retry layout, used for any HTTP code other than 200, a nonzero body status or a network
     * failure; the message depends on whether a network is active at that moment.
     */
    private void reloadLookBoardPermission() {
        rlNoData.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        if (NetworkUtil.isNetWorkActive(mContext)) {
            tvNoDataTxt.setText("获取权限失败,点击重新获取");
        } else {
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
     * 获取店铺员工的所有权限
     */
    private void getManagerPermission() {
        // The login is re-read from the cache on every call instead of relying on the field, so a
        // changed cached login is picked up on the next resume.
        login = CacheManger.getInstance().getLoginInfo(mContext);

        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }

        // getUser and getShop are dereferenced without checks, so the cached login must carry
        // both.
        mDataManager.setFTStaffLimitLists(login.getUser().getId(), login.getShop().getShopId()).enqueue(new Callback<HttpResult<List<String>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<String>>> call, Response<HttpResult<List<String>>> response) {
                LogUtil.e(TAG, "----->getManagerPermission code = " + response.code());

                // Only HTTP 200 counts as success, and the body is then read without a null check.
                if (response.code() == 200) {
                    // All ids are reset before parsing, so a permission removed on the server
                    // drops out of the grid after the next successful fetch; a non-200 reply keeps
                    // the previous ids.
                    manager_ft_wallet_id = 0;
                    manager_ft_staff_id = 0;
                    manager_person_brand_id = 0;
                    manager_ft_shop_id = 0;
                    manager_ft_coupou_id = 0;
                    manager_ft_help_id = 0;
                    manager_ft_msg_id = 0;

                    HttpResult<List<String>> body = response.body();
                    LogUtil.e(TAG, "-------> getManagerPermission status = " + body.getStatus());

                    if (body.getStatus() == 0) {
                        List<String> result = body.getBody();

                        // Only the code "4" opens the menu; for example ["401","405"] without "4"
                        // gives the no-permission layout even though menu codes are present, and a
                        // null list is treated as empty with the same result.
                        boolean isPermission = false;
                        for (String staff : result != null ? result : new ArrayList<String>()) {
                            LogUtil.e(TAG, "----> 拥有的权限 " + staff);

                            //拥有管理权限
                            if ("4".equals(staff)) {
                                isPermission = true;
                                break;
                            }
                        }

                        if (isPermission) {
                            hasLookBoardPermission();

                            // setPermission rebuilds the grid and isOpenShopCoupon then refreshes
                            // openShop for coupon clicks; both run only when "4" is present.
                            setPermission(result);
                            isOpenShopCoupon();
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
            public void onFailure(Call<HttpResult<List<String>>> call, Throwable t) {
                LogUtil.i(TAG, "" + t.getMessage());
                reloadLookBoardPermission();
            }
        });
    }

    /**
     * 根据权限列表设置各菜单的权限并刷新菜单
     *
     * @param result 权限列表
     */
    private void setPermission(List<String> result) {
        if (result != null) {
            // Each code string is compared with the decimal text of its number; codes other than
            // 401 and 403 to 408, including "4" itself, are ignored, and a repeated code just sets
            // the same value again.
            for (String permission : result) {
                LogUtil.e(TAG, "------> 拥有的一二级权限 " + permission);

                //拥有钱包管理权限
                if (String.valueOf(401).equals(permission)) {
                    manager_ft_wallet_id = 401;
                }
                //拥有人员管理权限
                else if (String.valueOf(405).equals(permission)) {
                    manager_ft_staff_id = 405;
                }
                //拥有个人品牌权限
                else if (String.valueOf(403).equals(permission)) {
                    manager_person_brand_id = 403;
                }
                //拥有店铺管理权限
                else if (String.valueOf(404).equals(permission)) {
                    manager_ft_shop_id = 404;
                }
                //拥有我的消息权限
                else if (String.valueOf(406).equals(permission)) {
                    manager_ft_msg_id = 406;
                }
                //拥有我的帮助权限
                else if (String.valueOf(407).equals(permission)) {
                    manager_ft_help_id = 407;
                }
                //拥有优惠券权限
                else if (String.valueOf(408).equals(permission)) {
                    manager_ft_coupou_id = 408;
                }
            }
            // The grid is rebuilt once, after every code has been read.
            notifyManagerGridView();
        }
    }

    private void notifyManagerGridView() {

        // Tiles are built in the fixed auth_id order, keeping only granted menus, and the list is
        // then padded to a multiple of four.
        List<ManagerMenu2> list = new ArrayList<ManagerMenu2>();

        // Entries 7 to 9 (ids 9, 10, 11) belong to the filler tiles; they are never zero, and
        // jump2Activity has no case for any of them.
        int[] auth_id = {manager_ft_wallet_id, manager_ft_staff_id, manager_person_brand_id, manager_ft_shop_id,
                manager_ft_coupou_id, manager_ft_msg_id, manager_ft_help_id, 9, 10, 11};

        int i;
        for (i = 0; i < 7; i++) {
            if (auth_id[i] != 0) {
                ManagerMenu2 mm = new ManagerMenu2();
                mm.setId(auth_id[i]);
                mm.setName(img_text[i]);
                mm.setDrawableId(imgs[i]);
                list.add(mm);
            }
        }
        int currSize = list.size();
        // The padding count is 4 minus mod, with a mod of 0 turned into 4: five granted menus give
        // mod 1 and three fillers (eight tiles), seven give one filler, and four or zero give
        // none, so at most three fillers are needed, matching the spare slots at indexes 7 to 9.
        int mod = currSize % 4;
        if (mod == 0) {
            mod = 4;
        }

        // 用空白项补齐最后一行
        for (i = 7; i < (4 - mod) + 7; i++) {
            ManagerMenu2 mm = new ManagerMenu2();
            mm.setId(auth_id[i]);
            mm.setName(img_text[i]);
            mm.setDrawableId(imgs[i]);
            list.add(mm);
        }
        adapter.addOrReplaceData(list, SearchTypeEnum.NEW);
        adapter.notifyDataSetChanged();

    }

    /**
     * Receives the tile's id; each case opens its screen only when the matching field holds that
     * id and otherwise shows a no-permission toast.
     */
    private void jump2Activity(int index) {

        switch (index) {
            //财务钱包
            case 401:
                if (manager_ft_wallet_id == 401) {
                    UIHelper.startActivity((Activity) mContext, FTWalletActivity.class);
                } else {
                    TastyToast.makeText(mContext, "你没有该权限", 0, 3);
                }
                break;

            //个人品牌
            case 403:
                if (manager_person_brand_id == 403) {
                    UIHelper.startActivity((Activity) mContext, NewPersonBrandActivity.class);
                } else {
                    TastyToast.makeText(mContext, "你没有该权限", 0, 3);
                }
                break;

            //店铺管理
            case 404:
                if (manager_ft_shop_id == 404) {
                    UIHelper.startActivity((Activity) mContext, FTNewFishToolManagerActivity.class);
                } else {
                    TastyToast.makeText(mContext, "你没有该权限", 0, 3);
                }
                break;

            //员工管理
            case 405:
                if (manager_ft_staff_id == 405) {
                    UIHelper.startActivity((Activity) mContext, FTStaffActivity.class);
                } else {
                    TastyToast.makeText(mContext, "你没有该权限", 0, 3);
                }
                break;

            //我的消息
            case 406:
                if (manager_ft_msg_id == 406) {
                    UIHelper.startActivity((Activity) mContext, MessageActivity.class);
                } else {
                    TastyToast.makeText(mContext, "你没有该权限", 0, 3);
                }
                break;

            //帮助
            case 407:
                if (manager_ft_help_id == 407) {
                    // Help opens a web view, with a title and a fixed help address passed as
                    // extras.
                    Intent intent = new Intent(mContext, FindWebViewActivity.class);
                    intent.putExtra("title", "我的帮助");
                    intent.putExtra("url", "http://help.shop-app.example/b");
                    startActivity(intent);
                } else {
                    TastyToast.makeText(mContext, "你没有该权限", 0, 3);
                }
                break;

            //优惠券
            case 408:
                if (manager_ft_coupou_id == 408) {
                    // openShop comes from isOpenShopCoupon and stays false until that reply
                    // arrives, so an early tap opens OpenCouponActivity; both screens receive type
                    // 1.
                    if (openShop) {
                        Intent intent = new Intent(mContext, CouponActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, OpenCouponActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                } else {
                    TastyToast.makeText(mContext, "你没有该权限", 0, 3);
                }
                break;
            default:
                LogUtil.e(TAG, "-----> index = " + index);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions are fetched on every resume, so the grid reflects server changes each time
        // the screen comes back.
        getManagerPermission();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e(TAG, "-------> onHiddenChanged = " + hidden);
        // A hide/show switch between fragments does not call onResume, so the fetch is repeated
        // here when the fragment becomes visible.
        if (!hidden) {
            getManagerPermission();
        }
    }


    @Override
    public void cancelUser() {
        showCancelUserDialog();
    }

    private void showCancelUserDialog() {
        // The dialog is shown before its window is customised, because AlertDialog builds its
        // default content while showing and the later setContentView replaces it with the custom
        // layout.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A ColorDrawable with no color is transparent, so only the custom layout's own background
        // shows.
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
                // Confirming signs out and then dismisses the dialog, while the close icon only
                // dismisses it.
                logout();
                dlg.cancel();
            }
        });

    }

    /**
     * Delivered on the main thread because it updates the MagicButton's view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(UpdateUserEvent event) {
        LogUtil.e(TAG, "------> updateUserEvent");
        if (event != null) {
            if (mMagicButton != null) {
                mMagicButton.updateUserInfo();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Whether the shop has coupons enabled; isOpenShopCoupon writes it, the coupon tile click
     * reads it, and it is false until a reply with status 0 sets it.
     */
    private boolean openShop;

    /**
     * 判断店铺是否开通了优惠券
     */
    private void isOpenShopCoupon() {
        if (login == null) {
            return;
        }
        // Only a 200 reply with status 0 changes openShop, and a null body inside such a reply
        // sets it to false; other replies and failures keep the last value.
        mDataManager.getIsOpenCoupon(2, login.getShop().getShopId()).enqueue(new Callback<HttpResult<IsOpenCoupon>>() {
            @Override
            public void onResponse(Call<HttpResult<IsOpenCoupon>> call, Response<HttpResult<IsOpenCoupon>> response) {
                LogUtil.e(TAG, "getIsOpenCoupon code = " + response.code());
                if (200 == response.code()) {
                    LogUtil.e(TAG, "getIsOpenCoupon status = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {
                        if (response.body().getBody() != null) {
                            openShop = response.body().getBody().isOpenCoupon();
                        } else {
                            openShop = false;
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
