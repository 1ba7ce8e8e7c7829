/*
 * Builds the ticket-sales screen around a ViewPager whose adapter hands out two fragments, with
 * the TabLayout taking its labels from that adapter. onCreate binds the views, injects
 * dataManager, and sets up the titles, tabs and pager. Click handling is attached only after that,
 * so the header responds once the pager exists.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fragment.SaleFragment;
import com.velvotix.app.business.fragment.SoldOutFragment;
import com.velvotix.app.business.utils.UIHelper;

import javax.inject.Inject;

/**
 * Ticket sales ("售票管理"): two tabs, goods on sale (SaleFragment, status 1) and goods in the
 * warehouse (SoldOutFragment, status 0); the header's right text adds goods in
 * GoodsMessageActivity (type 0).
 */
public class SaleTicketActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_ticket);
        // Binding comes first because initData and the listener setup both use the bound fields.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        btnBack.setOnClickListener(this);
        txtHeadRight.setOnClickListener(this);
    }

    private void initData() {
        textHeadTitle.setText("售票管理");
        txtHeadRight.setText("添加商品");
        tab.addTab(tab.newTab());
        tab.addTab(tab.newTab());
        viewPager.setAdapter(new SaleFragmentAdapter(getSupportFragmentManager()));
        // setupWithViewPager ties the tabs to the pager: tab labels come from getPageTitle, and
        // selecting a tab or swiping a page moves the other along with it.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.txt_head_right:
                Bundle b = new Bundle();
                // Type 0 opens the goods form in add mode.
                b.putInt("type", 0);
                UIHelper.startActivity(this, GoodsMessageActivity.class, b);
                break;
        }
    }

    /**
     * Page 0 is on sale, page 1 the warehouse, with the labels ShoppingActivity uses for the two
     * states.
     */
    private class SaleFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The array sets both the page count and the labels. getItem maps position 0 to
         * SaleFragment and every other position to SoldOutFragment, so a third label would add a
         * second warehouse page.
         */
        private String[] mTab = new String[]{"出售中", "仓库"};

        public SaleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
         * the fragment for that position, so newInstance is not called on every swipe.
         */
        @Override
        public Fragment getItem(int position) {
            return 0 == position ? SaleFragment.newInstance() : SoldOutFragment.newInstance();
        }

        @Override
        public int getCount() {
            return mTab.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTab[position];
        }
    }
}
