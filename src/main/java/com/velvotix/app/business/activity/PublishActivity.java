/*
 * Builds a publishing screen with four tabs over a four-page ViewPager and keeps the tab highlight
 * in step with the visible page. onCreate sets the layout, binds the views, fills the header,
 * inflates the four page views and hands each to its own presenter, then installs the click and
 * page-change listeners. A swipe reaches the tab styling through onPageSelected and a tab tap
 * reaches it through onClick; both reset all four tabs before highlighting one, so after either
 * path exactly one tab shows as selected. The page views are created once and held in the
 * adapter's list for the life of the activity.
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
import com.velvotix.app.business.presenter.ActivityFishPresenter;
import com.velvotix.app.business.presenter.ColseFishPoolPresenter;
import com.velvotix.app.business.presenter.OpenFishPoolPresenter;
import com.velvotix.app.business.presenter.PutTheFishPresenter;
import com.velvotix.app.business.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "PublishActivity";
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_put_the_fish)
    TextView tvPutTheFish;
    @Bind(R.id.rl_put_the_fish)
    RelativeLayout rlPutTheFish;
    @Bind(R.id.tv_open_fish_pool)
    TextView tvOpenFishPool;
    @Bind(R.id.rl_open_fish_pool)
    RelativeLayout rlOpenFishPool;
    @Bind(R.id.tv_close_fish_pool)
    TextView tvCloseFishPool;
    @Bind(R.id.rl_close_fish_pool)
    RelativeLayout rlCloseFishPool;
    @Bind(R.id.tv_activity)
    TextView tvActivity;
    @Bind(R.id.rl_activity)
    RelativeLayout rlActivity;
    @Bind(R.id.layout_viewpager)
    ViewPager layoutViewpager;

    /**
     * Each presenter owns one page view; all four are created in initViewPager, where the null
     * checks keep a repeated call from replacing them.
     */
    private PutTheFishPresenter putTheFishHelp;
    private OpenFishPoolPresenter openFishPoolHelp;
    private ColseFishPoolPresenter colseFishPoolHelp;
    private ActivityFishPresenter activityFishHelp;
    /**
     * Holds the index of the last tab tapped; swipes handled in onPageSelected do not update it.
     */
    private int currItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Binding has to come before initData and setListener, which dereference the bound fields;
        // running either of them first would throw a NullPointerException.
        ButterKnife.bind(this);
        initData();
        initViewPager();
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        rlPutTheFish.setOnClickListener(this);
        rlOpenFishPool.setOnClickListener(this);
        rlCloseFishPool.setOnClickListener(this);
        rlActivity.setOnClickListener(this);

        setViewPagerListener();
    }

    private void initData() {
        textHeadTitle.setText("发布动态");
        txtHeadRight.setText("发送");
    }

    /**
     * Pages are inflated with a null parent, so they are not attached yet; the adapter attaches
     * them later in instantiateItem. The order of viewList fixes the page indices: the first view
     * added is page 0, matching rl_put_the_fish, through page 3 for rl_activity, the same numbers
     * onClick and setSelectTagStyle use.
     */
    private void initViewPager() {
        View putTheFishView = LayoutInflater.from(this).inflate(R.layout.put_the_fish, null);
        View openFishPoolView = LayoutInflater.from(this).inflate(R.layout.open_fish_pool, null);
        View closeFishPoolView = LayoutInflater.from(this).inflate(R.layout.close_fish_pool, null);
        View activityView = LayoutInflater.from(this).inflate(R.layout.put_the_fish, null);
        List<View> viewList = new ArrayList<View>();
        viewList.add(putTheFishView);
        viewList.add(openFishPoolView);
        viewList.add(closeFishPoolView);
        viewList.add(activityView);

        // Each presenter gets the activity and its page view, and initView runs once on that view
        // before the pager first shows the page.
        if (putTheFishHelp == null) {
            putTheFishHelp = new PutTheFishPresenter(this, putTheFishView);
            putTheFishHelp.initView();
        }
        if (openFishPoolHelp == null) {
            openFishPoolHelp = new OpenFishPoolPresenter(this, openFishPoolView);
            openFishPoolHelp.initView();
        }
        if (colseFishPoolHelp == null) {
            colseFishPoolHelp = new ColseFishPoolPresenter(this, closeFishPoolView);
            colseFishPoolHelp.initView();
        }
        if (activityFishHelp == null) {
            activityFishHelp = new ActivityFishPresenter(this, activityView);
            activityFishHelp.initView();
        }

        // The adapter keeps viewList itself, so the four views built above are the only pages the
        // pager will ever show.
        layoutViewpager.setAdapter(new PublishPagerAdapter(viewList));
        layoutViewpager.setCurrentItem(0);

    }

    private void setViewPagerListener() {
        layoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int postion) {
                LogUtil.e(TAG, "<<<<<<<< postion = " + postion);
                // Reset comes before highlight: swiping from page 1 to page 2 clears the grey from
                // the open-pool tab, then greys the close-pool tab.
                clearTagStyle();
                setSelectTagStyle(postion);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Highlights a single tab with a grey background and white text without touching the others,
     * so callers run clearTagStyle first. Positions 0, 1 and 2 select the first three tabs; any
     * other value, such as 3, falls through to the activity tab.
     */
    private void setSelectTagStyle(int postion) {
        if (postion == 0) {
            rlPutTheFish.setBackgroundResource(R.color.gray);
            tvPutTheFish.setTextColor(getResources().getColor(R.color.white));
        } else if (postion == 1) {
            rlOpenFishPool.setBackgroundResource(R.color.gray);
            tvOpenFishPool.setTextColor(getResources().getColor(R.color.white));
        } else if (postion == 2) {
            rlCloseFishPool.setBackgroundResource(R.color.gray);
            tvCloseFishPool.setTextColor(getResources().getColor(R.color.white));
        } else {
            rlActivity.setBackgroundResource(R.color.gray);
            tvActivity.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns all four tabs to a white background with black text, the unselected look that
     * setSelectTagStyle then overrides for one tab.
     */
    private void clearTagStyle() {
        rlPutTheFish.setBackgroundResource(R.color.white);
        tvPutTheFish.setTextColor(getResources().getColor(R.color.text_color_black));
        rlOpenFishPool.setBackgroundResource(R.color.white);
        tvOpenFishPool.setTextColor(getResources().getColor(R.color.text_color_black));
        rlCloseFishPool.setBackgroundResource(R.color.white);
        tvCloseFishPool.setTextColor(getResources().getColor(R.color.text_color_black));
        rlActivity.setBackgroundResource(R.color.white);
        tvActivity.setTextColor(getResources().getColor(R.color.text_color_black));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                back();
                break;
            // A tab tap styles the tabs itself before moving the pager, so the highlight does not
            // depend on onPageSelected firing; when the pager does fire it, the same
            // clear-then-set runs again with the same outcome.
            case R.id.rl_put_the_fish:
                clearTagStyle();
                setSelectTagStyle(0);
                layoutViewpager.setCurrentItem(0);
                currItem = 0;
                break;
            case R.id.rl_open_fish_pool:
                clearTagStyle();
                setSelectTagStyle(1);
                layoutViewpager.setCurrentItem(1);
                currItem = 1;
                break;
            case R.id.rl_close_fish_pool:
                clearTagStyle();
                setSelectTagStyle(2);
                layoutViewpager.setCurrentItem(2);
                currItem = 2;
                break;
            case R.id.rl_activity:
                clearTagStyle();
                setSelectTagStyle(3);
                layoutViewpager.setCurrentItem(3);
                currItem = 3;
                break;
            default:
                break;
        }
    }

    /**
     * Serves the prebuilt views by position instead of creating new ones; because a destroyed
     * page's view stays in the list, instantiating that position again re-adds the very same view
     * along with its presenter's state.
     */
    private class PublishPagerAdapter extends PagerAdapter {
        private List<View> listViews;

        public PublishPagerAdapter(List<View> listViews) {
            this.listViews = listViews;
        }

        @Override
        public int getCount() {
            return listViews.size();
        }

        /**
         * instantiateItem returns the view itself as the page key, so an identity comparison is
         * enough to match a key to its view.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(listViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Logs every page instantiation with its position and the list size, which shows when
            // the pager rebuilds a page it had destroyed.
            LogUtil.e(TAG, "<<<<<<<<<\u3000instantiateItem\u3000" + position + " ---> " + listViews.size());
            ((ViewPager) container).addView(listViews.get(position));
            return listViews.get(position);
        }
    }
}
