/*
 * Shows a form for creating or editing a fishing pond, fills it from a passed-in Pond when
 * editing, validates the input and sends it to the server through DataManager. onCreate binds the
 * views, injects dataManager, builds the fish-name list, reads the intent extras and fills the
 * form via initVal, and only then attaches most listeners. The main and secondary fish-type fields
 * share one MyAdapter and its selection list. Tapping either field rebuilds that selection from
 * the field's comma-separated text before the picker dialog opens, and the dialog's Save writes
 * the selection back as text. save collects the fields into a string map and calls createPond or
 * editPond depending on pondType.
 */
package com.velvotix.app.business.activity;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.MyAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 鱼塘新增与编辑
 */
public class FishDetailActivity2 extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.et_fish_name)
    EditText etFishName;//鱼塘名称
    @Bind(R.id.cb_time_free)
    CheckBox cbTimeFree;//按时间收费
    @Bind(R.id.cb_weight_free)
    CheckBox cbWeight_free;//按重量收费
    @Bind(R.id.et_start_money)
    EditText etStartMoney;//入坑门票
    @Bind(R.id.et_fish_unit_money)
    EditText etFishUnitMoney;//单价
    @Bind(R.id.et_limit_fish)
    EditText etLimitFish;//限带鱼量
    @Bind(R.id.sp_size)
    Spinner spUnit;//单位
    @Bind(R.id.et_size)
    EditText etSize;//鱼塘大小
    @Bind(R.id.et_fish_seat)
    EditText etFishSeat;//座位数
    /**
     * The two fish-type views are TextViews that open the picker dialog on click, so their text is
     * produced only by showText or initVal.
     */
    @Bind(R.id.et_main_fish_type)
    TextView etMainFishType;//主要鱼种
    @Bind(R.id.et_sec_fish_type)
    TextView etSecFishType;//次要鱼种
    @Bind(R.id.et_ban_rob_num)
    EditText etBanRobNum;//禁抢杆数
    @Bind(R.id.et_water_height_s)
    EditText etWaterHeightS;//鱼塘深度s
    @Bind(R.id.et_water_height_e)
    EditText etWaterHeightE;//鱼塘深度e
    @Bind(R.id.et_note)
    EditText etNote;//备注
    private static final String TAG="FishDetailActivity";
    @Bind(R.id.price_time)
    TextView mPriceTime;
    @Bind(R.id.fish_chose)
    CheckBox mFishChose;
    @Bind(R.id.text)
    TextView tv;
    /**
     * Filled by ComponentHolder's injection in onCreate, and used for the create and modify
     * requests.
     */
    @Inject
    DataManager dataManager;
    /**
     * The Spinner position of the area unit, sent as AREA_UNIT. It starts at 1 and changes only in
     * the Spinner's item-selected listener.
     */
    private int pondAreaUnit=1;
    /**
     * Shared by both fish-type pickers. Its getSelects list holds positions in list and is rebuilt
     * by setFishDfStyle before each dialog opens.
     */
    private MyAdapter myAdapter;
    /**
     * The comma-separated source of the picker entries. An entry must not contain an ASCII comma,
     * or it would be split into two entries in list.
     */
    private String mString="鲫鱼,鲤鱼,草鱼,青鱼,罗非,鲮鱼（土鲮、泰鲮、麦鲮）,大头（鲢鱼和鳙鱼),鲳鱼,鲟鱼,翘嘴,鲈鱼,鸭嘴鱼,鳊鱼,鲶鱼,乌头,黑鱼,鲴鱼";

    /**
     * Fish names in the order of mString. Positions here are the values stored in myAdapter's
     * selection list, and getIndex looks names up by exact match.
     */
    private ArrayList<String> list = new ArrayList<>();
    private Pond pond;//传递进来的鱼塘对象
    /**
     * Defaults to 1 when the intent has no pond_type extra, so a missing extra is treated as
     * creating a new pond.
     */
    private int pondType;//鱼塘的类型，1为新增，其他为编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_detail3);
        // Views are bound before injection and before initData, because initData and initVal write
        // to the bound fields straight away.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        // list must be filled before initData, since MyAdapter is built over it there and initVal
        // looks names up in it.
        initListData();
        initData();
        setListener();
    }

    /**
     * Appends to list without clearing it, so it relies on being called once per activity
     * instance.
     */
    private void initListData() {
        String[] str=mString.split(",");
        for(String s:str){
            list.add(s);
        }
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        etMainFishType.setOnClickListener(this);
        etSecFishType.setOnClickListener(this);
    }

    private void initData(){
        // The unit names from the fish_unit array, indexed by the same position that is stored in
        // pondAreaUnit.
        final String[] mItems =getResources().getStringArray(R.array.fish_unit);
        textHeadTitle.setText("鱼塘详情");
        txtHeadRight.setText("保存");
        myAdapter = new MyAdapter(list, this);

        pondType=getIntent().getIntExtra("pond_type",1);
        pond= (Pond) getIntent().getSerializableExtra("pond");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spUnit.setAdapter(adapter);
        // initVal must run after pondType and pond are read, and after myAdapter exists, because
        // setFishDfStyle reads myAdapter. It must also run after spUnit has its adapter.
        initVal();
        // This listener is attached after initVal, so the selection set there does not run it
        // directly.
        spUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG,"-------> name = " + mItems[position]);
                // Stores the index, not the name, so the order of the fish_unit array defines the
                // values sent to the server.
                pondAreaUnit = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //保存
        txtHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改保存
                save();
            }
        });

        //按时间收费
        cbTimeFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one pay-type box unchecks the other and relabels mPriceTime. Unchecking
                // does nothing, so both boxes can end up unchecked, and getPayType then returns 1.
                if (isChecked){
                    mPriceTime.setText("可钓时间");
                    cbWeight_free.setChecked(false);
                }
            }
        });
        //带鱼重量收费
        cbWeight_free.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mPriceTime.setText("带鱼单价");
                    cbTimeFree.setChecked(false);
                }
            }
        });
        //不限带鱼量
        mFishChose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means no limit: the field is disabled and fishFlag makes save send -1.
                // Unchecked re-enables the field and moves focus to it.
                if (isChecked){
                    etLimitFish.setText(" ");
                    etLimitFish.setFocusable(false);
                    etLimitFish.setEnabled(false);
                    fishFlag=true;
                }else {
                    etLimitFish.setFocusable(true);
                    etLimitFish.setEnabled(true);
                    etLimitFish.setFocusableInTouchMode(true);
                    etLimitFish.requestFocus();
                    fishFlag=false;
                }
            }
        });

    }

    /**
     * Runs the checks in order: pond name, cached login, water depth, then the fish limit. Each
     * failure shows a toast and returns before any request is made. Fields without a check are
     * sent as typed, including empty strings.
     */
    private  void  save() {
        LogUtil.e(TAG,"-----> save");
        Map<String, String> params = new HashMap<>();

        //鱼塘名称
        if(StringUtil.isNull(etFishName.getText().toString())){
            UIHelper.ToastMessage(FishDetailActivity2.this, "请输入鱼塘名称");
            return;
        }else if(!ValidateUtil.nickName(etFishName.getText().toString())){
            UIHelper.ToastMessage(FishDetailActivity2.this, "鱼塘名不能有特殊字符");
            return;
        }

        // The login supplies the fish site id. Without it, no request is possible.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if(login == null){
            //登录信息异常
            UIHelper.ToastMessage(FishDetailActivity2.this, "登录信息缺失,请重新登录");
            return;
        }

        params.put(ReqParamsCons.FISH_SITE_ID,""+login.getFishSiteId());
        //鱼塘名称
        params.put(ReqParamsCons.FISH_POND_NAME,etFishName.getText()+"");

        //单价
        params.put(ReqParamsCons.UNIT_PRICE,etFishUnitMoney.getText()+"");

        params.put(ReqParamsCons.AREA,etSize.getText()+"");
        params.put(ReqParamsCons.AREA_UNIT,""+pondAreaUnit);
        params.put(ReqParamsCons.CAPACITY,etFishSeat.getText()+"");//座位数

        params.put(ReqParamsCons.MAIN_FISH_TYPE,etMainFishType.getText() + "");//主要鱼种
        params.put(ReqParamsCons.VICE_FISH_TYPE,etSecFishType.getText() + "");//次要鱼种

        params.put(ReqParamsCons.FISH_ROD_LIMIT,etBanRobNum.getText() + "");//禁抢杆数

        //深度
        try {
            // Both depths must be present and the start must be numerically below the end. For
            // example, 1.5 and 3 passes, while 3 and 3 or 4 and 2 fails. Text that is not a number
            // throws NumberFormatException, which is caught below with the same message.
            if(StringUtil.isNull(etWaterHeightS.getText().toString()) ||
                    StringUtil.isNull(etWaterHeightE.getText().toString()) ||
                    Double.parseDouble(etWaterHeightS.getText().toString()) >= Double.parseDouble(etWaterHeightE.getText().toString())){
                //如果鱼塘深度为空 或者 起始深度>=结束深度
                UIHelper.ToastMessage(FishDetailActivity2.this, "请输入正确的水深深度");
                return;
            }
        } catch (NumberFormatException e) {
            UIHelper.ToastMessage(FishDetailActivity2.this, "请输入正确的水深深度");
            return;
        }
        // Sent as start-end text, for example 1.5 and 3 become 1.5-3. initVal splits the same
        // format on '-' when it loads a pond.
        params.put(ReqParamsCons.DEPTH,etWaterHeightS.getText().toString()+'-'+etWaterHeightE.getText().toString());//鱼塘深度

        //塘口备注
        params.put(ReqParamsCons.POND_REMARKS,etNote.getText() + "");

        // The pond id is sent only when a pond was passed in.
        if (pond != null) {
            params.put(ReqParamsCons.FISH_POND_ID,""+pond.getFishPondId());//鱼塘id
        }
        //不限带鱼量
        if (fishFlag){
            params.put(ReqParamsCons.GET_FISH_LIMIT,"-1");
        }else {
            //限带鱼量
            if(StringUtil.isNull(etLimitFish.getText().toString())){
                UIHelper.ToastMessage(FishDetailActivity2.this, "请输入限带鱼量");
                return;
            }
            params.put(ReqParamsCons.GET_FISH_LIMIT,etLimitFish.getText() + "");
        }

        // The ticket is read from etStartMoney and is not validated.
        params.put(ReqParamsCons.PAY_TYPE,""+getPayType());
        params.put(ReqParamsCons.ADMISSION_TICKET,""+etStartMoney.getText());//入坑门票

        // Any pondType other than 1 takes the edit path, even when pond is null, in which case no
        // FISH_POND_ID is in the map.
        if (pondType==1){
            //新增
            createPond(params);
        }else {
            //编辑
            editPond(params);
        }
    }

    /**
     * Set only by mFishChose's listener and by initVal. It stays false until one of them runs.
     */
    private  boolean fishFlag;
    /**
     * Returns 0 only when the time box is checked. Any other state, including neither box checked,
     * gives 1.
     */
    private int getPayType() {
        //0 按时间收费 1 按重量收费
        return cbTimeFree.isChecked() ?  0 : 1;
    }

    /**
     * Sends the map to modifyPond and closes the screen with RESULT_OK only when the HTTP code is
     * 200 and the result status is 0. Other outcomes leave the form open with a toast.
     */
    private void editPond(Map<String, String> params){
        LogUtil.e(TAG,"-----> editPond");
        showLoading();
        dataManager.modifyPond(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG,"------> editPond code = " + response.code());
                hiddenLoading();
                // Only HTTP code 200 counts as a response to read. Any other code is shown as a
                // request error with that code.
                if(response.code() == 200){
                    HttpResult<String> hpRes = response.body();
                    LogUtil.e(TAG,"----->editPond status = " + hpRes.getStatus());
                    if(hpRes.getStatus() == 0){
                        UIHelper.ToastMessage(FishDetailActivity2.this, "修改鱼塘成功");
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        UIHelper.ToastMessage(FishDetailActivity2.this, hpRes.getErrMsg());
                    }
                }else{
                    UIHelper.ToastMessage(FishDetailActivity2.this, "请求错误:" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                hiddenLoading();
                UIHelper.ToastMessage(FishDetailActivity2.this, t.getMessage());
            }
        });
    }

    /**
     * Same flow as editPond. On success it also puts a Pond built from the sent map at the front
     * of HpApplication.pondList.
     */
    private  void  createPond(final Map<String, String> params) {
        LogUtil.e(TAG,"-----> createPond");
        showLoading();
        dataManager.createPond(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG,"------> createPond code = " + response.code());
                hiddenLoading();
                if(response.code() == 200){
                    HttpResult<String> hpRes = response.body();
                    LogUtil.e(TAG,"----->createPond status = " + hpRes.getStatus());
                    if(hpRes.getStatus() == 0){
                        UIHelper.ToastMessage(FishDetailActivity2.this, "新增鱼塘成功");
                        try{
                            // The new Pond is filled from the request parameters, not from the
                            // server reply, so it carries only what was sent.
                            Pond p = new Pond();
                            BeanUtil.copyMap2Bean2(params,p,null,false);
                            HpApplication.pondList.add(0,p);
                            setResult(RESULT_OK);
                        }catch (Exception er){
                            er.printStackTrace();
                            UIHelper.ToastMessage(FishDetailActivity2.this, "新增错误");
                        }
                        // Runs even when the copy above throws. In that case setResult(RESULT_OK)
                        // is skipped, so the caller does not get RESULT_OK.
                        finish();
                    }else{
                        UIHelper.ToastMessage(FishDetailActivity2.this, hpRes.getErrMsg());
                    }
                }else{
                    UIHelper.ToastMessage(FishDetailActivity2.this, "请求错误:" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                hiddenLoading();
                UIHelper.ToastMessage(FishDetailActivity2.this, t.getMessage());
            }
        });
    }

    private void initVal() {
        // When adding a pond, or when no pond was passed in, the form keeps its empty layout
        // values.
        if(pondType == 1 || ValidateUtil.isNull(pond)){
            return;
        }

        etFishName.setText(pond.getFishPondName());
        etFishUnitMoney.setText(pond.getUnitPrice() + "");

        // These setChecked calls run before any checkbox listener is attached, so mPriceTime, the
        // other box and fishFlag are set here by hand instead.
        if(pond.getPayType() == 0){
            //按时间收费
            cbTimeFree.setChecked(true);
            mPriceTime.setText("可钓时间");
            cbWeight_free.setChecked(false);
        }else{
            //按重量收费
            cbTimeFree.setChecked(false);
            cbWeight_free.setChecked(true);
            mPriceTime.setText("带鱼单价");
        }

        //鱼塘大小
        etSize.setText(pond.getArea()+"");

        //鱼塘面积单位
        spUnit.setSelection(pond.getAreaUnit());

        //座位数
        etFishSeat.setText(pond.getCapacity()+"");

        //去除尾部,
        String main =  pond.getMainFishType();
        // A stored value ending in a comma loses that single comma. For example, A,B, becomes A,B,
        // which is the form setFishDfStyle later splits.
        if(!StringUtil.isNull(main)){
            if(main.lastIndexOf(",") == (main.length() - 1)){
                main = main.substring(0,main.length()-1);
            }
        }
        etMainFishType.setText(main);

        String vice =  pond.getViceFishType();
        if(!StringUtil.isNull(vice)){
            if(vice.lastIndexOf(",") == (vice.length() - 1)){
                vice = vice.substring(0,vice.length()-1);
            }
        }
        etSecFishType.setText(vice);

        // The limit is compared as a number, and -1 means unlimited. This mirrors the -1 that save
        // sends when fishFlag is set.
        etBanRobNum.setText(pond.getFishRodLimit()+"");
        //-1为不限量
        if(-1.0==pond.getGetFishLimit()){
            fishFlag=true;
            etLimitFish.setText(" ");
            mFishChose.setChecked(true);
            etLimitFish.setFocusable(false);
            etLimitFish.setEnabled(false);
        }else {
            fishFlag=false;
            etLimitFish.setText(pond.getGetFishLimit()+"");
            mFishChose.setChecked(false);
            etLimitFish.setFocusable(true);
            etLimitFish.setEnabled(true);
            etLimitFish.setFocusableInTouchMode(true);
        }
        //塘口入坑门票
        etStartMoney.setText(pond.getAdmissionTicket()+"");
        //鱼塘深度
        String depth = pond.getDepth();
        // A value with at least one '-' fills start and end from the first two parts, so 1-3 gives
        // 1 and 3. A value without '-' fills only the start field.
        if(!StringUtil.isNull(depth)){
            String[] temp = depth.split("-");
            if(temp.length >= 2){
                etWaterHeightS.setText(temp[0]);
                etWaterHeightE.setText(temp[1]);
            }else{
                etWaterHeightS.setText(depth);
            }
        }
        //备注
        etNote.setText(pond.getPondRemarks());

        //鱼种特殊处理 - 主要鱼
        setFishDfStyle(0);
        //鱼种特殊处理 - 次要鱼
        setFishDfStyle(1);
    }

    /**
     * 鱼种特殊处理
     * @param fishType  0是主要鱼种  1是次要鱼种
     */
    private void setFishDfStyle(int fishType) {
        // Clears and refills the adapter's shared selection list from the chosen field's text.
        // This makes the dialog show that field's own choices even though both pickers use one
        // list.
        List<Integer> select = myAdapter.getSelects();
        select.clear();
        String tmpVal = null;
        if(fishType == 0){
            tmpVal = etMainFishType.getText().toString().trim();
        }else{
            tmpVal = etSecFishType.getText().toString().trim();
        }
        if(StringUtil.isNull(tmpVal)){
            return;
        }
        // Names not found in list are dropped from the selection, and a name listed twice is added
        // twice.
        String[] valArray = tmpVal.split(",");
        if(valArray != null){
            for(String s : valArray){
                int index = getIndex(s);
                if(index != -1){
                    select.add(index);
                }
            }
        }
    }
