/*
 * Shows and edits one fishing site's profile. On creation it reads the cached login, asks
 * SitePresenter for the site whose ID the login carries, and has FishPoolPresenter fill the pond
 * list; when findSiteSuccuss delivers the site, initVal copies it into the labels, the header
 * image and the photo grid. Each editable row opens a dialog or another activity, and dialog saves
 * pass through one of the save overloads to sitePresenter.modifySite. callBackSuccuss then writes
 * the confirmed key and value into both the label and the cached site, results from launched
 * activities arrive in onActivityResult by request code, and scrolling fades the top banner in
 * over the header image.
 */
package com.velvotix.app.business.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.bean.Site;
import com.velvotix.app.business.cache.ACache;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.cache.Region;
import com.velvotix.app.business.cache.RegionDAO;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.interfaces.user.ISiteView;
import com.velvotix.app.business.map.activity.LocationActivity;
import com.velvotix.app.business.map.bean.LngLatCode;
import com.velvotix.app.business.map.bean.MarsCode;
import com.velvotix.app.business.map.util.MapUtils;
import com.velvotix.app.business.presenter.FishPoolPresenter;
import com.velvotix.app.business.presenter.SitePresenter;
import com.velvotix.app.business.utils.CommonUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.MyGridView;
import com.velvotix.app.business.view.MyScrollView;
import com.karma.karmatoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 * 功能描述:新鱼塘管理器activity
 */

public class NewFishPlaceManagerActivity extends BaseActivity implements View.OnClickListener, ISiteView, MyScrollView.ScrollViewListener {
    private static final String TAG = NewFishPlaceManagerActivity.class.getSimpleName();
    @Bind(R.id.btnBack)     //返回按钮
            ImageView mBtnBack;
    @Bind(R.id.fish_site_name)     //修改鱼塘名称
            TextView mFishSiteName;
    @Bind(R.id.new_fish_tool_change_bg)     //修改背景
            LinearLayout mNewFishToolChangeBg;
    @Bind(R.id.new_fish_site_k_number)     //鱼钩k码
            TextView mNewFishSiteKNumber;
    @Bind(R.id.auto_obtain_k_number)   //自动获取k码
            TextView mAutoObtainKNumber;
    @Bind(R.id.new_fish_site_location)    //鱼塘地址
            TextView mNewFishSiteLocation;
    @Bind(R.id.edit_location)              //修改详细地址
            RelativeLayout mEditLocation;
    @Bind(R.id.content_name)               //联系人
            TextView mContentName;
    @Bind(R.id.edit_name)                 //修改联系人
            RelativeLayout mEditName;
    @Bind(R.id.content_phone)             //电话
            TextView mContentPhone;
    @Bind(R.id.edit_phone)                //修改电话
            RelativeLayout mEditPhone;
    @Bind(R.id.edit_introduce)            //修改鱼塘介绍
            RelativeLayout mEditIntroduce;
    @Bind(R.id.site_introduce)            //鱼塘介绍
            TextView mSiteIntroduce;
    @Bind(R.id.edit_photo)                //修改照片
            RelativeLayout mEditPhoto;
    @Bind(R.id.gridview)                  //照片
            MyGridView mGridview;
    @Bind(R.id.edit_charge_type)          //收费模式
            RelativeLayout mEditChargeType;
    @Bind(R.id.charge_type)               //收费
            TextView mChargeType;
    @Bind(R.id.edit_site_type)            //修改类型
            RelativeLayout mEditSiteType;
    @Bind(R.id.site_type)                 //鱼塘类型
            TextView mSiteType;
    @Bind(R.id.edit_put_fish)            //修改回鱼信息
            RelativeLayout mEditPutFish;
    @Bind(R.id.put_fish)                 //回鱼信息
            TextView mPutFish;
    @Bind(R.id.edit_supporting_facility)  //修改配套设施
            RelativeLayout mEditSupportingFacility;
    @Bind(R.id.supporting_facility)       //配套设施
            TextView mSupportingFacility;
    @Bind(R.id.edit_fish_pood)            //添加鱼池
            RelativeLayout mEditFishPood;
    /**
     * Handed to FishPoolPresenter in initData, which owns filling it with the site's ponds.
     */
    @Bind(R.id.fish_pond_listview)        //鱼池列表
            MyListView mFishPondListview;
    @Bind(R.id.site_bg)                   //背景图
            ImageView mSiteBg;
    @Bind(R.id.my_scrollview)             //自定义scrollview
            MyScrollView mMyScrollview;
    /**
     * Its background alpha is driven by onScrollChanged.
     */
    @Bind(R.id.top_banner)                //上部title
            RelativeLayout topBanner;

