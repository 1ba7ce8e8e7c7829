/*
 * Shows a fishing-tool shop's profile and lets the owner edit it field by field. onCreate binds
 * views, injects the DataManager, asks FTSitePresenter for the shop and fetches the product type
 * and brand lists in parallel. The presenter answers through the FishToolView callbacks:
 * findFishToolSuccuss fills the screen, and callBackSuccuss writes each confirmed edit back into
 * both the labels and the cached FishTool. Edits reach the presenter only through the two save
 * overloads, from dialogs, an EventBus event for the summary, and onActivityResult for the head
 * image, background, pictures and map location. A scroll listener fades the top banner in as the
 * page scrolls past the background image.
 */
package com.velvotix.app.business.fishtool.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.ChoseSiteBgActivity;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.ACache;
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
import com.velvotix.app.business.map.activity.LocationActivity;
import com.velvotix.app.business.map.bean.LngLatCode;
import com.velvotix.app.business.map.bean.MarsCode;
import com.velvotix.app.business.map.util.MapUtils;
import com.velvotix.app.business.utils.CommonUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.MyGridView;
import com.velvotix.app.business.view.MyScrollView;
import com.karma.karmatoast.TastyToast;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, presenter view and scroll listener, so all callbacks share the
 * fields below and run on the UI thread.
 */
public class FTNewFishToolManagerActivity extends BaseActivity implements View.OnClickListener, FishToolView, MyScrollView.ScrollViewListener {

