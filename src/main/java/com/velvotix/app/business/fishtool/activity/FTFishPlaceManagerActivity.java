/*
 * Lets a logged-in merchant view and edit one fishing site's details, each edit going out through
 * FTSitePresenter as a key/value change, with two pairs for coordinates. On create it requests the
 * site through the presenter and loads two option lists, product types and brands, over Retrofit.
 * findFishToolSuccuss fills the form, or shows the retry screen if regions were never loaded into
 * the local database. Row clicks open small edit dialogs or child screens, and every dialog
 * funnels into save. callBackSuccuss writes a confirmed value back to both the label and
 * mFishTool. The summary edit returns through EventBus, and a picture change returns through
 * onActivityResult, which reloads the whole site.
 */
package com.velvotix.app.business.fishtool.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.cache.Region;
import com.velvotix.app.business.cache.RegionDAO;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.event.EditAboutEvent;
import com.velvotix.app.business.fishtool.adapter.FTBrandAdapter;
import com.velvotix.app.business.fishtool.adapter.FTMyAdapter;
import com.velvotix.app.business.fishtool.bean.FTPrductBrand;
import com.velvotix.app.business.fishtool.bean.FTProductType;
import com.velvotix.app.business.fishtool.bean.FishTool;
import com.velvotix.app.business.fishtool.presenter.FTSitePresenter;
import com.velvotix.app.business.interfaces.user.FishToolView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.karma.karmatoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener for the rows. It is also passed to FTSitePresenter as both
 * context and FishToolView, and the FishToolView methods below are where it reacts to the outcome
 * of requests.
 */
