/*
 * Collects a coupon's fields and sends them through one of six PSendCouponPresenter calls, chosen
 * by type, currRule and siteOrShop. The form is never submitted as a whole: the presenter pulls
 * each value through the ISendCouponView getters. Because of that, the picked dates and the
 * checked rule must already be in the fields when the send button is tapped. On success the screen
 * posts an event and closes.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.event.SendCouponSuccussEvent;
import com.velvotix.app.business.interfaces.user.ISendCouponView;
import com.velvotix.app.business.presenter.PSendCouponPresenter;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * 发放优惠券: the coupon form. Extra "type" 0 (from CouponActivity) creates a public coupon with a
 * count and a per-user limit; 1 (from SpecifiedCouponActivity) a directed one for "select_object"
 * under rule "curr_rule" (0 the checked groups, otherwise the checked users). "site_or_shop" 0/1
 * and "id" name the site or shop. PSendCouponPresenter sends it; on success
 * SendCouponSuccussEvent closes SpecifiedCouponActivity.
 */
public class SendCouponActivity extends BaseActivity implements View.OnClickListener, ISendCouponView {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.et_coupon_name)
    EditText etCouponName;
    @Bind(R.id.et_coupon_money)
    EditText etCouponMoney;
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.ll_coupon_count)
    LinearLayout llCouponCount;
    @Bind(R.id.et_coupon_count)
    EditText etCouponCount;
    @Bind(R.id.et_limit_count)
    EditText etLimitCount;
    @Bind(R.id.rg_use_rule)
    RadioGroup rgUseRule;
    @Bind(R.id.et_condition_money)
    EditText etConditionMoney;
    @Bind(R.id.tv_send_object)
    TextView tvSendObject;
    @Bind(R.id.tv_send_coupon)
    TextView tvSendCoupon;

    @Inject
    DataManager dataManager;

    /**
     * Created at the end of initData, so it exists before any listener can fire.
     */
    private PSendCouponPresenter sendCouponPresenter;
    private int type;
    private int currRule;
    /**
     * Copied from the intent once. Missing extras default to 0, which means a public coupon for a
     * site.
     */
    private int siteOrShop;
    private long id;
    /**
     * Null when the extra is absent; it is handed on unchanged through selectObjcets.
     */
    private ArrayList<Integer> selectObject;
    /**
     * Both times stay 0 until a day is picked, and 0 is what the presenter gets if the user sends
     * without picking one.
     */
    private long startTime = 0;
    private long endTime = 0;
    /** -1: no rule chosen, 0: no threshold, 1: usable from the typed amount on. */
    private int condition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_coupon);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        currRule = getIntent().getIntExtra("curr_rule", 0);
        siteOrShop = getIntent().getIntExtra("site_or_shop", 0);
        id = getIntent().getLongExtra("id", 0);
        selectObject = getIntent().getIntegerArrayListExtra("select_object");
        if (type == 0) {
            textHeadTitle.setText("发放大众券");
            tvSendObject.setVisibility(View.GONE);
        } else {
            textHeadTitle.setText("发放定向券");
            // A directed coupon goes once to each receiver: no count and no per-user limit.
            llCouponCount.setVisibility(View.GONE);
            if (currRule == 0) {
                tvSendObject.setText("发放对象：常规规则");
            } else {
                // "total" defaults to 0, so a missing extra shows zero people.
                tvSendObject.setText("发放对象：已选择" + getIntent().getIntExtra("total", 0) + "人");
            }
        }
        sendCouponPresenter = new PSendCouponPresenter(this, this, dataManager);
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        tvSendCoupon.setOnClickListener(this);
        rgUseRule.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every checked id other than rb_no_limit maps to 1, including -1 after the group
                // is cleared.
                condition = checkedId == R.id.rb_no_limit ? 0 : 1;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.rl_start_time://开始时间
                selectTime(true);
                break;
            case R.id.rl_end_time://结束时间
                selectTime(false);
                break;
            case R.id.tv_send_coupon://发放
                sendCoupon();
                break;
        }
    }

    /**
     * 选择时间: keeps the midnight of the picked day; the presenter moves the end to 23:59:59.
     */
    private void selectTime(final boolean isStart) {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Years run from the current one to twenty years on, and the wheel opens at today.
        pvTime.setRange(y, y + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String day = DateUtil.getLastTime(date.getTime());
                if (isStart) {
                    // Formatting to text and parsing it back with yyyy-MM-dd drops the time of
                    // day; the same text is shown in the row.
                    startTime = DateUtil.convertStrToLong(day, "yyyy-MM-dd");
                    tvStartTime.setText(day);
                } else {
                    endTime = DateUtil.convertStrToLong(day, "yyyy-MM-dd");
                    tvEndTime.setText(day);
                }
            }
        });
        pvTime.show();
    }

    private void sendCoupon() {
        // Public coupons ignore currRule, while directed ones split on it. Each branch then picks
        // the site call when siteOrShop is 0 and the shop call otherwise.
        if (type == 0) {
            if (siteOrShop == 0) {
                sendCouponPresenter.sendCouponBySite();
            } else {
                sendCouponPresenter.sendCouponByFT();
            }
        } else if (currRule == 0) {
            if (siteOrShop == 0) {
                sendCouponPresenter.sendDirectionCouponNormalBySite();
            } else {
                sendCouponPresenter.sendDirectionCouponNormalByFT();
            }
        } else {
            if (siteOrShop == 0) {
                sendCouponPresenter.sendDirectionCouponSpecifyBySite();
            } else {
                sendCouponPresenter.sendDirectionCouponSpecifyByFT();
            }
        }
    }

    @Override
    public int getCondition() {
        return condition;
    }

    @Override
    public String getCouponCount() {
        // The text getters return trimmed strings, which may be empty; no check is made here.
        return etCouponCount.getText().toString().trim();
    }

    @Override
    public String getLimitHasCount() {
        return etLimitCount.getText().toString().trim();
    }

    @Override
    public long getCouponEndTime() {
        return endTime;
    }

    @Override
    public long getCouponStartTime() {
        return startTime;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getCouponMoney() {
        return etCouponMoney.getText().toString().trim();
    }

    @Override
    public String getCouponName() {
        return etCouponName.getText().toString().trim();
    }

    @Override
    public String getConditionMoney() {
        return etConditionMoney.getText().toString().trim();
    }

    @Override
    public ArrayList<Integer> selectObjcets() {
        return selectObject;
    }

    @Override
    public void sendCouponSuccuss() {
        UIHelper.ToastMessage(this, "发放成功");
        // Posted before finish, so subscribers hear of the success while this screen is still
        // closing.
        EventBus.getDefault().post(new SendCouponSuccussEvent());
        finish();
    }
}