    //请求值
    private static final int CREATE_POND_FLAG = 0;
    /**
     * Handled exactly like CREATE_POND_FLAG in onActivityResult: on RESULT_OK both reload the pond
     * list with SearchTypeEnum.NEW.
     */
    public static final int EDIT_POND_FLAG = 1;
    /**
     * A result under this request code is only logged; it changes no view or data.
     */
    private static final int ADDRESS_RESULT_STRING = 2;
    /**
     * Request code for ChoseSiteBgActivity; on RESULT_OK the header image is read again from the
     * cache.
     */
    public static final int CHANGE_BG =4;
    /**
     * Request code for the photo picker; on RESULT_OK the whole site is fetched again instead of
     * reading a result.
     */
    private static final int REQ_SELECT_PIC = 1001;
    /**
     * Request code for LocationActivity; its result drives the coordinate, K-code and address
     * saves in onActivityResult.
     */
    private static final int GO_FOR_BAIDU_MAP = 1003;
    //数据
    private Site site;
    /**
     * Comma-separated image names taken from site.getResources(); initSitePic turns them into full
     * URLs for the grid.
     */
    private String sitePic;
    private GridAdapter gridAdapter;
    private FishPoolPresenter mFishPoolPresenter;
    /**
     * Backing list of the photo grid. loadAdpater clears and refills this same instance, and
     * GridAdapter keeps a reference to it rather than a copy, so changes made by either are seen
     * by both.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    //移动view
    private int height;
    //模式选中选项
    private boolean is_click_content1;
    /**
     * With is_click_content1 above and the four below, these are the selection flags for the six
     * rows of showSiteTypeDialog, flag n matching strings[n-1]. The dialog resets and presets them
     * and save(String, String[]) reads them, so they always describe the selection dialog opened
     * last.
     */
    private boolean is_click_content2;
    private boolean is_click_content3;
    private boolean is_click_content4;
    private boolean is_click_content5;
    private boolean is_click_content6;
    //地区
    private Login login;
    /**
     * Built in initData only when login info exists; it stays null otherwise, which is why the
     * save paths test it before calling modifySite.
     */
    private SitePresenter sitePresenter;
    private RegionDAO regionDAO;
    /**
     * Labels for the six rows of the site-type dialog. showSiteTypeDialog reads indexes 0 to 5, so
     * the array needs at least six entries, and the chosen entries are joined into the stored
     * value.
     */
    private static String[] FISH_TYPE_STR = {"野塘", "江河", "湖泊", "商业钓场", "湖库", "农家乐"};
    /**
     * Reuses the same six-row dialog for facilities; the literals tested in showSiteTypeDialog for
     * type 1 are these six in this order.
     */
    private static String[] FISH_DEVICE_STR = {"停车场", "小卖部", "棋牌室", "快餐", "农家乐", "饵料"};
    private Context mContext;
    /**
     * Read from shared preferences under is_load_region with default false; findSiteSuccuss only
     * keeps and shows the site while this is true.
     */
    private boolean isLoadRegion;
    /**
     * Filled by the Dagger component in onCreate and passed to both presenters in initData.
     */
    @Inject
    DataManager dataManager;

    /**
     * Order matters: ButterKnife.bind must come before initData hands the bound list view to
     * FishPoolPresenter, and the Dagger inject must come before initData passes dataManager on.
     * setListener and initListeners then attach to views that are already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_fish_place_manager);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
        initListeners();
    }

    /**
     * Routes every editable row and the two header controls to onClick, which dispatches on the
     * view ID.
     */
    private void setListener() {
        mBtnBack.setOnClickListener(this);
        mNewFishToolChangeBg.setOnClickListener(this);
        mNewFishSiteKNumber.setOnClickListener(this);
        mAutoObtainKNumber.setOnClickListener(this);
        mEditLocation.setOnClickListener(this);
        mEditName.setOnClickListener(this);
        mEditPhone.setOnClickListener(this);
        mEditIntroduce.setOnClickListener(this);
        mEditPhoto.setOnClickListener(this);
        mEditChargeType.setOnClickListener(this);
        mEditSiteType.setOnClickListener(this);
        mEditPutFish.setOnClickListener(this);
        mEditSupportingFacility.setOnClickListener(this);
        mEditFishPood.setOnClickListener(this);
    }

