/*
 * Screen that lists a store's goods filtered by a sale status and lets the user switch that
 * status, open a category popup or add goods. onCreate injects the DataManager, binds views, and
 * builds a ShoppingPresenter around the list and pull-to-refresh layout before wiring popups and
 * click listeners. The status field is shared by the status popup and onResume, which reloads the
 * list with it each time the screen returns. Status 1 shows one label and any other value shows
 * the other.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.ShoppingPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.TitleMenu.ActionItem;
import com.velvotix.app.business.view.TitleMenu.TitlePopup;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class ShoppingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_store_status)
    TextView tvStoreStatus;
    @Bind(R.id.rl_store_status)
    RelativeLayout rlStoreStatus;
    @Bind(R.id.img_add_goods)
    RelativeLayout imgAddGoods;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;

    private final static String TAG = "ShoppingActivity";
	/**
	 * Category popup, shown under the header bar when the right header text is tapped.
	 */
	private TitlePopup titlePopup;
	/**
	 * The status popup only ever assigns 1 or 0, and setStatusStyle treats any value other than 1
	 * as the second state.
	 */
	private int status = 1;		//默认上架
    private TitlePopup storePopup;

    @Inject
    DataManager dataManager;

    private ShoppingPresenter shoppingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        // Injection and binding must both finish before initData, which writes to the bound views
        // and hands dataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);
        ButterKnife.bind(this);
        initData();
        // Both popups are built before setListener, so no click can reach onClick while titlePopup
        // or storePopup is still null.
        initPopWindow();
        initStorePopWindow();
        setListener();
    }

    private void initStorePopWindow() {
        // storeOnitemClick maps position 0 to status 1 and position 1 to status 0, matching the
        // order the two items are added here.
        storePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        storePopup.setItemOnClickListener(storeOnitemClick);
        storePopup.addAction(new ActionItem(this,R.string.store_out,0));
        storePopup.addAction(new ActionItem(this,R.string.store_reository,0));
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        txtHeadRight.setOnClickListener(this);
        imgAddGoods.setOnClickListener(this);
        rlStoreStatus.setOnClickListener(this);
    }

    private void initData() {
        textHeadTitle.setText("商城管理");
        txtHeadRight.setText("分类");
        setStatusStyle();
        // The presenter receives the list view, the refresh frame and dataManager. initView runs
        // once here, and the list itself is first loaded in onResume.
        shoppingPresenter = new ShoppingPresenter(this, listView,
                ptrFrameLayout, dataManager);
        shoppingPresenter.initView();
    }

    /**
     * Called on start and after each status choice, so the label always follows the current
     * status.
     */
    public void setStatusStyle() {
        if (status == 1) {
            tvStoreStatus.setText("出售中");
        }else{
            tvStoreStatus.setText("仓库");
        }
    }

    private void initPopWindow() {
        titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick);
        titlePopup.addAction(new ActionItem(this,R.string.menu_all,0));
        titlePopup.addAction(new ActionItem(this,R.string.menu_fish_ticket,0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the last chosen status is
        // reused: if the second popup item was picked before leaving, the list reloads with 0.
        LogUtil.e(TAG, "-----> status = " + status);
        shoppingPresenter.findGoodsList(status, SearchTypeEnum.NEW);
    }

    @Override
    public void onClick(View v) {
        // Only the four views wired in setListener reach here; imgHeadRight is bound but has no
        // listener.
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.rl_store_status:		//选择状态
            	storePopup.showCenter(rlStoreStatus);
                break;
            case R.id.img_add_goods:
                Bundle b = new Bundle();
                b.putInt("type",0);
                UIHelper.startActivity(this,GoodsMessageActivity.class,b);
                break;
            case R.id.txt_head_right:
            	// The anchor view layout_bar is looked up at click time, not held in a bound
            	// field.
            	titlePopup.show(findViewById(R.id.layout_bar));
                break;
        }
    }

    /**
     * 上下架的监听
     */
    private TitlePopup.OnItemOnClickListener storeOnitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            // Each branch stores the new status before reloading, so a later onResume repeats the
            // same filter; the literal passed to findGoodsList equals the status just set.
            switch (position) {
                case 0:
                    status=1;
                    setStatusStyle();
                    shoppingPresenter.findGoodsList(1, SearchTypeEnum.NEW);
                    break;
                case 1:
                    status=0;
                    setStatusStyle();
                    shoppingPresenter.findGoodsList(0, SearchTypeEnum.NEW);
                    break;
                default:
                    // Any other position sets status to 1 but changes neither the label nor the
                    // list; the next onResume then loads with 1.
                    status = 1;
                    break;
            }
        }
    };

    /**
     * 普通跟饭票的监听
     */
    private TitlePopup.OnItemOnClickListener onitemClick =new TitlePopup.OnItemOnClickListener() {
    	@Override
    	public void onItemClick(ActionItem item, int position) {
    		 switch (position) {
             case 0:
                 break;
             case 1:
                 break;
             default:
                 break;
         }
    	}
	};

}
