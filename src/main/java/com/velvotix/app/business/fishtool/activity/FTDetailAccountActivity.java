/*
 * Shows the wallet detail list and lets the user filter it through a popup opened from the header.
 * onCreate binds the views and injects mDataManager. initData then creates
 * FTDeatilAccountPresenter around the list view and refresh frame, and asks it for the
 * whole-account list. The popup's three items map by position to the account codes below, each
 * requested with SearchTypeEnum.NEW. The back button and the right-hand header text both route
 * their clicks to onClick.
 */
package com.velvotix.app.business.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.presenter.FTDeatilAccountPresenter;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * [账户明细的公共页面]<br/>
 */
public class FTDetailAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * log tag
     */
    private static final String TAG = FTDetailAccountActivity.class.getSimpleName();

    @Inject
    DataManager mDataManager;

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;

    @Bind(R.id.listview_deatil_account)
    ListView listviewDeatilAccount;
    @Bind(R.id.ptr_frame_detail_account)
    PtrFrameLayout ptrFrameDetailAccount;


    /**
     * Receives the list view, refresh frame and mDataManager in initData, and every later filter
     * change goes through it, so it must be set before a popup item can be tapped.
     */
    private FTDeatilAccountPresenter deatilAccountHelp;
    /**
     * 所有账户明细的标识为15，提现明细为2，验票为4.
     */
    private static final int WHOLE_ACCOUNT = 15;
    private static final int CASH_ACCOUNT = 2;
    private static final int CHECK_TICKET_ACCOUNT = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_account);
        ButterKnife.bind(this);
        // Injection must come before initData, which passes mDataManager into the presenter.
        ComponentHolder.getAppComponent().inject(this);
        initView();
        initData();
        setListener();
        // The popup is built last. onClick relies on titlePopup being set, which is true only once
        // onCreate has finished.
        initPopWindow();
    }

    private void initData() {
        textHeadTitle.setText("钱包明细");
        // The right-hand header view is cleared here but still receives clicks through
        // setListener.
        txtHeadRight.setText("");
        deatilAccountHelp = new FTDeatilAccountPresenter(this, listviewDeatilAccount, ptrFrameDetailAccount, mDataManager);
        // The presenter's view setup runs before the first setAccountList call, which requests the
        // whole-account list as a fresh load.
        deatilAccountHelp.initView();
        deatilAccountHelp.setAccountList(WHOLE_ACCOUNT, SearchTypeEnum.NEW);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        txtHeadRight.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    private void initView() {

    }

    private TitlePopup titlePopup;

    private void initPopWindow() {
        // 实例化标题栏弹窗
        titlePopup = new TitlePopup(this, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // onitemClick is a field initializer, so it already exists when it is registered here. It
        // reads deatilAccountHelp only when an item is tapped, after initData has run.
        titlePopup.setItemOnClickListener(onitemClick);
        // 给标题栏弹窗添加子类
        titlePopup.addAction(new ActionItem(this,
                getResources().getString(R.string.menu_all),
                R.drawable.img_fliter_all));
        titlePopup.addAction(new ActionItem(this, getResources()
                .getString(R.string.menu_takeOfCash), R.drawable.img_fliter_cash));
        titlePopup.addAction(new ActionItem(this, getResources()
                .getString(R.string.menu_check_ticket_money), R.drawable.img_fliter_ticket));
    }

    @Override
    public void onClick(View v) {
        // The back button and the header's right-hand filter view are handled here.
        switch (v.getId()) {
            //筛选
            case R.id.txt_head_right:
                // The popup opens anchored to the tapped header view.
                titlePopup.show(v);
                break;
            //返回
            case R.id.btnBack:
                UIHelper.finish(this);
                break;
        }
    }

    /**
     * [筛选按钮的点击实现]
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            // An unknown position falls through with no request, so the list keeps its current
            // contents.
            switch (position) {
                case 0:
                    deatilAccountHelp.setAccountList(WHOLE_ACCOUNT, SearchTypeEnum.NEW);
                    //加载全部账户明细
                    break;
                case 1:
                    deatilAccountHelp.setAccountList(CASH_ACCOUNT, SearchTypeEnum.NEW);
                    //加载提现明细
                    break;
                case 2:
                    deatilAccountHelp.setAccountList(CHECK_TICKET_ACCOUNT, SearchTypeEnum.NEW);
                    //加载验票明细
                    break;
            }
        }
    };

}
