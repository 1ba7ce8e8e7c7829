/*
 * Shows background photos for one target, chosen by the photoType Intent extra, and applies the
 * selection when the right header text is tapped. ChoseSiteBgPresenter is handed the list view and
 * the pull-to-refresh frame: initView sets them up, and getSiteOrShopPhoto then requests the first
 * NEW page for photoType. The confirm handler reads the cached login and passes the site, shop or
 * user id that matches photoType to setSiteOrShop.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.velvotix.app.business.presenter.ChoseSiteBgPresenter;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class ChoseSiteBgActivity extends BaseActivity {
    private static final String TAG = ChoseSiteBgActivity.class.getSimpleName();
    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.header)
    RelativeLayout mHeader;
    @Bind(R.id.chose_site_bg_listview)
    LoadMoreListView mChoseSiteBgListview;
    @Bind(R.id.chose_site_bg_ptr)
    PtrFrameLayout mChoseSiteBgPtr;
    @Inject
    DataManager mDataManager;

    private ChoseSiteBgPresenter mChoseSiteBgPresenter;
    /**
     * Overwritten in initData from the Intent, where it defaults to 1 if the extra is absent.
     */
    private int photoType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_site_bg);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        mTextHeadTitle.setText("选择背景");
        mTxtHeadRight.setText("确定");
        // The same photoType both picks the photos loaded here and decides which id the confirm
        // tap sends.
        photoType = getIntent().getIntExtra("photoType", 1);
        mChoseSiteBgPresenter = new ChoseSiteBgPresenter(this, mChoseSiteBgListview, mChoseSiteBgPtr, mDataManager);
        mChoseSiteBgPresenter.initView();
        mChoseSiteBgPresenter.getSiteOrShopPhoto(photoType, SearchTypeEnum.NEW);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        mTxtHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a cached login the tap does nothing. Only photoType values 2, 4 and 5
                // map to an id; any other value, including the default 1, falls through the switch
                // with no call.
                Login login = CacheManger.getInstance().getLoginInfo(ChoseSiteBgActivity.this);
                if (login != null){
                    switch (photoType){
                        case 2:
                            //渔场
                            mChoseSiteBgPresenter.setSiteOrShop(login.getSite().getFishSiteId());
                            break;
                        case 4:
                            //店铺
                            mChoseSiteBgPresenter.setSiteOrShop(login.getShop().getShopId());
                            break;
                        case 5:
                            //角色照片
                            mChoseSiteBgPresenter.setSiteOrShop(login.getUserId());
                            break;

                    }
                }
            }
        });
    }
}
