/*
 * Shows and edits the logged-in user's profile page: head image, nickname, like and focus counts,
 * impression and field tag lists, and the user's articles. The activity creates a
 * PersonBrandPresener, asks it for each list, and gets the results back through the
 * IPersonBrandView callbacks, which fill the adapters. Tag taps, nickname saves and head uploads
 * go out through the presenter. Success callbacks update the adapter items or the cached login,
 * and failures show a toast. A global layout listener measures the banner image, and scrolling
 * then fades the title bar in. EventBus registration runs from onCreate to onDestroy.
 */
package com.velvotix.app.business.fishtool.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.ChoseSiteBgActivity;
import com.velvotix.app.business.activity.HpAttitudeDetailActivity;
import com.velvotix.app.business.activity.PublishDynActivity;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.ACache;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.adapter.ContributeAdapter;
import com.velvotix.app.business.fishtool.adapter.FieldAdapter;
import com.velvotix.app.business.fishtool.adapter.ImpressionAdapter;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.bean.ArticleContent;
import com.velvotix.app.business.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.business.fishtool.bean.Category;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.fishtool.event.PublishArticleEvent;
import com.velvotix.app.business.fishtool.event.UpdateUserEvent;
import com.velvotix.app.business.fishtool.presenter.PersonBrandPresener;
import com.velvotix.app.business.fishtool.view.IPersonBrandView;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.taglibiry.FlowTagLayout;
import com.velvotix.app.business.taglibiry.OnTagSelectListener;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.MyScrollView;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心 粉丝 品牌页面 个人信息
 */
