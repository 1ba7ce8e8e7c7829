/*
 * Lets a user accept a coupon protocol and then turn on invoice coupons for either a fish site or
 * a shop, as picked by the int extra "type". The open button has a click handler only while the
 * protocol box is checked. A click sends the cached login's site or shop id, plus the user id, to
 * DataManager through Retrofit. A 200 reply with status 0 opens CouponActivity with the same type
 * and closes this screen. A non-zero status shows the server's error message, and a network
 * failure shows the exception text. onCreate binds the views and injects mDataManager before any
 * handler can use them.
 */
package com.velvotix.app.business.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.karma.karmatoast.TastyToast;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenCouponActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = OpenCouponActivity.class.getSimpleName();

    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.sure_protocol)
    CheckBox mSureProtocol;
    @Bind(R.id.open_coupon)
    TextView mOpenCoupon;
    @Bind(R.id.coupon_text)
    TextView mCouponText;

    private int type = 0; //0表示渔场，1表示鱼店
    /**
     * The app component in onCreate fills this field, and it stays null until then.
     */
    @Inject
    DataManager mDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_coupon);
        ButterKnife.bind(this);
        // Injection must come before initData and initSetListener, whose handlers call
        // mDataManager.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        initSetListener();
    }

    /**
     * Back finishes the screen through onClick. The protocol box and coupon text also route to
     * onClick, where they match no case.
     */
    private void initSetListener(){
        mBtnBack.setOnClickListener(this);
        mSureProtocol.setOnClickListener(this);
        mCouponText.setOnClickListener(this);
    }

    private void initData(){
        mTextHeadTitle.setText("开通发票优惠券");
        mTxtHeadRight.setText("");
        // A missing extra defaults to 0, the site branch.
        type = getIntent().getIntExtra("type",0);
        // Each time the box is checked, a new click listener is set on the open button. Unchecking
        // swaps the background and removes that listener.
        mSureProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mOpenCoupon.setBackground(getResources().getDrawable(R.drawable.coupon_sure));
                    mOpenCoupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A type other than 0 or 1 matches neither branch, so the click sends
                            // nothing.
                            if(type == 0){ //渔场
                                openSiteCoupon();
                            }else if(1 == type){
                                openShopCoupon();
                            }
                        }
                    });
                }else{
                    mOpenCoupon.setBackground(getResources().getDrawable(R.drawable.coupon_no_sure));
                    mOpenCoupon.setOnClickListener(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button has a case; any other id falls to default and does nothing.
        switch (v.getId()){
            case R.id.btnBack:
                finish();
                break;
            default:break;
        }
    }

    /**
     * Posts siteId and uid from the cached login. With no cached login, no request is sent and
     * nothing is shown.
     */
    private void openSiteCoupon(){
        Login login = CacheManger.getInstance().getLoginInfo(OpenCouponActivity.this);
        if(login != null){
            Map<String, String> params = new HashMap<String, String>();
            params.put("siteId",String.valueOf(login.getSite().getFishSiteId()));
            params.put("uid",String.valueOf(login.getUserId()));
            // enqueue runs the call asynchronously. On Android, Retrofit delivers these callbacks
            // on the main thread, so startActivity, finish and the toasts can run directly.
            mDataManager.openSiteCoupon(params)
                    .enqueue(new Callback<HttpResult<String>>() {
                        @Override
                        public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                            LogUtil.e(TAG,"openSiteCoupon code = " + response.code());
                            // Only HTTP 200 is handled; any other code is logged and otherwise
                            // ignored.
                            if(HttpURLConnection.HTTP_OK == response.code()){
                                LogUtil.e(TAG,"openSiteCoupon status = " + response.body().getStatus());
                                // Status 0 means success. The new screen is started and this one
                                // finished, so going back skips the coupon opening step.
                                if(0 == response.body().getStatus()){
                                    Intent intent = new Intent(OpenCouponActivity.this,CouponActivity.class);
                                    // Type 0 is passed on as 0, and any other value is sent as 1.
                                    if(type == 0){
                                        intent.putExtra("type",0);
                                    }else{
                                        intent.putExtra("type",1);
                                    }
                                    startActivity(intent);
                                    finish();
                                }else{
                                    UIHelper.ToastMessage(OpenCouponActivity.this,response.body().getErrMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                            // The failure text is the throwable's own message.
                            TastyToast.makeText(OpenCouponActivity.this,t.getMessage(),0,3);
                        }
                    });

        }
    }

    /**
     * Mirrors openSiteCoupon, but sends shopId from login.getShop() to the shop coupon endpoint;
     * the success and error handling is the same.
     */
    private void openShopCoupon(){
        Login login = CacheManger.getInstance().getLoginInfo(OpenCouponActivity.this);
        if(login != null){
            Map<String, String> params = new HashMap<String, String>();
            params.put("shopId",String.valueOf(login.getShop().getShopId()));
            params.put("uid",String.valueOf(login.getUserId()));
            mDataManager.openShopCoupon(params)
                    .enqueue(new Callback<HttpResult<String>>() {
                        @Override
                        public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                            LogUtil.e(TAG,"openShopCoupon code = " + response.code());
                            // As with sites, a non-200 code is only logged.
                            if(HttpURLConnection.HTTP_OK == response.code()){
                                LogUtil.e(TAG,"openShopCoupon status = " + response.body().getStatus());
                                if(0 == response.body().getStatus()){
                                    Intent intent = new Intent(OpenCouponActivity.this,CouponActivity.class);
                                    if(type == 0){
                                        intent.putExtra("type",0);
                                    }else{
                                        intent.putExtra("type",1);
                                    }
                                    startActivity(intent);
                                    finish();
                                }else{
                                    UIHelper.ToastMessage(OpenCouponActivity.this,response.body().getErrMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                            // A network or conversion failure shows the throwable's message, and
                            // the screen stays open.
                            TastyToast.makeText(OpenCouponActivity.this,t.getMessage(),0,3);
                        }
                    });
        }
    }
}
