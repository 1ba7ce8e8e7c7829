/*
 * Lets a logged-in user view and edit the profile of their fishing site, one field at a time.
 * onCreate binds the views, injects the DataManager and then calls initData. initData reads the
 * cached login and asks SitePresenter for the site. The answer comes back through the ISiteView
 * callbacks: findSiteSuccuss fills the form via initVal, and findSiteError shows a retry panel.
 * Tapping a row opens a dialog or another screen. A dialog's save path checks the input and calls
 * sitePresenter.modifySite. callBackSuccuss then writes the confirmed value into the matching
 * TextView and into the cached site. login and sitePresenter are set only in initData, and only
 * when a login is cached; the save and reload paths call through them.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Site;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.cache.Region;
import com.velvotix.app.business.cache.RegionDAO;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ISiteView;
import com.velvotix.app.business.presenter.SitePresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.karma.karmatoast.TastyToast;

import java.util.List;

import javax.inject.Inject;

/**
 * 钓场管理
 */
public class FishPlaceManagerActivity extends BaseActivity implements View.OnClickListener, ISiteView {

    /**
     * Log tag passed to LogUtil for the lifecycle and data traces below.
     */
    private static final String TAG = "FishPlaceManagerActivity";

    /**
     * Login read from CacheManger in initData; its fish site id is the argument of each findSite
     * request in this class.
     */
    private Login login;
    /**
     * Last site accepted by findSiteSuccuss. The dialogs take their starting text from it, and
     * callBackSuccuss keeps it in step with edits. It stays null until the first load that arrives
     * while regions are available; until then the dialogs open empty.
     */
    private Site site;

    /**
     * Request code checked in onActivityResult; for this code only the returned result string is
     * logged.
     */
    private static final int ADDRESS_RESULT_STRING = 1;
    /**
     * Request code for the picture selection screen; an OK result triggers a fresh findSite so the
     * form reflects the new pictures.
     */
    private static final int REQ_SELECT_PIC = 1001;
    /**
     * Selection state for the six choices of the multi-select dialog. It is shared between
     * showSiteTypeDialog's toggle listeners and save(String, String[]). Flag n+1 corresponds to
     * option index n, and the dialog resets all six each time it opens.
     */
    private boolean is_click_content1,is_click_content2,is_click_content3,is_click_content4,is_click_content5,is_click_content6;
    /**
     * Site type choices in dialog order. Saved values are these labels joined by a full-width
     * comma, and preselection matches them by substring against the displayed text.
     */
    private static String [] FISH_TYPE_STR = new String []{"野塘","江河","湖泊","商业钓场","湖库","农家乐"};
    /**
     * Facility choices for the same six-slot dialog, used exactly like FISH_TYPE_STR. Both arrays
     * need at least six entries, because the dialog and save index 0 to 5 directly.
     */
    private static String [] FISH_DEVICE_STR = new String []{"停车场","小卖部","棋牌室","快餐","农家乐","饵料"};

    @Bind(R.id.btnBack)
    ImageView btnBack;              // 返回按钮
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;         // Head标题
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;          // 预览
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;

    @Bind(R.id.tv_fish_palce_name)
    TextView tvFishPalceName;       // 钓场名称
    @Bind(R.id.rl_fish_place_name)
    RelativeLayout rlFishPlaceName; // 钓场名称

    @Bind(R.id.tv_area)
    TextView tvArea;                // 区域
    @Bind(R.id.rl_area)
    RelativeLayout rlArea;          // 区域

    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;       // 详细地址
    @Bind(R.id.rl_detail_address)
    RelativeLayout rlDetailAddress; // 详细地址

    @Bind(R.id.tv_k_code)
    TextView tvKCode;               // k码
    @Bind(R.id.rl_k_code)
    RelativeLayout rlKCode;         // k码

    @Bind(R.id.tv_lat_lng)
    TextView tvLatLng;              // 经纬度
    @Bind(R.id.rl_lat_lng)
    RelativeLayout rlLatLng;        // 经纬度

    @Bind(R.id.tv_free_type)
    TextView tvFeeType;             // 收费类型
    @Bind(R.id.rl_fee_type)
    RelativeLayout rlFeeType;       // 收费类型

    @Bind(R.id.tv_fish_site_type)
    TextView tvFishSiteType;        // 钓场类型
    @Bind(R.id.rl_fish_place_type)
    RelativeLayout rlFishPlaceType; // 钓场类型

    @Bind(R.id.tv_introdution)
    TextView tvIntrodution;         // 简介
    @Bind(R.id.rl_introdution)
    RelativeLayout rlIntrodution;   // 简介

    @Bind(R.id.rl_put_fish)
    RelativeLayout rlPutFish;       // 放鱼
    @Bind(R.id.tv_put_fish)
    TextView tvPutFish;             // 放鱼