public class NewPersonBrandActivity extends BaseActivity implements View.OnClickListener, IPersonBrandView, MyScrollView.ScrollViewListener {
    private static final String TAG = NewPersonBrandActivity.class.getSimpleName();
    @Bind(R.id.img_user_head)
    ImageView mImgUserHead;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.rl_nick_name)
    RelativeLayout mRlNickName;
    @Bind(R.id.tv_like_num)
    TextView mTvLikeNum;
    @Bind(R.id.tv_focus_num)
    TextView mTvFocusNum;
    @Bind(R.id.gridview_impression)
    FlowTagLayout mGridviewImpression;
    @Bind(R.id.gridview_field)
    FlowTagLayout mGridviewField;
    @Bind(R.id.rl_add_contribte)
    TextView mRlAddContribte;
    @Bind(R.id.list_view)
    MyListView mListView;
    @Bind(R.id.my_scrollview)
    MyScrollView mMyScrollview;
    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.new_person_brand_change_bg)
    LinearLayout mNewPersonBrandChangeBg;
    @Bind(R.id.top_banner)
    RelativeLayout mTopBanner;
    @Bind(R.id.new_fish_tool_bg)
    ImageView mNewFishToolBg;


    /**
     * Banner image height in pixels, taken once after the first layout; it stays 0 until then.
     */
    private int height;
    private PersonBrandPresener personBrandPresener;
    private ImpressionAdapter impressionAdapter;
    /**
     * Adapter for the field tag list; the select callbacks index into its data list by position.
     */
    private FieldAdapter fileddapter;
    private ContributeAdapter contributeAdapter;
    /**
     * Footer holding the more-articles button; it is hidden while the article list is empty.
     */
    private View footView;
    /**
     * Request code for the background chooser; onActivityResult matches on it to reload the top
     * image.
     */
    public static final int CHANGE_SHOP_BG = 7;

    @Inject
    DataManager dataManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife binds. The dataManager
        // must be injected before initData hands it to the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_person_brand);
        ComponentHolder.getAppComponent().inject(this);
        ButterKnife.bind(this);
        initData();
        setListener();

    }

    /**
     * Registers for events first, then creates the presenter, because every init call below sends
     * a request through it. Each adapter is created before its matching load request.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        personBrandPresener = new PersonBrandPresener(this, dataManager, this);

        initUserInfo();
        personBrandPresener.getBrandLikeAFocusNum();

        initInPremission();
        initFiled();
        initMyContrubite();

    }

    /**
     * Runs after initData, so the adapters the tag listeners read are already set up.
     */
    private void setListener() {
        mRlAddContribte.setOnClickListener(this);
        mRlNickName.setOnClickListener(this);
        mImgUserHead.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mNewPersonBrandChangeBg.setOnClickListener(this);
        initListeners();
        // 多选模式
        mGridviewImpression.setTagCheckedMode(2);
        // A select on impression tag i sends its label with status 1, and a deselect sends status
        // 0. The index i goes along so addImpressSuccuss can update the same item later.
        mGridviewImpression.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // An empty or null selection sends nothing.
                if (selectedList != null && selectedList.size() > 0) {
                    List<Impression> dataList = impressionAdapter.getDataList();
                    for (int i : selectedList) {
                        Impression impression = dataList.get(i);
                        personBrandPresener.addImpress(impression.getLabel(), 1, i);
                    }
                }
            }

            @Override
            public void onItemNoSelect(FlowTagLayout parent, List<Integer> selectedNoList) {
                if (selectedNoList != null && selectedNoList.size() > 0) {
                    List<Impression> dataList = impressionAdapter.getDataList();
                    for (int i : selectedNoList) {
                        Impression impression = dataList.get(i);
                        personBrandPresener.addImpress(impression.getLabel(), 0, i);
                    }
                }
            }
        });

        mGridviewField.setTagCheckedMode(2);
        // Same scheme as the impression tags, except that deselecting a field calls deleteField
        // instead of addField with 0.
        mGridviewField.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    List<Impression> dataList = fileddapter.getDataList();
                    for (int i : selectedList) {
                        Impression impression = dataList.get(i);
                        personBrandPresener.addField(impression.getLabel(), 1, i);
                    }
                }
            }

            @Override
            public void onItemNoSelect(FlowTagLayout parent, List<Integer> selectedNoList) {
                if (selectedNoList != null && selectedNoList.size() > 0) {
                    List<Impression> dataList = fileddapter.getDataList();
                    for (int i : selectedNoList) {
                        Impression impression = dataList.get(i);
                        personBrandPresener.deleteField(impression.getLabel(), 0, i);
                    }
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Article> dataList = contributeAdapter.getDataList();
                // The footer view also produces item clicks, at a position one past the last
                // article. For example, with 3 articles the footer is position 3, which fails this
                // check and is ignored.
                if (position < dataList.size()) {
                    Article article = dataList.get(position);
                    onArticleItemClick(article);
                }
            }
        });


    }

    /**
     * Uses the bitmap cached under "personImg" if there is one, otherwise the default site
     * background. It reads the cache at each call, so it also shows a newly chosen image.
     */
    @TargetApi(16)
    private void changeTopImg() {
        if (ACache.get(this).getAsBitmap("personImg") != null) {
            mNewFishToolBg.setBackground(new BitmapDrawable(ACache.get(this).getAsBitmap("personImg")));//修改View的背景
        } else {
            mNewFishToolBg.setBackground(getResources().getDrawable(R.drawable.new_fish_site_bg));//修改View的背景
        }

    }

    /**
     * 投稿点击
     * @param article
     */
    private void onArticleItemClick(Article article) {
        // The presenter loads the full content, and the result comes back through notifyContent.
        if (null != article) {
            personBrandPresener.findArticleContentById(article);
        }
    }

    /**
     * With no cached login, the header keeps its layout defaults and the top image is not loaded.
     * An empty nickname or portrait leaves that view as it is.
     */
    private void initUserInfo() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            if (!StringUtil.isNull(login.getUser().getNickname())) {
                mTvNickName.setText(login.getUser().getNickname());
            }

            if (!StringUtil.isNull(login.getUser().getPortriat())) {
                String url = "http://port.res.example/" + login.getUser().getPortriat();
                // The portrait value is appended to a fixed base to form the image URL, with
                // img_user_df as placeholder.
                PhotoLoaderUtil.displayRoundImage(this, mImgUserHead, url, getResources().getDrawable(R.drawable.img_user_df));
            }
            changeTopImg();
        }
    }

    /**
     * The scroll listener is only attached once the banner has a measured height, so the fade
     * never divides by a height taken before layout.
     */
    private void initListeners() {
        ViewTreeObserver vto = mNewFishToolBg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the height is read only once.
                mTopBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);   //移除头部监听

                height = mNewFishToolBg.getHeight();//获取位图高度
                mMyScrollview.setScrollViewListener(NewPersonBrandActivity.this);//滑动监听

            }
        });
    }

    /**
     * 滑动监听
     *
     * @param scrollView
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Maps the scroll offset to the title bar's black alpha. At y 0 or less it is fully clear,
        // and past the banner height it is opaque. In between it rises linearly: with height 400
        // and y 100, scale is 0.25 and alpha 63.75, cast to 63.
        if (y <= 0) {   //设置标题的背景颜色
            mTopBanner.setBackgroundColor(Color.argb((int) 0, 0, 0, 0));
        } else if (y > 0 && y <= height) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / height;
            float alpha = (255 * scale);
            mTopBanner.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            mTopBanner.setBackgroundColor(Color.argb((int) 255, 0, 0, 0));
        }


    }

    /**
     * Sets the adapter before the request so notifyImpression has somewhere to put the data.
     * SearchTypeEnum.NEW asks for a fresh first load.
     */
    private void initInPremission() {
        // 印象
        impressionAdapter = new ImpressionAdapter(this);
        mGridviewImpression.setAdapter(impressionAdapter);
        personBrandPresener.findImpressionList(SearchTypeEnum.NEW);

    }

    private void initFiled() {
        // 源场地
        fileddapter = new FieldAdapter(this);
        mGridviewField.setAdapter(fileddapter);
        personBrandPresener.findFiledList(SearchTypeEnum.NEW);

    }

    private void initMyContrubite() {
        // 我的投稿
        contributeAdapter = new ContributeAdapter(this, personBrandPresener);
        mListView.setAdapter(contributeAdapter);
        // 置底
        mListView.setFocusable(false);
        initFootView();
        // The same request is sent again from publishArticleEvent after a new article is posted.
        personBrandPresener.findArticleListByUid(SearchTypeEnum.NEW);
    }

    /**
     * 初始化脚视图
     */
    private void initFootView() {
        footView = View.inflate(this, R.layout.footview_load_mord, null);
        RelativeLayout btn_clear_history = (RelativeLayout) footView.findViewById(R.id.btn_clear_history);
        //更多投稿点击
        btn_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e(TAG, "------initFootView");
                UIHelper.startActivity(NewPersonBrandActivity.this, MoreArticleActivity.class);

            }
        });
        // Added after setAdapter; the item click handler relies on the footer being the last
        // position.
        mListView.addFooterView(footView);
    }

    /**
     * 发布投稿完成后刷新投稿
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishArticleEvent(PublishArticleEvent event) {
        LogUtil.e(TAG, "-------> publishArticleEvent");
        if (null != event) {
            personBrandPresener.findArticleListByUid(SearchTypeEnum.NEW);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the background branch builds an Intent; the others start activities through
        // UIHelper.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.img_user_head:
                changeUserHead();
                break;
            case R.id.rl_nick_name:
                showEditNickNameDialog();
                break;
            case R.id.rl_add_contribte:
                //发布投稿
                Bundle bundle1 = new Bundle();
                // Passes type 2 to the publish screen.
                bundle1.putInt("type", 2);
                UIHelper.startActivity(NewPersonBrandActivity.this, PublishDynActivity.class, bundle1);
                break;
            case R.id.new_person_brand_change_bg:
                intent = new Intent(this, ChoseSiteBgActivity.class);
                intent.putExtra("photoType", 5);
                // Waits for a result, so that a RESULT_OK with CHANGE_SHOP_BG reloads the top
                // image.
                startActivityForResult(intent, CHANGE_SHOP_BG);
                break;

        }
    }


    private void showEditNickNameDialog() {
        // The dialog is shown before its window content is replaced, so the custom nickname layout
        // takes the place of the dialog's default body.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//解决不能弹出键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        window.setContentView(R.layout.dialog_update_nickname);
        // An empty ColorDrawable removes the default dialog frame, leaving phone_background on the
        // root layout as the visible background.
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout view = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        view.setBackgroundResource(R.drawable.phone_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        tvTitle.setText("昵称");

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank entry only shows a toast and keeps the dialog open.
                if (StringUtil.isNull(etValue.getText().toString())) {
                    UIHelper.ToastMessage(NewPersonBrandActivity.this, "请输入昵称");
                    return;
                } else {
                    // Sets the nickname on screen before the server answers. updateUserInfoError
                    // reloads the cached login to undo this if the save fails.
                    mTvNickName.setText(etValue.getText().toString());
                    personBrandPresener.saveUserInfo4Server(etValue.getText().toString(), ReqParamsCons.NICKNAME);
                    dlg.cancel();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }


    /**
     * 更改头像
     */
    private void changeUserHead() {
        // Opens the library image selector with this activity as the caller.
        ImageSelectorActivity.start(NewPersonBrandActivity.this, 1,
                2, true, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "=-------> requestCode  " + requestCode + "  resultCode = " + resultCode);
        // Cancelled or failed results are ignored, but the super call below still runs.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选择头像返回
                case 66:
                    ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");
                    LogUtil.d(TAG, "list: list = [" + list.size());
                    // No picked path means nothing to show or upload.
                    if (ValidateUtil.isNull(list)) {
                        return;
                    }
                    // Only the first picked path is used.
                    String picPath = list.get(0);
                    PhotoLoaderUtil.displayRoundImage(NewPersonBrandActivity.this, mImgUserHead, picPath, getResources().getDrawable(R.drawable.img_user_df));
                    // The new head is already displayed before the upload finishes. If the upload
                    // fails, updateUserInfoError restores the cached portrait.
                    personBrandPresener.uploadUsedHead(picPath);

                    break;
                case CHANGE_SHOP_BG:
                    changeTopImg();
                    break;
            }
        }
        // Called last, so the super class still sees every result after the branches above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void notifyImpression(List<Impression> datas, SearchTypeEnum searchTypeEnum) {
        // The searchTypeEnum passed with the data tells the adapter whether to add to its list or
        // replace it.
        impressionAdapter.addOrReplaceData(datas, searchTypeEnum);
        impressionAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFiled(List<Impression> datas, SearchTypeEnum searchTypeEnum) {
        fileddapter.addOrReplaceData(datas, searchTypeEnum);
        fileddapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {

    }

    @Override
    public void notifyContribute(List<Article> datas, SearchTypeEnum searchTypeEnum) {
        // Stores the latest batch, then refreshes the footer's visibility to match the adapter's
        // data list.
        orgData = datas;
        contributeAdapter.addOrReplaceData(datas, searchTypeEnum);
        contributeAdapter.notifyDataSetChanged();
        noDataStyle();

    }

    private List<Article> orgData;

    private void noDataStyle() {
        if (footView != null) {
            // An empty or null list hides the footer, so the more-articles button only shows when
            // there are articles.
            if (ValidateUtil.isNull(contributeAdapter.getDataList())) {
                footView.setVisibility(View.GONE);
            } else {
                footView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String error) {
        UIHelper.ToastMessage(this, error);
    }

    @Override
    public void notifyContent(ArticleContent ac, Article article) {
        // Does nothing if either the content or the article is null.
        if (ac != null && article != null) {
            List<Category> list = new ArrayList<Category>();

            // Splits the content on one separator character. A piece that holds a second marker
            // character is kept as an image entry (id 2), and any other piece as a text entry (id
            // 1).
            String contentList[] = ac.getContent().split("\u0019");
            for (String str : contentList) {
                Category category = new Category();
                LogUtil.e(TAG, "------内容 分割 = " + str);
                if (str.contains("\u0018")) {
                    category.setId(2);
                    category.setImagePath(str);
                } else {
                    category.setId(1);
                    category.setContent(str);
                }
                list.add(category);
            }

            // The detail screen gets the article's url, title, main picture and description under
            // these keys.
            Bundle bundle = new Bundle();
            bundle.putString("url", article.getUrl());
            bundle.putString("title", article.getTitle());
            bundle.putString("main_img", article.getMainPicture());
            bundle.putString("text", article.getDescription());
            UIHelper.startActivity(this, HpAttitudeDetailActivity.class, bundle);

        }

    }

    @Override
    public void notifyFoucsALike(BrandLikeAndFocus blf) {
        // A null result leaves both counters at their layout text.
        if (blf != null) {
            mTvLikeNum.setText("已赞" + blf.getLikes());
            mTvFocusNum.setText("已关注" + blf.getFocus());

        }
    }

    @Override
    public void addImpressSuccuss(int index, int status) {
        List<Impression> dataList = impressionAdapter.getDataList();
        if (index < dataList.size()) {
            Impression impression = dataList.get(index);
            impression.setStatus(status);
        }
    }

    @Override
    public void addFieldSuccuss(int index, int status) {
        List<Impression> dataList = fileddapter.getDataList();
        if (index < dataList.size()) {
            Impression impression = dataList.get(index);
            impression.setStatus(status);
        }
    }

    @Override
    public void updateUserInfoSuccuss(String key, String value) {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            if (key.equals(ReqParamsCons.PORTRIAT)) {
                login.setPortriat(value);
                login.getUser().setPortriat(value);
            } else if (key.equals(ReqParamsCons.NICKNAME)) {
                login.setNickname(value);
                login.getUser().setNickname(value);
            }
            HpApplication.instance.setLogin(login);
            Gson gson = new Gson();
            String logininfo = gson.toJson(login);
            LogUtil.e(TAG, "-------> 保存json login_info");
            SPUtils.put(this, "login_info", logininfo);

            EventBus.getDefault().post(new UpdateUserEvent("updateUserInfoSuccuss"));
        }
    }

    @Override
    public void updateUserInfoError(String key, String error) {
        // Reloads the nickname, head and top image from the cached login, undoing the on-screen
        // change made before the request.
        initUserInfo();
        UIHelper.ToastMessage(this, error);
    }

    @Override
    public AbstractAdapter getArticleAdapter() {
        return contributeAdapter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the event bus holds no reference to the
        // closed activity.
        EventBus.getDefault().unregister(this);
    }
}
