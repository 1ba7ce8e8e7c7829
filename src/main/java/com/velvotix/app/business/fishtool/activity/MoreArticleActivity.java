/*
 * Lists the user's contributed articles in a ListView titled "我的贡献". A PersonBrandPresener created
 * in initData loads the data and calls back into this activity through IPersonBrandView, and
 * notifyContribute hands each page to ContributeAdapter. When scrolling stops on the last row,
 * older articles are requested, and tapping a row requests that article's content, after which
 * notifyContent opens HpAttitudeDetailActivity. Apart from getArticleAdapter, the other view
 * callbacks have no effect here.
 */
package com.velvotix.app.business.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.HpAttitudeDetailActivity;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.adapter.ContributeAdapter;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.bean.ArticleContent;
import com.velvotix.app.business.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.business.fishtool.bean.Category;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.fishtool.presenter.PersonBrandPresener;
import com.velvotix.app.business.fishtool.view.IPersonBrandView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MoreArticleActivity extends BaseActivity implements IPersonBrandView{


    private static final String TAG = "MoreArticleActivity";
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.activity_more_article)
    LinearLayout activityMoreArticle;
    private ContributeAdapter adapter;
    /**
     * Holds only the latest page given to notifyContribute, not the whole adapter contents; its
     * size decides whether more pages are requested.
     */
    private List<Article> list;


    @Inject
    DataManager dataManager;


    private PersonBrandPresener personBrandPresener;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_article);
        // Views must be bound after setContentView, and injection must come before initData, which
        // passes dataManager to the presenter.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //为什么是最后面一个位置？
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The bottom row is visible when the last visible position is count minus one,
                    // e.g. position 9 of 10 rows.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        LogUtil.e(TAG,"---------->加载更多");
                        // A latest page of fewer than two articles stops further paging.
                        if(list != null && list.size() >=2){
                            personBrandPresener.findArticleListByUid(SearchTypeEnum.OLD);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Article> dataList = adapter.getDataList();
                // Positions outside the adapter's data list are ignored.
                if(i<dataList.size()){
                    Article article = dataList.get(i);
                    onArticleItemClick(article);
                }
            }
        });
    }

    /***文章item ***/
    private void onArticleItemClick(Article article) {
        if(article != null){
            personBrandPresener.findArticleContentById(article);
        }
    }

    private void initData() {
        textHeadTitle.setText("我的贡献");
        txtHeadRight.setVisibility(View.GONE);
        imgHeadRight.setVisibility(View.GONE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // The presenter gets a context, the injected DataManager and this activity as its view,
        // and the adapter shares the same presenter.
        personBrandPresener = new PersonBrandPresener(this,dataManager,this);
        adapter = new ContributeAdapter(this,personBrandPresener);
        listView.setAdapter(adapter);
        // The first load asks for the NEW page; scrolling later asks for OLD.
        personBrandPresener.findArticleListByUid(SearchTypeEnum.NEW);
    }

    @Override
    public void notifyImpression(List<Impression> datas, SearchTypeEnum searchTypeEnum) {

    }

    @Override
    public void notifyFiled(List<Impression> datas, SearchTypeEnum searchTypeEnum) {

    }

    @Override
    public void notifyContribute(List<Article> datas, SearchTypeEnum searchTypeEnum) {
        // The field is replaced with this page and the adapter receives the enum along with the
        // data.
        list = datas;
        adapter.addOrReplaceData(datas,searchTypeEnum);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyContent(ArticleContent articleContent, Article article) {
        if(articleContent != null && article != null){
            List<Category> list = new ArrayList<>();
            String content = articleContent.getContent();
            // The content is split on the character with code 25; each piece containing the
            // character with code 24 becomes a Category with id 2 and an image path, and each
            // other piece becomes one with id 1 and text.
            String sb = String.valueOf((char) 25);

            String[] contentList = content.split(sb);
            for (String str:contentList){
                Category category = new Category();
                LogUtil.e(TAG,"------内容 分割 = "+str);
                if(str.contains(String.valueOf((char) 24))){
                    category.setId(2);
                    category.setImagePath(str);
                }else {
                    category.setId(1);
                    category.setContent(str);
                }
                list.add(category);
            }
            // The detail screen gets the article's url, title, main picture and description under
            // these keys.
            Bundle bundle = new Bundle();
            bundle.putString("url",article.getUrl());
            bundle.putString("title",article.getTitle());
            bundle.putString("main_img",article.getMainPicture());
            bundle.putString("text",article.getDescription());
            UIHelper.startActivity(this,HpAttitudeDetailActivity.class,bundle);

        }
    }

    @Override
    public void notifyFoucsALike(BrandLikeAndFocus brandLikeAndFocus) {

    }

    @Override
    public void addImpressSuccuss(int position, int typePosition) {

    }

    @Override
    public void addFieldSuccuss(int position, int typePosition) {

    }

    @Override
    public void updateUserInfoSuccuss(String property, String value) {

    }

    @Override
    public void updateUserInfoError(String property, String error) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public AbstractAdapter getArticleAdapter() {
        return adapter;
    }

    /**加载更多数据完成***/
    @Override
    public void onLoadMoreComplete() {
        if(listView != null){
        }
    }
}