public class FTFishPlaceManagerActivity extends
        BaseActivity implements View.OnClickListener,
        FishToolView {

    private static final String TAG = FTFishPlaceManagerActivity.class.getSimpleName();
    /**
     * These are request codes matched in onActivityResult. A result for ADDRESS_RESULT_STRING is
     * only logged; a result for REQ_SELECT_PIC reloads the site.
     */
    private static final int ADDRESS_RESULT_STRING = 1;
    private static final int REQ_SELECT_PIC = 1001;
    /**
     * These fields are filled by ButterKnife.bind in onCreate from the layout. They stay null
     * until then, and they must stay non-private so the binder can assign them.
     */
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_fish_palce_name)
    TextView tvFishPalceName;
    @Bind(R.id.rl_fish_place_name)
    RelativeLayout rlFishPlaceName;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.rl_area)
    RelativeLayout rlArea;
    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @Bind(R.id.rl_detail_address)
    RelativeLayout rlDetailAddress;
    @Bind(R.id.tv_k_code)
    TextView tvKCode;
    @Bind(R.id.rl_k_code)
    RelativeLayout rlKCode;
    @Bind(R.id.tv_lat_lng)
    TextView tvLatLng;
    @Bind(R.id.rl_lat_lng)
    RelativeLayout rlLatLng;
    @Bind(R.id.tv_free_type)
    TextView tvFeeType;
    @Bind(R.id.rl_fee_type)
    RelativeLayout rlFeeType;
    @Bind(R.id.tv_fish_site_type)
    TextView tvFishSiteType;
    @Bind(R.id.rl_fish_place_type)
    RelativeLayout rlFishPlaceType;
    @Bind(R.id.tv_introdution)
    TextView tvIntrodution;
    @Bind(R.id.rl_introdution)
    RelativeLayout rlIntrodution;
    @Bind(R.id.rl_put_fish)
    RelativeLayout rlPutFish;
    @Bind(R.id.tv_put_fish)
    TextView tvPutFish;
    @Bind(R.id.rl_return_fish)
    RelativeLayout rlReturnFish;
    @Bind(R.id.tv_return_fish)
    TextView tvReturnFish;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.rl_contract)
    RelativeLayout rlContract;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.rl_tel)
    RelativeLayout rlTel;
    @Bind(R.id.tv_fish_place_pic)
    TextView tvFishPlacePic;
    @Bind(R.id.rl_fish_place_pic)
    RelativeLayout rlFishPlacePic;
    @Bind(R.id.tv_fish)
    TextView tvFish;
    @Bind(R.id.rl_fish)
    RelativeLayout rlFish;
    @Bind(R.id.rl_site_device)
    RelativeLayout rlSiteDevice;
    @Bind(R.id.tv_site_device)
    TextView tvSiteDevice;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @Bind(R.id.tv_no_data_txt)
    TextView tvNoDataTxt;
    @Bind(R.id.tv_reload_data_txt)
    TextView tvReloadDataTxt;
    /**
     * If no login is cached, initData shows a toast and skips creating sitePresenter and starting
     * the loads.
     */
    private Login mLogin;
    /**
     * Holds the context carried by the last EditAboutEvent. callBackSuccuss finishes it when it is
     * the introduction editor.
     */
    private Context mContext;
    /**
     * The last site accepted by findFishToolSuccuss. It is null until then, which is why each
     * dialog opener falls back to an empty default.
     */
    private FishTool mFishTool;
    private FTSitePresenter sitePresenter;

    private RegionDAO regionDAO;
    /**
     * Read from SharedPreferences in initData. When false, even a successful site load shows the
     * retry screen, because area names could not be resolved from the region database.
     */
    private boolean isLoadRegion;
    /**
     * Holds display names of product types in the order the server returned them. myAdapter is
     * built on this same list, so the selection indices it keeps are positions in it.
     */
    private ArrayList<String> list = new ArrayList<String>();
    private List<FTProductType> typeLists = new ArrayList<FTProductType>();
    private List<FTPrductBrand> brandLists = new ArrayList<FTPrductBrand>();
    /**
     * Plays the same role as list, but for brand names and mFTBrandAdapter.
     */
    private ArrayList<String> listbstring = new ArrayList<>();
    /**
     * Both adapters stay null until their option list loads successfully. Until then, onClick
     * ignores the type and brand rows.
     */
    private FTMyAdapter myAdapter;
    private FTBrandAdapter mFTBrandAdapter;
    @Inject
    DataManager mDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_fish_place_manager);
        // The layout must be set before ButterKnife.bind can find the views. Injection must come
        // before initData, which hands mDataManager to the presenter and the two loaders.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        // Registered here and unregistered in onDestroy, so showEditAboutEvent receives events for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
        initData();
        setListener();
    }

    private void initData() {
        mLogin = CacheManger.getInstance().getLoginInfo(this);
        if (mLogin == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
        } else {
            textHeadTitle.setText("店铺管理");
            txtHeadRight.setText("预览");
            txtHeadRight.setVisibility(View.GONE);
            // The default is a boxed false, so the cast to Boolean holds even when the key was
            // never written.
            isLoadRegion = (Boolean) SPUtils.get(this, "is_load_region", false);
            regionDAO = new RegionDAO(getApplicationContext());
            sitePresenter = new FTSitePresenter(this, this, mDataManager);
            // Requests the site. The form is filled in findFishToolSuccuss, or the retry screen is
            // shown in findFishToolError.
            sitePresenter.setFishTool();
            // The two option lists load independently of the site and of each other. A failure
            // only leaves the matching adapter null.
            loadProductType();
            loadProductBrand();
        }
    }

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
        // Tapping the retry text is the only way out of the empty state. It repeats the site
        // request.
        tvNoDataTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sitePresenter.setFishTool();
            }
        });
    }

    /**
     * Runs on the main thread because save may show toasts. The event's context is kept so that
     * callBackSuccuss can close the introduction editor once the summary is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditAboutEvent(EditAboutEvent editAboutEvent) {
        save("summary", editAboutEvent.getEditMessage());
        mContext = editAboutEvent.getContext();
    }

    /**
     * Shows the form and hides the empty-state panel; reloadData does the reverse.
     */
    private void hasData() {
        rlNoData.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The message is chosen in two steps, so the region-failure text overrides either network
     * message. Online with regions unloaded shows the region text, while offline with regions
     * loaded shows the connect-and-reload text. The secondary reload text is always hidden.
     */
    private void reloadData() {
        rlNoData.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        if (NetworkUtil.isNetWorkActive(this)) {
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


    private void initVal(FishTool fishTool) {
        if (fishTool != null) {
            tvFishPalceName.setText(fishTool.getName());
            tvDetailAddress.setText(fishTool.getAddr());
            tvKCode.setText(fishTool.getKNum());
            // Shown as longitude then latitude, for example 120.5,30.25. callBackSuccuss reads the
            // same order back when the longitude key is confirmed.
            tvLatLng.setText(fishTool.getLongitude() + "," + fishTool.getLatitude());
            tvIntrodution.setText(fishTool.getSummary());
            tvContact.setText(fishTool.getContact());
            tvTel.setText(fishTool.getPhone());
            tvFish.setText(fishTool.getPtype());
            tvSiteDevice.setText(fishTool.getPbrand());
            long start = System.currentTimeMillis();
            // One query fetches the rows for all three ids. The loop then matches each row's
            // number to decide which name it supplies. The query time is logged.
            List<Region> regions = regionDAO.findRegionByPidARIdACId(fishTool.getProvinceId(),
                    fishTool.getCityId(), fishTool.getRegionId());
            long end = System.currentTimeMillis();
            LogUtil.e(TAG, "-----> 查询数据库所需要时间 ： " + (end - start));
            String provinceName = "";
            String cityName = "";
            String regionName = "";
            // The else-if chain gives each row at most one role, checked in the order province,
            // city, district. With ids 11, 1101 and 110101, the three matching rows fill the names
            // in that order. An id with no matching row leaves its name empty, so a missing
            // district leaves a trailing space after the city.
            for (Region region : regions) {
                LogUtil.e(TAG,"-----> num = "+region.getRegionNum());
                if (region.getRegionNum() == fishTool.getProvinceId()) {
                    provinceName = region.getRegionName();
                }else if (region.getRegionNum() == fishTool.getCityId()) {
                    cityName = region.getRegionName();
                }else if (region.getRegionNum() == fishTool.getRegionId()) {
                    regionName = region.getRegionName();
                }
            }
            tvArea.setText(provinceName+" "+cityName+" "+regionName);
        }
    }

    /**
     * Routes back through finish, so the slide transition applies to this exit as well.
     */
    @Override
    protected void back() {
        finish();
    }

    /**
     * Each finish, including back(), slides out to the right, because the transition is applied
     * right after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Rows without a case here, such as name, area, fee type, site type, put-fish and return-fish,
     * reach default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each edit dialog gets an empty default while mFishTool is still null.
            case R.id.rl_detail_address:
                showEditAddressDialog("addr", "详细地址", mFishTool == null ? "" : mFishTool.getAddr());
                break;
            case R.id.rl_k_code:
                showEditKDialog("kNum", "K码", mFishTool == null ? "" : mFishTool.getKNum());
                break;
            case R.id.rl_lat_lng:
                showEditLngLatDialog("longitude", "latitude", "经纬度", mFishTool == null ? ""
                        : mFishTool.getLongitude() + "", mFishTool == null ? "" : mFishTool.getLatitude() + "");
                break;
            case R.id.rl_introdution:
                // The introduction is edited in a separate screen. Its result comes back as an
                // EditAboutEvent, not through onActivityResult.
                Intent intent = new Intent(this, FTEditntroduceActivity.class);
                intent.putExtra("editContent", mFishTool == null ? "" : mFishTool.getSummary());
                startActivity(intent);
                break;
            case R.id.rl_contract:
                showEditContactsDialog("contact", "联系人", mFishTool == null ? "" : mFishTool.getContact());
                break;
            case R.id.rl_tel:
                showEditPhoneDialog("phone", "手机", mFishTool == null ? "" : mFishTool.getPhone());
                break;
            case R.id.rl_fish_place_pic:
                // The site's current picture data is passed as a string extra. A RESULT_OK from
                // that screen triggers a full reload in onActivityResult.
                Bundle bundle = new Bundle();
                String picStr = "";
                if (mFishTool != null) {
                    picStr = mFishTool.getResources();
                    LogUtil.e(TAG, "picStr = " + picStr);
                }
                bundle.putString("site_pic", picStr);
                Intent i = new Intent(FTFishPlaceManagerActivity.this, FTSelelctPicActivity.class);
                i.putExtras(bundle);
                startActivityForResult(i, REQ_SELECT_PIC);
                break;
            // myAdapter is null until loadProductType succeeds. setProduct must run before the
            // dialog opens so that the checks reflect the current label text.
            case R.id.rl_fish:
                if (myAdapter == null) {
                    break;
                }
                setProduct();
                showProductTypeDialog();
                break;
            case R.id.rl_site_device:
                if (mFTBrandAdapter == null) {
                    break;
                }
                setBrand();
                showProductBrandDialog();
                break;
            case R.id.btnBack:
                back();
                break;


            default:
                break;
        }
    }

    /**
     * Each edit dialog follows the same steps: create an empty AlertDialog, show it, then set the
     * custom layout on its window. Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText take the soft
     * keyboard, and the input mode opens the keyboard at once. Save hands the text to save for
     * validation, and the dialog closes even when validation rejects the text.
     */
    private void showEditAddressDialog(final String key, String title, String dfValue) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_edit_site3);
        // A ColorDrawable with no color makes the window background transparent, so only the
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout rela = (RelativeLayout) window.findViewById(R.id.rela);
        rela.setBackgroundResource(R.drawable.address_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        tvTitle.setText(title);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        etValue.setText(dfValue);
        // Moves the cursor after the prefilled text. This is skipped for empty or null text.
        if (!StringUtil.isNull(dfValue)) {
            etValue.setSelection(dfValue.length());
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key, etValue.getText().toString());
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


    private void showEditKDialog(final String key, String title, String dfValue) {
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
        if (!StringUtil.isNull(dfValue)) {
            // A stored code is expected in the form a-b-c, with three characters per part and 11
            // in all. For example, 123-456-789 is split at 0-3, 4-7 and 8-11 into 123, 456 and
            // 789, skipping the dashes. Any other non-empty length leaves all three fields blank.
            if (dfValue.length() == 11) {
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
                // The parts are joined without dashes for checking. The result must be non-empty,
                // letters and digits only, at least 9 characters long, and free of o, O, l and L.
                // For example, 123, 456 and 789 give 123456789, which passes and is saved as
                // 123-456-789.
                String value = value1 + value2 + value3;
                if (StringUtil.isNull(value) || !is_number(value) || value.length() < 9) {
                    TastyToast.makeText(getApplicationContext(), "请输入正确的k码", Toast.LENGTH_SHORT, 3);
                } else {
                    if (value.contains("o") || value.contains("O") || value.contains("l") || value.contains("L")) {
                        TastyToast.makeText(getApplicationContext(), "请输入正确的k码", Toast.LENGTH_SHORT, 3);
                    } else {
                        String k = value1 + "-" + value2 + "-" + value3;
                        save(key, k);
                        dlg.cancel();
                    }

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

    private void showEditLngLatDialog(final String lngKey, final String latKey, String title, String dfLng, String dflat) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.dialog_lat_lng2);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        final EditText etLng = (EditText) window.findViewById(R.id.et_lng);
        final EditText etLat = (EditText) window.findViewById(R.id.et_lat);
        etLng.setText(dfLng);
        etLat.setText(dflat);
        if (!StringUtil.isNull(dfLng)) {
            etLng.setSelection(dfLng.length());
        }
        if (!StringUtil.isNull(dflat)) {
            etLat.setSelection(dflat.length());
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values go out in one request under their two keys. save refuses the pair
                // unless both values are non-empty.
                save(lngKey, latKey, etLng.getText().toString(), etLat.getText().toString());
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

    private void showEditContactsDialog(final String key, String title, String dfValue) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff4);
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout rlBackground = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        rlBackground.setBackgroundResource(R.drawable.phone_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        tvTitle.setText(title);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        etValue.setText(dfValue);
        if (!StringUtil.isNull(dfValue)) {
            etValue.setSelection(dfValue.length());
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key, etValue.getText().toString());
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


    private void showEditPhoneDialog(final String key, String title, String dfValue) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff2);
        window.setBackgroundDrawable(new ColorDrawable());

        RelativeLayout rlBackground = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        rlBackground.setBackgroundResource(R.drawable.phone_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        tvTitle.setText(title);
        // The stored number is prefilled only when ValidateUtil.phone accepts it, so a rejected
        // stored value opens an empty field.
        if (ValidateUtil.phone(dfValue)) {
            etValue.setText(dfValue);
            if (!StringUtil.isNull(dfValue)) {
                etValue.setSelection(dfValue.length());
            }
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key, etValue.getText().toString());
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

    /**
     * Rebuilds myAdapter's selection from the label instead of keeping the last dialog state. The
     * label is split on commas, and each name is mapped to its position in list. With list [A, B,
     * C] and the label C,A, the selection becomes [2, 0]; names not found in list are dropped. The
     * selection is cleared first, so earlier picks do not remain.
     */
    private void setProduct() {
        List<Integer> selects = myAdapter.getSelects();
        selects.clear();
        String tmpVal = tvFish.getText().toString().trim();
        if (!StringUtil.isNull(tmpVal)) {
            String[] vals = tmpVal.split(",");
            if (vals != null) {
                for (String s : vals) {
                    int index = getProductIndex(s);
                    if (index != -1) {
                        selects.add(index);
                    }
                }
            }
        }
    }

    /**
     * Works like setProduct, but for the brand label, matched against listbstring.
     */
    private void setBrand() {
        List<Integer> selects = mFTBrandAdapter.getSelects();
        selects.clear();
        String tmpVal = tvSiteDevice.getText().toString().trim();
        if (!StringUtil.isNull(tmpVal)) {
            String[] vals = tmpVal.split(",");
            if (vals != null) {
                for (String s : vals) {
                    int index = getBrandIndex(s);
                    if (index != -1) {
                        selects.add(index);
                    }
                }
            }
        }
    }

    /**
     * A linear search by exact match, so surrounding spaces prevent a match. It returns -1 for
     * empty input or for a name not in list.
     */
    private int getProductIndex(String val) {
        if (!StringUtil.isNull(val)) {
            for (int i = 0; i < list.size(); i++) {
                if (val.equals(list.get(i))) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * The same lookup as getProductIndex, run over listbstring.
     */
    private int getBrandIndex(String val) {
        if (!StringUtil.isNull(val)) {
            for (int i = 0; i < listbstring.size(); i++) {
                if (val.equals(listbstring.get(i))) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }


    private void showProductTypeDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // The size is applied after show(), when the dialog window exists and holds its
        // attributes.
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        window.setAttributes(p);

        window.setContentView(R.layout.dialog_site_type3);
        window.setBackgroundDrawable(new ColorDrawable());
        ListView mListView = (ListView) window.findViewById(R.id.fishlistView);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancel = (ImageView) window.findViewById(R.id.tv_cancle);

        // The shared adapter is reused, so the selection just rebuilt by setProduct appears as the
        // initial checks.
        mListView.setAdapter(myAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row toggles it: its position is removed if present and appended
                // otherwise, so the selection keeps tap order. index is an int, so remove(index)
                // removes by slot, not by value. For example, with [2, 0], tapping row 0 finds
                // slot 1 and leaves [2].
                List<Integer> selects = myAdapter.getSelects();
                int index = -1;
                for (int i = 0; i < selects.size(); i++) {
                    int tmp = selects.get(i);
                    if (tmp == position) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    selects.remove(index);
                } else {
                    selects.add(position);
                }
                myAdapter.notifyDataSetChanged();
            }
        });

        // Cancel leaves the adapter's selection changed but the label untouched. The next open
        // rebuilds the selection from the label in setProduct.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductText();
                dlg.cancel();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    /**
     * The same dialog as showProductTypeDialog, backed by mFTBrandAdapter and listbstring.
     */
    private void showProductBrandDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        window.setAttributes(p);

        window.setContentView(R.layout.dialog_site_type3);
        window.setBackgroundDrawable(new ColorDrawable());
        ListView mListView = (ListView) window.findViewById(R.id.fishlistView);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancel = (ImageView) window.findViewById(R.id.tv_cancle);

        mListView.setAdapter(mFTBrandAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the brand at this position, using the same slot-based removal as the
                // type dialog.
                List<Integer> selects = mFTBrandAdapter.getSelects();
                int index = -1;
                for (int i = 0; i < selects.size(); i++) {
                    int tmp = selects.get(i);
                    if (tmp == position) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    selects.remove(index);
                } else {
                    selects.add(position);
                }
                mFTBrandAdapter.notifyDataSetChanged();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBrandText();
                dlg.cancel();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    /**
     * Joins the selected names in selection order, strips the trailing comma, then shows the
     * result and saves it under ptype. With selects [2, 0] and list [A, B, C], the builder makes
     * C,A, and C,A is shown and saved. An empty selection only clears the label and sends nothing.
     */
    private void showProductText() {
        List<Integer> selects = myAdapter.getSelects();
        if (ValidateUtil.isNull(selects)) {
            tvFish.setText("");
        } else {
            StringBuilder builder = new StringBuilder();
            for (Integer i : selects) {
                builder.append(list.get(i));
                builder.append(",");
            }
            String temp = builder.toString();
            if (temp.lastIndexOf(",") == temp.length() - 1) {
                tvFish.setText(temp.substring(0, temp.length() - 1));
                save("ptype", tvFish.getText().toString());
            } else {
                tvFish.setText(temp);
            }

        }
    }

    /**
     * The brand counterpart of showProductText, joining names from listbstring and saving them
     * under pbrand.
     */
    private void showBrandText() {
        List<Integer> selects = mFTBrandAdapter.getSelects();
        if (ValidateUtil.isNull(selects)) {
            tvSiteDevice.setText("");
        } else {
            StringBuilder builder = new StringBuilder();
            for (Integer i : selects) {
                builder.append(listbstring.get(i));
                builder.append(",");
            }
            String temp = builder.toString();
            if (temp.lastIndexOf(",") == temp.length() - 1) {
                tvSiteDevice.setText(temp.substring(0, temp.length() - 1));
                save("pbrand", tvSiteDevice.getText().toString());
            } else {
                tvSiteDevice.setText(temp);
            }

        }
    }

    /**
     * Accepts ASCII letters and digits only. matches requires the whole string to fit the pattern,
     * so 12A-4 fails; null also returns false.
     */
    public boolean is_number(String number) {
        if (number == null) {
            return false;
        }
        return number.matches("^[a-zA-Z0-9]+");
    }

    /**
     * The single entry point for one-field edits. An empty key is ignored silently, and an empty
     * value gets a prompt. The key equal to ReqParamsCons.PHONE_NUM must also pass
     * ValidateUtil.phone before the change goes to the presenter. Labels are not updated here;
     * that waits for callBackSuccuss.
     */
    private void save(String key, String value) {
        if (!StringUtil.isNull(key)) {
            if (StringUtil.isNull(value)) {
                UIHelper.ToastMessage(this, "请输入");
                return;
            }
            if (ReqParamsCons.PHONE_NUM.equals(key) && !ValidateUtil.phone(value)) {
                UIHelper.ToastMessage(this, "请输入正确的号码");
                return;
            }
            sitePresenter.setModiFication(key, value);
        }
    }

    /**
     * The coordinate form of save. Nothing happens if either key is empty, and the change is sent
     * only when both values are non-empty.
     */
    private void save(String lngKey, String latKey, String lngValue, String latValue) {
        if (!StringUtil.isNull(latKey) && !StringUtil.isNull(lngKey)) {
            if (!StringUtil.isNull(lngValue) && !StringUtil.isNull(latValue)) {
                sitePresenter.setModiFication(lngKey, latKey, lngValue, latValue);
            } else {
                UIHelper.ToastMessage(this, "请输入");
            }

        }
    }

    /**
     * No action is taken here; per-field success is handled in callBackSuccuss.
     */
    @Override
    public void showSuccuss() {

    }


    @Override
    public void showError(String error) {
        TastyToast.makeText(this, error, Toast.LENGTH_SHORT, 3);
    }

    /**
     * Applies a confirmed change to its label and, once the site is loaded, to mFishTool, so later
     * dialogs prefill the new value. An unknown key only shows the success toast.
     */
    @Override
    public void callBackSuccuss(String key, String value) {
        TastyToast.makeText(this, "修改成功", Toast.LENGTH_SHORT, 1);
        if ("addr".equals(key)) {
            tvDetailAddress.setText(value);
            if (mFishTool != null)
                mFishTool.setAddr(value);
        } else if ("kNum".equals(key)) {
            tvKCode.setText(value);
            if (mFishTool != null)
                mFishTool.setKNum(value);
        } else if ("contact".equals(key)) {
            tvContact.setText(value);
            if (mFishTool != null)
                mFishTool.setContact(value);
        } else if ("phone".equals(key)) {
            tvTel.setText(value);
            if (mFishTool != null)
                mFishTool.setPhone(value);
        } else if ("longitude".equals(key)) {
            // For the longitude key, the value is expected as longitude,latitude. For example,
            // 120.5,30.25 sets both model fields, while a value without a comma updates only the
            // label.
            tvLatLng.setText(value);
            if (mFishTool != null) {
                String[] s = value.split(",");
                if (s.length >= 2) {
                    mFishTool.setLongitude(Double.valueOf(s[0]));
                    mFishTool.setLatitude(Double.valueOf(s[1]));
                }
            }
        } else if ("summary".equals(key)) {
            tvIntrodution.setText(value);
            if (mFishTool != null)
                mFishTool.setSummary(value);
            // Closing mContext here returns the user from the introduction editor only after the
            // summary change is confirmed.
            if (mContext instanceof FTEditntroduceActivity) {
                ((FTEditntroduceActivity) mContext).finish();
            }
        } else if ("ptype".equals(key)) {
            tvFish.setText(value);
            if (mFishTool != null)
                mFishTool.setPtype(value);
        } else if ("pbrand".equals(key)) {
            tvSiteDevice.setText(value);
            if (mFishTool != null)
                mFishTool.setPbrand(value);
        }
    }

    @Override
    public void findFishToolSuccuss(FishTool fishTool) {
        // Without loaded regions the area cannot be resolved, so the fetched site is not kept and
        // the retry screen is shown. Otherwise the form becomes visible and is filled.
        if (!isLoadRegion) {
            reloadData();
        } else {
            hasData();
            this.mFishTool = fishTool;
            initVal(fishTool);
        }
    }

    @Override
    public void findFishToolError(String error) {
        // Shows the error, then switches to the retry screen, whose text depends on the network
        // state and the region flag.
        TastyToast.makeText(this, error, Toast.LENGTH_SHORT, 3);
        reloadData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A picture result reloads the whole site through the
        // presenter.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case ADDRESS_RESULT_STRING:
                    String res = data.getStringExtra("result");
                    LogUtil.e(TAG, "--------> res = " + res);
                    break;
                case REQ_SELECT_PIC:
                    sitePresenter.setFishTool();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void loadProductType() {
        // Fetches product types asynchronously, and Retrofit on Android runs this callback on the
        // main thread. Only HTTP 200 with body status 0 fills list and creates myAdapter. Any
        // other outcome, or a network failure, leaves myAdapter null, so the type row stays
        // inactive.
        mDataManager.setFTProductType().enqueue(new Callback<HttpResult<List<FTProductType>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FTProductType>>> call, Response<HttpResult<List<FTProductType>>> response) {
                LogUtil.e(TAG, "setFTProductType code = " + response.code());
                if (200 == response.code()) {
                    LogUtil.e(TAG, "setFTProductType status = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {

                        typeLists = response.body().getBody();
                        for (int i = 0; i < typeLists.size(); i++) {
                            // Names are appended in server order, which fixes the positions that
                            // the adapter's selection refers to.
                            list.add(typeLists.get(i).getValue());
                        }

                        myAdapter = new FTMyAdapter(list, FTFishPlaceManagerActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<FTProductType>>> call, Throwable t) {
                LogUtil.e(TAG, "setFTProductType error = " + t.getMessage());
            }
        });
    }

    private void loadProductBrand() {
        // The brand counterpart of loadProductType: on HTTP 200 with status 0 it fills listbstring
        // and creates mFTBrandAdapter. Otherwise the brand row stays inactive.
        mDataManager.setFTProductBrand().enqueue(new Callback<HttpResult<List<FTPrductBrand>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FTPrductBrand>>> call, Response<HttpResult<List<FTPrductBrand>>> response) {
                LogUtil.e(TAG, "setFTProductBrand code = " + response.code());
                if (200 == response.code()) {
                    LogUtil.e(TAG, "setFTProductBrand status = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {

                        brandLists = response.body().getBody();
                        for (int i = 0; i < brandLists.size(); i++) {
                            listbstring.add(brandLists.get(i).getValue());
                        }
                        mFTBrandAdapter = new FTBrandAdapter(listbstring, FTFishPlaceManagerActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<FTPrductBrand>>> call, Throwable t) {
                LogUtil.e(TAG, "setFTProductType error = " + t.getMessage());
            }
        });
    }

}