//鱼名--》position
    private int getIndex(String val) {
        // Returns the first position whose entry equals val exactly, or -1 for null, empty or
        // unknown names. Surrounding spaces therefore prevent a match.
        if(!StringUtil.isNull(val)){
            for(int i=0;i<list.size();i++){
                if(val.equals(list.get(i))){
                    //found
                    return i;
                }
            }
            //not found
            return -1;
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        // The fish-type clicks rebuild the selection before showing the dialog. Without that step,
        // the dialog would show whatever the other field last left in the shared list.
        switch (v.getId()) {
            case R.id.et_main_fish_type:
                //设置初始化值
                setFishDfStyle(0);
                showfishTypeDialog(0);
                break;
            case R.id.et_sec_fish_type:
                setFishDfStyle(1);
                showfishTypeDialog(1);
                break;
            case R.id.btnBack:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a picker over the shared myAdapter. Taps toggle positions in its selection list, Save
     * writes them into the field chosen by type, and the close icon only dismisses the dialog.
     */
    private void showfishTypeDialog(final int type) {
        final AlertDialog dlg = new AlertDialog.Builder(FishDetailActivity2.this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Sizes come from the default display, for example a 1080 by 1920 screen gives a 972 by
        // 1536 dialog.
        p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        window.setAttributes(p);     //设置生效
        window.setContentView(R.layout.dialog_site_type3);
        // A ColorDrawable built with no color is fully transparent, so only the custom layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        ListView mListView= (ListView) window.findViewById(R.id.fishlistView);
        TextView tvSave= (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancel= (ImageView) window.findViewById(R.id.tv_cancle);
        mListView.setAdapter(myAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks for the tapped position among the selected ones. A hit is removed and a
                // miss is appended, so the selection keeps its tap order.
                int index=-1;
                List<Integer> selects =myAdapter.getSelects();
                for (int i=0;i<selects.size();i++){
                    int tmp =selects.get(i);
                    if (tmp ==position){
                        index=i;
                        break;
                    }
                }

                //已选则删除，否则添加
                if (index != -1){
                    // index is an int, so this removes by list position, not by the Integer value
                    // stored there.
                    selects.remove(index);
                }else{
                    selects.add(position);
                }
                myAdapter.notifyDataSetChanged();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the current selection into the field before closing the dialog.
                showText(type);
                dlg.cancel();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves the toggled selection in myAdapter but does not change the
                // field. The next click on a fish-type field rebuilds the selection from the
                // field's text.
                dlg.cancel();
            }
        });
    }

    /**
     * 展示类型
     * @param type   0代表主要鱼type  1代表次要的鱼type
     */
    private void showText(int type) {
        // Builds the field text from the selected positions in selection order. For example,
        // positions 2 and 0 give list[2],list[0], with the trailing comma then removed.
        List<Integer> selects = myAdapter.getSelects();
        if (ValidateUtil.isNull(selects)){
            if(type == 0){
                etMainFishType.setText("");
            }else{
                etSecFishType.setText("");
            }
        }else {
            StringBuilder builder = new StringBuilder();
            for(Integer i:selects){
                builder.append(list.get(i));
                builder.append(",");
            }
            String temp = builder.toString();
            // A non-empty selection always leaves a trailing comma from the loop, which this
            // branch strips before the text is set.
            if(temp.lastIndexOf(",") == (temp.length() - 1)){
                //处理尾部,
                if(type == 0){
                    etMainFishType.setText(temp.substring(0,temp.length()-1));
                }else{
                    etSecFishType.setText(temp.substring(0,temp.length()-1));
                }
            }else{
                if(type == 0){
                    etMainFishType.setText(temp);
                }else{
                    etSecFishType.setText(temp);
                }
            }
        }
    }
}
