/*
 * Drives a business user's list of their own published coupons in one of two modes fixed at
 * construction: site coupons (type 0) or shop coupons (type 1). initView must run first; it wires
 * pull-to-refresh, the adapter, row clicks and load-more for the chosen mode, and each of these
 * ends up in loadMorePublishCoupon, which fetches a page through DataManager and hands it to the
 * adapter. A row click opens a dialog picked by the coupon's status; from there the user opens
 * detail or specifics screens, or calls changeCouponStatus, which on success reloads the list from
 * the first page. The index field and the two coupon lists are the shared state that paging and
 * status changes read.
 */
package com.velvotix.app.business.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.CouponDetailActivity;
import com.velvotix.app.business.activity.CouponSpecificsActivity;
import com.velvotix.app.business.adapter.PublishCouponAdapter;
import com.velvotix.app.business.adapter.ShopPublishCouponAdapter;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.PublishOrientCoupon;
import com.velvotix.app.business.bean.ShopCoupon;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.LoadMoreListView;
import com.karma.karmatoast.TastyToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述： 商家我的发布优惠券控制层
 **/
public class PublishCouponPresenter  {

    /**
     * Used both to build views and dialogs and, cast to Activity, to start screens, so it must be
     * an Activity for the dialog buttons to work.
     */
    private Context context;
    private LoadMoreListView mSiteLoadMoreListView;

    /**
     * Only the adapter matching type is created in initView; the other stays null for the life of
     * this presenter.
     */
    private PublishCouponAdapter mPublishCouponAdapter;
    private ShopPublishCouponAdapter mShopPublishCouponAdapter;
    /**
     * These hold the latest fetched page after a load, but the adapter's full data list after a
     * row click, so size and position checks read whichever was assigned last.
     */
    private List<PublishOrientCoupon> mPublicCouponList;
    private List<ShopCoupon> mShopCouponList;

    /**
     * Page length sent with every request and the threshold below which load-more treats the list
     * as exhausted.
     */
    private static final int PAGE_SIZE = 10;

    private static final String TAG = PublishCouponPresenter.class.getSimpleName();

    /**
     * Page number for site coupons, or the id of the last shown coupon for shop coupons; one field
     * serves both because a presenter only runs one mode.
     */
    private long index = 0; //页面的索引下标
    /**
     * 0 selects site coupons, 1 shop coupons; any other value leaves initView and initUItraPTR
     * doing nothing.
     */
    private int type  = 0; //页面的类型
    private LoadMoreListView mShopLoadMoreListView;
    private PtrFrameLayout sitePtrFrameLayout;
    private PtrFrameLayout shopPtrFrameLayout;
    private DataManager mDataManager;


