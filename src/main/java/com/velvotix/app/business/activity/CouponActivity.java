/*
 * Shows the coupon screen for either a fishing site or a shop, with two swipeable coupon tabs and
 * a menu in the header. onCreate sets the layout, binds the views and injects mDataManager.
 * initData then reads the type extra and builds the tabs from a pager adapter, and initSetListener
 * wires the back and add buttons. The add button opens a popup whose entries start
 * SendCouponActivity or SpecifiedCouponActivity with the site or shop id from the cached login, or
 * open a statistics dialog. That dialog fetches its figures through DataManager and fills its text
 * views when the reply arrives. The type field picks the site or shop branch in both places.
 */
package com.velvotix.app.business.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.StatisticalCoupon;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fragment.OrientCouponFragment;
import com.velvotix.app.business.fragment.PublicCouponFragment;
import com.velvotix.app.business.utils.CommonUtil;
import com.velvotix.app.business.utils.DeviceUtil;
import com.velvotix.app.business.utils.LogUtil;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = CouponActivity.class.getSimpleName();
    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.header)
    RelativeLayout mHeader;
    /**
     * Null until ComponentHolder injects it in onCreate, so only code reached after onCreate, such
     * as the statistics dialog, may use it.
     */
    @Inject
    DataManager mDataManager;
    /**
     * Set from the "type" intent extra in initData, with 0 when the extra is absent. Only 0 and 1
     * match a branch in showPopup and the statistics dialog. Any other value adds no extras to the
     * intents and sends no statistics request.
     */
    private int type = 0;//默认是钓场， 1.商家
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must come before initData, which dereferences the header views immediately.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        initSetListener();
    }

    private void initData() {
        mTextHeadTitle.setText("优惠券");
        mTxtHeadRight.setVisibility(View.GONE);
        mImgHeadRight.setVisibility(View.VISIBLE);
        mImgHeadRight.setImageResource(R.drawable.coupon_add);
        type = getIntent().getIntExtra("type",0);
        // These two tabs are only placeholders. setupWithViewPager below rebuilds the tab list
        // from the adapter, giving one tab per page titled by getPageTitle.
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        // The adapter has to be set before setupWithViewPager, because the tabs are populated from
        // it at that call.
        mViewPager.setAdapter(new PublishFragmentAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mViewPager);
    }

    private void initSetListener() {
        mBtnBack.setOnClickListener(this);
        mImgHeadRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the header icon register this listener, so no other id reaches
        // the switch.
        switch (v.getId()){
            case R.id.btnBack:
                finish();
                break;
            case R.id.img_head_right:
                showPopup();
                break;
        }
    }

    /**
     * Position 0 is PublicCouponFragment and every other position is OrientCouponFragment. Because
     * getCount is the length of the title array, a third title would add a third page showing
     * OrientCouponFragment.
     */
    private class PublishFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Inside the adapter this title array hides the activity's TabLayout field of the same
         * name.
         */
        private String[] mTab = new String[]{"大众券", "定向券"};

        public PublishFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that position yet. Each call therefore builds a fresh instance.
            return 0==position?PublicCouponFragment.newInstance():OrientCouponFragment.newInstance();
        }

        @Override
        public int getCount() {
            return mTab.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTab[position];
        }
    }

    /**
     * Returns the mode read in initData, or 0 if initData has not run yet.
     */
    public int getType() {
        return type;
    }

    /**
     * A new popup is inflated and wired on every tap of the header icon. When no login is cached,
     * the method returns before anything is shown.
     */
    private void showPopup(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_menu,null);
        // The final true makes the popup focusable, so it takes key and touch focus from the
        // activity while open.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView addPublishCoupon = (TextView) contentView.findViewById(R.id.add_publish_coupon);
        TextView addOrientCoupon = (TextView) contentView.findViewById(R.id.add_orient_coupon);
        TextView statisticalCoupon = (TextView) contentView.findViewById(R.id.statistical_coupon);
        TextView useCoupon = (TextView) contentView.findViewById(R.id.use_coiupon);
        // Declared final so the click listeners below can read it. They dereference its site or
        // shop object only when an entry is tapped.
        final Login login = CacheManger.getInstance().getLoginInfo(CouponActivity.this);
        if(null==login)return;
        addPublishCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouponActivity.this, SendCouponActivity.class);
                // Example: with type 1 the intent carries type=0, site_or_shop=1 and the shop id.
                // With type 0 it carries type=0, site_or_shop=0 and the site id.
                if(type == 0){
                    intent.putExtra("type", 0);
                    intent.putExtra("site_or_shop",0);//0.钓场 1.商家
                    // The cast stores the site id as a long extra instead of an int.
                    intent.putExtra("id",(long)login.getSite().getFishSiteId());
                }
                else if(1 == type){
                    intent.putExtra("type", 0);
                    intent.putExtra("site_or_shop",1);//0.钓场 1.商家
                    intent.putExtra("id",login.getShop().getShopId());
                }
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        addOrientCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same site-or-shop extras as the entry above, but without a "type" extra.
                Intent intent = new Intent(CouponActivity.this, SpecifiedCouponActivity.class);
                if(type == 0){
                    intent.putExtra("site_or_shop",0);//0.钓场 1.商家
                    intent.putExtra("id",(long)login.getSite().getFishSiteId());
                }
                else if(1 == type){
                    intent.putExtra("site_or_shop",1);//0.钓场 1.商家
                    intent.putExtra("id",login.getShop().getShopId());
                }
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        statisticalCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showstatisticalCouponDialog(CouponActivity.this);
            }
        });
        useCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions. ColorDrawable(0) is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // windowPos[0] and windowPos[1] become the x and y offsets for showAtLocation, and x is
        // first reduced by xOff.
        int[] windowPos =
                CommonUtil.calculatePopWindowPos(mImgHeadRight, contentView);
        LogUtil.e(TAG, " windowPos = " + windowPos);
        int xOff = DeviceUtil.dp2px(this, 10.0f);// 可以自己调整偏移
        windowPos[0] -= xOff;
        // mHeader only supplies the window. With TOP|START gravity the position comes from
        // windowPos, measured from the window's top-left corner.
        popupWindow.showAtLocation(mHeader, Gravity.TOP|Gravity.START, windowPos[0], windowPos[1]);
    }

    /**
     * Opens an AlertDialog, replaces its window content with dialog_add_staff5, and fills five
     * figures once the statistics request answers.
     */
    private void showstatisticalCouponDialog(Context context){
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // show() has to come before setContentView on the window. An AlertDialog installs its own
        // content the first time it is shown, which would otherwise replace the custom layout.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable());
        lp.alpha = 1.0f;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setWindowAnimations(R.style.DialogAnimation);
        // lp was changed after getAttributes, so this call applies the alpha of 1.0 (fully opaque)
        // to the window.
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_add_staff5);
        ImageView close = (ImageView) window.findViewById(R.id.tv_cancle);
        final TextView couponTime = (TextView)window.findViewById(R.id.offer_time);
        final TextView offerCoupon = (TextView)window.findViewById(R.id.offer_coupon);
        final TextView publishAccount = (TextView)window.findViewById(R.id.get_coupon_account);
        final TextView useAccount = (TextView)window.findViewById(R.id.use_coupon_account);
        final TextView  totalMoney = (TextView)window.findViewById(R.id.total_coupon_money);
        // Read from the cache again rather than reused from showPopup. With no login, the dialog
        // stays open with the layout's default texts and no request is made.
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if(null == login)return;
        // Type 0 queries by the fishing site id and type 1 by the shop id. Both replies are
        // handled the same way.
        if(type == 0) {
            // The reply arrives later through this callback, after the dialog is already on
            // screen, so the final text views are captured for it.
            mDataManager.getStatisticalCoupon(login.getSite().getFishSiteId()).enqueue(new Callback<HttpResult<StatisticalCoupon>>() {
                @Override
                public void onResponse(Call<HttpResult<StatisticalCoupon>> call, Response<HttpResult<StatisticalCoupon>> response) {
                    LogUtil.e(TAG,"getStatisticalCoupon code = " + response.code());
                    // Fields are filled only when the HTTP code is 200, a body exists, its status
                    // is 0 and its payload is non-null. Every other reply is just logged and
                    // leaves the default texts.
                    if(200 == response.code() && null != response.body()){
                        LogUtil.e(TAG,"getStatisticalCoupon status = " + response.body().getStatus());
                        if(response.body().getStatus() == 0 ){
                            StatisticalCoupon statisticalCoupon = response.body().getBody();
                            if(null != statisticalCoupon){
                                // The empty-string prefix hands setText a String. An int passed
                                // directly would select the overload that treats it as a string
                                // resource id.
                                couponTime.setText(""+statisticalCoupon.getTimes());
                                offerCoupon.setText(""+statisticalCoupon.getUsers());
                                publishAccount.setText(""+statisticalCoupon.getCounts());
                                useAccount.setText(""+statisticalCoupon.getUsed());
                                totalMoney.setText(""+statisticalCoupon.getFees());
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<StatisticalCoupon>> call, Throwable t) {
                    // A failed request is only logged, and the dialog keeps its default texts.
                    LogUtil.e(TAG,"getStatisticalCoupon error = "+t.getMessage());
                }
            });
        }
        else if(1 == type){
            mDataManager.getShopStatisticalCoupon(login.getShop().getShopId()).enqueue(new Callback<HttpResult<StatisticalCoupon>>() {
                @Override
                public void onResponse(Call<HttpResult<StatisticalCoupon>> call, Response<HttpResult<StatisticalCoupon>> response) {
                    LogUtil.e(TAG,"getShopStatisticalCoupon code = " + response.code());
                    if(200 == response.code() && null != response.body()){
                        LogUtil.e(TAG,"getShopStatisticalCoupon status = " + response.body().getStatus());
                        if(response.body().getStatus() == 0 ){
                            StatisticalCoupon statisticalCoupon = response.body().getBody();
                            if(null != statisticalCoupon){
                                couponTime.setText(""+statisticalCoupon.getTimes());
                                offerCoupon.setText(""+statisticalCoupon.getUsers());
                                publishAccount.setText(""+statisticalCoupon.getCounts());
                                useAccount.setText(""+statisticalCoupon.getUsed());
                                totalMoney.setText(""+statisticalCoupon.getFees());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<StatisticalCoupon>> call, Throwable t) {
                    LogUtil.e(TAG,"getShopStatisticalCoupon error = "+t.getMessage());
                }
            });
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


}
