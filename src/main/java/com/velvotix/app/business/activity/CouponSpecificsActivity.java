/*
 * Shows one coupon passed in through the launching Intent and asks the server for that coupon's
 * charge rules. onCreate sets the layout, binds the views and injects the DataManager. initData
 * then reads the "type" extra into category and the "couponType" extra, fills the name, price,
 * time range, count, limit and usage-rule views, and calls getChargeRules with a pair chosen from
 * those two values. The response either hides the rules link and shows a free message, or shows
 * the rule detail. Tapping the rules link opens a dialog whose ChargeRulesPresenter loads the same
 * pair into a list.
 */
package com.velvotix.app.business.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.ChargeRules;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.PublishOrientCoupon;
import com.velvotix.app.business.bean.ShopCoupon;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.ChargeRulesPresenter;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.LoadMoreListView;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponSpecificsActivity extends BaseActivity
        implements View.OnClickListener {
    private static final String TAG = CouponSpecificsActivity.class.getSimpleName();
    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.charging_rules)
    TextView mChargingRules;
    @Bind(R.id.coupon_name)
    TextView mCouponName;
    @Bind(R.id.coupon_price)
    TextView mCouponPrice;
    @Bind(R.id.coupon_time)
    TextView mCouponTime;
    @Bind(R.id.coupon_count)
    TextView mCouponCount;
    @Bind(R.id.coupon_get)
    TextView mCouponGet;
    @Bind(R.id.coupon_rules)
    TextView mCouponRules;
    /**
     * Assigned by the component injection in onCreate and null before it. getChargeRules and the
     * dialog presenter both depend on it.
     */
    @Inject
    DataManager mDataManager;
    /**
     * Set only when category is 1, from the "site_detail" extra. When couponType is non-zero, its
     * getCategory picks the second argument of the rules request.
     */
    private PublishOrientCoupon siteCoupon;
    /**
     * Set only when category is 2, from the "shop_detail" extra, and used the same way as
     * siteCoupon for the rules request.
     */
    private ShopCoupon shopCoupon;
    private int category = 1;//1定向优惠券 2商户优惠券
    /**
     * Only 0 and 1 are handled. With 0 the rules request always uses categoryId 1; with 1 the
     * coupon's own category decides it.
     */
    private int couponType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_specifics);
        // Binding must follow setContentView, since ButterKnife searches the inflated layout for
        // each id.
        ButterKnife.bind(this);
        // Injection must come before initData, because initData may call getChargeRules, which
        // dereferences mDataManager.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        // Listeners are registered even when initData returned early, so the rules link can still
        // open its dialog.
        setListener();
    }

    /**
     * 监听事建的实现
     */
    private void setListener() {
        mBtnBack.setOnClickListener(this);
        mChargingRules.setOnClickListener(this);
    }

    /**
     * 为控件赋值
     */
    private void initData() {
        mTextHeadTitle.setText("优惠券详情");
        mTxtHeadRight.setText("");

        // A missing "type" extra defaults to 1 and a missing "couponType" to 0, giving the site
        // coupon path with rules category 1.
        category = getIntent().getIntExtra("type", 1);
        couponType = getIntent().getIntExtra("couponType", 0);
        // Cases 0 and 1 fill the views in the same way. They differ only in the rules pair picked
        // after the switch.
        switch (couponType) {
            case 0:
                if (category == 1) {
                    siteCoupon = (PublishOrientCoupon) getIntent().getSerializableExtra("site_detail");
                    if (siteCoupon != null) {
                        mCouponName.setText(siteCoupon.getCouponName());
                        // The fee is concatenated with the yuan sign, so a fee of 5 shows as "5元".
                        mCouponPrice.setText(siteCoupon.getCouponFee() + "元");
                        //领取起始时间
                        mCouponTime.setText(DateUtil.getLastTime(siteCoupon.getStartTime()) + " ~ " + DateUtil.getLastTime(siteCoupon.getEndTime()));
                        //发放张数
                        mCouponCount.setText(siteCoupon.getAmount() + "");
                        //限领数量
                        mCouponGet.setText(siteCoupon.getLimit() + "张");
                        //使用规则
                        mCouponRules.setText("满" + siteCoupon.getUseRule() + "元使用");
                    } else {
                        // Without a coupon the method returns before the rules request, leaving
                        // the views with their layout defaults. A category other than 1 or 2
                        // instead reaches the break and also sends no request, because the chain
                        // below matches nothing.
                        return;
                    }
                } else if (category == 2) {
                    shopCoupon = (ShopCoupon) getIntent().getSerializableExtra("shop_detail");

                    if (shopCoupon != null) {
                        mCouponName.setText(shopCoupon.getCouponName());
                        mCouponPrice.setText(shopCoupon.getCouponFee() + "元");
                        //领取起始时间
                        mCouponTime.setText(DateUtil.getLastTime(shopCoupon.getStartTime()) + " ~ " + DateUtil.getLastTime(shopCoupon.getEndTime()));
                        //发放张数
                        mCouponCount.setText(shopCoupon.getAmount() + "");
                        //限领数量
                        mCouponGet.setText(shopCoupon.getLimit() + "张");
                        //使用规则
                        mCouponRules.setText("满" + shopCoupon.getUseRule() + "元使用");
                    } else {
                        return;
                    }
                }
                break;
            case 1:
                if (category == 1) {
                    siteCoupon = (PublishOrientCoupon) getIntent().getSerializableExtra("site_detail");
                    if (siteCoupon != null) {
                        mCouponName.setText(siteCoupon.getCouponName());
                        mCouponPrice.setText(siteCoupon.getCouponFee() + "元");
                        //领取起始时间
                        mCouponTime.setText(DateUtil.getLastTime(siteCoupon.getStartTime()) + " ~ " + DateUtil.getLastTime(siteCoupon.getEndTime()));
                        //发放张数
                        mCouponCount.setText(siteCoupon.getAmount() + "");
                        //限领数量
                        mCouponGet.setText(siteCoupon.getLimit() + "张");
                        //使用规则
                        mCouponRules.setText("满" + siteCoupon.getUseRule() + "元使用");
                    } else {
                        return;
                    }
                } else if (category == 2) {
                    shopCoupon = (ShopCoupon) getIntent().getSerializableExtra("shop_detail");

                    if (shopCoupon != null) {
                        mCouponName.setText(shopCoupon.getCouponName());
                        mCouponPrice.setText(shopCoupon.getCouponFee() + "元");
                        //领取起始时间
                        mCouponTime.setText(DateUtil.getLastTime(shopCoupon.getStartTime()) + " ~ " + DateUtil.getLastTime(shopCoupon.getEndTime()));
                        //发放张数
                        mCouponCount.setText(shopCoupon.getAmount() + "");
                        //限领数量
                        mCouponGet.setText(shopCoupon.getLimit() + "张");
                        //使用规则
                        mCouponRules.setText("满" + shopCoupon.getUseRule() + "元使用");
                    } else {
                        return;
                    }
                }
                break;
            default:
                // Any couponType other than 0 or 1 returns before filling views or fetching rules.
                return;
        }

        // The first argument is always category. The second is 1 when couponType is 0; otherwise
        // it is the coupon's category when that is 2 or 3, and any other coupon category sends no
        // request. For example, category 2 with couponType 1 and a shop coupon of category 3 calls
        // getChargeRules(2, 3).
        if (1 == category) {
            if (couponType == 0) {
                getChargeRules(1, 1);
            } else {
                // siteCoupon is non-null here, because a null coupon already returned inside the
                // switch.
                if (2 == siteCoupon.getCategory()) {
                    getChargeRules(1, 2);
                } else if (3 == siteCoupon.getCategory()) {
                    getChargeRules(1, 3);
                }
            }
        } else if (2 == category) {
            if (couponType == 0) {
                getChargeRules(2, 1);
            } else {
                if (2 == shopCoupon.getCategory()) {
                    getChargeRules(2, 2);
                } else if (3 == shopCoupon.getCategory()) {
                    getChargeRules(2, 3);
                }
            }
        }
    }

    /**
     * 点击事件的检测
     */
    @Override
    public void onClick(View v) {
        // Only the rules link and the back button are registered with this listener.
        switch (v.getId()) {
            case R.id.charging_rules:
                showNotifyTips();
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * 弹出收费规则框
     */
    private void showNotifyTips() {
        // A new dialog and presenter are built on each tap. The dialog is shown first, and its
        // window then receives the custom layout that the findViewById calls below search.
        final AlertDialog dlg = new AlertDialog.Builder(CouponSpecificsActivity.this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        // Clearing this flag and forcing the soft input state to hidden keeps the keyboard closed
        // while the dialog is up.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.setContentView(R.layout.dialog_rule);
        // A ColorDrawable with no color set is transparent, so only the custom layout's own
        // background is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        ImageView cancle = (ImageView) window.findViewById(R.id.k_cancle);
        RelativeLayout rl_confirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);
        TextView title = (TextView) window.findViewById(R.id.title);
        LoadMoreListView lvCharge = (LoadMoreListView) window.findViewById(R.id.chargeListview);
        // The presenter drives the dialog's list with the shared DataManager. initView runs before
        // any getChargeRules call on it.
        ChargeRulesPresenter chargeRulesPresenter = new ChargeRulesPresenter(this, lvCharge, mDataManager);
        chargeRulesPresenter.initView();
        title.setText("收费规则");
        // The close icon and the confirm area both just cancel the dialog.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        rl_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });

        // Uses the same category and couponType mapping as initData, so the list shows the rules
        // whose presence decided the content text.
        if (1 == category) {
            if (couponType == 0) {
                chargeRulesPresenter.getChargeRules(1, 1);
            } else {
                if (2 == siteCoupon.getCategory()) {
                    chargeRulesPresenter.getChargeRules(1, 2);
                } else if (3 == siteCoupon.getCategory()) {
                    chargeRulesPresenter.getChargeRules(1, 3);
                }
            }
        } else if (2 == category) {
            if (couponType == 0) {
                chargeRulesPresenter.getChargeRules(2, 1);
            } else {
                if (2 == shopCoupon.getCategory()) {
                    chargeRulesPresenter.getChargeRules(2, 2);
                } else if (3 == shopCoupon.getCategory()) {
                    chargeRulesPresenter.getChargeRules(2, 3);
                }
            }
        }
    }

    /**
     * 获取收费规则
     */
    public void getChargeRules(int siteOrShopId, int categoryId) {
        mDataManager.getChargeRules(siteOrShopId, categoryId).enqueue(new Callback<HttpResult<ChargeRules>>() {
            @Override
            public void onResponse(Call<HttpResult<ChargeRules>> call, Response<HttpResult<ChargeRules>> response) {
                // Views change only for HTTP 200 with body status 0. Any other code, a non-zero
                // status or a network failure leaves them as they were.
                if (200 == response.code()) {
                    if (response.body().getStatus() == 0) {
                        ChargeRules chargeRules = response.body().getBody();
                        // When ValidateUtil.isNull is true for getRules(), the rules link is
                        // hidden and a limited-time free message is shown. Otherwise the link is
                        // shown and mContent gets getRuleDetail().
                        if (ValidateUtil.isNull(chargeRules.getRules())) {
                            mChargingRules.setVisibility(View.GONE);
                            mContent.setText("优惠券限时免费");
                        } else {
                            mChargingRules.setVisibility(View.VISIBLE);
                            mContent.setText(chargeRules.getRuleDetail());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<HttpResult<ChargeRules>> call, Throwable t) {
            }
        });
    }
}
