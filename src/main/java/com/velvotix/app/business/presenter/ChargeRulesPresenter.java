/*
 * Loads the charging rules for a given site or shop and category and shows them in a list.
 * initView has to run first, because it creates the adapter, binds it to the list and creates the
 * rule list. getChargeRules then sends an asynchronous request, and on success it replaces the
 * adapter's contents with the returned rules. A failed request, a non-200 code, a non-zero status
 * or an empty body leaves the list as it was, with no message to the user.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;

import com.velvotix.app.business.adapter.ChargeRulesAdapter;
import com.velvotix.app.business.bean.ChargeRules;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：计费规则presenter
 */
public class ChargeRulesPresenter {

    private static final String TAG = ChargeRulesPresenter.class.getSimpleName();

    private Context mContext;
    private LoadMoreListView mLoadMoreListView;
    private DataManager mDataManager;

    private ChargeRulesAdapter mChargeRulesAdapter;
    private ChargeRules chargeRules;
    private List<ChargeRules.RulesBean> mRulesBeanList;

    public ChargeRulesPresenter(Context context, LoadMoreListView loadMoreListView, DataManager dataManager) {
        this.mContext = context;
        this.mLoadMoreListView = loadMoreListView;
        this.mDataManager = dataManager;
    }

    /**
     * Must be called before getChargeRules, whose callback writes to mChargeRulesAdapter.
     */
    public void initView() {
        mChargeRulesAdapter = new ChargeRulesAdapter(mContext);
        mLoadMoreListView.setAdapter(mChargeRulesAdapter);
        mRulesBeanList = new ArrayList<ChargeRules.RulesBean>();
    }

    /**
     * Both ids are passed to the request unchanged; the result is applied in the callback, not
     * returned.
     */
    public void getChargeRules(int siteOrShopId, int categoryId) {
        mDataManager.getChargeRules(siteOrShopId, categoryId).enqueue(new Callback<HttpResult<ChargeRules>>() {
            @Override
            public void onResponse(Call<HttpResult<ChargeRules>> call, Response<HttpResult<ChargeRules>> response) {
                if (200 == response.code()) {
                    if (response.body().getStatus() == 0) {
                        chargeRules = response.body().getBody();
                        // A success with no body is ignored, so the list keeps whatever it showed
                        // before.
                        if (chargeRules != null) {
                            LogUtil.e("tag", "-----" + chargeRules.toString());
                            mRulesBeanList = chargeRules.getRules();
                            // NEW makes the adapter replace its rows rather than append, so
                            // repeated calls show only the latest rule set.
                            mChargeRulesAdapter.addOrReplaceData(mRulesBeanList, SearchTypeEnum.NEW);
                            mChargeRulesAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Network failures are ignored: nothing is logged or shown, and the list stays
            // unchanged.
            @Override
            public void onFailure(Call<HttpResult<ChargeRules>> call, Throwable t) {

            }
        });
    }

}