    @Bind(R.id.tv_return_fish)
    TextView tvReturnFish;          // 回鱼明细
    @Bind(R.id.rl_return_fish)
    RelativeLayout rlReturnFish;    // 回鱼明细

    @Bind(R.id.tv_contact)
    TextView tvContact;             // 联系人
    @Bind(R.id.rl_contract)
    RelativeLayout rlContract;      // 联系人

    @Bind(R.id.tv_tel)
    TextView tvTel;                 // 电话
    @Bind(R.id.rl_tel)
    RelativeLayout rlTel;           // 电话

    @Bind(R.id.tv_fish_place_pic)
    TextView tvFishPlacePic;               // 钓场图片
    @Bind(R.id.rl_fish_place_pic)
    RelativeLayout rlFishPlacePic;          // 钓场图片

    @Bind(R.id.tv_fish)
    TextView tvFish;                //  鱼种
    @Bind(R.id.rl_fish)
    RelativeLayout rlFish;          //  鱼种

    @Bind(R.id.scroll_view)
    ScrollView scrollView;          // ScrollView

    @Bind(R.id.tv_no_data_txt)
    TextView tvNoDataTxt;          // Text
    @Bind(R.id.tv_reload_data_txt)
    TextView tvReloadDataTxt;     // ReClick
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;     // rlNoData

    /**
     * Filled by the ComponentHolder inject call in onCreate and handed to SitePresenter; it is
     * null before that call.
     */
    @Inject
    DataManager dataManager;

    /**
     * Created in initData only when a login is cached. It performs the initial fetch, the retries
     * and each modification.
     */
    private SitePresenter sitePresenter;

    @Bind(R.id.rl_site_device)
    RelativeLayout rlSiteDevice;

    @Bind(R.id.tv_site_device)
    TextView tvSiteDevice;

