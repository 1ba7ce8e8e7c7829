/*
 * Shows the signed-in user's brand page: a header with the cached nickname and portrait, like and
 * focus counts, two toggleable label grids, and a list of the user's articles. onCreate sets the
 * layout, binds the views and injects dataManager, then initData builds PersonBrandPresener and
 * has it request each section. The presenter answers through the IPersonBrandView callbacks, which
 * fill the adapters. Grid taps and the nickname dialog go back to the presenter with the row
 * position attached, so the success callbacks can update that same row. The activity registers
 * with EventBus in initData, unregisters in onDestroy, and reloads its articles on a
 * PublishArticleEvent.
 */
package com.velvotix.app.business.fishtool.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.HpAttitudeDetailActivity;
import com.velvotix.app.business.activity.PublishDynActivity;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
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
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.MyGridView;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人品牌
 */
public class PersonBrandActivity extends BaseActivity implements View.OnClickListener, IPersonBrandView{

    private static final String TAG = PersonBrandActivity.class.getSimpleName();


    /**
     * These fields are package-visible because the binder assigns them directly, and they stay
     * null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.img_user_head)
    ImageView imgUserHead;
    @Bind(R.id.tv_user_level)
    TextView tvUserLevel;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @Bind(R.id.tv_like_num)
    TextView tvLikeNum;
    @Bind(R.id.tv_focus_num)
    TextView tvFocusNum;
    @Bind(R.id.gridview_impression)
    MyGridView gridviewImpression;
    @Bind(R.id.gridview_field)
    MyGridView gridviewField;
    @Bind(R.id.rl_add_contribte)
    RelativeLayout rlAddContribte;
    @Bind(R.id.list_view)
    MyListView listView;
    @Bind(R.id.activity_person_brand)
    ScrollView scrollView;

    /**
     * Set by the app component in onCreate; it must be in place before initData, because the
     * presenter receives it in its constructor.
     */
    @Inject
    DataManager dataManager;

