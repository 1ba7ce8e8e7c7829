/*
 * Shows deposit data on two pages, each a plain inflated view driven by its own presenter.
 * onCreate binds the views and injects dataManager before initViewPager, because both presenters
 * receive dataManager when they are built. The tab rows and the pager stay in step in both
 * directions: tapping a row sets the pager's current item, and a page change calls
 * setSelectTagStyle to recolor the rows.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.SaveFishRankPresenter;
import com.velvotix.app.business.presenter.SaveFishRunningAccountPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 存鱼信息: two tabs above a ViewPager, page 0 the anglers' deposit balances
 * (SaveFishRankPresenter), page 1 the site's deposit records (SaveFishRunningAccountPresenter).
 * A tap on a row opens SaveFishInfoDetailActivity through the presenter.
 */
public class SaveFishInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.tv_save_fish_rank)
    TextView tvSaveFishRank;
    @Bind(R.id.rl_save_fish_rank)
    RelativeLayout rlSaveFishRank;
    @Bind(R.id.tv_running_account)
    TextView tvRunningAccount;
    @Bind(R.id.rl_running_account)
    RelativeLayout rlRunningAccount;
    @Bind(R.id.layout_viewpager)
    ViewPager layoutViewpager;

    @Inject
    DataManager dataManager;

    /**
     * Both presenters are created once in initViewPager, each holding its own page view, and they
     * live as long as the activity.
     */
    private SaveFishRankPresenter saveFishRankPresenter;
    private SaveFishRunningAccountPresenter saveFishRunningAccountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_fish_info);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        initViewPager();
        // The page listener is added only after initViewPager has already selected page 0.
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        rlSaveFishRank.setOnClickListener(this);
        rlRunningAccount.setOnClickListener(this);
        layoutViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectTagStyle(position);
            }
        });
    }

    private void initData() {
        textHeadTitle.setText("存鱼信息");
    }

    private void initViewPager() {
        // Inflating with a null parent gives a detached view, which instantiateItem later adds to
        // the pager's container.
        View rankView = LayoutInflater.from(this).inflate(R.layout.save_fish_rank, null);
        View runningAccountView = LayoutInflater.from(this).inflate(R.layout.save_fish_running_account, null);
        // Page index 0 is the rank, 1 the records; setSelectTagStyle uses the same indices.
        List<View> viewList = new ArrayList<View>();
        viewList.add(rankView);
        viewList.add(runningAccountView);

        // Each presenter gets the activity twice, its own page view and the shared dataManager.
        // Both pages are prepared and asked for their NEW set before the adapter is attached.
        saveFishRankPresenter = new SaveFishRankPresenter(this, this, rankView, dataManager);
        saveFishRankPresenter.initView();
        saveFishRankPresenter.addItemInContainer(SearchTypeEnum.NEW);
        saveFishRunningAccountPresenter = new SaveFishRunningAccountPresenter(this, this, runningAccountView, dataManager);
        saveFishRunningAccountPresenter.initView();
        saveFishRunningAccountPresenter.addItemInContainer(SearchTypeEnum.NEW);

        layoutViewpager.setAdapter(new SaveFishPagerAdapter(viewList));
        layoutViewpager.setCurrentItem(0);
        // Called directly because setCurrentItem(0) happens before setListener adds the page
        // listener, so no onPageSelected call would style the rows at start-up.
        setSelectTagStyle(0);
    }

    /**
     * 0 highlights the rank tab, any other position the records tab.
     */
    private void setSelectTagStyle(int position) {
        // For example, position 1 turns the records row gray with white text and the rank row
        // white with black text; only 0 and 1 occur with two pages.
        if (position == 0) {
            rlSaveFishRank.setBackgroundResource(R.color.gray);
            tvSaveFishRank.setTextColor(getResources().getColor(R.color.white));
            rlRunningAccount.setBackgroundResource(R.color.white);
            tvRunningAccount.setTextColor(getResources().getColor(R.color.text_color_black));
        } else {
            rlRunningAccount.setBackgroundResource(R.color.gray);
            tvRunningAccount.setTextColor(getResources().getColor(R.color.white));
            rlSaveFishRank.setBackgroundResource(R.color.white);
            tvSaveFishRank.setTextColor(getResources().getColor(R.color.text_color_black));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.rl_save_fish_rank://存鱼排行
                // When the page actually changes, setCurrentItem fires onPageSelected, which
                // restyles the rows. Tapping the row of the page already shown changes nothing.
                layoutViewpager.setCurrentItem(0);
                break;
            case R.id.rl_running_account://存鱼流水
                layoutViewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Serves the two prebuilt page views.
     */
    private class SaveFishPagerAdapter extends PagerAdapter {
        /**
         * Holds the same two view objects for the activity's lifetime; pages are removed from the
         * container and added back to it, never rebuilt.
         */
        private List<View> listViews;

        public SaveFishPagerAdapter(List<View> listViews) {
            this.listViews = listViews;
        }

        @Override
        public int getCount() {
            return listViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the page view itself as its
            // key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view leaves the container but stays in listViews, so instantiateItem can add the
            // same view back when the page returns.
            container.removeView(listViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(listViews.get(position));
            return listViews.get(position);
        }
    }
}
