/*
 * Shows the detail records of one coupon, taken from the launching Intent, in a load-more list
 * inside a pull-to-refresh frame. onCreate binds the views and injects the DataManager. initData
 * then reads the "type" and "couponType" extras, keeps either a site coupon or a shop coupon and
 * its fee, and asks CouponDetailPresenter for the first page. Tapping the right header label opens
 * a popup whose three entries reload the same coupon through the presenter with a different second
 * argument. category, siteCoupon and shopCoupon are shared between initData and the popup
 * listeners.
 */
package com.velvotix.app.business.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.PublishOrientCoupon;
import com.velvotix.app.business.bean.ShopCoupon;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.CouponDetailPresenter;
import com.velvotix.app.business.utils.CommonUtil;
import com.velvotix.app.business.utils.DeviceUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class CouponDetailActivity extends BaseActivity implements View.OnClickListener
{
    private static final String TAG = CouponDetailActivity.class.getSimpleName();

    @Inject
    DataManager mDataManager;

    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.coupon_detail_list)
    LoadMoreListView mCouponDetailList;
    @Bind(R.id.coupon_detail_ptr)
    PtrFrameLayout mCouponDetailPtr;

    private ShopCoupon shopCoupon;
    private PublishOrientCoupon siteCoupon;
    /**
     * Set from the "type" extra; 1 selects siteCoupon and 2 selects shopCoupon in every branch
     * below, and other values select neither.
     */
    private int category = 1;
    private int couponType = 0;
    private CouponDetailPresenter mCouponDetailPresenter;
    /**
     * Fee of the loaded coupon, read in initData; stays 0 if no coupon was read.
     */
    private int price;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        // Views are bound and the DataManager injected before initData, which hands the list, the
        // refresh frame and mDataManager to the presenter; done in the other order, it would pass
        // nulls.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);

        initData();
        setListener();
    }

    private void setListener()
    {
        mBtnBack.setOnClickListener(this);
        mTxtHeadRight.setOnClickListener(this);
    }

    private void initData()
    {
        mTextHeadTitle.setText("优惠券明细");
        mTxtHeadRight.setText("筛选");

        mCouponDetailPresenter = new CouponDetailPresenter(this, mCouponDetailList,
                mCouponDetailPtr, mDataManager);
        mCouponDetailPresenter.initView();

        category = getIntent().getIntExtra("type", 1);
        couponType = getIntent().getIntExtra("couponType", 0);
        // couponType 0 and 1 take the same steps: read the coupon matching category, keep its fee,
        // and load with second argument 2 and SearchTypeEnum.NEW. Any other couponType, or a
        // category other than 1 or 2, reads no coupon and leaves price at 0. Example: type=2 and
        // couponType=1 read "shop_detail" and load by shop id and coupon id.
        switch (couponType)
        {
            case 0:
                if (category == 1)
                {
                    // The extra is cast to PublishOrientCoupon, so the caller must put that type
                    // under "site_detail" when type is 1.
                    siteCoupon = (PublishOrientCoupon) getIntent().getSerializableExtra("site_detail");
                    price = siteCoupon.getCouponFee();

                    mCouponDetailPresenter.loadMoreCouponDetail(category, 2, siteCoupon.getSiteId(),
                            siteCoupon.getId(), SearchTypeEnum.NEW);
                }
                else if (category == 2)
                {
                    shopCoupon = (ShopCoupon) getIntent().getSerializableExtra("shop_detail");
                    price = shopCoupon.getCouponFee();

                    mCouponDetailPresenter.loadMoreCouponDetail(category, 2, shopCoupon.getShopId(),
                            shopCoupon.getId(), SearchTypeEnum.NEW);
                }
                break;

            case 1:
                if (category == 1)
                {
                    siteCoupon = (PublishOrientCoupon) getIntent().getSerializableExtra("site_detail");
                    price = siteCoupon.getCouponFee();

                    mCouponDetailPresenter.loadMoreCouponDetail(category, 2, siteCoupon.getSiteId(),
                            siteCoupon.getId(), SearchTypeEnum.NEW);
                }
                else if (category == 2)
                {
                    shopCoupon = (ShopCoupon) getIntent().getSerializableExtra("shop_detail");
                    price = shopCoupon.getCouponFee();

                    mCouponDetailPresenter.loadMoreCouponDetail(category, 2, shopCoupon.getShopId(),
                            shopCoupon.getId(), SearchTypeEnum.NEW);
                }
                break;
        }
    }

    /**
     * Public accessor for the fee kept by initData; it is 0 before that runs or when no coupon was
     * read.
     */
    public int couponPrice()
    {
        return price;
    }

    /**
     * Builds a new popup from popup_menu_detail on each tap of the right label and shows it near
     * that label.
     */
    private void showPopup()
    {
        final int[] windowPos;
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_menu_detail, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView addPublishCoupon = (TextView) contentView.findViewById(R.id.whole_coupon);
        TextView addOrientCoupon = (TextView) contentView.findViewById(R.id.get_coupon);
        TextView useCoupon = (TextView) contentView.findViewById(R.id.use_coupon);

        // Each of the three entries dismisses the popup and reloads the current coupon from the
        // start with SearchTypeEnum.NEW. They differ only in the second argument: 2 here, 0 for
        // get_coupon and 1 for use_coupon. They rely on initData having stored siteCoupon for
        // category 1 or shopCoupon for category 2.
        addPublishCoupon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();

                if (category == 1)
                {
                    mCouponDetailPresenter.loadMoreCouponDetail(category, 2, siteCoupon.getSiteId(),
                            siteCoupon.getId(), SearchTypeEnum.NEW);
                }
                else if (category == 2)
                {
                    mCouponDetailPresenter.loadMoreCouponDetail(category, 2, shopCoupon.getShopId(),
                            shopCoupon.getId(), SearchTypeEnum.NEW);
                }
            }
        });

        addOrientCoupon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();

                if (category == 1)
                {
                    mCouponDetailPresenter.loadMoreCouponDetail(category, 0, siteCoupon.getSiteId(),
                            siteCoupon.getId(), SearchTypeEnum.NEW);
                }
                else if (category == 2)
                {
                    mCouponDetailPresenter.loadMoreCouponDetail(category, 0, shopCoupon.getShopId(),
                            shopCoupon.getId(), SearchTypeEnum.NEW);
                }
            }
        });

        useCoupon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();

                if (category == 1)
                {
                    mCouponDetailPresenter.loadMoreCouponDetail(category, 1, siteCoupon.getSiteId(),
                            siteCoupon.getId(), SearchTypeEnum.NEW);
                }
                else if (category == 2)
                {
                    mCouponDetailPresenter.loadMoreCouponDetail(category, 1, shopCoupon.getShopId(),
                            shopCoupon.getId(), SearchTypeEnum.NEW);
                }
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is set so that touches outside the popup dismiss it, since older
        // Android versions need one for outside-touch handling; the transparent color keeps the
        // layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // windowPos holds x at index 0 and y at index 1, as the showAtLocation call below uses
        // them, computed from the label and the popup content.
        windowPos = CommonUtil.calculatePopWindowPos(mTxtHeadRight, contentView);
        LogUtil.e(TAG, " windowPos = " + windowPos);
        final int xOff = DeviceUtil.dp2px(this, 10);
        // Shifts the popup left by the pixel value dp2px returns for 10. If that is 30 and x was
        // 500, the popup is drawn at x 470.
        windowPos[0] -= xOff;
        // mImgHeadRight only supplies the window token; with TOP|START gravity the offsets are
        // measured from the window's top-left corner.
        popupWindow.showAtLocation(mImgHeadRight, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnBack:
                finish();
                break;
            case R.id.txt_head_right:
                showPopup();
                break;
        }
    }
}
