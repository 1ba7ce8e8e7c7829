/*
 * Shows orders grouped in an expandable list that the user can filter by order state from a popup
 * menu in the title bar. onCreate inflates the layout, binds the views and injects the
 * DataManager. It then passes the expandable list, search view, pull-to-refresh frame and
 * DataManager to an OrderPresenter2, which does all loading and starts with every order. Tapping
 * the right title text opens the popup; each menu item requests a new load for one state code, and
 * the back button calls back().
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.OrderPresenter2;
import com.velvotix.app.business.view.SearchView;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class OrderActivity2 extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.search)
    EditText mSearch;

    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;
    @Inject
    DataManager mDataManager;

    private TitlePopup titlePopup;
    @Bind(R.id.expand_list_view)
    ExpandableListView expandableListView;

    // 后台枚举值 用0 表示代付 1 表示已付 2 失效 3 表示无效订单 6 表示全部
    private static final int TO_BE_PAID = 0;
    private static final int COMPLRTION_OF_PAYMENT = 1;
    private static final int ORDER_PAYMENT_TIMEOUT = 2;
    private static final int ORDER_CANCELL = 3;
    /**
     * Code for the unfiltered list, used by the first load and by menu item 0.
     */
    private static final int WHOLE_ORDER = 6;

    @Bind(R.id.main_search_layout)
    SearchView mMainSearchLayout;
    private OrderPresenter2 orderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_management2);
        // Must follow setContentView, since the bound views exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
        // Injection must precede initData, which hands mDataManager to OrderPresenter2; in the
        // other order the presenter would receive null.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
        initPopWindow();
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        mTxtHeadRight.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
    }

    private void initData() {
        mTextHeadTitle.setText("订单管理");
        mTxtHeadRight.setText("分类");
        orderPresenter = new OrderPresenter2(this, mMainSearchLayout, expandableListView, mPtrFrameLayout, mDataManager);
        orderPresenter.initData();
        orderPresenter.initView();
        // First request is for all orders, state code 6, as a SearchTypeEnum.NEW load, the same
        // type every menu choice uses.
        orderPresenter.loadMoreData(WHOLE_ORDER, SearchTypeEnum.NEW);

    }

    private void initPopWindow() {
        // 实例化标题栏弹窗
        titlePopup = new TitlePopup(this, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // onitemClick is assigned by a field initializer, so it is already set when onCreate calls
        // this method.
        titlePopup.setItemOnClickListener(onitemClick);
        // 给标题栏弹窗添加菜单项
        titlePopup.addAction(new ActionItem(this, R.string.whole_order, 0));
        // Items are added in display order; their positions 0 to 5 are what onItemClick switches
        // on, so reordering these lines changes the code each item sends.
        titlePopup.addAction(new ActionItem(this, R.string.aleady_paid, 0));
        titlePopup.addAction(new ActionItem(this, R.string.to_be_paid, 0));
        titlePopup.addAction(new ActionItem(this, R.string.completed_order, 0));
        titlePopup.addAction(new ActionItem(this, R.string.to_be_completed_order, 0));
        titlePopup.addAction(new ActionItem(this, R.string.invalid, 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.txt_head_right:
                // The popup is anchored to the layout_bar view, which is looked up on each tap.
                titlePopup.show(findViewById(R.id.layout_bar));
                break;
            default:
                break;
        }
    }

    // 标题栏菜单项被点击时调用的接口函数
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        // Maps position to state code: 0 gives 6 (all), 1 and 3 give 1, 2 and 4 give 0, 5 gives 3;
        // other positions do nothing. For example the third item, position 2, reloads with code 0.
        public void onItemClick(ActionItem item, int position) {
            switch (position) {
                case 0:
                    orderPresenter.loadMoreData(WHOLE_ORDER, SearchTypeEnum.NEW);
                    break;
                case 1:
                    orderPresenter.loadMoreData(COMPLRTION_OF_PAYMENT, SearchTypeEnum.NEW);
                    break;
                case 2:
                    orderPresenter.loadMoreData(TO_BE_PAID, SearchTypeEnum.NEW);
                    break;
                case 3:
                    orderPresenter.loadMoreData(COMPLRTION_OF_PAYMENT, SearchTypeEnum.NEW);
                    break;
                case 4:
                    orderPresenter.loadMoreData(TO_BE_PAID, SearchTypeEnum.NEW);
                    break;
                case 5:
                    orderPresenter.loadMoreData(ORDER_CANCELL, SearchTypeEnum.NEW);
                    break;
                default:
                    break;
            }
        }
    };
}