    /**
     * Region table access created in initData; initVal uses it to turn the site's province, city
     * and region ids into display names.
     */
    private RegionDAO regionDAO;
    /**
     * 是否成功从数据库中读取到数据
     */
    private boolean isLoadRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG,"-------> onCreate");
        // The layout must be set before ButterKnife.bind, because the binder requires every
        // annotated id to exist.
        setContentView(R.layout.activity_fish_place_manager);
        ButterKnife.bind(this);

        // Must come before initData, which passes dataManager into the new SitePresenter.
        ComponentHolder.getAppComponent().inject(this);
        // 初始化数据
        initData();
        // 设置监听
        setListener();
    }

    /**
     * Sends each editable row and the back button to this activity's onClick, which dispatches on
     * the view id; the retry text gets a separate listener below.
     */
    private void setListener() {
        btnBack.setOnClickListener(this);
        rlFishPlaceName.setOnClickListener(this);
        rlArea.setOnClickListener(this);

        rlDetailAddress.setOnClickListener(this);
        rlKCode.setOnClickListener(this);
        rlLatLng.setOnClickListener(this);
        rlFeeType.setOnClickListener(this);
        rlFishPlaceType.setOnClickListener(this);
        rlIntrodution.setOnClickListener(this);

        rlContract.setOnClickListener(this);
        rlTel.setOnClickListener(this);
        rlFishPlacePic.setOnClickListener(this);
        rlFish.setOnClickListener(this);

        rlPutFish.setOnClickListener(this);
        rlReturnFish.setOnClickListener(this);
        rlSiteDevice.setOnClickListener(this);

        tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the fetch that initData made. The result again arrives through
                // findSiteSuccuss or findSiteError, which choose between the form and the retry
                // panel.
                sitePresenter.findSite(login.getFishSiteId());
            }
        });


    }

    private void initData() {
        // When no login is cached, only a toast appears: the title stays unset, no presenter is
        // created and no fetch starts.
        login = CacheManger.getInstance().getLoginInfo(this);

        if(login==null){
            UIHelper.ToastMessage(this,"登录信息缺失,请重新登录");
        } else {
            textHeadTitle.setText("钓场管理");
            txtHeadRight.setText("预览");
            // The preview label is set but kept hidden.
            txtHeadRight.setVisibility(View.GONE);
            // Read from SharedPreferences under "is_load_region", defaulting to false. It is read
            // only here, and while it is false findSiteSuccuss shows the retry panel instead of
            // the form.
            isLoadRegion = (boolean) SPUtils.get(this, "is_load_region",false);
            regionDAO = new RegionDAO(getApplicationContext());

            // The activity is both the context and the ISiteView that receives the presenter's
            // callbacks.
            sitePresenter = new SitePresenter(this,this,dataManager);
            // Requests this login's site; the answer comes back through findSiteSuccuss or
            // findSiteError.
            sitePresenter.findSite(login.getFishSiteId());
        }
    }

    @Override
    public void onClick(View v) {
        // Each row passes its ReqParamsCons key, a title and the current value from site (empty
        // when no site is loaded) to a dialog. The key travels through save to modifySite and
        // returns in callBackSuccuss, where it picks the row to update.
        switch (v.getId()){
            case R.id.rl_detail_address: // 详细地址
                showEditAddressDialog(ReqParamsCons.ADDR, "详细地址",site==null ? "":site.getAddr());
                break;
            case R.id.rl_k_code://  K码
                showEditKDialog(ReqParamsCons.K_NUM, "K码", site==null ? "":site.getKNum());
                break;
            case R.id.rl_lat_lng: // 经纬度
                // Coordinates are turned into text with +"", so a loaded site prefills values such
                // as "120.15" and "30.28"; with no site, both boxes start empty.
                showEditLngLatDialog(ReqParamsCons.LONGITUDE,ReqParamsCons.LATITUDE,"经纬度", site==null ? "":site.getLongitude()+"",site==null ? "":site.getLatitude()+"");
                break;
            case R.id.rl_fee_type: //  收费类型
                // Fee type is a two-choice dialog that sends "0" or "1" straight to modifySite.
                showPhotoDialog();
                break;
            case R.id.rl_fish_place_type:// 鱼场类型
                // type 0 makes the dialog preselect from tvFishSiteType; the facility row below
                // uses type 1, which preselects from tvSiteDevice.
                showSiteTypeDialog(ReqParamsCons.FISH_SITE_TYPE,"钓场类型",0,FISH_TYPE_STR);
                break;
            case R.id.rl_introdution: // 简介
                showEditIntroductionDialog(ReqParamsCons.FISH_SITE_INFO, "简介", site==null ? "" : site.getFishSiteInfo());
                break;

            case R.id.rl_return_fish: // 回鱼明细
                showEditPushFishDialog(ReqParamsCons.BACK_FISH_DESC, "回鱼信息", site==null ? "":site.getBackFishDesc());
                break;
            case R.id.rl_contract: //联系人
                showEditContactsDialog(ReqParamsCons.CONTACT_MAN, "联系人", site==null ? "":site.getContactMan());
                break;
            case R.id.rl_tel: //电话
                showEditPhoneDialog(ReqParamsCons.PHONE_NUM, "手机",site==null ? "":site.getPhoneNum());
                break;
            case R.id.rl_fish_place_pic:
                // The picture screen receives the site's current resources string under
                // "site_pic", or empty text when no site is loaded. It is started for a result so
                // onActivityResult can refresh the site afterwards.
                Bundle bundle = new Bundle();
                String picStr = "";
                if (site != null) {
                    picStr = site.getResources();
                }
                bundle.putString("site_pic", picStr);

                Intent i = new Intent(this,SelelctPicActivity2.class);
                i.putExtras(bundle);
                startActivityForResult(i,REQ_SELECT_PIC);
                break;
            case R.id.rl_fish: // 鱼种
                // Fish species are managed on a separate screen, and no result from it is handled
                // here.
                UIHelper.startActivity(this,FishPoolActivity.class);
                break;
            case R.id.rl_site_device://  配套设施
                showSiteTypeDialog(ReqParamsCons.FACILITY,"配套设施",1,FISH_DEVICE_STR);
                break;
            case R.id.btnBack:
                back();
                break;
        }

    }

    /**
     * Shows the form and hides the no-data panel; it is called only after a successful load while
     * region data is available.
     */
    private void hasData () {
        rlNoData.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the form with the retry panel. The message first depends on network state and is
     * then overwritten when region data is missing. Because isLoadRegion is read only in initData,
     * a retry cannot clear that state. The reload text is hidden, so tvNoDataTxt is the tap target
     * for retrying.
     */
    private void reloadData  () {
        rlNoData.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        if(NetworkUtil.isNetWorkActive(this)) {
            tvNoDataTxt.setText("获取数据失败,点击重新获取");
        } else {
            tvNoDataTxt.setText("请连接网络，点击重新加载");
        }
        if (!isLoadRegion) {
            tvNoDataTxt.setText("加载区域失败，请退出应用，重新进入");
        }
        tvReloadDataTxt.setVisibility(View.GONE);
        tvNoDataTxt.setVisibility(View.VISIBLE);
    }
    // 编辑经纬度
    private void showEditLngLatDialog(final String lngKey, final String latKey, String title,String dfLng, String dflat) {

        // Every dialog in this class follows the same pattern. The AlertDialog is created and
        // shown first, then its window content is replaced with a custom layout. The views are
        // therefore looked up on the window rather than inflated separately.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text fields. Clearing
        // the flag lets the EditTexts in the custom layout raise the soft keyboard, which the next
        // line asks to show at once.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // A ColorDrawable with no color is transparent, so only the custom layout's own background
        // is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_lat_lng2);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);

        final EditText etLng = (EditText)  window.findViewById(R.id.et_lng);
        final EditText etLat = (EditText) window.findViewById(R.id.et_lat);

        etLng.setText(dfLng);
        etLat.setText(dflat);

        // Puts the cursor after any prefilled text so typing appends to it; this is skipped for
        // empty defaults.
        if(!StringUtil.isNull(dfLng)) {
            etLng.setSelection(dfLng.length());
        }
        if(!StringUtil.isNull(dflat)) {
            etLat.setSelection(dflat.length());
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values go through the four-argument save, which requires both of them and
                // then sends the pair in one modifySite call.
                save(lngKey,latKey,etLng.getText().toString(),etLat.getText().toString());
                // The dialog closes whether or not save accepted the input, so a rejected entry is
                // discarded and the row has to be tapped again.
                dlg.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }
    // 编辑钓场类型和配套设施
    private void showSiteTypeDialog(final String key, String title,final int type,final String [] strings) {

        // Six-choice multi-select used for both site type and facilities. strings supplies the
        // labels, type chooses which displayed text seeds the selection, and key is what save
        // sends. While the dialog is open, the choices live in the is_click_content fields, which
        // save(String, String[]) reads when the save button is tapped.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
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

        // Tapping a row toggles its choice. The six rows pair in order with ib1 to ib6, tvContent1
        // to tvContent6 and strings[0] to strings[5].
        RelativeLayout rlYePond = (RelativeLayout) window.findViewById(R.id.rl_ye_pond);
        RelativeLayout rlRiver = (RelativeLayout) window.findViewById(R.id.rl_river);
        RelativeLayout rlLake= (RelativeLayout) window.findViewById(R.id.rl_lake );
        RelativeLayout rlBusinessPond = (RelativeLayout) window.findViewById(R.id.rl_business_pond);
        RelativeLayout rlLakeResp = (RelativeLayout) window.findViewById(R.id.rl_lake_resp);
        RelativeLayout rlNjl = (RelativeLayout) window.findViewById(R.id.rl_njl);

        tvContent1.setText(strings[0]);
        tvContent2.setText(strings[1]);
        tvContent3.setText(strings[2]);
        tvContent4.setText(strings[3]);
        tvContent5.setText(strings[4]);
        tvContent6.setText(strings[5]);

        // Reset on every opening so choices from an earlier dialog do not carry over; a dialog
        // dismissed without saving leaves no trace.
        is_click_content1 = false;
        is_click_content2 = false;
        is_click_content3 = false;
        is_click_content4 = false;
        is_click_content5 = false;
        is_click_content6 = false;

        // Preselection matches by substring on the row's current text. For example, "江河，湖泊" sets
        // flags 2 and 3 and their indicators. Indicators that do not match keep the layout's
        // default background.
        if (type == 0) { // 鱼场类型
            String value = tvFishSiteType.getText().toString();
            if (value.contains(strings[0])) {
                is_click_content1 = true;
                ib1.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[1])) {
                is_click_content2 = true;
                ib2.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[2])) {
                is_click_content3 = true;
                ib3.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[3])) {
                is_click_content4 = true;
                ib4.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[4])) {
                is_click_content5 = true;
                ib5.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[5])) {
                is_click_content6 = true;
                ib6.setBackgroundResource(R.drawable.fish_type_02);
            }
        } else if (type == 1) { // 配套设施
            // Same preselection for facilities, read from tvSiteDevice.
            String value = tvSiteDevice.getText().toString();

            if (value.contains(strings[0])) {
                is_click_content1 = true;
                ib1.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[1])) {
                is_click_content2 = true;
                ib2.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[2])) {
                is_click_content3 = true;
                ib3.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[3])) {
                is_click_content4 = true;
                ib4.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[4])) {
                is_click_content5 = true;
                ib5.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains(strings[5])) {
                is_click_content6 = true;
                ib6.setBackgroundResource(R.drawable.fish_type_02);
            }

        }
        rlYePond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row flips its flag and swaps its indicator between fish_type_02 (selected)
                // and fish_type_01 (not selected).
                is_click_content1 = !is_click_content1;
                if(is_click_content1) {
                    ib1.setBackgroundResource(R.drawable.fish_type_02);
                } else {
                    ib1.setBackgroundResource(R.drawable.fish_type_01);
                }
            }
        });

        rlRiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_click_content2 = !is_click_content2;
                if(is_click_content2) {
                    ib2.setBackgroundResource(R.drawable.fish_type_02);
                } else {
                    ib2.setBackgroundResource(R.drawable.fish_type_01);
                }
            }
        });

        rlLake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_click_content3 = !is_click_content3;
                if(is_click_content3) {
                    ib3.setBackgroundResource(R.drawable.fish_type_02);
                } else {
                    ib3.setBackgroundResource(R.drawable.fish_type_01);
                }
            }
        });
        rlBusinessPond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_click_content4 = !is_click_content4;
                if(is_click_content4) {
                    ib4.setBackgroundResource(R.drawable.fish_type_02);
                } else {
                    ib4.setBackgroundResource(R.drawable.fish_type_01);
                }
            }
        });
        rlLakeResp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_click_content5 = !is_click_content5;
                if(is_click_content5) {
                    ib5.setBackgroundResource(R.drawable.fish_type_02);
                } else {
                    ib5.setBackgroundResource(R.drawable.fish_type_01);
                }
            }
        });
        rlNjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_click_content6 = !is_click_content6;
                if(is_click_content6) {
                    ib6.setBackgroundResource(R.drawable.fish_type_02);
                } else {
                    ib6.setBackgroundResource(R.drawable.fish_type_01);
                }
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option array is passed along so save can turn the set flags back into their
                // labels.
                save(key,strings);
                dlg.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }
    // 设置收费类型
    private void showPhotoDialog() {
        // Reuses the dialog_social_main layout as a two-option picker. The first entry becomes
        // free and sends IS_FREE "0", the second becomes charged and sends "1", and the third
        // entry is hidden. No save step or validation is involved.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_social_main);
        // 消除dialog内部的padding
        window.setBackgroundDrawable(new ColorDrawable());
        TextView tv_paizhao = (TextView) window.findViewById(R.id.tv_content1);
        tv_paizhao.setText("免费");
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is confirmed in callBackSuccuss, which shows free for "0" and charged
                // for any other value.
                sitePresenter.modifySite(ReqParamsCons.IS_FREE, "0");
                dlg.cancel();
            }
        });
        TextView tv_xiangce = (TextView) window.findViewById(R.id.tv_content2);
        tv_xiangce.setText("收费");
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sitePresenter.modifySite(ReqParamsCons.IS_FREE, "1");
                dlg.cancel();
            }
        });
        TextView tv_video = (TextView) window.findViewById(R.id.tv_video);
        // Only two options are needed, so the third entry is hidden.
        tv_video.setVisibility(View.GONE);
    }
    // 编辑简介
    private void showEditIntroductionDialog(final String key, String title, String dfValue) {
        // Single-field editor: the title and current value are filled in, and save(key, text)
        // checks the value and sends it. The address, contact and fish-return dialogs follow the
        // same flow with different layouts and backgrounds.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_edit_site2);
        window.setBackgroundDrawable(new ColorDrawable());
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);

        tvTitle.setText(title);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        etValue.setText(dfValue);

        if(!StringUtil.isNull(dfValue)) {
            etValue.setSelection(dfValue.length());
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key,etValue.getText().toString());
                dlg.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }
    //编辑详细地址
    private void showEditAddressDialog(final String key, String title, String dfValue) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_edit_site3);
        window.setBackgroundDrawable(new ColorDrawable());
        // The address dialog differs from the introduction dialog only in its layout,
        // dialog_edit_site3, and the address_background drawable on the root view.
        RelativeLayout rl_dialog_bakground = (RelativeLayout) window.findViewById(R.id
                .rela);
        rl_dialog_bakground.setBackgroundResource(R.drawable.address_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        tvTitle.setText(title);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        etValue.setText(dfValue);

        if(!StringUtil.isNull(dfValue)) {
            etValue.setSelection(dfValue.length());
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key,etValue.getText().toString());
                dlg.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    private void showEditSiteDialog(final String key, String title, String dfValue) {
        // Plainer variant on dialog_edit_site with a TextView cancel button. It keeps the window's
        // default background and does not move the cursor after prefilling.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_edit_site);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        TextView tvCancle = (TextView) window.findViewById(R.id.tv_cancle);

        tvTitle.setText(title);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        etValue.setText(dfValue);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key,etValue.getText().toString());
                dlg.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }
    // 设置联系人方式电话
    private void showEditPhoneDialog(final String key , String title, String dfValue) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff2);
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout rl_dialog_bakground = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        rl_dialog_bakground.setBackgroundResource(R.drawable.phone_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        tvTitle.setText(title);

        // Prefills only when the stored number passes ValidateUtil.phone, so a stored value that
        // fails the check opens an empty box. save applies the same check again for PHONE_NUM.
        if (ValidateUtil.phone(dfValue)) {
            etValue.setText(dfValue);
            if(!StringUtil.isNull(dfValue)) {
                etValue.setSelection(dfValue.length());
            }
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key,etValue.getText().toString());
                dlg.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }
    // 设置回鱼方式
    private void showEditPushFishDialog(final String key, String title, String dfValue) {
        // Fish-return dialog with the same flow, on dialog_add_staff3 with the push_fish_dialog
        // background.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff3);
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout rl_dialog_bakground = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        rl_dialog_bakground.setBackgroundResource(R.drawable.push_fish_dialog);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);

        tvTitle.setText(title);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        etValue.setText(dfValue);

        if(!StringUtil.isNull(dfValue)) {
            etValue.setSelection(dfValue.length());
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key,etValue.getText().toString());
                dlg.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }
    // 设置联系人
    private void showEditContactsDialog(final String key , String title, String dfValue) {
        // The contact dialog uses the phone dialog's background drawable on dialog_add_staff4, but
        // its value gets no format check in save.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff4);
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout rl_dialog_bakground = (RelativeLayout) window.findViewById
                (R.id.dialog_bakground);
        rl_dialog_bakground.setBackgroundResource(R.drawable.phone_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        tvTitle.setText(title);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        etValue.setText(dfValue);
        if(!StringUtil.isNull(dfValue)) {
            etValue.setSelection(dfValue.length());
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key,etValue.getText().toString());
                dlg.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }
    // 设置K码
    private void showEditKDialog(final String key, String title, String dfValue) {

        // Edits KNum as three separate boxes, rejoined with hyphens on save. Unlike the other
        // dialogs, it closes only when the input is accepted.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_edit_k);
        window.setBackgroundDrawable(new ColorDrawable());
        TextView tvSave = (TextView) window.findViewById(R.id.k_confirm);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.k_cancle);

        final EditText etValue1 = (EditText) window.findViewById(R.id.k_one_text);
        final EditText etValue2 = (EditText) window.findViewById(R.id.k_two_text);
        final EditText etValue3 = (EditText) window.findViewById(R.id.k_three_text);

        // A stored value is split only when it is exactly 11 characters long. The split takes
        // characters 0-2, 4-6 and 8-10 and skips positions 3 and 7, so "123-456-789" fills 123,
        // 456 and 789. Other lengths leave the boxes as the layout defines them.
        if(!StringUtil.isNull(dfValue)) {
            if(dfValue.length()==11) {
                etValue1.setText(dfValue.substring(0, 3));
                etValue1.setSelection(dfValue.substring(0, 3).length());
                etValue2.setText(dfValue.substring(4, 7));
                etValue2.setSelection(dfValue.substring(4, 7).length());
                etValue3.setText(dfValue.substring(8, 11));
                etValue3.setSelection(dfValue.substring(8, 11).length());
            }
        } else {
            etValue1.setText("");
            etValue2.setText("");
            etValue3.setText("");
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String value1 = etValue1.getText().toString();
                String value2 = etValue2.getText().toString();
                String value3 = etValue3.getText().toString();
                // The three boxes are joined without separators for checking. The joined text must
                // pass is_number (letters and digits only) and be at least 9 characters long, so
                // "12", "345", "678" gives 8 characters and is refused.
                String value = value1+value2+value3;
                if(StringUtil.isNull(value) || !is_number(value) || value.length()<9 ) {
                    TastyToast.makeText(getApplicationContext(), "请输入正确的k码", Toast.LENGTH_SHORT, 3);
                } else if(value.contains("o") || value.contains("O") ||value.contains("l")||value.contains("L")){
                    TastyToast.makeText(getApplicationContext(), "请输入正确的k码", Toast.LENGTH_SHORT, 3);
                } else {
                    // Saved with the hyphens put back, so "abc", "123", "456" becomes
                    // "abc-123-456". That is the 11-character shape the prefill above splits when
                    // each box holds three characters.
                    String k = value1 + "-" + value2 + "-" + value3;
                    save(key,k);
                    dlg.cancel();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    /*
     *判断字符串是否只含字母和数字
     */
    public boolean is_number(String number) {
        // String.matches requires the whole string to fit the pattern, so this returns true for
        // any non-empty run of ASCII letters and digits. "K12" gives true, while "12 3" and null
        // give false.
        if (number == null) {
            return false;
        } else {
            String val = "^[a-zA-Z0-9]+";
            return number.matches(val);
        }
    }
    /*
     *判断字符串是否为字母
     */
    public boolean is_alpha(String alpha){
        // True only when the whole string is one or more ASCII letters; null gives false.
        if(alpha==null){
            return false;
        } else {
            String val="[a-zA-Z]+";
            return  alpha.matches(val);
        }
    }
    private void save(String key,String value) {
        // Shared exit for the single-value dialogs. A key rejected by StringUtil.isNull makes it
        // do nothing, a rejected value shows a prompt toast, and PHONE_NUM must also pass
        // ValidateUtil.phone. Only then does modifySite send the pair; the screen changes later,
        // in callBackSuccuss.
        if(!StringUtil.isNull(key)) {
            if(StringUtil.isNull(value)) {
                UIHelper.ToastMessage(this,"请输入");
                return;
            } else {
                if(ReqParamsCons.PHONE_NUM.equals(key) && !ValidateUtil.phone(value)) {
                    UIHelper.ToastMessage(this,"请输入正确的号码");
                    return;
                }
            }
            sitePresenter.modifySite(key,value);
        }
    }
    private void save(String lngKey,String latKey,String lngValue,String latValue) {

        // Both keys and both values must pass the StringUtil.isNull checks before one modifySite
        // call sends longitude and latitude together. No numeric check of the text happens here.
        if(!StringUtil.isNull(latKey) && !StringUtil.isNull(lngKey) ) {
            if(StringUtil.isNull(lngValue) || StringUtil.isNull(latValue) ) {
                UIHelper.ToastMessage(this,"请输入");
                return;
            }
            sitePresenter.modifySite(lngKey,latKey,lngValue,latValue);
        }
    }
    // 修改钓场类型和配套设施
    private void save(String key,String [] values) {

        // Builds the saved text from the set flags in array order, each label followed by a
        // full-width comma. With flags 1 and 3 set and FISH_TYPE_STR, the result is "野塘，湖泊，".
        StringBuilder value = new StringBuilder();
        if(!StringUtil.isNull(key)) {
            if(is_click_content1){
                value.append(values[0]);
                value.append("，");
            }
            if(is_click_content2){
                value.append(values[1]);
                value.append("，");
            }
            if(is_click_content3){
                value.append(values[2]);
                value.append("，");
            }
            if(is_click_content4){
                value.append(values[3]);
                value.append("，");
            }
            if(is_click_content5){
                value.append(values[4]);
                value.append("，");
            }
            if(is_click_content6){
                value.append(values[5]);
                value.append("，");
            }

            // 去掉末尾多余的分隔符
            String realVal=value.toString();
            if(!StringUtil.isNull(value.toString())){
                // Drops the single trailing separator, so the example becomes "野塘，湖泊". The
                // separator is one character, so removing length-1 is enough.
                realVal=value.substring(0,value.length()-1);
            }
            // The number of choices is not checked; modifySite is called whenever the key passes.
            sitePresenter.modifySite(key,realVal);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are acted on. ADDRESS_RESULT_STRING just logs the "result" extra.
        // REQ_SELECT_PIC refetches the site, which rebuilds the form through findSiteSuccuss.
        if(Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case ADDRESS_RESULT_STRING:
                    String res = data.getStringExtra("result");
                    LogUtil.e(TAG,"--------> res = " + res);
                    break;
                case REQ_SELECT_PIC:
                    sitePresenter.findSite(login.getFishSiteId());
                    break;
            }
        }
    }

    /**
     * No action for this callback; edit confirmations arrive through callBackSuccuss instead.
     */
    @Override
    public void showSuccuss() {

    }

    @Override
    public void showError(String error) {
        // Presenter errors appear only as a toast; the form is left as it was.
        UIHelper.ToastMessage(this,error);
    }

    @Override
    public void callBackSuccuss(String key, String value) {
        // Called after a successful modifySite with the key and value that were sent. The key
        // picks the row, and the new value goes into both the TextView and the cached site, so the
        // next dialog opens with it. A key with no branch still shows the toast but changes
        // nothing else.
        UIHelper.ToastMessage(this,"修改成功");
        if(ReqParamsCons.FISH_SITE_NAME.equals(key)) {
            tvFishPalceName.setText(value);
            if(site!=null) {
                site.setFishSiteName(value);
            }
        } else if(ReqParamsCons.ADDR.equals(key)) {
            tvDetailAddress.setText(value);
            if(site!=null) {
                site.setAddr(value);
            }
        } else if(ReqParamsCons.K_NUM.equals(key)) {
            tvKCode.setText(value);
            if(site!=null) {
                site.setKNum(value);
            }
        } else if(ReqParamsCons.FISH_SITE_INFO.equals(key)) {
            tvIntrodution.setText(value);
            if(site!=null) {
                site.setFishSiteInfo(value);
            }
        } else if(ReqParamsCons.CONTACT_MAN.equals(key)) {
            tvContact.setText(value);
            if(site!=null) {
                site.setContactMan(value);
            }
        } else if(ReqParamsCons.PHONE_NUM.equals(key)) {
            tvTel.setText(value);
            if(site!=null) {
                site.setPhoneNum(value);
            }
        } else if(ReqParamsCons.FACILITY.equals(key)) {
            tvSiteDevice.setText(value);
            if(site!=null) {
                site.setFacility(value);
            }
        } else if(ReqParamsCons.BACK_FISH_DESC.equals(key)) {
            tvReturnFish.setText(value);
            if(site!=null) {
                site.setBackFishDesc(value);
            }
        } else if(ReqParamsCons.LONGITUDE.equals(key)) {
            tvLatLng.setText(value);
            if(site!=null) {
                // The pair is expected as one "lng,lat" string. For example, "120.15,30.28" sets
                // longitude 120.15 and latitude 30.28. With fewer than two parts, only the label
                // changes, and Double.valueOf throws on a part that is not numeric.
                String [] s = value.split(",");
                if(s.length>=2) {
                    site.setLongitude(Double.valueOf(s[0]));
                    site.setLatitude(Double.valueOf(s[1]));
                }
            }
        } else if(ReqParamsCons.FISH_SITE_TYPE.equals(key)) {
            tvFishSiteType.setText(value);
            if(site!=null) {
                site.setFishSiteType(value);
            }
        } else if(ReqParamsCons.IS_FREE.equals(key)) {
            // Only "0" means free; any other value, including "1", is shown as charged.
            if("0".equals(value)) {
                tvFeeType.setText("免费");
                if(site!=null) {
                    site.setIsFree(0);
                }
            } else {
                tvFeeType.setText("收费");
                if(site!=null) {
                    site.setIsFree(1);
                }
            }
        }
    }

    @Override
    public void findSiteSuccuss(Site site) {
        LogUtil.e(TAG,"------> site = " + site.toString());
        // The site is adopted only when region data was loaded. Otherwise the retry panel appears,
        // the fetched site is dropped and this.site keeps its earlier value.
        if(!isLoadRegion) {
            reloadData();
        } else {
            hasData();
            this.site = site;
            initVal(site);
        }
    }

    private void initVal(Site site) {
        // Copies each displayed field from site into its TextView and then resolves the area name;
        // a null site leaves the form untouched.
        if(site!=null) {

            tvFishPalceName.setText(site.getFishSiteName());
            tvDetailAddress.setText(site.getAddr());
            tvKCode.setText(site.getKNum());
            // Shown as longitude then latitude joined by a comma, the same order callBackSuccuss
            // splits.
            tvLatLng.setText(site.getLongitude() +"," +site.getLatitude());

            // isFree 0 shows free and any other number shows charged, matching the rule in
            // callBackSuccuss.
            if( site.getIsFree() == 0) {
                tvFeeType.setText("免费");
            } else {
                tvFeeType.setText("收费");
            }

            tvFishSiteType.setText(site.getFishSiteType());
            tvIntrodution.setText(site.getFishSiteInfo());
            tvReturnFish.setText(site.getBackFishDesc());
            tvContact.setText(site.getContactMan());
            tvTel.setText(site.getPhoneNum());
            tvSiteDevice.setText(site.getFacility());

            long start =System.currentTimeMillis();
            // One query covers all three ids, and its duration is logged.
            List<Region>  regions = regionDAO.findRegionByPidARIdACId(site.getProvinceId(),site.getCityId(),site.getRegionId());
            long end = System.currentTimeMillis();
            LogUtil.e(TAG,"-----> 查询数据库所需要时间 ： "+(end-start));
            String provinceName ="";
            String cityName ="";
            String regionName ="";
            // Each returned region is matched by number against the province id, then the city id,
            // then the region id. Because of the else-if order, a region equal to the province id
            // is never also used as the city. When all three match, the label reads province, city
            // and region separated by spaces; an unmatched part stays empty and leaves a double
            // space.
            for (Region region : regions) {
                LogUtil.e(TAG,"-----> num = "+ region.getRegionNum());
                if(region.getRegionNum()==site.getProvinceId()) {
                    provinceName = region.getRegionName();
                } else if(region.getRegionNum()==site.getCityId()) {
                    cityName = region.getRegionName();
                } else if(region.getRegionNum()==site.getRegionId()) {
                    regionName = region.getRegionName();
                }
            }
            tvArea.setText(provinceName + " " + cityName + " " + regionName);
        }
    }

    @Override
    public void findSiteError(String error) {
        UIHelper.ToastMessage(this,error);
        // A load failure shows its message and switches to the retry panel, whose tap runs
        // findSite again.
        reloadData();
    }

    /**
     * This and the following lifecycle overrides only log the transition after calling the
     * superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(TAG,"-------> onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG,"-------> onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e(TAG,"-------> onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e(TAG,"-------> onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG,"-------> onDestroy");
    }
}
