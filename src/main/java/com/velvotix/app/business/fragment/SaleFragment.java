/*
 * Shows the on-sale goods list. onCreateView inflates the layout, binds the views, injects
 * dataManager and builds a ShoppingPresenter that owns the list and the refresh frame. Binding
 * must come before the presenter is built, since the presenter receives the bound views. The
 * presenter loads page 1 when the view is created and again on every resume.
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

/**
 * "On sale" tab of SaleTicketActivity: lists the goods of status 1 through ShoppingPresenter,
 * beside SoldOutFragment (status 0).
 */
public class SaleFragment extends BaseFragment {

    private static final String TAG = SaleFragment.class.getSimpleName();
    @Inject DataManager dataManager;
    @Bind(R.id.sale_listView) ListView mSaleListView;
    @Bind(R.id.sale_ptr) PtrFrameLayout mSalePtr;


    /**
     * Created in onCreateView, which the fragment lifecycle always runs before onResume uses it.
     */
    private ShoppingPresenter shoppingPresenter;


    public static SaleFragment newInstance() {
        return new SaleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come before initData, which hands dataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);

        initData();
        return view;
    }

    private void initData() {
        shoppingPresenter = new ShoppingPresenter(getContext(), mSaleListView, mSalePtr, dataManager);
        shoppingPresenter.initView();
        // Asks for page 1. Because onResume repeats the same call, the list is requested twice on
        // first display: once here and once on resume.
        shoppingPresenter.findGoodsList(1, SearchTypeEnum.NEW);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, e.g. after a goods item was edited in GoodsMessageActivity.
        shoppingPresenter.findGoodsList(1, SearchTypeEnum.NEW);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the next onCreateView binds again and builds
        // a new presenter.
        ButterKnife.unbind(this);
    }


}
