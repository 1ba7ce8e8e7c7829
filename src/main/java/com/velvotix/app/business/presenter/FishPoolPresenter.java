/*
 * Loads the fish ponds of the logged-in site into a list view and handles pond deletion. initView
 * wires the adapter and the item click, then triggers the first load. Each load replaces both the
 * shared HpApplication.pondList cache and the adapter data from a single server response. delPond
 * reports only success or failure to its caller.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.activity.FishDetailActivity2;
import com.velvotix.app.business.activity.NewFishPlaceManagerActivity;
import com.velvotix.app.business.adapter.FishPoolAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.interfaces.user.IPondView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishPoolPresenter extends BaseHelp {
    private static final String TAG = "FishPoolPresenter";
    private DataManager dataManager;
    private IPondView iPondView;

    /**
     * listView, and later adapter, are fields inherited from BaseHelp. The list view must be set
     * before initView runs, because initView attaches the adapter to it.
     */
    public FishPoolPresenter(BaseActivity baseActivity, Context context, MyListView listView,DataManager dataManager) {
        super(baseActivity, context);
        this.listView = listView;
        this.dataManager = dataManager;
    }

    @Override
    public void initView() {
        adapter = new FishPoolAdapter(context, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG, "------> pos = " + position);
                List<Pond> dataList = adapter.getDataList();
                LogUtil.e(TAG, "------> size = " + dataList.size());
                // Positions past the end of the data list are ignored, so a click on any extra row
                // the list shows cannot index out of range.
                if (position < dataList.size()) {
                    Pond pond = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pond",pond);
                    bundle.putInt("pond_type",0);
                    Intent i = new Intent(context, FishDetailActivity2.class);
                    i.putExtras(bundle);
                    // The detail screen opens with request code 1 only when the context is a
                    // NewFishPlaceManagerActivity, so that activity receives the result. From any
                    // other context the click does nothing beyond logging.
                    if (context instanceof NewFishPlaceManagerActivity) {
                        ((NewFishPlaceManagerActivity)context).startActivityForResult(i,1);
                    }
                }
            }
        });
        addItemInContainer(SearchTypeEnum.NEW);
    }

    /**
     * The search type is ignored: every call performs a full reload that is passed to the adapter
     * as NEW. Nothing happens while dataManager is null.
     */
    @Override
    public void addItemInContainer(SearchTypeEnum searchType) {
        if (dataManager != null) {
            loadFishPond();
        }
    }

    /**
     * Without a cached login a toast is shown, and neither a request nor the loading indicator
     * starts. On status 0 the static pond list is cleared and refilled before the adapter gets the
     * same list, so both hold one snapshot. Other outcomes only hide the indicator.
     */
    private void loadFishPond(){
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null){
            UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            return;
        }

        baseActivity.showLoading();
        Call<HttpResult<List<Pond>>> listCall = dataManager.findPondList(login.getFishSiteId());
        listCall.enqueue(new Callback<HttpResult<List<Pond>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Pond>>> call, Response<HttpResult<List<Pond>>> response) {
                LogUtil.e(TAG, "------> loadFishPond code = " + response.code());
                baseActivity.hiddenLoading();
                HttpResult<List<Pond>> body = response.body();
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        HpApplication.pondList.clear();
                        HpApplication.pondList.addAll(body.getBody());
                        adapter.addOrReplaceData(body.getBody(), SearchTypeEnum.NEW);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Pond>>> call, Throwable t) {
                LogUtil.e(TAG, "----> error = " + t.getMessage());
                baseActivity.hiddenLoading();
            }
        });
    }

    /**
     * The callback always receives codes 0 and an empty message. Callers can therefore tell only
     * success (status 0 on a 200 response) from failure (another status, a non-200 code or a
     * network error). With no cached login only a toast appears, and the callback is never called.
     */
    public void delPond(int pondId, final CallBackListener<String> callBack){
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null){
            UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            return;
        }
        baseActivity.showLoading();
        Call<HttpResult<String>> delPond = dataManager.delPond(login.getFishSiteId(), pondId);
        delPond.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                baseActivity.hiddenLoading();
                LogUtil.e(TAG,"-----> delPond code = "+response.code());
                if (response.code() == 200){
                    HttpResult<String> body = response.body();
                    LogUtil.e(TAG,"---->delPond status = "+body.getStatus());
                    if (body.getStatus() == 0){
                        callBack.onSuccess(0,0,"");
                    }else{
                        callBack.onFailure(0,0,"");
                    }
                }else {
                    callBack.onFailure(0,0,"");
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                baseActivity.hiddenLoading();
                callBack.onFailure(0,0,"");
            }
        });
    }

}
