/*
 * Lets the user compose a new article or continue a draft as an ordered list of text and image
 * blocks, then publish it, save it as a draft or preview it. onCreate binds the views, injects
 * DataManager and then builds the presenter and adapters before it requests the field labels and
 * the draft. The presenter answers through the IArticleView callbacks and later reads the form
 * back through the getters. The shared state is the ArticleAdapter's block list, the status flag,
 * the draft id and the edit flag, all set here before the presenter reads them.
 */
package com.velvotix.app.business.fishtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.adapter.ArticleAdapter;
import com.velvotix.app.business.fishtool.adapter.CategoryAdapter;
import com.velvotix.app.business.fishtool.adapter.ListAdapter;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.bean.ArticleContent;
import com.velvotix.app.business.fishtool.bean.Category;
import com.velvotix.app.business.fishtool.bean.Dicts;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.fishtool.event.PublishArticleEvent;
import com.velvotix.app.business.fishtool.presenter.EditArticlePresener;
import com.velvotix.app.business.fishtool.view.IArticleView;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表+编辑文章
 */
public class PublishArticleActivity extends BaseActivity implements IArticleView,View.OnClickListener{
    private static final String TAG = PublishArticleActivity.class.getSimpleName();
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.rl_add_p)
    RelativeLayout rlAddP;
    @Bind(R.id.rl_add_pic)
    RelativeLayout rlAddPic;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.list_view)
    MyListView listView;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    @Bind(R.id.btn_draft)
    Button btnDraft;
    @Bind(R.id.btn_preview)
    Button btnPreview;
    @Bind(R.id.activity_publish_article)
    RelativeLayout activityPublishArticle;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    private ListAdapter categoryAdapter;
    private ArticleAdapter articleAdapter;
    /**
     * Set just before each presenter publish call and read back through getStatus, so the
     * presenter knows which action started it.
     */
    private int status;//发表2 草稿1
    private int type;
    @Inject
    DataManager dataManager;
    private EditArticlePresener editArticlePresener;
    private CategoryAdapter filedAdapter;
    /**
     * Built in code in initData rather than taken from the layout, and shown inside the
     * PopupWindow that drops below rlName.
     */
    private ListView categoryListView;
    private PopupWindow window;
    private String content;
    /**
     * Assigned only when a draft is loaded; otherwise it keeps the int default of 0.
     */
    private int draftArticleId;//草稿ID
    private String mainImg;//主图
    /**
     * Reset on every draft load: false when no draft came back and true otherwise.
     */
    private boolean isEdit=false;//是否属于草稿编辑
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
        initPopWindow();
    }

    private TitlePopup titlePopup;
    /**
     * 初始化弹出框
     */
    private void initPopWindow() {
        titlePopup = new TitlePopup(this, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 给标题栏弹出菜单添加子类
        titlePopup.setItemOnClickListener(onitemClick);
        // Item order here fixes the positions handled in onitemClick: 0 publish, 1 draft, 2
        // preview.
        titlePopup.addAction(new ActionItem(PublishArticleActivity.this, R.string.article_publish, 0));
        titlePopup.addAction(new ActionItem(PublishArticleActivity.this, R.string.article_draft, 0));
        titlePopup.addAction(new ActionItem(PublishArticleActivity.this, R.string.article_preview, 0));
    }
    private void setListener() {
        // Picking a row copies its label into tvName, which getSubTitle later returns, and closes
        // the popup. Positions past the adapter's list are ignored.
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Impression> dataList = filedAdapter.getDataList();
                if (position < dataList.size()) {
                    Impression impression = dataList.get(position);
                    tvName.setText(impression.getLabel());
                    if (window != null) {
                        window.dismiss();
                    }
                }
            }
        });
        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumList();
            }
        });
        // All of these go to onClick, which chooses the action by view id.
        btnPublish.setOnClickListener(this);
        btnPreview.setOnClickListener(this);
        btnDraft.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        rlAddP.setOnClickListener(this);
        rlAddPic.setOnClickListener(this);
        txtHeadRight.setOnClickListener(this);
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        textHeadTitle.setText("编辑文章");
        txtHeadRight.setVisibility(View.VISIBLE);
        txtHeadRight.setText("操作");
        imgHeadRight.setVisibility(View.GONE);
        // The activity passes itself as both context and view, so the presenter's results come
        // back to the IArticleView methods below.
        editArticlePresener = new EditArticlePresener(this,this,dataManager);
        categoryListView = new ListView(this);
        categoryListView.setVerticalScrollBarEnabled(false);//滚动条
        filedAdapter = new CategoryAdapter(this);
        categoryListView.setAdapter(filedAdapter);
        articleAdapter=new ArticleAdapter(this,this);
        listView.setAdapter(articleAdapter);
        initListData();
        //编辑加载文章
        editArticlePresener.getDraftArticleById(SearchTypeEnum.NEW);
    }


    /**
     * Starts from a new ArticleAdapter rather than the one from initData, then fills it with
     * SearchTypeEnum.NEW.
     */
    private void initArticleData(List<Category> list) {
        articleAdapter=new ArticleAdapter(this,this);
        listView.setAdapter(articleAdapter);
        nofityArticle(list,SearchTypeEnum.NEW);
    }

    /**
     * 新增一条数据
     * @param type 类型
     */
    public void addArticleData(int type,String content){
        // Appends to the adapter's own list, so getPublishDataList includes the new block at once.
        // Example: a picked path p gives a Category with id 2 and imagePath p, while
        // addArticleData(1, null) gives id 1 with null content.
        List<Category> dataList = articleAdapter.getDataList();
        Category category = new Category();
        category.setId(type);
        if(type ==2){
            category.setImagePath(content);
        }else {
            category.setContent(content);
        }
        dataList.add(category);
        articleAdapter.notifyDataSetChanged();
    }

    public  void refreshDel(){
        List dataList = articleAdapter.getDataList();
        // The add-block row is shown only while the list has no blocks.
        if(ValidateUtil.isNull(dataList)){
            llAdd.setVisibility(View.VISIBLE);
        }else {
            llAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 新加图片
     */
    public void addArticlePic(){
        ImageSelectorActivity.start(this, 9, 1, true, false, true);
    }

    /**
     * 领域标签
     */
    private void initListData() {
        editArticlePresener.findFiledList(SearchTypeEnum.NEW);
    }

    @Override
    public void notifyCategory(List<Dicts> datas, SearchTypeEnum searchTypeEnum) {
        if (!ValidateUtil.isNull(datas)) {
            tvName.setText(datas.get(0).getValue());
        }
        categoryAdapter.addOrReplaceData(datas, searchTypeEnum);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void nofityArticle(List<Category> datas, SearchTypeEnum searchTypeEnum) {
        articleAdapter.addOrReplaceData(datas, searchTypeEnum);
        articleAdapter.notifyDataSetChanged();
    }

    @Override
    public void nofityDraftArticle(List<Article> datas, ArticleContent ac,SearchTypeEnum searchTypeEnum) {
        List<Category> list=new ArrayList<>();
        if (ValidateUtil.isNull(datas)){
            isEdit=false;
            Category category = new Category();
            category.setId(1);
            list.add(category);
        }else {
            isEdit=true;
            Article article = datas.get(0);
            tvName.setText(article.getSubTitle());
            etTitle.setText(article.getTitle());
            draftArticleId=article.getId();
            // A draft that arrives without content closes the screen, after the title and label
            // were already set, and no blocks are shown.
            if(ac ==null){
                finish();
                return;
            }
            String[] contentList = ac.getContent().split("\u0019");
            for(String str:contentList){
                Category category = new Category();
                LogUtil.e(TAG,"------内容 分割 = "+str);
                if(str.contains("\u0018")){
                    category.setId(2);
                    category.setImagePath(str);
                }else {
                    category.setId(1);
                    category.setContent(str);
                }
                list.add(category);
            }
        }
        initArticleData(list);
    }

    @Override
    public void notifyFliedData(List<Impression> datas, SearchTypeEnum searchTypeEnum) {
        // Keeps only entries whose status is 1, in their incoming order, and preselects the first
        // kept label. A null list leaves both the popup list and tvName unchanged.
        if (datas != null) {
            List<Impression> temp = new ArrayList();
            for (Impression impression : datas) {
                if(impression.getStatus()==1){
                    temp.add(impression);
                }
            }
            if (!ValidateUtil.isNull(temp)) {
                tvName.setText(temp.get(0).getLabel());
            }
            filedAdapter.addOrReplaceData(temp, searchTypeEnum);
            filedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The presenter reads the form through these getters; the title and field label are read from
     * the views at the moment of the call.
     */
    @Override
    public String getArticleTitle() {
        return etTitle.getText().toString();
    }

    @Override
    public String getSubTitle() {
        return tvName.getText().toString();
    }

    @Override
    public String getArticleContent() {
        return content;
    }

    @Override
    public String getMainImg() {
        return mainImg;
    }

    @Override
    public List<Category> getPublishDataList() {
        // Returns the same list that addArticleData appends to and that the draft load fills.
        return articleAdapter.getDataList();
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getDraftArticleId() {
        return draftArticleId;
    }



    @Override
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Every reported error shows a toast and then closes the screen, so the unsaved form is
     * discarded.
     */
    @Override
    public void showError(String error) {
        UIHelper.ToastMessage(this,error);
        finish();
    }

    @Override
    public void publisArticleSuccuss(String msg) {
        // Only the exact message 发布成功 posts a PublishArticleEvent on the default EventBus; any
        // other message just shows a toast before the screen closes.
        if("发布成功".equals(msg)){
            EventBus.getDefault().post(new PublishArticleEvent(msg));
        }
        UIHelper.ToastMessage(this, msg);
        finish();
    }


    private void showNumList() {
        // 一个自定义的布局，作为显示的内容
        if (window == null) {
            // Created once, on the first tap, with rlName's width at that moment; later taps reuse
            // it at that size.
            window= new PopupWindow(categoryListView, rlName.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        //使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        window.setFocusable(true);
        //点击外面关闭pop
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置外面可以点击
        window.setOutsideTouchable(true);
        //显示在rlName下方
        window.showAsDropDown(rlName);
    }

    @SuppressLint("SdCardPath")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG,"------> requestCode = "+requestCode+"   resultCode = "+resultCode);
        //文章添加图片
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = null;
            switch (requestCode) {
                //图片+返回
                case 66:
                    list = (ArrayList<String>) data.getSerializableExtra("outputList");
                    if (list != null) {//文章添加图片
                        for(String path:list){
                            addArticleData(2, path);
                        }
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
                back();
                break;
            case R.id.rl_add_p://添加文字
                llAdd.setVisibility(View.GONE);
                // An empty text block is appended; refreshDel then rechecks the list, which is now
                // non-empty, so the add row stays hidden.
                addArticleData(1, null);
                refreshDel();
                break;
            case R.id.rl_add_pic://添加图片
                llAdd.setVisibility(View.GONE);
                addArticlePic();
                refreshDel();
                break;

            case R.id.btn_publish:
                publish();
                break;
            case R.id.btn_draft:
                draft();
                break;
            case R.id.btn_preview:
                preview();
                break;
            case R.id.txt_head_right:
                // 显示窗口
                titlePopup.show(txtHeadRight);
                break;
        }
    }
    /**
     * Positions follow the order in which initPopWindow added the items, so reordering the menu
     * also means changing these cases.
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item,int position){
            switch (position) {
                case 0:
                    publish();
                    break;
                case 1:
                    draft();
                    break;
                case 2:
                    preview();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     *预览
     */
    private void preview() {
        // Does nothing without cached login info. Otherwise it passes the current blocks, title,
        // author portrait and nickname to PreViewArticleActivity, with the current time as the
        // publish time and type fixed at 2.
        List<Category> dataList = articleAdapter.getDataList();
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if(login!=null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("preview_datas", (Serializable) dataList);
            bundle.putString("title", etTitle.getText().toString());
            bundle.putInt("type", 2);
            bundle.putString("portriat", login.getPortriat());
            bundle.putString("nickname", login.getNickname());
            bundle.putLong("publish_time", System.currentTimeMillis());
            UIHelper.startActivity(this,PreViewArticleActivity.class,bundle);
        }
    }

    /**
     * 发布
     */
    private void publish() {
        // status must be set before the presenter runs, because the presenter reads it back
        // through getStatus.
        status=2;
        editArticlePresener.publish();
    }

    /**
     *保存草稿
     */
    private void draft() {
        status=1;
        editArticlePresener.publish();
    }

}
