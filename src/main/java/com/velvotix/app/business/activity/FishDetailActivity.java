/*
 * Screen for creating or editing a fishing pond: it fills a form, lets the user pick fish types in
 * a dialog and sends the form to the server. onCreate binds the views, injects dataManager and
 * calls initData. initData reads the "pond_type" and "pond" extras, sets up the spinner and
 * checkboxes and, in edit mode, prefills the form through initVal. The save action collects every
 * field into a parameter map in save(), then sends it with createPond or editPond according to
 * pondType. The fish-type dialog shares the six is_click_content flags with showText, which writes
 * the chosen names back into the two type fields as comma-separated text.
 */
package com.velvotix.app.business.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.BeanUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/*
 主要：
 （1）新增鱼塘：所有字段均为可填写状态，payType根据checkbox确定
 （2）编辑鱼塘：初始化各对应信息，payType根据checkbox确定
 */
public class FishDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag that marks every LogUtil call in this activity.
     */
    private static final String TAG = "FishDetailActivity";
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.text)
    TextView tv;
    @Bind(R.id.et_fish_name)
    EditText etFishName;
    @Bind(R.id.cb_time_free)
    CheckBox cbTimeFree;
    @Bind(R.id.cb_weight_free)
    CheckBox cbWeight_free;
    @Bind(R.id.et_start_money)
    EditText etStartMoney;
    @Bind(R.id.et_fish_unit_money)
    EditText etFishUnitMoney;
    @Bind(R.id.et_limit_fish)
    EditText etLimitFish;
    @Bind(R.id.sp_size)
    Spinner spUnit;
    @Bind(R.id.et_size)
    EditText etSize;
    @Bind(R.id.et_fish_seat)
    EditText etFishSeat;
    @Bind(R.id.et_main_fish_type)
    TextView etMainFishType;
    @Bind(R.id.et_sec_fish_type)
    TextView etSecFishType;
    @Bind(R.id.et_ban_rob_num)
    EditText etBanRobNum;
    @Bind(R.id.et_water_height_s)
    EditText etWaterHeightS;
    @Bind(R.id.et_water_height_e)
    EditText etWaterHeightE;
    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.price_time)
    TextView mPriceTime;
    /**
     * Set by ComponentHolder's injection in onCreate. It is null before that call, and both
     * network requests go through it.
     */
    @Inject
    DataManager dataManager;
    /**
     * 1 means create a new pond, and any other value means edit. It is read from the intent, and
     * defaults to 1 when the extra is absent.
     */
    private int pondType;
    /**
     * The pond to edit, taken from the intent. It may be null, in which case initVal prefills
     * nothing and save omits the pond id.
     */
    private Pond pond;
    /**
     * This mirrors the spinner position, and save() sends it as AREA_UNIT.
     */
    private int pondAreaUnit = 0;
    /**
     * Labels for the six slots of the secondary-type dialog, in slot order. showText and the
     * prefill checks in showSiteTypeDialog rely on the same order.
     */
    private static String[] FISH_TYPE_STR = { "鳜鱼","鲤鱼","罗非鱼","草鱼","鳝鱼","鳗鱼"};
    /**
     * Labels for the main-type dialog; the six entries match FISH_TYPE_STR one for one.
     */
    private static String[] FISH_DEVICE_STR = {"鳜鱼","鲤鱼","罗非鱼","草鱼","鳝鱼","鳗鱼"};
    /**
     * Reused buffer in which showText builds the main-type text. It is cleared on every save from
     * the dialog.
     */
    private StringBuffer mainData = new StringBuffer();
    /**
     * Reused buffer for the secondary-type text, cleared the same way as mainData.
     */
    private StringBuffer nextData = new StringBuffer();
    /**
     * Selection state of dialog slots 1 to 6. The six flags are shared by both dialogs, reset each
     * time a dialog opens, then re-seeded from the field text.
     */
    private boolean is_click_content1;
    private boolean is_click_content2;
    private boolean is_click_content3;
    private boolean is_click_content4;
    private boolean is_click_content5;
    private boolean is_click_content6;



    /**
     * Order matters here. The layout must be set before ButterKnife can find views, and initData
     * writes to those bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fish_detail3);
        // Uses the generated FishDetailActivity$$ViewBinder. Any id missing from
        // activity_fish_detail3 throws at this point.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    /**
     * The back button and the two fish-type fields route to this class's onClick. The save button
     * is wired separately in initData.
     */
    private void setListener() {
        btnBack.setOnClickListener(this);
        etMainFishType.setOnClickListener(this);
        etSecFishType.setOnClickListener(this);
    }

    /**
     * Sets the header texts and reads the intent extras. It then builds the area-unit spinner from
     * the fish_unit string array, prefills fields through initVal and attaches the listeners.
     * initVal runs before the listeners are attached, so its setChecked calls do not trigger the
     * checkbox listeners.
     */
    private void initData() {
        textHeadTitle.setText("鱼塘详情");
        txtHeadRight.setText("保存");
        pondType = getIntent().getIntExtra("pond_type", 1);
        pond = (Pond) getIntent().getSerializableExtra("pond");
        // Final so that the spinner listener can index it; a position maps directly to an entry of
        // this array.
        final String[] mItems = getResources().getStringArray(R.array.fish_unit);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spUnit.setAdapter(adapter);
        // initVal runs after the spinner adapter is set, so its spUnit.setSelection call applies.
        initVal();

        // Once attached, this listener also updates pondAreaUnit whenever the spinner reports a
        // selection. That includes the position initVal chose through setSelection.
        spUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                LogUtil.e(TAG, "-------> name = " + mItems[position]);
                pondAreaUnit = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Any input check in save() that fails only shows a toast, and no request is sent.
        txtHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // Together with the listener below, this keeps the two pay-type boxes from both being
        // checked. Checking one clears the other and swaps the mPriceTime label. Unchecking a box
        // changes nothing, so both can end up unchecked.
        cbTimeFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPriceTime.setText("可钓时间");
                    cbWeight_free.setChecked(false);
                }
            }
        });

        cbWeight_free.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPriceTime.setText("带鱼单价");
                    cbTimeFree.setChecked(false);
                }
            }
        });
    }

    /**
     * Validation runs in order: the name must be non-empty, then it must pass
     * ValidateUtil.nickName, then cached login info must exist. Only then are all fields copied
     * into params as raw text, with no number parsing. The first failure shows its toast and ends
     * the method.
     */
    private void save() {
        LogUtil.e(TAG, "-----> save");
        Map<String, String> params = new HashMap<>();
        if (StringUtil.isNull(etFishName.getText().toString())) {
            UIHelper.ToastMessage(FishDetailActivity.this, "请输入鱼塘名称");
        } else {
            if (!ValidateUtil.nickName(etFishName.getText().toString())) {
                UIHelper.ToastMessage(FishDetailActivity.this, "鱼塘名不能有特殊字符");
            } else {
                // The fish site id comes from the cached login, not from the pond, so it is sent
                // in both create and edit mode.
                Login login = CacheManger.getInstance().getLoginInfo(FishDetailActivity.this);
                if (login == null) {
                    UIHelper.ToastMessage(FishDetailActivity.this, "登录信息缺失,请重新登录");
                } else {
                    params.put(ReqParamsCons.FISH_SITE_ID, "" + login.getFishSiteId());
                    params.put(ReqParamsCons.FISH_POND_NAME, etFishName.getText().toString());
                    params.put(ReqParamsCons.UNIT_PRICE, etFishUnitMoney.getText().toString());
                    params.put(ReqParamsCons.AREA, etSize.getText().toString());
                    params.put(ReqParamsCons.AREA_UNIT, "" + pondAreaUnit);
                    params.put(ReqParamsCons.CAPACITY, etFishSeat.getText().toString());
                    params.put(ReqParamsCons.MAIN_FISH_TYPE, etMainFishType.getText().toString());
                    params.put(ReqParamsCons.VICE_FISH_TYPE, etSecFishType.getText().toString());
                    params.put(ReqParamsCons.FISH_ROD_LIMIT, etBanRobNum.getText().toString());
                    // The two water-height fields are joined with a dash. For example, "1" and "3"
                    // give "1-3", and two empty fields give "-". initVal splits this format back
                    // apart.
                    params.put(ReqParamsCons.DEPTH, etWaterHeightS.getText().toString() + "-" + etWaterHeightE.getText().toString());
                    params.put(ReqParamsCons.POND_REMARKS, etNote.getText().toString());
                    // The pond id is sent only when a "pond" extra was passed.
                    if (pond != null) {
                        params.put(ReqParamsCons.FISH_POND_ID, "" + pond.getFishPondId());
                    }
                    // These three values also travel as unconverted text, and pay type comes from
                    // getPayType.
                    params.put(ReqParamsCons.GET_FISH_LIMIT, etLimitFish.getText().toString());
                    params.put(ReqParamsCons.PAY_TYPE, "" + getPayType());
                    params.put(ReqParamsCons.ADMISSION_TICKET, etStartMoney.getText().toString());

                    // Create mode is chosen purely by the intent's pond_type, not by whether a
                    // pond was passed.
                    if (pondType == 1) {
                        createPond(params);
                    } else {
                        editPond(params);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 only when the time box is checked. Weight checked, or neither box checked, both
     * give 1. initVal maps 0 back to the time box and any other value to the weight box.
     */
    private int getPayType() {
        return cbTimeFree.isChecked() ? 0 : 1;
    }

    /**
     * Shows the loading indicator and sends params asynchronously through modifyPond. Every
     * callback path hides the indicator first. Success, meaning HTTP 200 with status 0, sets
     * RESULT_OK and closes the screen. A non-zero status shows the server's error message, another
     * HTTP code shows it in the toast, and a transport failure shows the exception message.
     */
    private void editPond(Map<String, String> params) {
        LogUtil.e(TAG, "-----> editPond");
        showLoading();
        dataManager.modifyPond(params).enqueue(new retrofit2.Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "------> editPond code = " + response.code());
                hiddenLoading();
                if (response.code() == 200) {
                    // Only the 200 branch reads the body, and getStatus is called on it directly.
                    HttpResult<String> body = response.body();
                    LogUtil.e(TAG, "----->editPond status = " + body.getStatus());
                    if (body.getStatus() == 0) {
                        UIHelper.ToastMessage(FishDetailActivity.this, "修改鱼塘成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        UIHelper.ToastMessage(FishDetailActivity.this, body.getErrMsg());
                    }
                } else {
                    UIHelper.ToastMessage(FishDetailActivity.this, "请求错误:"+response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                hiddenLoading();
                UIHelper.ToastMessage(FishDetailActivity.this, t.getMessage());
            }
        });


    }

    /**
     * Works like editPond, but on success it also builds a Pond from the submitted params and
     * inserts it at index 0 of HpApplication.pondList. That way callers see the new pond without
     * reloading. params is final so the callback can read it.
     */
    private void createPond(final Map<String, String> params) {
        LogUtil.e(TAG, "-----> createPond");
        showLoading();
        dataManager.createPond(params).enqueue(new retrofit2.Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "------> createPond code = " + response.code());
                hiddenLoading();
                if (response.code() == 200) {
                    HttpResult<String> body = response.body();
                    LogUtil.e(TAG, "----->createPond status = " + body.getStatus());
                    if (body.getStatus() == 0) {
                        UIHelper.ToastMessage(FishDetailActivity.this, "新增鱼塘成功");
                        try {
                            Pond pond = new Pond();
                            // BeanUtil.copyMap2Bean2 fills the new Pond from the same string map
                            // that was sent. If it throws, the catch shows a toast and RESULT_OK
                            // is not set.
                            BeanUtil.copyMap2Bean2(params, pond, null, false);
                            HpApplication.pondList.add(0, pond);
                            setResult(RESULT_OK);
                        } catch (Exception e) {
                            e.printStackTrace();
                            UIHelper.ToastMessage(FishDetailActivity.this, "新增错误");
                        }

                        // Reached after the try block whether or not the copy succeeded, so the
                        // screen always closes once the server reports success.
                        finish();
                    } else {
                        UIHelper.ToastMessage(FishDetailActivity.this, body.getErrMsg());
                    }
                } else {
                    UIHelper.ToastMessage(FishDetailActivity.this, "请求错误:"+response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                hiddenLoading();
                UIHelper.ToastMessage(FishDetailActivity.this, t.getMessage());
            }
        });
    }


    /**
     * Prefills the form from pond, only in edit mode and only when pond is not null. Numbers are
     * turned into text by concatenating them with an empty string. The fish-type texts have one
     * trailing comma removed, and depth is split into the two height fields.
     */
    private void initVal() {
        if (pondType != 1) {
            if (!ValidateUtil.isNull(pond)) {
                etFishName.setText(pond.getFishPondName());
                etFishUnitMoney.setText(""+ pond.getUnitPrice());
                // 钓位单价/付费方式
                if (pond.getPayType() == 0) {
                    cbTimeFree.setChecked(true);
                    mPriceTime.setText("可钓时间");
                    cbWeight_free.setChecked(false);
                } else {
                    cbTimeFree.setChecked(false);
                    cbWeight_free.setChecked(true);
                    mPriceTime.setText("带鱼单价");
                }
                etSize.setText(""+pond.getArea());
                // Passes the stored area unit straight in as a spinner position, so it must lie
                // inside the fish_unit array's range.
                spUnit.setSelection(pond.getAreaUnit());
                etFishSeat.setText(""+pond.getCapacity());
                //放鱼种类
                if (StringUtil.isNull(pond.getMainFishType())) {
                    etMainFishType.setText(pond.getMainFishType());
                } else {
                    // A trailing comma is removed for display. For example, "A,B," becomes "A,B",
                    // while "A,B" is shown unchanged. A lone "," becomes empty.
                    String temp = pond.getMainFishType();
                    int i = temp.lastIndexOf(",");
                    if (i == temp.length() - 1) {
                        etMainFishType.setText(pond.getMainFishType().substring(0, pond.getMainFishType().length() - 1));
                    } else {
                        etMainFishType.setText(temp);
                    }
                }

                //主要鱼种
                if (StringUtil.isNull(pond.getViceFishType())) {
                    etSecFishType.setText(pond.getViceFishType());
                } else {
                    String temp = pond.getViceFishType();
                    int i = temp.lastIndexOf(",");
                    if (i == temp.length() - 1) {
                        etSecFishType.setText(pond.getViceFishType().substring(0, pond.getViceFishType().length() - 1));
                    } else {
                        etSecFishType.setText(temp);
                    }
                }

                etBanRobNum.setText(""+pond.getFishRodLimit());
                etLimitFish.setText(""+pond.getGetFishLimit());
                etStartMoney.setText(""+pond.getAdmissionTicket());
                // Depth is expected in the "start-end" form that save() writes. split with limit
                // -1 keeps empty parts, so "2-" gives "2" and "". A value without a dash goes
                // wholly into the start field. With more than one dash, only the first two parts
                // are used.
                String depth = pond.getDepth();
                if (!StringUtil.isNull(depth)) {
                    String[] split = depth.split("-", -1);
                    if (split.length >= 2) {
                        etWaterHeightS.setText(split[0]);
                        etWaterHeightE.setText(split[1]);
                    } else {
                        etWaterHeightS.setText(depth);
                    }
                }
                etNote.setText(pond.getPondRemarks());
            }
        }
    }

    /**
     * Both fish-type fields open the same dialog. The type argument, 0 for main and 1 for
     * secondary, selects which field is read for preselection and which field showText writes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_main_fish_type:
                showSiteTypeDialog(ReqParamsCons.MAIN_FISH_TYPE, "", 0, FISH_DEVICE_STR);
                break;
            case R.id.et_sec_fish_type:
                showSiteTypeDialog(ReqParamsCons.VICE_FISH_TYPE, "", 1, FISH_TYPE_STR);
                break;
            case R.id.btnBack:
                back();
                break;
            default:
                break;

        }

    }

    /**
     * Shows a six-slot multi-select dialog. Labels come from strings, which must have at least six
     * entries. The six shared flags are seeded from the current text of the field chosen by type.
     * Each row toggles its flag and icon, and the save button commits through showText. key and
     * title are not read.
     */
    private void showSiteTypeDialog(final String key, String title, final int type, String[] strings) {

        final AlertDialog dlg = new AlertDialog.Builder(FishDetailActivity.this).create();
        dlg.setCanceledOnTouchOutside(true);
        // The custom layout is installed after show(). At that point the window holds
        // AlertDialog's own content, which this setContentView replaces. The empty ColorDrawable
        // gives a transparent background.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_site_type2);
        window.setBackgroundDrawable(new ColorDrawable());
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        TextView tvContent1 = (TextView) window.findViewById(R.id.tv_content1);
        TextView tvContent2 = (TextView) window.findViewById(R.id.tv_content2);
        TextView tvContent3 = (TextView) window.findViewById(R.id.tv_content3);
        TextView tvContent4 = (TextView) window.findViewById(R.id.tv_content4);
        TextView tvContent5 = (TextView) window.findViewById(R.id.tv_content5);
        TextView tvContent6 = (TextView) window.findViewById(R.id.tv_content6);
        final TextView ib1 = (TextView) window.findViewById(R.id.ib1);
        final TextView ib2 = (TextView) window.findViewById(R.id.ib2);
        final TextView ib3 = (TextView) window.findViewById(R.id.ib3);
        final TextView ib4 = (TextView) window.findViewById(R.id.ib4);
        final TextView ib5 = (TextView) window.findViewById(R.id.ib5);
        final TextView ib6 = (TextView) window.findViewById(R.id.ib6);
        RelativeLayout rlYePond = (RelativeLayout) window.findViewById(R.id.rl_ye_pond);
        RelativeLayout rlRiver = (RelativeLayout) window.findViewById(R.id.rl_river);
        RelativeLayout rlLake = (RelativeLayout) window.findViewById(R.id.rl_lake);
        RelativeLayout rlBusinessPond = (RelativeLayout) window.findViewById(R.id.rl_business_pond);
        RelativeLayout rlLakeResp = (RelativeLayout) window.findViewById(R.id.rl_lake_resp);
        RelativeLayout rlNjl = (RelativeLayout) window.findViewById(R.id.rl_njl);
        tvContent1.setText(strings[0]);
        tvContent2.setText(strings[1]);
        tvContent3.setText(strings[2]);
        tvContent4.setText(strings[3]);
        tvContent5.setText(strings[4]);
        tvContent6.setText(strings[5]);
        // All six flags are cleared first, so state left over from the other dialog or an earlier
        // opening does not leak in.
        is_click_content1 = false;
        is_click_content2 = false;
        is_click_content3 = false;
        is_click_content4 = false;
        is_click_content5 = false;
        is_click_content6 = false;
        // Preselection tests whether the field text contains each label. For example, field text
        // "A,C" checks slots 1 and 3 and highlights their icons. Slots that are not matched keep
        // the layout's default icon.
        if (type == 0) {
            String value = etMainFishType.getText().toString();
            if (value.contains("鳜鱼")) {
                is_click_content1 = true;
                ib1.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("鲤鱼")) {
                is_click_content2 = true;
                ib2.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("罗非鱼")) {
                is_click_content3 = true;
                ib3.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("草鱼")) {
                is_click_content4 = true;
                ib4.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("鳝鱼")) {
                is_click_content5 = true;
                ib5.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("鳗鱼")) {
                is_click_content6 = true;
                ib6.setBackgroundResource(R.drawable.fish_type_02);
            }
        } else if (type == 1) {
            String value = etSecFishType.getText().toString();
            if (value.contains("鳜鱼")) {
                is_click_content1 = true;
                ib1.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("鲤鱼")) {
                is_click_content2 = true;
                ib2.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("罗非鱼")) {
                is_click_content3 = true;
                ib3.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("草鱼")) {
                is_click_content4 = true;
                ib4.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("鳝鱼")) {
                is_click_content5 = true;
                ib5.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("鳗鱼")) {
                is_click_content6 = true;
                ib6.setBackgroundResource(R.drawable.fish_type_02);
            }
        }


        // Each row flips its own flag and sets its icon to fish_type_02 when selected or
        // fish_type_01 when cleared. The flags change immediately, but the field text changes only
        // when save is pressed.
        if (type == 0) {
            rlYePond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content1 = !is_click_content1;
                    if (is_click_content1) {
                        ib1.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content1 = true;
                    } else {
                        ib1.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content1 = false;
                    }

                }
            });

            rlRiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content2 = !is_click_content2;
                    if (is_click_content2) {
                        ib2.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content2 = true;
                    } else {
                        ib2.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content2 = false;
                    }

                }
            });
            rlLake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content3 = !is_click_content3;
                    if (is_click_content3) {
                        ib3.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content3 = true;
                    } else {
                        ib3.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content3 = false;
                    }

                }
            });
            rlBusinessPond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content4 = !is_click_content4;
                    if (is_click_content4) {
                        ib4.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content4 = true;
                    } else {
                        ib4.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content4 = false;
                    }

                }
            });

            rlLakeResp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content5 = !is_click_content5;
                    if (is_click_content5) {
                        ib5.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content5 = true;
                    } else {
                        ib5.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content5 = false;
                    }

                }
            });
            rlNjl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content6 = !is_click_content6;
                    if (is_click_content6) {
                        ib6.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content6 = true;
                    } else {
                        ib6.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content6 = false;
                    }

                }
            });
        }


        // Same toggling as above for the secondary dialog. The two branches differ only in which
        // type value they are registered for.
        if (1 == type) {
            rlYePond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content1 = !is_click_content1;
                    if (is_click_content1) {
                        ib1.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content1 = true;
                    } else {
                        ib1.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content1 = false;
                    }

                }
            });

            rlRiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content2 = !is_click_content2;
                    if (is_click_content2) {
                        ib2.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content2 = true;
                    } else {
                        ib2.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content2 = false;
                    }

                }
            });
            rlLake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content3 = !is_click_content3;
                    if (is_click_content3) {
                        ib3.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content3 = true;
                    } else {
                        ib3.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content3 = false;
                    }

                }
            });
            rlBusinessPond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content4 = !is_click_content4;
                    if (is_click_content4) {
                        ib4.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content4 = true;
                    } else {
                        ib4.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content4 = false;
                    }

                }
            });

            rlLakeResp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content5 = !is_click_content5;
                    if (is_click_content5) {
                        ib5.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content5 = true;
                    } else {
                        ib5.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content5 = false;
                    }

                }
            });
            rlNjl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    is_click_content6 = !is_click_content6;
                    if (is_click_content6) {
                        ib6.setBackgroundResource(R.drawable.fish_type_02);
                        is_click_content6 = true;
                    } else {
                        ib6.setBackgroundResource(R.drawable.fish_type_01);
                        is_click_content6 = false;
                    }

                }
            });
        }
        // Writes the selection to the field for this dialog's type, then closes the dialog.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 0) {
                    showText(0);

                } else if (1 == type) {
                    showText(1);
                }

                dlg.cancel();
            }
        });

        // Cancel closes the dialog without writing anything back. Toggled flags are discarded when
        // the next opening resets them.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    /**
     * Rebuilds the field text from the six flags, always in slot order rather than click order.
     * Each selected label is followed by a comma, and the last comma is removed. For example,
     * slots 2 and 5 selected give "B,E," and then "B,E". No selection leaves the field empty.
     */
    private void showText(int type) {

        if (type == 0) {
            // Clearing the reused buffer keeps earlier selections from accumulating across saves.
            mainData.setLength(0);
            if (is_click_content1) {
                mainData.append("鳜鱼,");
            }
            if (is_click_content2) {
                mainData.append("鲤鱼,");
            }
            if (is_click_content3) {
                mainData.append("罗非鱼,");
            }
            if (is_click_content4) {
                mainData.append("草鱼,");
            }
            if (is_click_content5) {
                mainData.append("鳝鱼,");
            }
            if (is_click_content6) {
                mainData.append("鳗鱼,");
            }

            // Only a non-empty buffer has a trailing comma to remove; an empty one is set as is.
            if(mainData.length() > 0){
                etMainFishType.setText(mainData.substring(0,mainData.length() - 1));
            }else{
                etMainFishType.setText(mainData);
            }

        }

        if (1 == type) {
            // Same rebuild as the main-type branch, but into nextData and etSecFishType.
            nextData.setLength(0);

            if (is_click_content1) {
                nextData.append("鳜鱼,");
            }
            if (is_click_content2) {
                nextData.append("鲤鱼,");
            }
            if (is_click_content3) {
                nextData.append("罗非鱼,");
            }
            if (is_click_content4) {
                nextData.append("草鱼,");
            }
            if (is_click_content5) {
                nextData.append("鳝鱼,");
            }
            if (is_click_content6) {
                nextData.append("鳗鱼,");
            }
            // Same trailing-comma rule as the main-type branch; an empty selection clears
            // etSecFishType.
            if(nextData.length() > 0){
                etSecFishType.setText(nextData.substring(0,nextData.length() - 1));
            }else{
                etSecFishType.setText(nextData);
            }

        }

    }
}