    /**
     * Only stores its arguments; nothing is wired until initView is called, and the response
     * handlers in loadMorePublishCoupon need the adapter that initView creates.
     */
    public PublishCouponPresenter(Context context,LoadMoreListView siteloadMoreListView,
                                  LoadMoreListView shopLoadMoreListView,
                                  PtrFrameLayout sitePtrFrameLayout, PtrFrameLayout shopPtrFrameLayout,

                                  DataManager dataManger, int type){
        this.context = context;
        this.mSiteLoadMoreListView = siteloadMoreListView;
        this.mShopLoadMoreListView = shopLoadMoreListView;
        this.sitePtrFrameLayout = sitePtrFrameLayout;
        this.shopPtrFrameLayout = shopPtrFrameLayout;
        this.mDataManager = dataManger;
        this.type = type;

    }
    /**
     * Sets up pull-to-refresh first, then gives both lists empty starting values so load-more and
     * paging never see null before the first response.
     */
    public void initView(){
        initUItraPTR();
        mPublicCouponList= new ArrayList<>();
        mShopCouponList = new ArrayList<>();
        if(type == 0){
            mPublishCouponAdapter = new PublishCouponAdapter(context);
            mSiteLoadMoreListView.setAdapter(mPublishCouponAdapter);
            mSiteLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Re-reads the adapter's list so that position, which indexes the adapter's
                    // rows, picks the right coupon and so that changeCouponStatus later looks up
                    // the same list.
                    mPublicCouponList = mPublishCouponAdapter.getDataList();
                    PublishOrientCoupon publicCoupon = mPublicCouponList.get(position);
                    // Status 1 opens the dialog that can resume issuing, 0 the one that can stop
                    // it, and any other value the read-only finished dialog.
                    if(1 == publicCoupon.getStatus()){ //是停止发放的
                        showStopCouponDialog(context,position);
                    }else if(publicCoupon.getStatus() == 0){ //继续发放的
                        showCouponDialog(context,position);
                    }else{
                        showFinshCouponDialog(context,position); //已领完优惠券
                    }

                }
            });

            mSiteLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Stops the footer without a request when the list is null or holds fewer than
                    // PAGE_SIZE items; for example a last page of 7 means no further page is asked
                    // for.
                    if(mPublicCouponList == null){
                        mSiteLoadMoreListView.onLoadMoreComplete();
                    }else if(mPublicCouponList.size() <PAGE_SIZE){
                        mSiteLoadMoreListView.onLoadMoreComplete();
                    }else{
                        // Passes the field type, which is 0 in this branch, so the site request
                        // path runs.
                        loadMorePublishCoupon(SearchTypeEnum.OLD,type);
                    }
                }
            });

        }else if(1 == type){
            // Shop mode mirrors site mode, using the shop list view, adapter and ShopCoupon rows.
            mShopPublishCouponAdapter = new ShopPublishCouponAdapter(context);
            LogUtil.e(TAG," mShopPublishCouponAdapter初始化-------》"+mShopPublishCouponAdapter);
            mShopLoadMoreListView.setAdapter(mShopPublishCouponAdapter);

            mShopLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Same re-read as in site mode, so position indexes the shop adapter's rows.
                    mShopCouponList = mShopPublishCouponAdapter.getDataList();
                    ShopCoupon shopCoupon = mShopCouponList.get(position);
                    if(1 == shopCoupon.getStatus()){ //是停止发放的
                        showStopCouponDialog(context,position);
                    }else if(shopCoupon.getStatus() == 0){ //继续发放的
                        showCouponDialog(context,position);
                    }else{
                        showFinshCouponDialog(context,position); //已领完优惠券
                    }
                }
            });

            mShopLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Same exhaustion check as site mode, applied to the shop list.
                    if(mShopCouponList == null){
                        mShopLoadMoreListView.onLoadMoreComplete();
                    }else if(mShopCouponList.size() <PAGE_SIZE){
                        mShopLoadMoreListView.onLoadMoreComplete();
                    }else{
                        loadMorePublishCoupon(SearchTypeEnum.OLD,type);
                    }
                }
            });

        }

    }
    /**
     * Fetches one page for the given mode; NEW restarts from the first page and OLD continues
     * after what is shown, and the adapter decides from search whether to replace or append.
     * Nothing happens when no login is cached.
     */
    public void loadMorePublishCoupon(final SearchTypeEnum search, int type) {
        LogUtil.e(TAG,"type类型= "+type);
        // The site id or shop id used in the request comes from this cached login, so without it
        // no request is sent.
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null){
            if(type == 0){ //线下发行优惠券
                // An empty or missing list means nothing is shown yet, so paging restarts at page
                // 1.
                if(ValidateUtil.isNull(mPublicCouponList)){
                    index = 1;
                }
                // A refresh always restarts at page 1, whatever was loaded before.
                if(search== SearchTypeEnum.NEW){
                    index = 1;
                }
                if(mDataManager!= null){
                    // index is advanced before the request, then index-1 is sent: after a NEW call
                    // index goes 1 to 2 and page 1 is requested, the next OLD call sends page 2
                    // and leaves index at 3. The advance happens on sending, not on success.
                    index+=1;
                    mDataManager.getPublishOrientCoupon(1,login.getSite().getFishSiteId(),index-1,PAGE_SIZE)
                            .enqueue(new Callback<HttpResult<List<PublishOrientCoupon>>>() {
                                @Override
                                public void onResponse(Call<HttpResult<List<PublishOrientCoupon>>> call, Response<HttpResult<List<PublishOrientCoupon>>> response) {
                                    LogUtil.e(TAG, "getPublishCoupon code = " + response.code());
                                    // Data is used only when HTTP returns 200 and the body's own
                                    // status is 0; any other answer leaves the adapter untouched.
                                    if (200 == response.code()) {
                                        LogUtil.e(TAG, "getPublishCoupon status = " + response.body().getStatus());
                                        if(response.body().getStatus()==0){
                                            // The field now holds just this page, which is what
                                            // the next load-more size check compares with
                                            // PAGE_SIZE.
                                            mPublicCouponList= response.body().getBody();
                                            LogUtil.e(TAG,"getPublishCoupon body ="+response.body().getBody().toString());
                                            // search tells the adapter whether this page replaces
                                            // the current rows or follows them.
                                            mPublishCouponAdapter.addOrReplaceData(mPublicCouponList,search); //添加数据
                                            mPublishCouponAdapter.notifyDataSetChanged(); //通知更新

                                        }
                                    }
                                    // Closes the load-more footer on every answer so the next
                                    // scroll to the bottom can trigger another load.
                                    mSiteLoadMoreListView.onLoadMoreComplete();
                                }
                                @Override
                                public void onFailure(Call<HttpResult<List<PublishOrientCoupon>>> call, Throwable t) {
                                    LogUtil.e(TAG,"getPublishCoupon error= "+t.getMessage());
                                    // A failed call also closes the footer so the list does not
                                    // stay in its loading state.
                                    mSiteLoadMoreListView.onLoadMoreComplete();
                                }
                            });
                }
            }else if(1== type){ //多商家发行优惠券
                // Shop paging uses the id of the last coupon held as the cursor instead of a page
                // number; for example, if that coupon has id 57, 57 is sent as index.
                if(ValidateUtil.isNull(mShopCouponList)){
                    index = 0;
                }else{
                    index = mShopCouponList.get(mShopCouponList.size()-1).getId();
                }
                // A refresh sends cursor 0, overriding any id taken above.
                if(search == SearchTypeEnum.NEW){
                    index = 0;
                }
                if(mDataManager != null){
                    // Unlike site mode, index is not advanced here; the next cursor is read again
                    // from the list when the next load starts.
                    mDataManager.getshopCoupon(1,login.getShop().getShopId(),index,PAGE_SIZE)
                            .enqueue(new Callback<HttpResult<List<ShopCoupon>>>() {
                                @Override
                                public void onResponse(Call<HttpResult<List<ShopCoupon>>> call, Response<HttpResult<List<ShopCoupon>>> response) {
                                    LogUtil.e(TAG, "getshopCoupon code = " + response.code());
                                    if (200 == response.code()) {
                                        LogUtil.e(TAG, "getshopCoupon status = " + response.body().getStatus());
                                        if(response.body().getStatus()==0){
                                            // Keeps only this page, so the next cursor is the id
                                            // of its last item.
                                            mShopCouponList= response.body().getBody();
                                            LogUtil.e(TAG,"getshopCoupon body ="+response.body().getBody().toString());
                                            LogUtil.e(TAG,"getshopCoupon adapter ="+mShopPublishCouponAdapter);
                                            mShopPublishCouponAdapter.addOrReplaceData(mShopCouponList,search); //添加数据
                                            mShopPublishCouponAdapter.notifyDataSetChanged(); //通知更新

                                        }
                                    }
                                    // Runs on every response, including non-200 and non-zero
                                    // status, so the footer is released.
                                    mShopLoadMoreListView.onLoadMoreComplete();
                                }
                                @Override
                                public void onFailure(Call<HttpResult<List<ShopCoupon>>> call, Throwable t) {
                                    LogUtil.e(TAG,"getshopCoupon error= "+t.getMessage());
                                    mShopLoadMoreListView.onLoadMoreComplete();
                                }
                            });
                }
            }
        }
    }



    /**
     * 初始化下拉刷新控件
     */
    protected void initUItraPTR() {
        // Builds a material-style header for the pull-to-refresh frame of the chosen mode and
        // makes a pull reload the list from page 1.
        if(type == 0){  //刷新线下优惠券
            final MaterialHeader header = new MaterialHeader(context);
            // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values: full width, height
            // fitting the header.
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
            // 15 dp above and 10 dp below the header, converted to pixels for this screen.
            header.setPadding(0, DensityUtil.dip2px(context,15), 0, DensityUtil.dip2px(context,10));
            header.setPtrFrameLayout(sitePtrFrameLayout);
            // Horizontal swipes do not start a pull, so sideways gestures inside the frame are not
            // taken as refreshes.
            sitePtrFrameLayout.disableWhenHorizontalMove(true);
            // The header stays at least 1000 ms in its loading state and takes 1500 ms to close.
            sitePtrFrameLayout.setLoadingMinTime(1000);
            sitePtrFrameLayout.setDurationToCloseHeader(1500);
            sitePtrFrameLayout.setHeaderView(header);
            // The header is both the visible header view and a UI handler, so it follows pull and
            // refresh states with its animation.
            sitePtrFrameLayout.addPtrUIHandler(header);
            sitePtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull only starts a refresh when the list cannot scroll further up, that is
                    // when it shows its first row.
                    return !canChildScrollUp(content);
                }

                @Override
                public void onRefreshBegin(final PtrFrameLayout frame) {
                    // The reload with NEW is started here, but the header is closed by the timer
                    // below after 2000 ms whether or not the response has arrived.
                    loadMorePublishCoupon(SearchTypeEnum.NEW,type);
                    frame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            frame.refreshComplete();
                        }
                    }, 2000);
                }
            });
        }else if(1== type){ //刷新多商家优惠券
            // Same header setup for the shop frame; a pull reloads the shop list from its first
            // cursor.
            final MaterialHeader header = new MaterialHeader(context);
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
            header.setPadding(0, DensityUtil.dip2px(context,15), 0, DensityUtil.dip2px(context,10));
            header.setPtrFrameLayout(shopPtrFrameLayout);
            shopPtrFrameLayout.disableWhenHorizontalMove(true);
            shopPtrFrameLayout.setLoadingMinTime(1000);
            shopPtrFrameLayout.setDurationToCloseHeader(1500);
            shopPtrFrameLayout.setHeaderView(header);
            shopPtrFrameLayout.addPtrUIHandler(header);
            shopPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return !canChildScrollUp(content);
                }

                @Override
                public void onRefreshBegin(final PtrFrameLayout frame) {
                    loadMorePublishCoupon(SearchTypeEnum.NEW,type);
                    frame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            frame.refreshComplete();
                        }
                    }, 2000);
                }
            });
        }

    }

    /**
     * 显示继续发放的优惠券页面
     */
    private void showCouponDialog(final Context context,final int position) {
        // show() comes before the window is styled and its content set, so the custom layout
        // replaces the dialog's own content.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        // Clearing this flag lets the dialog window take focus from the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // A ColorDrawable with no color is transparent, so only the custom layout is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        lp.alpha = 1f;
        // This later call replaces the soft input mode set above: the keyboard starts hidden and
        // the window resizes when it appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出和退出动画
        window.setWindowAnimations(R.style.DialogAnimation);
        //设置文件布局
        window.setAttributes(lp);
        // Layout for coupons that can be stopped or resumed; the stopped-coupon dialog reuses it
        // with a different button label.
        window.setContentView(R.layout.dialog_add_staff6);

        ImageView close = (ImageView)window.findViewById(R.id.tv_cancle);
        TextView stopOffer = (TextView)window.findViewById(R.id.stop_offer);
        TextView lookDetail = (TextView)window.findViewById(R.id.look_detail);
        TextView lookMore = (TextView)window.findViewById(R.id.look_more);

        stopOffer.setText("停止发放");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        stopOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends status 1 for this coupon, so a refreshed list then routes its row to the
                // stopped dialog.
                changeCouponStatus(position,1);
                alertDialog.dismiss();
            }
        });
        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the coupon plus type 1 for site or 2 for shop and couponType 0, under key
                // site_detail or shop_detail, for the detail screen to read.
                if(type == 0){
                    List<PublishOrientCoupon> publicCouponList = mPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("site_detail",publicCouponList.get(position));
                    bundle.putInt("type",1); //1线下优惠券
                    bundle.putInt("couponType",0); //未领完
                    // The Activity cast requires the presenter's context to be an Activity.
                    UIHelper.startActivity((Activity)context, CouponDetailActivity.class,bundle);
                }else if(1== type){
                    List<ShopCoupon> shopCouponList = mShopPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2); //2多商家优惠券
                    bundle.putInt("couponType",0); //未领完
                    bundle.putSerializable("shop_detail",shopCouponList.get(position));
                    UIHelper.startActivity((Activity)context, CouponDetailActivity.class,bundle);
                }
                alertDialog.dismiss();
            }
        });

        // Same extras as the detail button, but opens CouponSpecificsActivity.
        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 0){
                    List<PublishOrientCoupon> publicCouponList = mPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("site_detail",publicCouponList.get(position));
                    bundle.putInt("type",1); //1线下优惠券
                    bundle.putInt("couponType",0); //未领完
                    UIHelper.startActivity((Activity)context, CouponSpecificsActivity.class,bundle);
                }else if(1 == type){
                    List<ShopCoupon> shopCouponList = mShopPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2); //2多商家优惠券
                    bundle.putInt("couponType",0); //未领完
                    bundle.putSerializable("shop_detail",shopCouponList.get(position));
                    UIHelper.startActivity((Activity)context, CouponSpecificsActivity.class,bundle);
                }
                alertDialog.dismiss();
            }
        });


    }

    /**
     * 显示停止发放的优惠券页面
     */
    private void showStopCouponDialog(final Context context,final int position) {
        // Same window setup as the issuing dialog; only the label and the status sent differ.
        final AlertDialog  alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable());
        lp.alpha = 1f;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出和退出动画
        window.setWindowAnimations(R.style.DialogAnimation);
        //设置文件布局
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_add_staff6);

        TextView lookDetail = (TextView)window.findViewById(R.id.look_detail);
        TextView lookMore = (TextView)window.findViewById(R.id.look_more);
        TextView shareCoupon = (TextView)window.findViewById(R.id.share_coupon);
        TextView stopOffer = (TextView)window.findViewById(R.id.stop_offer);
        // On a stopped coupon the shared button reads as resume and sends status 0.
        stopOffer.setText("继续发放");
        ImageView close = (ImageView)window.findViewById(R.id.tv_cancle);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Detail and specifics buttons behave as in the issuing dialog, including couponType 0.
        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 0){
                    List<PublishOrientCoupon> publicCouponList = mPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("site_detail",publicCouponList.get(position));
                    bundle.putInt("type",1); //1线下优惠券
                    bundle.putInt("couponType",0); //未领完
                    UIHelper.startActivity((Activity)context, CouponDetailActivity.class,bundle);
                }else if(1== type){
                    List<ShopCoupon> shopCouponList = mShopPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2); //2多商家优惠券
                    bundle.putInt("couponType",0); //未领完
                    bundle.putSerializable("shop_detail",shopCouponList.get(position));
                    UIHelper.startActivity((Activity)context, CouponDetailActivity.class,bundle);
                }
                alertDialog.dismiss();
            }
        });

        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 0){
                    List<PublishOrientCoupon> publicCouponList = mPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("site_detail",publicCouponList.get(position));
                    bundle.putInt("type",1); //1线下优惠券
                    bundle.putInt("couponType",0); //未领完
                    UIHelper.startActivity((Activity)context, CouponSpecificsActivity.class,bundle);
                }else if(1 == type){
                    List<ShopCoupon> shopCouponList = mShopPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2); //2多商家优惠券
                    bundle.putInt("couponType",0); //未领完
                    bundle.putSerializable("shop_detail",shopCouponList.get(position));
                    UIHelper.startActivity((Activity)context, CouponSpecificsActivity.class,bundle);
                }
                alertDialog.dismiss();

            }
        });

        stopOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 moves the coupon back to issuing; a successful change reloads the list
                // from its first page.
                changeCouponStatus(position,0);  //停止发放变为有效状态
                alertDialog.dismiss();

            }
        });

    }

    /**
     * 显示已经领完的优惠券页面
     */
    private void showFinshCouponDialog(final Context context,final int position) {
        // Dialog for coupons with a status other than 0 or 1; it offers no status change, only
        // viewing.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable());
        lp.alpha = 1f;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出和退出动画
        window.setWindowAnimations(R.style.DialogAnimation);
        //设置文件布局
        window.setAttributes(lp);
        // A separate layout without the stop or resume button.
        window.setContentView(R.layout.dialog_add_staff7);

        ImageView close = (ImageView)window.findViewById(R.id.tv_cancle);
        TextView lookDetail = (TextView)window.findViewById(R.id.look_detail);
        TextView lookMore = (TextView)window.findViewById(R.id.look_more);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 0){
                    List<PublishOrientCoupon> publicCouponList = mPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("site_detail",publicCouponList.get(position));
                    bundle.putInt("type",1); //1线下优惠券
                    // The detail screen here gets couponType 1, unlike the other dialogs.
                    bundle.putInt("couponType",1); //已经领完
                    UIHelper.startActivity((Activity)context, CouponDetailActivity.class,bundle);
                }else if(1== type){
                    List<ShopCoupon> shopCouponList = mShopPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2); //2多商家优惠券
                    bundle.putInt("couponType",1); //已经领完
                    bundle.putSerializable("shop_detail",shopCouponList.get(position));
                    UIHelper.startActivity((Activity)context, CouponDetailActivity.class,bundle);
                }
                alertDialog.dismiss();
            }
        });

        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 0){
                    List<PublishOrientCoupon> publicCouponList = mPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("site_detail",publicCouponList.get(position));
                    bundle.putInt("type",1); //1线下优惠券
                    // The specifics screen still gets couponType 0, as in the other dialogs.
                    bundle.putInt("couponType",0); //未领完
                    UIHelper.startActivity((Activity)context, CouponSpecificsActivity.class,bundle);
                }else if(1== type){
                    List<ShopCoupon> shopCouponList = mShopPublishCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2); //2多商家优惠券
                    bundle.putInt("couponType",0); //未领完
                    bundle.putSerializable("shop_detail",shopCouponList.get(position));
                    UIHelper.startActivity((Activity)context, CouponSpecificsActivity.class,bundle);
                }
                alertDialog.dismiss();
            }
        });

    }
    /**
     * 修改优惠券状态
     */
    public void changeCouponStatus(int position,final int status) {
        // Sends a status change for the coupon at position and, when the server accepts it,
        // reloads the list from page 1 so the row shows its new state; without a cached login
        // nothing is sent.
        Login login = CacheManger.getInstance().getLoginInfo(context);

        if(login != null){
            // Request fields are sent as strings: coupon id, new status and the user id from the
            // login.
            Map<String,String> params = new HashMap<>();

            if(type == 0){
                // position indexes mPublicCouponList, which the row click set to the adapter's
                // list before the dialog opened.
                params.put("id",String.valueOf(mPublicCouponList.get(position).getId()));
                params.put("status",String.valueOf(status));
                params.put("uid",String.valueOf(login.getUserId()));

                mDataManager.changeSiteCouponStatus(params).enqueue(new Callback<HttpResult<String>>() {
                    @Override
                    public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                        LogUtil.e(TAG,"changeCouponStatus code = "+response.code());
                        if(200 == response.code()){
                            LogUtil.e(TAG,"changeCouponStatus status = "+response.body().getStatus());
                            if(response.body().getStatus()==0){
                                // The NEW reload resets paging, so the list restarts at page 1 and
                                // reflects the new status.
                                loadMorePublishCoupon(SearchTypeEnum.NEW,0);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                        // Only transport failures show a toast with the error message; a non-200
                        // or non-zero status shows nothing.
                        TastyToast.makeText(context,t.getMessage(),0,3);
                    }
                });
            }else if(1 == type){
                // Shop branch, with the same fields, sent through changeShopCouponStatus.
                params.put("id",String.valueOf(mShopCouponList.get(position).getId()));
                params.put("status",String.valueOf(status));
                params.put("uid",String.valueOf(login.getUserId()));

                mDataManager.changeShopCouponStatus(params).enqueue(new Callback<HttpResult<String>>() {
                    @Override
                    public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                        LogUtil.e(TAG,"changeShopCouponStatus code = "+response.code());
                        if(200 == response.code()){
                            LogUtil.e(TAG,"changeShopCouponStatus status = "+response.body().getStatus());
                            if(response.body().getStatus()==0){
                                // On success the shop list is reloaded from cursor 0.
                                loadMorePublishCoupon(SearchTypeEnum.NEW,1);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                        TastyToast.makeText(context,t.getMessage(),0,3);
                    }
                });
            }
        }
    }

}