    private static final String TAG = FTNewFishToolManagerActivity.class.getSimpleName();

    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.new_fish_tool_head)
    ImageView mNewFishToolHead;
    @Bind(R.id.new_fish_tool_change_head)
    ImageView mNewFishToolChangeHead;
    @Bind(R.id.new_fish_tool_name)
    TextView mNewFishToolName;
    @Bind(R.id.new_fish_tool_change_bg)
    LinearLayout mNewFishToolChangeBg;
    @Bind(R.id.new_fish_tool_bg)
    ImageView mNewFishToolBg;
    @Bind(R.id.new_fish_tool_location)
    TextView mNewFishToolLocation;
    @Bind(R.id.auto_obtain_k_number)
    LinearLayout mAutoObtainKNumber;
    @Bind(R.id.new_fish_tool_k_number)
    TextView mNewFishToolKNumber;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.edit_location)
    RelativeLayout mEditLocation;
    @Bind(R.id.content_name)
    TextView mContentName;
    @Bind(R.id.edit_name)
    RelativeLayout mEditName;
    @Bind(R.id.content_phone)
    TextView mContentPhone;
    @Bind(R.id.edit_phone)
    RelativeLayout mEditPhone;
    @Bind(R.id.edit_introduce)
    RelativeLayout mEditIntroduce;
    @Bind(R.id.shop_introduce)
    TextView mShopIntroduce;
    @Bind(R.id.edit_photo)
    RelativeLayout mEditPhoto;
    @Bind(R.id.edit_product_type)
    RelativeLayout mEditProductType;
    @Bind(R.id.product_type)
    TextView mProductType;
    @Bind(R.id.edit_product_brand)
    RelativeLayout mEditProductBrand;
    @Bind(R.id.product_brand)
    TextView mProductBrand;
    @Bind(R.id.gridview)
    MyGridView mGridview;
    @Bind(R.id.my_scrollview)
    MyScrollView mMyScrollview;
    @Bind(R.id.top_banner)
    RelativeLayout topBanner;

    /**
     * Set only by findFishToolSuccuss when the region flag is true; until then every edit dialog
     * opens with an empty default. callBackSuccuss keeps it in step with saved values.
     */
    private FishTool mFishTool;
    /**
     * Comma-separated relative picture paths taken from the shop's resources field; initSitePic
     * turns them into full URLs for the grid.
     */
    private String sitePic;
    private RegionDAO regionDAO;
    private FTSitePresenter sitePresenter;
    /**
     * Height in pixels of the background image, measured once after the first layout;
     * onScrollChanged divides by it to get the banner alpha.
     */
    private int height;
    private boolean isLoadRegion;
    /**
     * typeLists and list run in parallel: list holds each type's value at the same index, and the
     * type adapter's selected positions index into list.
     */
    private List<FTProductType> typeLists = new ArrayList<>();
    private FTMyAdapter myAdapter;
    /**
     * Filled once by loadProductType; setProduct, getProductIndex and showProductText all
     * translate between positions and names through it.
     */
    private ArrayList<String> list = new ArrayList<>();
    private FTBrandAdapter mFTBrandAdapter;
    private List<FTPrductBrand> brandLists = new ArrayList<>();
    /**
     * Brand counterpart of list, filled by loadProductBrand and indexed by the brand adapter's
     * selected positions.
     */
    private ArrayList<String> listbstring = new ArrayList<>();
    /**
     * Context of the activity that posted the last summary edit; callBackSuccuss finishes it once
     * the summary is saved.
     */
    private Context mContext;
    private static final int ADDRESS_RESULT_STRING = 1;
    private GridAdapter gridAdapter;
    /**
     * The same list object is handed to GridAdapter, so clearing or trimming it here or in the
     * adapter changes what the grid shows.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Inject
    DataManager mDataManager;
    private Login mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_new_fish_place_manager);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    /**
     * Registers for EventBus before the login check, so the registration stands even on the early
     * return and onDestroy can always unregister.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        mLogin = CacheManger.getInstance().getLoginInfo(this);
        // Without a login the region DAO, presenter and both list requests are skipped, so no shop
        // data is loaded.
        if (mLogin == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
            return;
        }
        //查询地址所需要信息是否已经加载完毕
        isLoadRegion = (boolean) SPUtils.get(this, "is_load_region", false);
        regionDAO = new RegionDAO(getApplicationContext());
        sitePresenter = new FTSitePresenter(this, this, mDataManager);
        // Starts the shop fetch; the result comes back asynchronously through findFishToolSuccuss
        // or findFishToolError.
        sitePresenter.setFishTool();
        // Both list requests are enqueued at once and finish in any order; their adapters are null
        // until each succeeds.
        loadProductType();
        loadProductBrand();
    }

    private void setListener() {
        mBtnBack.setOnClickListener(this);
        mNewFishToolChangeBg.setOnClickListener(this);
        mNewFishToolHead.setOnClickListener(this);
        mNewFishToolKNumber.setOnClickListener(this);
        mAutoObtainKNumber.setOnClickListener(this);
        mEditLocation.setOnClickListener(this);
        mEditName.setOnClickListener(this);
        mEditPhone.setOnClickListener(this);
        mEditIntroduce.setOnClickListener(this);
        mEditPhoto.setOnClickListener(this);
        mEditProductType.setOnClickListener(this);
        mEditProductBrand.setOnClickListener(this);
        // Runs after binding, since the layout observer needs the bound background image and
        // banner.
        initListeners();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initVal(FishTool fishTool) {
        if (fishTool != null) {
            //店铺名称
            mNewFishToolName.setText(fishTool.getName());
            //店铺位置
            mNewFishToolLocation.setText(fishTool.getAddr());
            //店铺K码
            mNewFishToolKNumber.setText("(K码：" + fishTool.getKNum() + ")");
            //店铺介绍
            mShopIntroduce.setText(fishTool.getSummary());
            //店铺联系人
            mContentName.setText(fishTool.getContact());
            //店铺联系人电话
            mContentPhone.setText(fishTool.getPhone());
            //店铺产品类型
            mProductType.setText(fishTool.getPtype());
            //店铺产品品牌
            mProductBrand.setText(fishTool.getPbrand());
            //顶部背景图
            changeTopImg();
            LogUtil.e(TAG, "------->是否有图片 = " + fishTool.getLogo());
            // The head URL is built from the logged-in shop id plus a fixed file name, not from
            // fishTool.getLogo, which is only logged; the bundled drawable is the fallback.
            String url = "http://res.fishshop.example/" + mLogin.getShop().getShopId() + "/logo.jpg";
            PhotoLoaderUtil.displayRoundImage(this, mNewFishToolHead, url, getResources().getDrawable(R.drawable.new_fish_tool_manager_head));

            long start = System.currentTimeMillis();
            // Fetches the province, city and district rows for the shop's ids in one query; the
            // elapsed time is measured only for the log.
            List<Region> regions = regionDAO.findRegionByPidARIdACId(fishTool.getProvinceId(), fishTool.getCityId(), fishTool.getRegionId());
            long end = System.currentTimeMillis();
            LogUtil.e(TAG, "-----> 查询数据库所需要时间 ： " + (end - start));
            for (Region region : regions) {
                LogUtil.e(TAG, "-----> num = " + region.getRegionNum());
                if (region.getRegionNum() == fishTool.getProvinceId()) {
                    region.getRegionName();
                } else if (region.getRegionNum() == fishTool.getCityId()) {
                    region.getRegionName();
                } else if (region.getRegionNum() == fishTool.getRegionId()) {
                    region.getRegionName();
                }

            }
            // Keeps the raw picture string so initSitePic can split it into grid URLs.
            sitePic = fishTool.getResources();
            initSitePic();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void changeTopImg() {
        LogUtil.e(TAG, "------->店铺图片shopimg = " + ACache.get(this).getAsBitmap("shopImg"));
        if (ACache.get(this).getAsBitmap("shopImg") != null) {//进行判断
            mNewFishToolBg.setBackground(new BitmapDrawable(ACache.get(this).getAsBitmap("shopImg")));
        } else {
            mNewFishToolBg.setBackground(getResources().getDrawable(R.drawable.new_fish_site_bg));
        }
    }

    private void loadProductType() {
        // Results are accepted only for HTTP 200 with body status 0. On any failure myAdapter
        // stays null, and tapping the type row then does nothing.
        mDataManager.setFTProductType().enqueue(new Callback<HttpResult<List<FTProductType>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FTProductType>>> call, Response<HttpResult<List<FTProductType>>> response) {
                LogUtil.e(TAG, "setFTProductType code = " + response.code());
                // The body is read only for HTTP 200. Each call appends to list, and it is called
                // once from initData.
                if (200 == response.code()) {
                    LogUtil.e(TAG, "setFTProductType status = " + response.body().getStatus());
                    if (response.body().getStatus() == 0) {
                        typeLists = response.body().getBody();
                        for (int i = 0; i < typeLists.size(); i++) {
                            list.add(typeLists.get(i).getValue());
                        }
                        // The adapter is given the name list directly, so the positions it reports
                        // line up with list.
                        myAdapter = new FTMyAdapter(list, FTNewFishToolManagerActivity.this);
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
        // Mirrors loadProductType for brands. On a non-200 code, a nonzero status or a failure,
        // mFTBrandAdapter stays null.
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
                        // Built over listbstring, so brand positions map straight to names.
                        mFTBrandAdapter = new FTBrandAdapter(listbstring, FTNewFishToolManagerActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<FTPrductBrand>>> call, Throwable t) {
                LogUtil.e(TAG, "setFTProductType error = " + t.getMessage());
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_obtain_k_number:
                //获取位置
                //启动百度地图
                Intent mapIntent = new Intent(this, LocationActivity.class);
                // The location result returns under GO_FOR_BAIDU_MAP and is handled in
                // onActivityResult, which saves coordinates, K code and address together.
                startActivityForResult(mapIntent, GO_FOR_BAIDU_MAP);
                break;
            case R.id.edit_location:
                showEditAddressDialog("addr", "详细地址", mFishTool == null ? "" : mFishTool.getAddr());
                break;
            case R.id.edit_name:
                showEditContactsDialog("contact", "联系人", mFishTool == null ? "" : mFishTool.getContact());
                break;
            case R.id.edit_phone:
                showEditPhoneDialog("phone", "手机", mFishTool == null ? "" : mFishTool.getPhone());
                break;
            case R.id.edit_introduce:
                Intent intent = new Intent(this, FTEditntroduceActivity.class);
                // The editor does not return a result here; its text comes back as an
                // EditAboutEvent handled by showEditAboutEvent.
                intent.putExtra("editContent", mFishTool == null ? "" : mFishTool.getSummary());
                startActivity(intent);
                break;
            case R.id.edit_photo:
                Bundle bundle = new Bundle();
                String picStr = "";
                if (mFishTool != null) {
                    // Passes the raw comma-separated picture string; when the picker returns OK
                    // the shop is fetched again to refresh the grid.
                    picStr = mFishTool.getResources();
                    LogUtil.e(TAG, "picStr = " + picStr);
                }
                bundle.putString("site_pic", picStr);
                Intent i = new Intent(this, FTSelelctPicActivity.class);
                i.putExtras(bundle);
                startActivityForResult(i, REQ_SELECT_PIC);
                break;
            case R.id.btnBack:
                back();
                break;
            case R.id.new_fish_tool_change_bg:
                Intent changeIntent = new Intent(this, ChoseSiteBgActivity.class);
                // Passes the photoType extra as 4; when the chooser returns OK, changeTopImg
                // reloads the background from the cache.
                changeIntent.putExtra("photoType", 4);
                startActivityForResult(changeIntent, CHANGE_SHOP_BG);
                break;
            case R.id.new_fish_tool_head:
                // The picked file comes back under ImageSelectorActivity.REQUEST_IMAGE and is
                // previewed and uploaded in onActivityResult.
                ImageSelectorActivity.start(this, 1, ImageSelectorActivity.MODE_SINGLE, true, false, true);
                break;
            case R.id.new_fish_tool_k_number:
                showEditKDialog("kNum", "K码", mFishTool == null ? "" : mFishTool.getKNum());
                break;
            case R.id.edit_product_type:
                // Until the type list has loaded there is no adapter to show, so the tap is
                // ignored.
                if (myAdapter == null) {
                    break;
                }
                // Rebuilds the checked positions from the label text first, so the dialog opens
                // with the current types ticked.
                setProduct();
                showProductTypeDialog();
                break;
            case R.id.edit_product_brand:
                setBrand();
                showProductBrandDialog();
                break;
        }
    }

    /**
     * 编辑K码
     *
     * @param key
     * @param title
     * @param dfValue
     */
    private void showEditKDialog(final String key, String title, String dfValue) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window gets content. Clearing FLAG_ALT_FOCUSABLE_IM lets
        // the EditTexts inside a plain AlertDialog receive the soft keyboard.
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_edit_k);
        window.setBackgroundDrawable(new ColorDrawable());

        final TextView tvSave = (TextView) window.findViewById(R.id.k_confirm);
        final ImageView tvCancle = (ImageView) window.findViewById(R.id.k_cancle);
        final EditText etValue1 = (EditText) window.findViewById(R.id.k_one_text);
        final EditText etValue2 = (EditText) window.findViewById(R.id.k_two_text);
        final EditText etValue3 = (EditText) window.findViewById(R.id.k_three_text);


        if (!StringUtil.isNull(dfValue)) {
            // Prefill only happens for the 11-character dashed form: "123-456-789" gives "123",
            // "456" and "789" from offsets 0–3, 4–7 and 8–11. Any other non-empty value leaves the
            // fields blank.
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
                String value = value1 + value2 + value3;

                // The three parts, joined without dashes, must be non-empty, numeric by
                // CommonUtil.is_number and at least 9 characters long, or a toast is shown and the
                // dialog stays open.
                if (StringUtil.isNull(value) || !CommonUtil.is_number(value) || value.length() < 9) { //k码非空验证
                    TastyToast.makeText(getApplicationContext(), "请输入正确的k码", Toast.LENGTH_SHORT, 3);
                } else if (value.contains("o") || value.contains("O") || value.contains("l") || value.contains("L")) {
                    TastyToast.makeText(getApplicationContext(), "请输入正确的k码", Toast.LENGTH_SHORT, 3);
                } else {
                    // Saved with dashes, for example "123", "456", "789" becomes "123-456-789".
                    // The dialog closes even if save then rejects the value.
                    String k = value1 + "-" + value2 + "-" + value3;
                    save(key, k);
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

    /**
     * 编辑详细地址
     *
     * @param key
     * @param title
     * @param dfValue
     */
    private void showEditAddressDialog(final String key, String title, String dfValue) {
        // Free-text address editor. The value goes to save unchanged and the dialog closes whether
        // or not save accepts it.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_edit_site3);
        window.setBackgroundDrawable(new ColorDrawable());

        RelativeLayout mRelativeLayout = (RelativeLayout) window.findViewById(R.id.rela);
        mRelativeLayout.setBackgroundResource(R.drawable.address_background);

        final TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        final TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        final ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);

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

    /**
     * @param key
     * @param title
     * @param dfValue
     */
    private void showEditContactsDialog(final String key, String title, String dfValue) {
        // Contact-name editor, built like the address dialog but on a different layout and
        // background.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff4);
        window.setBackgroundDrawable(new ColorDrawable());

        RelativeLayout mRelativeLayout = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        mRelativeLayout.setBackgroundResource(R.drawable.phone_background);

        final TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        final TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        final ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);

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

    /**
     * @param key
     * @param title
     * @param dfValue
     */
    private void showEditPhoneDialog(final String key, String title, String dfValue) {
        // Phone editor. The current value is prefilled only if ValidateUtil.phone accepts it; the
        // format check on save happens in save.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff2);
        window.setBackgroundDrawable(new ColorDrawable());

        RelativeLayout mRelativeLayout = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        mRelativeLayout.setBackgroundResource(R.drawable.phone_background);

        final TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        final TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        final ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);

        tvTitle.setText(title);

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
     * @describe 编辑产品类型
     */
    private void showProductTypeDialog() {
        // Multi-select dialog over myAdapter. Sized from the display, so on a 1080×1920 screen it
        // is 972 wide and 960 high.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        p.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9
        window.setAttributes(p);
        window.setContentView(R.layout.dialog_site_type3);
        window.setBackgroundDrawable(new ColorDrawable());
        final ListView mListView = (ListView) window.findViewById(R.id.fishlistView);
        final TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        final ImageView tvCancel = (ImageView) window.findViewById(R.id.tv_cancle);
        mListView.setAdapter(myAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped position in the adapter's selection list. The list returned
                // by getSelects is edited in place and the adapter is then refreshed, so this
                // relies on it being the adapter's own list.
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

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the chosen names into the label and saves them before closing; cancel
                // leaves the label and server value as they were.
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
     * @describe 编辑产品品牌
     */
    private void showProductBrandDialog() {
        // Brand counterpart of showProductTypeDialog, sharing its layout and toggle logic but
        // using mFTBrandAdapter and listbstring.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        p.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9
        window.setAttributes(p);
        window.setContentView(R.layout.dialog_site_type3);
        window.setBackgroundDrawable(new ColorDrawable());
        final ListView mListView = (ListView) window.findViewById(R.id.fishlistView);
        final TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        final ImageView tvCancel = (ImageView) window.findViewById(R.id.tv_cancle);
        mListView.setAdapter(mFTBrandAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
     * Linear search returning the first position whose name equals val exactly, or -1 for an empty
     * or unknown name.
     */
    private int getProductIndex(String val) {
        if (!StringUtil.isNull(val)) {
            for (int i = 0; i < list.size(); i++) {
                if (val.equals(list.get(i))) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Same lookup over listbstring for brand names.
     */
    private int getBrandIndex(String val) {
        if (!StringUtil.isNull(val)) {
            for (int i = 0; i < listbstring.size(); i++) {
                if (val.equals(listbstring.get(i))) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Turns the label back into positions. With list ["A","B","C"] and label "C,A", the selection
     * becomes [2,0]; names not in the list are dropped.
     */
    private void setProduct() {
        List<Integer> selects = myAdapter.getSelects();
        selects.clear();
        // Splitting on a bare comma means names with spaces around commas will not match, since
        // only the whole label is trimmed.
        String tmpVal = mProductType.getText().toString().trim();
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
     * Same rebuild for brands, from the brand label into the brand adapter's selection.
     */
    private void setBrand() {
        List<Integer> selects = mFTBrandAdapter.getSelects();
        selects.clear();
        String tmpVal = mProductBrand.getText().toString().trim();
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
     * Joins the selected names in selection order. With [2,0] over ["A","B","C"] the builder gives
     * "C,A,", the trailing comma is cut to "C,A", and that is saved under "ptype". An empty
     * selection only clears the label.
     */
    private void showProductText() {
        List<Integer> selects = myAdapter.getSelects();
        if (ValidateUtil.isNull(selects)) {
            mProductType.setText("");
        } else {
            StringBuilder builder = new StringBuilder();
            for (Integer i : selects) {
                builder.append(list.get(i));
                builder.append(",");
            }
            String temp = builder.toString();
            if (temp.lastIndexOf(",") == temp.length() - 1) {
                mProductType.setText(temp.substring(0, temp.length() - 1));
                save("ptype", mProductType.getText().toString());
            } else {
                mProductType.setText(temp);
            }
        }


    }

    /**
     * Same join for brands, saved under "pbrand".
     */
    private void showBrandText() {
        List<Integer> selects = mFTBrandAdapter.getSelects();
        if (ValidateUtil.isNull(selects)) {
            mProductBrand.setText("");
        } else {
            StringBuilder builder = new StringBuilder();
            for (Integer i : selects) {
                builder.append(listbstring.get(i));
                builder.append(",");
            }
            String temp = builder.toString();
            if (temp.lastIndexOf(",") == temp.length() - 1) {
                mProductBrand.setText(temp.substring(0, temp.length() - 1));
                save("pbrand", mProductBrand.getText().toString());
            } else {
                mProductBrand.setText(temp);
            }
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEditAboutEvent(EditAboutEvent editAboutEvent) {
        save("summary", editAboutEvent.getEditMessage());
        mContext = editAboutEvent.getContext();
    }


    /**
     * 修改信息
     *
     * @param key
     * @param value
     */
    private void save(String key, String value) {
        if (StringUtil.isNull(key)) {
            return;
        }
        if (StringUtil.isNull(value)) {
            UIHelper.ToastMessage(this, "请输入");
            return;
        }
        if ("phone".equals(key)) {
            if (ValidateUtil.phone(value)) {
                sitePresenter.setModiFication(key, value);
            } else {
                UIHelper.ToastMessage(this, "请输入正确的号码");
            }
        } else {
            sitePresenter.setModiFication(key, value);
        }
    }

    /**
     * @param lngKey
     * @param value
     */
    private void save(String lngKey, String latKey, String lngValue, String value) {
        if (StringUtil.isNull(latKey) || StringUtil.isNull(lngKey)) {
            return;
        }
        if (StringUtil.isNull(lngValue) || StringUtil.isNull(value)) {
            UIHelper.ToastMessage(this, "请输入");
            return;
        }
        sitePresenter.setModiFication(lngKey, latKey, lngValue, value);
    }

    @Override
    public void showSuccuss() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void callBackSuccuss(String key, String value) {
        TastyToast.makeText(this, "修改成功", Toast.LENGTH_SHORT, 1);
        if ("addr".equals(key)) {
            mNewFishToolLocation.setText(value);
            if (mFishTool != null) {
                mFishTool.setAddr(value);
            }
        } else if ("kNum".equals(key)) {
            mNewFishToolKNumber.setText("(K码：" + value + ")");
            if (mFishTool != null) {
                mFishTool.setKNum(value);
            }
        } else if ("contact".equals(key)) {
            mContentName.setText(value);
            if (mFishTool != null) {
                mFishTool.setContact(value);
            }
        } else if ("phone".equals(key)) {
            mContentPhone.setText(value);
            if (mFishTool != null) {
                mFishTool.setPhone(value);
            }
        } else if ("longitude".equals(key)) {
            //不需要做什么
        } else if ("summary".equals(key)) {
            mShopIntroduce.setText(value);
            if (mFishTool != null) {
                mFishTool.setSummary(value);
            }
            // Closes the introduction editor only after the server accepted the summary, so a
            // failed save leaves it open.
            if (mContext instanceof FTEditntroduceActivity) {
                ((FTEditntroduceActivity) mContext).finish();
            }
        } else if ("ptype".equals(key)) {
            mProductType.setText(value);
            if (mFishTool != null) {
                mFishTool.setPtype(value);
            }
        } else if ("pbrand".equals(key)) {
            mProductBrand.setText(value);
            if (mFishTool != null) {
                mFishTool.setPbrand(value);
            }
        }


    }

    @Override
    public void findFishToolSuccuss(FishTool fishTool) {
        if (isLoadRegion) {//地址信息加载完毕,渲染数据
            mFishTool = fishTool;
            initVal(fishTool);
        }
    }

    @Override
    public void findFishToolError(String error) {

    }

    /**
     * Builds full URLs from the comma list by prefixing the resource host and skipping empty
     * entries, so "a.jpg,,b.jpg" gives two URLs. An empty string leaves the grid untouched.
     */
    private void initSitePic() {
        if (!StringUtil.isNull(sitePic)) {
            ArrayList<String> lists = new ArrayList<>();
            LogUtil.e(TAG, "-------> sitePic " + sitePic);
            String[] resouces = sitePic.split(",");
            for (String str : resouces) {
                if (!StringUtil.isNull(str)) {//如果不为空表示有图片
                    lists.add("http://res.fishshop.example/" + str);
                }
            }
            loadAdpater(lists);
        }
    }

    private void loadAdpater(ArrayList<String> paths) {
        // Replaces the grid contents rather than appending, since the shop is fetched again after
        // each picture edit.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        imagePaths.addAll(paths);
        // A new adapter is created on every call, over the shared imagePaths list.
        gridAdapter = new GridAdapter(imagePaths);
        mGridview.setAdapter(gridAdapter);
        try {
            // The JSON array is built only to log the paths; any exception is printed and ignored.
            JSONArray obj = new JSONArray(imagePaths);
            LogUtil.e(TAG, "-------> imgPaths = " + obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid adapter showing one image per URL, with Glide loading into a recycled ImageView.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Exactly 10 entries are trimmed to 9; other sizes are kept as is. Because listUrls is
            // the activity's imagePaths, this also shortens that list.
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(FTNewFishToolManagerActivity.this);
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row's holder so findViewById runs only when a row is first
            // inflated.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_new_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            LogUtil.e(TAG, "-------> GridAdapter path = " + path);
            // Each bind starts a new Glide load into the same ImageView, showing the placeholder
            // until the image arrives.
            Glide.with(FTNewFishToolManagerActivity.this)
                    .load(path)
                    .placeholder(R.drawable.img_df)
                    .centerCrop()
                    .crossFade()
                    .into(holder.image);

            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }


    private void initListeners() {
        // The background has no height until layout, so the scroll listener is attached only after
        // the first global layout, once height is known.
        ViewTreeObserver vto = mNewFishToolBg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //计算出了bgImg的高度,随后设置ScrollView滚动的监听器
                height = mNewFishToolBg.getHeight();
                mMyScrollview.setScrollViewListener(FTNewFishToolManagerActivity.this);
            }
        });
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            topBanner.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else if (y > 0 && y <= height) {
            float scale = (float) y / height;
            float alpha = (255 * scale);
            topBanner.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            topBanner.setBackgroundColor(Color.argb(255, 0, 0, 0));
        }
    }

    /**
     * Request codes matched in onActivityResult. ADDRESS_RESULT_STRING is declared above with
     * value 1.
     */
    private static final int REQ_SELECT_PIC = 1001;//选择图片
    public static final int CHANGE_SHOP_BG = 5;//更改背景图
    private static final int GO_FOR_BAIDU_MAP = 1002;//去查询百度地图

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case ADDRESS_RESULT_STRING:
                    // The address result is only logged.
                    String res = data.getStringExtra("result");
                    LogUtil.e(TAG, "--------> res = " + res);
                    break;
                case CHANGE_SHOP_BG:
                    changeTopImg();
                    break;
                case ImageSelectorActivity.REQUEST_IMAGE:
                    // Only the first picked path is used: it is shown as a round preview at once
                    // and then uploaded through the presenter.
                    ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT);
                    LogUtil.d(TAG, "list: list = [" + list.size());
                    if (!ValidateUtil.isNull(list)) {
                        String picPath = list.get(0);
                        PhotoLoaderUtil.displayRoundImage(this, mNewFishToolHead, picPath, getResources().getDrawable(R.drawable.img_user_df));
                        sitePresenter.uploadShopHead(picPath);
                    }
                    break;
                case REQ_SELECT_PIC:
                    // Fetches the shop again so the grid reflects pictures changed in the picker.
                    sitePresenter.setFishTool();
                    break;
                case GO_FOR_BAIDU_MAP:
                    // Handles a location pick: coordinates are saved, converted with
                    // MapUtils.bdToGcj, encoded into a K code and saved, then the address is
                    // saved. Each save is a separate presenter call.
                    if (data != null) {
                        if (data.getExtras() != null) {
                            LngLatCode lngLatCode = new LngLatCode();
                            // Missing "Ing" or "Iat" extras default to 1.
                            lngLatCode.setLng(data.getDoubleExtra("Ing", 1));
                            lngLatCode.setLat(data.getDoubleExtra("Iat", 1));
                            save("longitude", "latitude", "" + data.getDoubleExtra("Ing", 1), "" + data.getDoubleExtra("Iat", 1));
                            //百度经纬度转换为谷歌经纬度
                            MarsCode marsCode = MapUtils.bdToGcj(lngLatCode);
                            String k = MapUtils.Encode(marsCode.getLat(), marsCode.getLng());//将谷歌经纬度进行转换kNumber
                            // The first nine characters of the encoded string are split into three
                            // groups, so "abcdefghi" becomes "abc-def-ghi", the same dashed form
                            // the K dialog saves.
                            String kNumber = k.substring(0, 3) + "-" + k.substring(3, 6) + "-" + k.substring(6, 9);
                            mNewFishToolKNumber.setText("(K码：" + kNumber + ")");// 传回k码
                            save("kNum", kNumber);
                            // The address is the detailed part followed directly by the general
                            // part, with no separator.
                            String address = data.getStringExtra("DetailedAddress") + data.getStringExtra("Address");
                            mNewFishToolLocation.setText(address);//设置地址
                            save("addr", address);//保存地址
                        }

                    }
                    break;

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so no more events reach this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
