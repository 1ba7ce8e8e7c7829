/*
 * Shows every site and shop in the FTLogin passed under the intent extra "ft_login_info" as one
 * selectable list, and turns the tapped row into the app's current Login. onCreate must bind the
 * views before initData runs, since initData sets the adapter and listeners on them;
 * initListViewData then fills ftSelects before notifyDataChange hands it to the adapter. Row
 * clicks store the index in selectItem, which select() reads when the confirm area is tapped.
 * select() saves the Login in memory and in preferences, then starts the screen for the chosen
 * type and closes this one.
 */
package com.velvotix.app.business.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.MainActivity;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.adapter.SelectShopOrSiteAdapter;
import com.velvotix.app.business.fishtool.bean.FTLogin;
import com.velvotix.app.business.fishtool.bean.FTSelect;
import com.velvotix.app.business.fishtool.bean.FTShop;
import com.velvotix.app.business.fishtool.bean.FTSite;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectShopOrSiteActivity extends BaseActivity {

    private static final String TAG = SelectShopOrSiteActivity.class.getSimpleName();
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.rl_select)
    RelativeLayout rlSelect;
    @Bind(R.id.activity_select_shop_or_site)
    LinearLayout activitySelectShopOrSite;

    private FTLogin ftLogin;
    private List<FTSelect> ftSelects = new ArrayList<>();
    private SelectShopOrSiteAdapter adapter;

    /**
     * -1 means no row has been tapped yet; any other value indexes ftSelects, which the adapter
     * shows in the same order.
     */
    private int selectItem = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_or_site);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        ftLogin = (FTLogin) getIntent().getSerializableExtra("ft_login_info");
        adapter = new SelectShopOrSiteAdapter(this);
        listView.setAdapter(adapter);
        initListViewData();
        notifyDataChange();

        rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The row index counts all sites first and the shops after them, so with two sites
               // and one shop, row 2 is the shop at index 0.
               selectItem = position;
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 身份选择
     */
    private void select() {
        if (selectItem == -1) {
            UIHelper.ToastMessage(this, "请选择");
        } else {
            // The FTSelect only holds a type and an index into its source list, so the full FTShop
            // or FTSite is read back from ftLogin.
            FTSelect select = ftSelects.get(selectItem);
            Login login = new Login();
            if (select.getType() == 2) {
                FTShop shop = ftLogin.getIdentity().getShop().get(select.getPosition());
                login.setShop(shop);
                login.setEmpStatus(shop.getStatus());

            } else if (select.getType() == 1) {
                FTSite ftSite = ftLogin.getIdentity().getSite().get(select.getPosition());
                login.setSite(ftSite);
                login.setEmpStatus(ftSite.getEmpStatus());
                login.setFishSiteId(ftSite.getFishSiteId());
                login.setFishSiteName(ftSite.getFishSiteName());
            }
            // User fields are copied whatever the type; only the shop or site part depends on it.
            login.setUser(ftLogin.getUser());
            login.setFishSiteUid(ftLogin.getUser().getId());
            login.setNickname(ftLogin.getUser().getNickname());
            login.setPhone(ftLogin.getUser().getPhone());
            login.setPortriat(ftLogin.getUser().getPortriat());
            login.setUserId(ftLogin.getUser().getId());
            login.setUserName(ftLogin.getUser().getUsername());
            HpApplication.instance.setLogin(login);
            Gson gson = new Gson();
            // Besides the in-memory Login, the choice is persisted: "is_login" set to true, the
            // Login as JSON under "login_info", and the type (1 for a site, 2 for a shop) under
            // "login_flag".
            SPUtils.put(this, "is_login", true);
            String logininfo = gson.toJson(login);
            LogUtil.e(TAG, "-------> 保存json login_info = " + logininfo);
            SPUtils.put(this, "login_info", logininfo);
            SPUtils.put(this, "login_flag", select.getType());

            // Type 2 opens FishToolMainActivity and every other type opens MainActivity; finish()
            // then closes the selection screen.
            if (select.getType() == 2) {
                UIHelper.startActivity(this, FishToolMainActivity.class);
            } else {
                UIHelper.startActivity(this, MainActivity.class);
            }
            finish();
        }
    }

    /**
     * 数据改变
     */
    private void notifyDataChange() {
        adapter.addOrReplaceData(ftSelects, SearchTypeEnum.NEW);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化数据集合
     */
    private void initListViewData() {

        // Sites are appended before shops, and a null list adds nothing; each entry keeps its
        // index in the source list as position so select() can fetch the original object.
        List<FTSite> sites = ftLogin.getIdentity().getSite();
        if (sites != null) {
            FTSelect select;
            for (int i = 0; i < sites.size(); i++) {
                select = new FTSelect();
                select.setId(sites.get(i).getFishSiteId());
                // Type 1 marks a site and type 2 a shop; select() branches on these values.
                select.setType(1);
                select.setPosition(i);
                select.setUrl(sites.get(i).getMainImg());
                select.setName(sites.get(i).getFishSiteName());
                ftSelects.add(select);
            }
        }

        List<FTShop> shops = ftLogin.getIdentity().getShop();
        if (shops != null) {
            for (int i = 0; i < shops.size(); i++) {
                FTSelect select = new FTSelect();
                select.setId(shops.get(i).getShopId());
                select.setType(2);
                select.setPosition(i);
                select.setUrl(shops.get(i).getMainImg());
                select.setName(shops.get(i).getName());
                ftSelects.add(select);
            }
        }

    }
}