    private ImpressionAdapter impressionAdapter;
    private FieldAdapter filedAdapter;
    private ContributeAdapter contributeAdapter;
    private PersonBrandPresener personBrandPresener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding searches the inflated
        // layout. inject must come before initData, since initData builds the presenter from
        // dataManager.
        setContentView(R.layout.activity_person_brand);

        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }



    private void initData() {
        // The share entry is hidden here, yet setListener still wires it to the share popup built
        // in initPopWindow.
        tvShare.setVisibility(View.GONE);
        // Registration happens before any request starts, so a PublishArticleEvent can reach
        // publishArticleEvent while the screen exists.
        EventBus.getDefault().register(this);
        // The activity is passed twice, alongside dataManager; results come back through the
        // IPersonBrandView methods of this class.
        personBrandPresener = new PersonBrandPresener(this,dataManager,this);
        initUserInfo();
        // The counts come back in notifyFoucsALike.
        personBrandPresener.getBrandLikeAFocusNum();
        initPopWindow();
        // Each of these init steps creates and attaches its adapter before asking the presenter
        // for data, so the adapter already exists when its notify callback runs.
        initInPremission();
        initFiled();
        initMyContrubite();
    }

    private void initUserInfo() {
        // With no cached login, the header keeps its layout defaults. A nickname or portrait that
        // StringUtil.isNull rejects is skipped, and whatever is already shown stays.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if(login != null){
            if(!StringUtil.isNull(login.getUser().getNickname())){
                tvNickName.setText(login.getUser().getNickname());
            }
            if(!StringUtil.isNull(login.getUser().getPortriat())){
                // The cached portrait value is appended to a fixed base address, and img_user_df
                // is passed to the loader as the default image.
                String url = "http://port.res.example/" + login.getUser().getPortriat();
                PhotoLoaderUtil.displayRoundImage(this,imgUserHead,url,getResources().getDrawable(R.drawable.img_user_df));
            }
        }
    }

    private void initMyContrubite() {
        // The presenter is handed to the adapter as well. initFootView runs before the request so
        // that noDataStyle, called from notifyContribute, finds a footer to show or hide.
        contributeAdapter = new ContributeAdapter(this,personBrandPresener);
        listView.setAdapter(contributeAdapter);
        listView.setFocusable(false);
        initFootView();
        personBrandPresener.findArticleListByUid(SearchTypeEnum.NEW);
     }

    private void initFiled() {
        filedAdapter = new FieldAdapter(this);
        gridviewField.setAdapter(filedAdapter);
        gridviewField.setFocusable(false);
        personBrandPresener.findFiledList(SearchTypeEnum.NEW);
    }

    private void initInPremission() {
        impressionAdapter = new ImpressionAdapter(this);
        gridviewImpression.setAdapter(impressionAdapter);
        gridviewImpression.setFocusable(false);
        // The impression list arrives in notifyImpression.
        personBrandPresener.findImpressionList(SearchTypeEnum.NEW);
    }


    private void setListener() {
        rlAddContribte.setOnClickListener(this);
        rlNickName.setOnClickListener(this);
        imgUserHead.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        gridviewImpression.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Impression> dataList = impressionAdapter.getDataList();
                // Taps at a position at or past the current data size are ignored.
                if(position < dataList.size()){
                    Impression impression = dataList.get(position);

                    int type;
                    // Status 0 sends type 1, and any other status sends type 0. For example,
                    // tapping the row at position 3 with status 0 calls addImpress(label, 1, 3),
                    // and addImpressSuccuss later receives index 3 to update that row.
                    if(impression.getStatus() == 0){
                        type = 1;
                    }else{
                        type = 0;
                    }
                    personBrandPresener.addImpress(impression.getLabel(),type,position);
                }
            }
        });

        gridviewField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Impression> dataList = filedAdapter.getDataList();
                if(position < dataList.size()){
                    Impression impression = dataList.get(position);
                    // Fields use two presenter calls rather than one type flag: status 0 adds with
                    // type 1, and anything else deletes with type 0. Both calls carry the position
                    // so addFieldSuccuss can find the row.
                    if(impression.getStatus() == 0){
                        personBrandPresener.addField(impression.getLabel(),1,position);
                    }else{
                        personBrandPresener.deleteField (impression.getLabel(),0,position);
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A footer row's position lies past the article items, so the size check also
                // keeps a footer tap from indexing the list.
                List<Article> dataList = contributeAdapter.getDataList();
                if(position < dataList.size()){
                    onArticleItemClick(dataList.get(position));
                }
            }
        });
    }

    /**
     * Item 点击事件
     * @param article
     */
    private void onArticleItemClick(Article article) {
        // Null articles are ignored; the content comes back through notifyContent together with
        // the same article.
        if(article != null){
            personBrandPresener.findArticleContentById(article);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_user_head:
                // The picker's result is read in onActivityResult.
                ImageSelectorActivity.start(this, 1, 2, true, false, true);
                break;
            case R.id.rl_nick_name:
                showEditNickNameDialog();
                break;
            case R.id.rl_add_contribte:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                UIHelper.startActivity(this, PublishDynActivity.class,bundle);

                break;
            case R.id.rl_back:
                back();
                break;
            case R.id.tv_share:
                // The popup is anchored on tvShare, which initData hides.
                titlePopup.show(tvShare);
                break;
        }
    }

    private TitlePopup titlePopup;
    /**
     * Actions are added in a fixed order, and onitemClick maps positions 0 to 4 to the share calls
     * in that same order. Reordering one list means reordering the other.
     */
    private void initPopWindow(){
        titlePopup = new TitlePopup(this,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick);

        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.wechat_circle), R.drawable.img_share_wx_circle));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.qq_zone), R.drawable.img_share_qq_zone));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.wechat), R.drawable.img_share_wx));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.qq_friend), R.drawable.img_share_qq_friend));
        titlePopup.addAction(new ActionItem(this, getResources().getString(R.string.weibo), R.drawable.img_share_weibo));
    }

    /**
     * The position picks which presenter share method runs, and each one gets umShareListener to
     * report the outcome. Positions outside 0 to 4 do nothing.
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {

        @Override
        public void onItemClick(ActionItem item, int position) {
            switch (position) {
                case 0:
                    personBrandPresener.shareWechatCircle(umShareListener);
                    break;
                case 1:
                    personBrandPresener.shareQQZone(umShareListener);
                    break;
                case 2:
                    personBrandPresener.shareWechat(umShareListener);
                    break;
                case 3:
                    personBrandPresener.shareQQ(umShareListener);
                    break;
                case 4:
                    personBrandPresener.shareWeibo(umShareListener);
                    break;
                default:
                    break;
            }


        }
    };


    /**
     * The dialog is assembled by hand on the AlertDialog's window, so show() comes first and the
     * custom content is installed afterwards.
     */
    private void showEditNickNameDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        // AlertDialog windows carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard away from
        // the EditText. Clearing that flag and requesting an always-visible input state opens the
        // keyboard together with the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The content is set after show(), because AlertDialog installs its own layout when first
        // shown and would replace content set earlier.
        window.setContentView(R.layout.dialog_update_nickname);
        //去掉dialog的默认padding
        window.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout layout = (RelativeLayout) window.findViewById(R.id.dialog_bakground);
        layout.setBackgroundResource(R.drawable.phone_background);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvSave = (TextView) window.findViewById(R.id.tv_save);
        ImageView tvCancle = (ImageView) window.findViewById(R.id.tv_cancle);
        final EditText etValue = (EditText) window.findViewById(R.id.et_value);
        tvTitle.setText("昵称");
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast and leaves the dialog open. Otherwise the
                // label changes at once, before the server answers. If the save fails,
                // updateUserInfoError re-reads the cached login to restore the shown nickname.
                if (StringUtil.isNull(etValue.getText().toString())) {
                    UIHelper.ToastMessage(PersonBrandActivity.this, "请输入昵称");
                } else {
                    tvNickName.setText(etValue.getText().toString());
                    personBrandPresener.saveUserInfo4Server(etValue.getText().toString(),ReqParamsCons.NICKNAME);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "=-------> requestCode  " + requestCode + "  resultCode = " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 66: {
                    ArrayList<String> list = (ArrayList<String>)data.getSerializableExtra("outputList");
                    LogUtil.d(TAG, "list: list = [" + list.size());
                    if(!ValidateUtil.isNull(list)){
                        String picPath = list.get(0);
                        PhotoLoaderUtil.displayRoundImage(this,imgUserHead,picPath,getResources().getDrawable(R.drawable.img_user_df));

                        personBrandPresener.uploadUsedHead(picPath);
                        break;
                    }
                    // 未选中图片时直接返回
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void notifyImpression(List<Impression> datas , SearchTypeEnum searchTypeEnum) {
        // The received searchTypeEnum is passed through to the adapter.
        impressionAdapter.addOrReplaceData(datas,searchTypeEnum);
        impressionAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFiled(List<Impression> datas, SearchTypeEnum searchTypeEnum) {
        // NEW is passed regardless of the searchTypeEnum argument.
        filedAdapter.addOrReplaceData(datas,SearchTypeEnum.NEW);
        filedAdapter.notifyDataSetChanged();
    }

    private List<Article> orgData;
    @Override
    public void notifyContribute(List<Article> datas,SearchTypeEnum searchTypeEnum) {
        orgData = datas;
        contributeAdapter.addOrReplaceData(datas,searchTypeEnum);
        contributeAdapter.notifyDataSetChanged();
        // noDataStyle runs after the adapter update so it checks the new data.
        noDataStyle();

    }

    /**
     * Hides the load-more footer when ValidateUtil.isNull reports the adapter's list and shows it
     * otherwise. Before initFootView has run, footView is null and nothing changes.
     */
    private void noDataStyle() {
        if(footView != null){
            if(ValidateUtil.isNull(contributeAdapter.getDataList())){
                    footView.setVisibility(View.GONE);
            }else{
                    footView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void notifyContent(ArticleContent ac,Article article) {
        // Both arguments must be non-null. The detail screen receives the article's url, title,
        // main picture and description under the keys url, title, main_img and text.
        if(ac != null && article != null){
            List<Category> list = new ArrayList<Category>();
            String[] contentList = ac.getContent().split("\u0019");
            for (String str:contentList) {
                Category category = new Category();
                LogUtil.e(TAG,"------内容 分割 = " + str);
                if(str.contains("\u0018")){
                    category.setId(2);
                    category.setImagePath(str);
                }else{
                    category.setId(1);
                    category.setContent(str);
                }
                list.add(category);
            }
            Bundle bundle = new Bundle();
            bundle.putString("url",article.getUrl());
            bundle.putString("title",article.getTitle());
            bundle.putString("main_img",article.getMainPicture());
            bundle.putString("text",article.getDescription());
            UIHelper.startActivity(this, HpAttitudeDetailActivity.class, bundle);
        }

    }

    @Override
    public void notifyFoucsALike(BrandLikeAndFocus blf) {
        if(blf != null){
            // The empty-string prefix turns each count into text before it goes to setText.
            tvLikeNum.setText("" + blf.getLikes());
            tvFocusNum.setText("" + blf.getFocus());
        }
    }

    /**
     * 添加印象回来了
     * @param index
     * @param status
     */
    @Override
    public void addImpressSuccuss(int index, int status) {
        // index is the position sent with addImpress. The row takes the reported status and the
        // grid redraws; an index at or past the current size is ignored.
        List<Impression> dataList = impressionAdapter.getDataList();
        if(index < dataList.size()){
            Impression impression = dataList.get(index);
            impression.setStatus(status);
            impressionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加能力回来了
     * @param index
     * @param status
     */
    @Override
    public void addFieldSuccuss(int index, int status) {
        // This mirrors addImpressSuccuss for the field grid, using the position sent with addField
        // or deleteField.
        List<Impression> dataList = filedAdapter.getDataList();
        if(index < dataList.size()){
            Impression impression = dataList.get(index);
            impression.setStatus(status);
            filedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateUserInfoSuccuss(String key,String value) {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if(login != null){
            if(key.equals(ReqParamsCons.PORTRIAT)){
                login.setPortriat(value);
                login.getUser().setPortriat(value);
            }else if(key.equals(ReqParamsCons.NICKNAME)){
                login.setNickname(value);
                login.getUser().setNickname(value);
            }
            HpApplication.instance.setLogin(login);
            Gson gson = new Gson();
            String logininfo = gson.toJson(login);
            LogUtil.e(TAG, "-------> 保存json login_info");
            SPUtils.put(this, "login_info", logininfo);
            EventBus.getDefault().post(new UpdateUserEvent(("updateUserInfoSuccuss")));
        }
    }

    @Override
    public void updateUserInfoError(String key,String error) {
        // Re-reading the cached login undoes header values that were changed locally before the
        // failed save, such as the nickname set in the dialog.
        initUserInfo();
        UIHelper.ToastMessage(this,error);
    }

    @Override
    public AbstractAdapter getArticleAdapter() {
        return contributeAdapter;
    }

    @Override
    public void onLoadMoreComplete() {
        if(listView != null){
        }
    }

    /**
     * 错误信息,showToast
     * @param error
     */
    @Override
    public void showError(String error) {
        UIHelper.ToastMessage(this,error);

    }


    private View footView;
    //加载更多页脚
    private void initFootView() {
        // The footer's btn_clear_history view opens MoreArticleActivity. noDataStyle toggles the
        // footer's visibility after each article load.
        footView = View.inflate(this,R.layout.footview_load_mord,null);
        RelativeLayout btn_clear_history = (RelativeLayout) footView.findViewById(R.id.btn_clear_history);
        //为加载更多添加事件
        btn_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e(TAG,"------initFootView");
                UIHelper.startActivity(PersonBrandActivity.this, MoreArticleActivity.class);
            }
        });
        listView.addFooterView(footView);
    }


    /**
     * Handled on the main thread; any non-null event reloads the article list with NEW.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void publishArticleEvent(PublishArticleEvent event){
        LogUtil.e(TAG,"-------> publishArticleEvent");
       if(event != null){
           personBrandPresener.findArticleListByUid(SearchTypeEnum.NEW);
       }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in initData, so events stop reaching this activity once
        // it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reports each share outcome as a toast. WEIXIN_FAVORITE results get their own message, and
     * errors also log the throwable's message when one is given.
     */
    private UMShareListener  umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("plat", "platform" + platform);

            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(PersonBrandActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(PersonBrandActivity.this,platform + " 分享成功啦",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PersonBrandActivity.this,platform + " 分享失败啦",Toast.LENGTH_SHORT).show();
            if(t!=null){
                Log.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PersonBrandActivity.this,platform + " 分享取消了",Toast.LENGTH_SHORT).show();
        }
    };

}
