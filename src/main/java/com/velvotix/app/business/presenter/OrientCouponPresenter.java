/*
 * Drives a coupon list screen in one of two modes picked by the constructor's type: 0 fills the
 * site list with PublishOrientCoupon items, 1 fills the shop list with ShopCoupon items. initView
 * must be called once before anything else. It sets up pull-to-refresh, the adapter and the
 * load-more and item-click listeners. Both pull-to-refresh and load-more go through
 * loadMoreOrientCoupon, which pages by the id of the last item fetched. A tap on a row opens a
 * dialog whose buttons start the detail or specifics activity for that row.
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
import com.velvotix.app.business.adapter.OrientCouponAdapter;
import com.velvotix.app.business.adapter.ShopOrientCouponAdapter;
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

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrientCouponPresenter {
    private static final String TAG = PublishCouponPresenter.class.getSimpleName();
    private OrientCouponAdapter mOrientCouponAdapter;
    private ShopOrientCouponAdapter mShopOrientCouponAdapter;
    /**
     * Each successful response replaces this list, so it holds only the most recent page and not
     * every loaded row. The accumulated rows come from the adapter's getDataList.
     */
    private List<PublishOrientCoupon> mOrientCouponList;
    private List<ShopCoupon> mShopCouponList;
    private DataManager mDataManager;
    /**
     * Rows asked for per request, and the threshold for load-more: a last page shorter than this
     * is taken as the end of the data.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Paging cursor sent with each request. It is shared by both modes and recomputed before every
     * call, so no value carries over between requests.
     */
    private long index = 0;

    private Context context;
    /**
     * Chooses the mode: 0 uses the site views and adapter, 1 uses the shop views and adapter. Any
     * other value leaves the list unwired.
     */
    private int type = 0;

    /**
     * Only stores its arguments; the views are not touched until initView runs. Both list and
     * refresh views are passed in, but only the pair matching type is used.
     */
    public OrientCouponPresenter(Context context, LoadMoreListView mSiteLoadMoreListView, LoadMoreListView mShopLoadMoreListView,
                                 PtrFrameLayout sitePtrFrameLayout,
                                 PtrFrameLayout shopPtrFrameLayout,
                                 DataManager dataManager,
                                 int type) {
        this.context = context;
        this.mSiteLoadMoreListView = mSiteLoadMoreListView;
        this.mShopLoadMoreListView = mShopLoadMoreListView;
        this.sitePtrFrameLayout = sitePtrFrameLayout;
        this.shopPtrFrameLayout = shopPtrFrameLayout;
        this.mDataManager = dataManager;
        this.type = type;
    }

    private LoadMoreListView mSiteLoadMoreListView;
    private LoadMoreListView mShopLoadMoreListView;
    private PtrFrameLayout sitePtrFrameLayout;
    private PtrFrameLayout shopPtrFrameLayout;

    /**
     * Must run before loadMoreOrientCoupon or showCouponDialog, since it creates the adapters
     * those methods use. The lists start empty, so the first request for either mode sends index
     * 0.
     */
    public void initView() {
        initUItraPTR();
        mOrientCouponList = new ArrayList<>();
        mShopCouponList  = new ArrayList<>();
        //条件 分场地还是分门店
        if (0 == type) {
            mOrientCouponAdapter = new OrientCouponAdapter(context);
            mSiteLoadMoreListView.setAdapter(mOrientCouponAdapter);
            mSiteLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // The clicked position indexes the adapter's rows when a dialog button is
                    // pressed, not this list.
                    showCouponDialog(context, position);
                }
            });
            mSiteLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Load-more only fetches when the last page was full. After a page of 10,
                    // scrolling down asks for more; after a page of 4, the listener just ends the
                    // load-more state with no request.
                    if (mOrientCouponList == null) {
                        mSiteLoadMoreListView.onLoadMoreComplete();
                    } else if (mOrientCouponList.size() < PAGE_SIZE) {
                        mSiteLoadMoreListView.onLoadMoreComplete();
                    } else {
                        // OLD makes the request continue after the last fetched id rather than
                        // start from 0.
                        loadMoreOrientCoupon(SearchTypeEnum.OLD, type);
                    }
                }
            });
        } else if (1 == type) {
            mShopOrientCouponAdapter = new ShopOrientCouponAdapter(context);
            mShopLoadMoreListView.setAdapter(mShopOrientCouponAdapter);
            mShopLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    showCouponDialog(context, position);
                }
            });
            mShopLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (mShopCouponList == null) {
                        mShopLoadMoreListView.onLoadMoreComplete();
                    } else if (mShopCouponList.size() < PAGE_SIZE) {
                        mShopLoadMoreListView.onLoadMoreComplete();
                    } else {
                        loadMoreOrientCoupon(SearchTypeEnum.OLD, type);
                    }
                }
            });
        }

    }

    /**
     * Builds the paging cursor, sends one asynchronous request for the current mode and hands a
     * good page to that mode's adapter. Without cached login info it sends nothing. The site mode
     * keys the request by the login's site id, the shop mode by its shop id.
     */
    public void loadMoreOrientCoupon(final SearchTypeEnum search, final int type) {
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null) {
            LogUtil.e(TAG, "type类型 = " + type);
            if (0 == type) {
                // The cursor is the id of the last row of the last page, e.g. 57 if that page
                // ended with id 57, so the next request starts from there.
                if (ValidateUtil.isNull(mOrientCouponList)) {
                    index = 0;
                } else {
                    index = mOrientCouponList.get(mOrientCouponList.size() - 1).getId();
                }
                // A refresh (NEW) always restarts at 0, whatever the last page held.
                if (search == SearchTypeEnum.NEW) {
                    index = 0;
                }
                // The first argument is fixed at 2 for both modes, and PAGE_SIZE caps the reply.
                mDataManager.getPublishOrientCoupon(2, login.getSite().getFishSiteId(), index, PAGE_SIZE).enqueue(new Callback<HttpResult<List<PublishOrientCoupon>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<PublishOrientCoupon>>> call, Response<HttpResult<List<PublishOrientCoupon>>> response) {
                        LogUtil.e(TAG, "getOrienCoupon code = " + response.code());
                        if (200 == response.code()) {
                            LogUtil.e(TAG, "getOrienCoupon status = " + response.body().getStatus());
                            // A page is accepted only with HTTP 200 and a body status of 0. Any
                            // other answer leaves the list and adapter as they were.
                            if (0 == response.body().getStatus()) {
                                LogUtil.e(TAG, "getOrienCoupon body = " + response.body().getBody().toString());
                                // Keeping the new page here is what the next cursor and the
                                // load-more size check read.
                                mOrientCouponList = response.body().getBody();
                                mOrientCouponAdapter.addOrReplaceData(mOrientCouponList, search);
                                mOrientCouponAdapter.notifyDataSetChanged();
                            }
                        }
                        // Load-more is closed on every answer, so another code or status does
                        // not leave the list loading.
                        mSiteLoadMoreListView.onLoadMoreComplete();
                    }

                    @Override
                    public void onFailure(Call<HttpResult<List<PublishOrientCoupon>>> call, Throwable t) {
                        LogUtil.e(TAG, "getOrienCoupon error= " + t.getMessage());
                        mSiteLoadMoreListView.onLoadMoreComplete();
                    }
                });
            } else if (1 == type) {
                if (ValidateUtil.isNull(mShopCouponList)) {
                    index = 0;
                } else {
                    index = mShopCouponList.get(mShopCouponList.size() - 1).getId();
                }
                if (search == SearchTypeEnum.NEW) {
                    index = 0;
                }
                if (mDataManager != null) {
                    // The callback runs on the thread Retrofit's enqueue delivers to, where the
                    // adapter and list view are updated directly.
                    mDataManager.getshopCoupon(2, login.getShop().getShopId(), index, PAGE_SIZE).enqueue(new Callback<HttpResult<List<ShopCoupon>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<ShopCoupon>>> call, Response<HttpResult<List<ShopCoupon>>> response) {
                            LogUtil.e(TAG, "getshopOrienCoupon code = " + response.code());
                            if (200 == response.code()) {
                                LogUtil.e(TAG, "getshopOrienCoupon status = " + response.body().getStatus());
                                if (0 == response.body().getStatus()) {
                                    // As in the site branch, this page sets the next cursor and
                                    // load-more check.
                                    mShopCouponList = response.body().getBody();
                                    LogUtil.e(TAG, "getshopOrienCoupon body =" + response.body().getBody().toString());
                                    mShopOrientCouponAdapter.addOrReplaceData(mShopCouponList, search);
                                    mShopOrientCouponAdapter.notifyDataSetChanged();
                                }
                            }
                            mShopLoadMoreListView.onLoadMoreComplete();
                        }

                        @Override
                        public void onFailure(Call<HttpResult<List<ShopCoupon>>> call, Throwable t) {
                            LogUtil.e(TAG, "getshopOrienCoupon error= " + t.getMessage());
                            mShopLoadMoreListView.onLoadMoreComplete();
                        }
                    });
                }
            }
        }
    }

    /**
     * Configures only the refresh layout for the current mode with a MaterialHeader. The header is
     * both the header view and a UI handler, so it follows the pull and refresh states.
     */
    protected void initUItraPTR() {
        if (0 == type) {
            final MaterialHeader header = new MaterialHeader(context);
            // Full width (-1 is MATCH_PARENT) and height wrapping the header content (-2 is
            // WRAP_CONTENT).
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
            header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
            header.setPtrFrameLayout(sitePtrFrameLayout);
            // Horizontal drags do not start a pull, so sideways gestures on the content are not
            // taken as refreshes.
            sitePtrFrameLayout.disableWhenHorizontalMove(true);
            // The loading state lasts at least 1000 ms and the header takes 1500 ms to close.
            sitePtrFrameLayout.setLoadingMinTime(1000);
            sitePtrFrameLayout.setDurationToCloseHeader(1500);
            sitePtrFrameLayout.setHeaderView(header);
            sitePtrFrameLayout.addPtrUIHandler(header);
            sitePtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull starts a refresh only when the content is already scrolled to its
                    // top.
                    return !canChildScrollUp(content);
                }

                @Override
                public void onRefreshBegin(final PtrFrameLayout frame) {
                    // NEW resets the cursor to 0, so the first page is fetched again.
                    loadMoreOrientCoupon(SearchTypeEnum.NEW, type);
                    // The header is closed after a fixed 2000 ms, not when the response arrives,
                    // so a slow reply can land after the header has gone.
                    frame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            frame.refreshComplete();
                        }
                    }, 2000);

                }
            });
        } else if (1 == type) {
            final MaterialHeader header = new MaterialHeader(context);
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
            header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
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
                    loadMoreOrientCoupon(SearchTypeEnum.NEW, type);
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
     * Shows a custom dialog for the row at position. Its close button only dismisses it. The two
     * other buttons open CouponDetailActivity or CouponSpecificsActivity with the same bundle,
     * then dismiss.
     */
    private void showCouponDialog(final Context context, final int position) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window is configured, so the layout set below replaces
        // the builder's default content.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // With this flag cleared, the dialog window can work with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A later setSoftInputMode call replaces this mode, so only the last value stays in
        // effect.
        window.setSoftInputMode(5);
        WindowManager.LayoutParams lp = window.getAttributes();
        //WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM = 131072
        window.setGravity(Gravity.CENTER);
        // A ColorDrawable with no color draws nothing, so only the custom layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        lp.alpha = 1.0f; //透明度
        window.setSoftInputMode(18);//软键盘不会挡着dialog
        window.setWindowAnimations(R.style.DialogAnimation);  //添加动画
        window.setAttributes(lp);
        // The view lookups below depend on this layout holding the three ids used.
        window.setContentView(R.layout.dialog_add_staff7);
        ImageView close = (ImageView) window.findViewById(R.id.tv_cancle);
        TextView lookDetail = (TextView) window.findViewById(R.id.look_detail);
        TextView lookMore = (TextView) window.findViewById(R.id.look_more);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row comes from the adapter's current data at click time, so position must
                // still be valid for it. The context must be an Activity because it is cast for
                // starting the activity.
                if(type==0){
                    List<PublishOrientCoupon> orientCouponList = mOrientCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    // The site row goes under "site_detail" and the shop row under "shop_detail",
                    // so the started activity can tell them apart by key as well as by "type".
                    bundle.putSerializable("site_detail", orientCouponList.get(position));
                    bundle.putInt("type", 1);//1张详情 2专享详情
                    bundle.putInt("couponType", 1);//场地券 服务券
                    // The bundle is the only data passed, and the dialog is dismissed after the
                    // start call.
                    UIHelper.startActivity ((Activity) context, CouponDetailActivity.class, bundle);
                }else if(1 == type){
                    List<ShopCoupon> shopCouponList = mShopOrientCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);//1张详情 2专享详情
                    bundle.putInt("couponType", 1);//场地券 服务券
                    bundle.putSerializable("shop_detail", shopCouponList.get(position));
                    UIHelper.startActivity((Activity) context, CouponDetailActivity.class, bundle);
                }
                alertDialog.dismiss();
            }
        });
        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same bundle as the detail button for each mode; only the target
                // activity differs.
                if(type==0){
                    List<PublishOrientCoupon> orientCouponList = mOrientCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("site_detail", orientCouponList.get(position));
                    bundle.putInt("type", 1);//1张详情 2专享详情
                    bundle.putInt("couponType", 1);//场地券 服务券
                    UIHelper.startActivity((Activity) context, CouponSpecificsActivity.class, bundle);
                }else if(1 == type){
                    List<ShopCoupon> shopCouponList = mShopOrientCouponAdapter.getDataList();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);//1张详情 2专享详情
                    bundle.putInt("couponType", 1);//场地券 服务券
                    bundle.putSerializable("shop_detail", shopCouponList.get(position));
                    UIHelper.startActivity ((Activity) context, CouponSpecificsActivity.class, bundle);
                }
                // Dismissed after either mode's branch; with any other type the button only closes
                // the dialog.
                alertDialog.dismiss();
            }
        });
    }

}