    /**
     * Without cached login info only a toast is shown and neither presenter is built, so later
     * saves through save(key, value) find sitePresenter null and send nothing. Otherwise findSite
     * requests the site, with the outcome reported to findSiteSuccuss or findSiteError, and the
     * pond list is set up and loaded with SearchTypeEnum.NEW.
     */
    private void initData() {
        login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
        } else {
            // The default passed is a boolean, so the value returned is cast to boolean; a stored
            // value of another type would make this cast fail.
            isLoadRegion = (boolean) SPUtils.get(NewFishPlaceManagerActivity.this, "is_load_region", false);
            regionDAO = new RegionDAO(getApplicationContext());
            sitePresenter = new SitePresenter(this, this, dataManager);
            sitePresenter.findSite(login.getFishSiteId());
            mFishPoolPresenter = new FishPoolPresenter(NewFishPlaceManagerActivity.this, NewFishPlaceManagerActivity.this, mFishPondListview, dataManager);
            mFishPoolPresenter.initView();
            mFishPoolPresenter.addItemInContainer(SearchTypeEnum.NEW);
        }
    }

    /**
     * Copies the site's fields into the labels and header. An isFree of 0 shows the free label and
     * any other value the charged label, matching the "0" and "1" values that showChargeDialog
     * saves.
     */
    private void initVal(Site site) {
        LogUtil.e(TAG, "----------->钓场管理数据" + site.toString());
        if (site != null) {
            mFishSiteName.setText(site.getFishSiteName());
            mNewFishSiteLocation.setText(site.getAddr());
            mNewFishSiteKNumber.setText("(K码：" + site.getKNum() + ")");
            if (site.getIsFree() == 0) {
                mChargeType.setText("免费");
            } else {
                mChargeType.setText("收费");
            }
            mSiteType.setText(site.getFishSiteType());
            mSiteIntroduce.setText(site.getFishSiteInfo());
            mPutFish.setText(site.getBackFishDesc());
            mContentName.setText(site.getContactMan());
            mContentPhone.setText(site.getPhoneNum());
            mSupportingFacility.setText(site.getFacility());
            //change mSiteBg pics
            changeTopImg();

            // Times the region lookup by province, city and region ID and logs the milliseconds it
            // took.
            long start = System.currentTimeMillis();

            List<Region> regions = regionDAO.findRegionByPidARIdACId(site.getProvinceId(),
                    site.getCityId(),
                    site.getRegionId());
            long end = System.currentTimeMillis();
            LogUtil.e(TAG, "-----> 查询数据库所需要时间 ： " + (end - start));
            for (Region region : regions) {
                LogUtil.e(TAG, "-----> num = " + region.getRegionNum());
                if (region.getRegionNum() == site.getProvinceId()) {
                    String province = region.getRegionName();
                } else if (region.getRegionNum() == site.getCityId()) {
                    String city = region.getRegionName();
                } else if (region.getRegionNum() == site.getRegionId()) {
                    String area = region.getRegionName();
                }
            }
            // Rebuilds the photo grid from the site's comma-separated resource list; an empty list
            // leaves the grid unchanged.
            sitePic = site.getResources();
            initSitePic();
        }
    }

    @TargetApi(16)
    private void changeTopImg() {
        if (ACache.get(this).getAsBitmap("siteImg") != null) {
            mSiteBg.setBackground(new BitmapDrawable(ACache.get(this).getAsBitmap("siteImg")));
        } else {
            mSiteBg.setBackground(getResources().getDrawable(R.drawable.new_fish_site_bg));
        }
    }

    /**
     * Text rows open a dialog prefilled from site, passing "" while site is still null so no
     * getter runs on a missing site. The other rows start activities whose request codes
     * onActivityResult dispatches on.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_fish_site_k_number:
                showEditKDialog(ReqParamsCons.K_NUM, "K码", site == null ? "" : site.getKNum());
                break;
            case R.id.auto_obtain_k_number:
                Intent mapIntent = new Intent(this, LocationActivity.class);
                startActivityForResult(mapIntent, GO_FOR_BAIDU_MAP);
                break;
            case R.id.edit_location:
                showEditAddressDialog(ReqParamsCons.ADDR, "详细地址", site == null ? "" : site.getAddr());
                break;
            case R.id.edit_name:
                showEditContactsDialog(ReqParamsCons.CONTACT_MAN, "联系人", site == null ? "" : site.getContactMan());
                break;
            case R.id.edit_phone:
                showEditPhoneDialog(ReqParamsCons.PHONE_NUM, "手机", site == null ? "" : site.getPhoneNum());
                break;
            case R.id.edit_introduce:
                showEditIntroductionDialog(ReqParamsCons.FISH_SITE_INFO, "钓场介绍", site == null ? "" : site.getFishSiteInfo());
                break;
            case R.id.edit_photo:
                // Passes the raw comma-separated resource string as site_pic; on RESULT_OK the
                // site is fetched again, so the grid shows the photos as stored after the change.
                Bundle bundle = new Bundle();
                String picStr = "";
                if (site != null) {
                    picStr = site.getResources();
                }
                bundle.putString("site_pic", picStr);
                Intent i = new Intent(NewFishPlaceManagerActivity.this, SelelctPicActivity2.class);
                i.putExtras(bundle);
                startActivityForResult(i, REQ_SELECT_PIC);
                break;
            case R.id.edit_charge_type:
                showChargeDialog();
                break;
            case R.id.edit_site_type:
                // Type 0 makes showSiteTypeDialog preselect rows from the current site-type label;
                // the facility row below passes 1 to preselect from the facility label.
                showSiteTypeDialog(ReqParamsCons.FISH_SITE_TYPE, "钓场类型", 0, FISH_TYPE_STR);
                break;
            case R.id.edit_put_fish:
                showEditPushFishDialog(ReqParamsCons.BACK_FISH_DESC, "回鱼信息", site == null ? "" : site.getBackFishDesc());
                break;
            case R.id.edit_supporting_facility:
                showSiteTypeDialog(ReqParamsCons.FACILITY, "配套设施", 1, FISH_DEVICE_STR);
                break;
            case R.id.edit_fish_pood:
                // An empty Pond with pond_type 1 opens the detail screen for a new pond; when it
                // returns RESULT_OK the pond list is reloaded.
                Pond pond = new Pond();
                Bundle b = new Bundle();
                b.putSerializable("pond", pond);
                b.putInt("pond_type", 1);
                Intent intentPond = new Intent(NewFishPlaceManagerActivity.this, FishDetailActivity2.class);
                intentPond.putExtras(b);
                startActivityForResult(intentPond, CREATE_POND_FLAG);
                break;
            case R.id.btnBack:
                back();
                break;
            case R.id.new_fish_tool_change_bg:
                // Opens the background chooser with photoType 2; on RESULT_OK changeTopImg reads
                // the header image again.
                Intent changeIntent = new Intent(this, ChoseSiteBgActivity.class);
                changeIntent.putExtra("photoType", 2);
                startActivityForResult(changeIntent, CHANGE_BG);
                break;
        }
    }

    /**
     * Example: sitePic "a.jpg,,b.jpg" splits into three parts, the empty middle one is skipped,
     * and two full URLs reach loadAdpater. A null or empty sitePic leaves the grid as it was.
     */
    private void initSitePic() {
        if (!StringUtil.isNull(sitePic)) {
            ArrayList<String> lists = new ArrayList<>();
            LogUtil.e(TAG, "-------> sitePic " + sitePic);
            String[] resouces = sitePic.split(",");
            for (String str : resouces) {
                if (!StringUtil.isNull(str)) {
                    lists.add("http://images.example/" + str);
                }
            }
            loadAdpater(lists);
        }
    }

    /**
     * Replaces the grid's contents: imagePaths is cleared and refilled rather than reassigned,
     * then a new GridAdapter is set on the grid. The entry "000000" is removed first, and only its
     * first occurrence, since List.remove(Object) removes the first match. The JSONArray is built
     * only to log the list, and a failure there is printed and ignored.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter(imagePaths);
        mGridview.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
            LogUtil.e(TAG, "-------> imgPaths = " + obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits for a global layout so mSiteBg has a measured height, then registers the scroll
     * listener. Because the listener is attached only after height is set, onScrollChanged never
     * runs with height still at its initial value.
     */
    private void initListeners() {

        //获取iv的高度
        ViewTreeObserver vto = mSiteBg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //为了防止重复获取到控件的高度
                topBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = mSiteBg.getHeight();
                mMyScrollview.setScrollViewListener(NewFishPlaceManagerActivity.this);
            }
        });
    }


    /**
     * Fades the banner from transparent to opaque black while the page scrolls through the header
     * image's height. Example: height 400 and y 100 give scale 0.25 and alpha 63.75, cast to 63; y
     * 400 or more gives 255, and y 0 or less gives 0.
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            topBanner.setBackgroundColor(Color.argb((int) 0, 0, 0, 0));
        } else if (y > 0 && y <= height) {
            float scale = (float) y / height;
            float alpha = (255 * scale);
            topBanner.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            topBanner.setBackgroundColor(Color.argb((int) 255, 0, 0, 0));
        }
    }

    /**
     * @param key
     * @param title 修改地址
     */
    private void showEditAddressDialog(final String key, String title, String dfValue) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // The dialog is shown first and its window content replaced afterwards, so the custom
        // layout takes the place of the default AlertDialog one. Clearing FLAG_ALT_FOCUSABLE_IM
        // lets the EditText in the dialog raise the soft keyboard, and SOFT_INPUT_STATE_VISIBLE
        // opens it at once.
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_edit_site3);
        // An empty ColorDrawable is transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout rela = (RelativeLayout) window.findViewById(R.id.rela);
        rela.setBackgroundResource(R.drawable.address_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        tvTitle.setText(title);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        etValue.setText(dfValue);
        // Places the cursor after the existing text; skipped when there is none.
        if (!StringUtil.isNull(dfValue)) {
            etValue.setSelection(dfValue.length());
        }
        // Sends whatever was typed to save(key, value), which rejects empty input with a toast;
        // the dialog closes either way.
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
     * @param title 修改K码
     */
    private void showEditKDialog(final String key, String title, String dfValue) {
        // Uses the same window setup as the address editor, with three fields, one per group of
        // the code.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_edit_k);
        window.setBackgroundDrawable(new ColorDrawable());
        TextView tvSave = (TextView) window.findViewById(R.id.k_confirm);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.k_cancle);
        final EditText etValue1 = (EditText) window.findViewById(R.id.k_one_text);
        final EditText etValue2 = (EditText) window.findViewById(R.id.k_two_text);
        final EditText etValue3 = (EditText) window.findViewById(R.id.k_three_text);
        // A stored K-code of exactly 11 characters, such as "123-456-789", is split into its three
        // groups at 0-3, 4-7 and 8-11, skipping the dashes at 3 and 7. A non-empty code of any
        // other length leaves the fields unfilled.
        if (!StringUtil.isNull(dfValue)) {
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

        // Joins the three fields without separators and accepts the result only if
        // CommonUtil.is_number passes, it has at least 9 characters and it has none of o, O, l or
        // L. Example: "123", "456" and "789" give "123456789", which passes, and "123-456-789" is
        // saved. A rejected value shows an error toast and keeps the dialog open.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value1 = etValue1.getText().toString();
                String value2 = etValue2.getText().toString();
                String value3 = etValue3.getText().toString();
                String value = value1 + value2 + value3;

                if (!StringUtil.isNull(value) && CommonUtil.is_number(value) && value.length() >= 9) {
                    if (value.contains("o") || value.contains("O") || value.contains("l") || value.contains("L")) {
                        TastyToast.makeText(getApplicationContext(), "请输入正确的k码", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    } else {
                        String k = value1 + "-" + value2 + "-" + value3;
                        save(key, k);
                        dlg.cancel();
                    }
                } else {
                    TastyToast.makeText(getApplicationContext(), "请输入正确的k码", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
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
     * @param key
     * @param title 修改联系人
     */
    private void showEditContactsDialog(final String key, String title, String dfValue) {
        // Same window setup as the address editor, with the contact layout and background.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff4);
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout relaLayout = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        relaLayout.setBackgroundResource(R.drawable.phone_background);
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

    /**
     * @param key
     * @param title 修改手机号
     */
    private void showEditPhoneDialog(final String key, String title, String dfValue) {
        // Same window setup as the other text editors, with the phone layout.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff2);
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout relaLayout = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        relaLayout.setBackgroundResource(R.drawable.phone_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        tvTitle.setText(title);
        // Prefills only when the current value passes ValidateUtil.phone, so a stored number that
        // fails the check opens an empty field; save repeats the check for PHONE_NUM.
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
     * @param key
     * @param title 修改鱼塘介绍
     */
    private void showEditIntroductionDialog(final String key, String title, String dfValue) {
        // Same window setup as the other text editors, with the introduction layout and no
        // background override.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_edit_site2);
        window.setBackgroundDrawable(new ColorDrawable());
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

    /**
     * 收费模式
     */
    private void showChargeDialog() {
        // Offers two choices that call modifySite directly, "0" for free and "1" for charged,
        // without going through save; callBackSuccuss updates the label on success. There is no
        // text field, so no soft-input flags are set.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();

        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_social_main);
        window.setBackgroundDrawable(new ColorDrawable());

        TextView tv_paizhao = (TextView) window.findViewById(R.id.tv_content1);
        tv_paizhao.setText("免费");
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sitePresenter != null) {
                    sitePresenter.modifySite(ReqParamsCons.IS_FREE, "0");
                }
                dlg.cancel();
            }
        });

        TextView tv_xiangce = (TextView) window.findViewById(R.id.tv_content2);
        tv_xiangce.setText("收费");
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sitePresenter != null) {
                    sitePresenter.modifySite(ReqParamsCons.IS_FREE, "1");
                }
                dlg.cancel();
            }
        });

        TextView tv_video = (TextView) window.findViewById(R.id.tv_video);
        // The shared layout's third row is not used here and is hidden.
        tv_video.setVisibility(View.GONE);
    }

    /**
     * @param key 修改鱼塘类型
     */
    private void showSiteTypeDialog(final String key, String title, int type, final String[] strings) {
        // Builds a six-row multi-select labelled from strings. The row views carry site-type names
        // but serve facilities as well, since both text and stored values come from strings.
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
        final RelativeLayout rlYePond = (RelativeLayout) window.findViewById(R.id.rl_ye_pond);
        RelativeLayout rlRiver = (RelativeLayout) window.findViewById(R.id.rl_river);
        RelativeLayout rlLake = (RelativeLayout) window.findViewById(R.id.rl_lake);
        RelativeLayout rlBusinessPond = (RelativeLayout) window.findViewById(R.id.rl_business_pond);
        RelativeLayout rlLakeResp = (RelativeLayout) window.findViewById(R.id.rl_lake_resp);
        RelativeLayout rlNjl = (RelativeLayout) window.findViewById(R.id.rl_njl);

        // strings must have at least six entries, or these lines throw
        // ArrayIndexOutOfBoundsException.
        tvContent1.setText(strings[0]);
        tvContent2.setText(strings[1]);
        tvContent3.setText(strings[2]);
        tvContent4.setText(strings[3]);
        tvContent5.setText(strings[4]);
        tvContent6.setText(strings[5]);
        //都没选中的时候
        is_click_content1 = false;
        // The flags are fields, not locals, so they are cleared here each time a dialog opens;
        // without this, choices from the previous selection dialog would carry over.
        is_click_content2 = false;
        is_click_content3 = false;
        is_click_content4 = false;
        is_click_content5 = false;
        is_click_content6 = false;
        // Preselection tests the current label with contains, so a row is marked when its name
        // appears anywhere in the joined value. Example: a type label holding strings[0] and
        // strings[3] joined by a full-width comma sets flags 1 and 4 and marks ib1 and ib4 with
        // fish_type_02.
        if (0 == type) {
            //类型
            String value = mSiteType.getText().toString();
            if (value.contains("野塘")) { //野塘
                is_click_content1 = true;
                ib1.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("江河")) { //江河
                is_click_content2 = true;
                ib2.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("湖泊")) { //湖泊
                is_click_content3 = true;
                ib3.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("商业钓场")) { //商业钓场
                is_click_content4 = true;
                ib4.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("湖库")) { //湖库
                is_click_content5 = true;
                ib5.setBackgroundResource(R.drawable.fish_type_02);

            }
            if (value.contains("农家乐")) { // 农家乐
                is_click_content6 = true;
                ib6.setBackgroundResource(R.drawable.fish_type_02);
            }
        } else if (1 == type) {
            //设施
            String value = mSupportingFacility.getText().toString();
            if (value.contains("停车场")) { //停车场
                is_click_content1 = true;
                ib1.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("小卖部")) { //小卖部
                is_click_content2 = true;
                ib2.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("棋牌室")) { //棋牌室
                is_click_content3 = true;
                ib3.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("快餐")) { //快餐
                is_click_content4 = true;
                ib4.setBackgroundResource(R.drawable.fish_type_02);
            }
            if (value.contains("农家乐")) { //农家乐
                is_click_content5 = true;
                ib5.setBackgroundResource(R.drawable.fish_type_02);

            }
            if (value.contains("饵料")) { // 饵料
                is_click_content6 = true;
                ib6.setBackgroundResource(R.drawable.fish_type_02);
            }

        }
        // Each row toggles its flag and swaps its marker between fish_type_02 when set and
        // fish_type_01 when cleared.
        rlYePond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_click_content1 = !is_click_content1;
                if (is_click_content1) {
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
                if (is_click_content2) {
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
                if (is_click_content3) {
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

                if (is_click_content4) {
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
                if (is_click_content5) {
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
                if (is_click_content6) {
                    ib6.setBackgroundResource(R.drawable.fish_type_02);
                } else {
                    ib6.setBackgroundResource(R.drawable.fish_type_01);
                }
            }
        });
        // save(key, strings) reads the flags as they stand at the moment Save is pressed.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(key, strings);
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
     * @param title 修改回鱼信息
     */
    private void showEditPushFishDialog(final String key, String title, String dfValue) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_add_staff3);
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout relaLayout = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        relaLayout.setBackgroundResource(R.drawable.push_fish_dialog);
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

    /**
     * An empty key sends nothing; an empty value only shows a toast, and for PHONE_NUM the value
     * must also pass ValidateUtil.phone. No view changes here; callBackSuccuss updates the UI once
     * the presenter reports success.
     */
    private void save(String key, String value) {
        if (!StringUtil.isNull(key)) {
            if (StringUtil.isNull(value)) {
                UIHelper.ToastMessage(this, "请输入");
            } else if (ReqParamsCons.PHONE_NUM.equals(key) && !ValidateUtil.phone(value)) {
                UIHelper.ToastMessage(this, "请输入正确的号码");
            } else if (sitePresenter != null) {
                sitePresenter.modifySite(key, value);
            }
        }
    }

    /**
     * Sends longitude and latitude together in one modifySite call; both keys and both values must
     * be non-empty, otherwise a toast is shown.
     */
    private void save(String lngKey, String latKey, String lngValue, String latValue) {
        if (!StringUtil.isNull(latKey) && !StringUtil.isNull(lngKey)) {
            if (!StringUtil.isNull(lngValue) && !StringUtil.isNull(latValue)) {
                sitePresenter.modifySite(lngKey, latKey, lngValue, latValue);
            } else {
                UIHelper.ToastMessage(this, "请输入");
            }
        }
    }

    /**
     * Joins the selected entries in row order, each followed by a full-width comma, then drops the
     * last character. Example: flags 1 and 3 with FISH_TYPE_STR build strings[0], comma,
     * strings[2], comma, and send it without the final comma. With nothing selected the empty
     * string is sent, so unlike save(key, value) this overload can clear a field.
     */
    private void save(String key, String[] values) {
        StringBuilder value = new StringBuilder();
        if (!StringUtil.isNull(key)) {
            if (is_click_content1) {
                value.append(values[0]);
                value.append("，");
            }
            if (is_click_content2) {
                value.append(values[1]);
                value.append("，");
            }
            if (is_click_content3) {
                value.append(values[2]);
                value.append("，");
            }
            if (is_click_content4) {
                value.append(values[3]);
                value.append("，");
            }
            if (is_click_content5) {
                value.append(values[4]);
                value.append("，");
            }
            if (is_click_content6) {
                value.append(values[5]);
                value.append("，");
            }
            String realVal = value.toString();
            // Trims only when something was appended, since substring on an empty builder would
            // throw.
            if (!StringUtil.isNull(value.toString())) {
                realVal = value.substring(0, value.length() - 1);
            }
            if (sitePresenter != null) {
                sitePresenter.modifySite(key, realVal);
            }
        }
    }

    @Override
    public void showSuccuss() {
    }

    @Override
    public void showError(String error) {

    }

    /**
     * Mirrors a confirmed change into the matching label and into the cached site, so the next
     * dialog opens with the new value. Text dialogs take their default from site, while the
     * selection dialog reads the labels. An IS_FREE value "0" shows free and anything else
     * charged; LONGITUDE and unlisted keys change no view.
     */
    @Override
    public void callBackSuccuss(String key, String value) {
        UIHelper.ToastMessage(this, "修改成功");
        if (ReqParamsCons.FISH_SITE_NAME.equals(key)) {
            mFishSiteName.setText(value);
            if (site != null) {
                site.setFishSiteName(value);
            }
        } else if (ReqParamsCons.ADDR.equals(key)) {
            mNewFishSiteLocation.setText(value);
            if (site != null) {
                site.setAddr(value);
            }
        } else if (ReqParamsCons.K_NUM.equals(key)) {
            mNewFishSiteKNumber.setText("(K码：" + value + ")");
            if (site != null) {
                site.setKNum(value);
            }
        } else if (ReqParamsCons.FISH_SITE_INFO.equals(key)) {
            mSiteIntroduce.setText(value);
            if (site != null) {
                site.setFishSiteInfo(value);
            }
        } else if (ReqParamsCons.CONTACT_MAN.equals(key)) {
            mContentName.setText(value);
            if (site != null) {
                site.setContactMan(value);
            }
        } else if (ReqParamsCons.PHONE_NUM.equals(key)) {
            mContentPhone.setText(value);
            if (site != null) {
                site.setPhoneNum(value);
            }
        } else if (ReqParamsCons.FACILITY.equals(key)) {
            mSupportingFacility.setText(value);
            if (site != null) {
                site.setFacility(value);
            }

        } else if (ReqParamsCons.BACK_FISH_DESC.equals(key)) {
            mPutFish.setText(value);
            if (site != null) {
                site.setBackFishDesc(value);
            }
        } else if (ReqParamsCons.LONGITUDE.equals(key)) {
        } else if (ReqParamsCons.FISH_SITE_TYPE.equals(key)) {
            mSiteType.setText(value);
            if (site != null) {
                site.setFishSiteType(value);
            }
        } else if (ReqParamsCons.IS_FREE.equals(key)) {
            if ("0".equals(value)) {
                mChargeType.setText("免费");
                if (site != null) {
                    site.setIsFree(0);
                }
            } else {
                mChargeType.setText("收费");
                if (site != null) {
                    site.setIsFree(1);
                }
            }
        }
    }

    /**
     * Keeps and renders the site only when isLoadRegion is true; otherwise site stays null and
     * every dialog opens with an empty default.
     */
    @Override
    public void findSiteSuccuss(Site site) {
        LogUtil.e(TAG, "------> site = " + site.toString());
        if (isLoadRegion) {
            this.site = site;
            initVal(site);
        }
    }

    @Override
    public void findSiteError(String error) {
        // Shows the presenter's error text as a toast; the views keep whatever they showed before.
        UIHelper.ToastMessage(this, error);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK, so a cancelled child activity changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CREATE_POND_FLAG:
                    mFishPoolPresenter.addItemInContainer(SearchTypeEnum.NEW);
                    break;
                case EDIT_POND_FLAG:
                    mFishPoolPresenter.addItemInContainer(SearchTypeEnum.NEW);
                    break;
                case ADDRESS_RESULT_STRING:
                    String res = data.getStringExtra("result");
                    LogUtil.e(TAG, "--------> res = " + res);
                    break;
                case CHANGE_BG:
                    changeTopImg();
                    break;
                case REQ_SELECT_PIC:
                    // Fetches the site again, so findSiteSuccuss rebuilds the grid from the
                    // fetched resource list.
                    sitePresenter.findSite(login.getFishSiteId());
                    break;
                case GO_FOR_BAIDU_MAP:
                    // Extras Ing and Iat default to 1 when absent. The coordinates are saved as
                    // received, while the K-code is derived after converting them with
                    // MapUtils.bdToGcj.
                    if (data != null) {
                        if (data.getExtras() != null) {
                            LngLatCode lngLatCode = new LngLatCode();
                            lngLatCode.setLng(data.getDoubleExtra("Ing", 1));
                            lngLatCode.setLat(data.getDoubleExtra("Iat", 1));
                            save("longitude", "latitude", data.getDoubleExtra("Ing", 1) + "", data.getDoubleExtra("Iat", 1) + "");
                            MarsCode marsCode = MapUtils.bdToGcj(lngLatCode);
                            String k = MapUtils.Encode(marsCode.getLat(), marsCode.getLng());
                            // Groups the first nine characters of the encoded string by threes,
                            // for example "abcdefghi" becomes "abc-def-ghi", so the encoding must
                            // yield at least nine characters. The label is set before the save
                            // result is known.
                            String kNumber = k.substring(0, 3) + "-" + k.substring(3, 6) + "-" + k.substring(6, 9);
                            mNewFishSiteKNumber.setText("(K码：" + kNumber + ")");
                            save("kNum", kNumber);
                            // The address is DetailedAddress followed by Address with no
                            // separator; this branch makes three separate save requests in all.
                            String address = data.getStringExtra("DetailedAddress") + data.getStringExtra("Address");
                            mNewFishSiteLocation.setText(address);
                            save("addr", address);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows the image URLs in the photo grid, loading each one with Glide into a recycled cell.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // When the list holds exactly 10 entries the last is removed. This acts on the list
            // passed in, the activity's imagePaths, so the grid then shows nine; lists of any
            // other size are left alone.
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(NewFishPlaceManagerActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Inflates a cell only when no recycled view is offered, and stores its ImageView in
            // the tag so reused cells skip findViewById.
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
            // Glide shows img_df until the image loads, then center-crops it with a cross-fade;
            // loading into a recycled ImageView replaces the earlier request for that view.
            Glide.with(NewFishPlaceManagerActivity.this)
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

}
