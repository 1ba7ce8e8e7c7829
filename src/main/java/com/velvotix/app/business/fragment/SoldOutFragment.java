/*
 * Shows a list of goods with pull-to-refresh and hands loading and display to a ShoppingPresenter.
 * onCreateView binds the two views, injects dataManager and builds the presenter from them.
 * onResume asks again for page 0 of the NEW search type, so on first display that page is
 * requested twice, once from initData and once from onResume.
 */
package com.velvotix.app.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.ShoppingPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class SoldOutFragment extends BaseFragment {

    private static final String TAG = SaleFragment.class.getSimpleName();
    @Inject DataManager dataManager;
    @Bind(R.id.sale_listView) ListView mSaleListView;
    @Bind(R.id.sale_ptr) PtrFrameLayout mSalePtr;


    private ShoppingPresenter shoppingPresenter;


    public static SoldOutFragment newInstance() {
        return new SoldOutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        ButterKnife.bind(this, view);
        // Binding and injection must come before initData, because the presenter receives
        // mSaleListView, mSalePtr and dataManager when it is constructed.
        ComponentHolder.getAppComponent().inject(this);

        initData();
        return view;
    }

    private void initData() {
        shoppingPresenter = new ShoppingPresenter(getContext(), mSaleListView, mSalePtr, dataManager);
        shoppingPresenter.initView();
        shoppingPresenter.findGoodsList(0, SearchTypeEnum.NEW);
    }

    @Override
    public void onResume() {
        super.onResume();
        shoppingPresenter.findGoodsList(0,  SearchTypeEnum.NEW);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the presenter built in onCreateView is not rebuilt until
        // the view is created again.
        ButterKnife.unbind(this);
    }


}
