/*
 * Requests an employee's menu modules and saves module permissions through DataManager, logging
 * the outcomes. The BaseHelp hooks initView and addItemInContainer are left empty.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;

import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.ManagerMenu;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.bean.SavePermissions;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagerStaffPresenter extends BaseHelp {

    private DataManager mDataManager;
    private List<ManagerStaff> listManager;
    private List<ManagerMenu.BodyBean> listMenu;
    public ManagerStaffPresenter(BaseActivity baseActivity, Context context,
                                 DataManager dataManager ) {
        super(baseActivity, context);
        this.mDataManager = dataManager;
    }
    @Override
    public void initView() {

    }

    @Override
    public void addItemInContainer(SearchTypeEnum searchType) {

    }

    /**
     * Asks for the menu of employee 4 in module 1. The status arrives as a string and is parsed
     * with Integer.parseInt only after a 200 code, so a non-numeric status throws
     * NumberFormatException inside the callback. On success listMenu is reset to a new empty list
     * and the server message is logged; the returned body is not stored.
     */
    public void ManagerMneu(){
        String empId = "4";
        String moudulId = "1";
        Call<ManagerMenu> managerMenuCall = mDataManager.setManagerMenu(empId, moudulId);
        managerMenuCall.enqueue(new Callback<ManagerMenu>() {
            @Override
            public void onResponse(Call<ManagerMenu> call, Response<ManagerMenu> response) {
                if (200 == response.code() && Integer.parseInt(response.body().getStatus()) == 0){
                    listMenu = new ArrayList<ManagerMenu.BodyBean>();
                    response.body().getBody().toString();
                    LogUtil.i( "kevin","---->>>"+response.body().getErrMsg());

                }
            }

            @Override
            public void onFailure(Call<ManagerMenu> call, Throwable t) {

            }
        });
    }
    /**
     * Grants employee 15 the modules 1, 2, 3 and 4, sent as a single comma-separated moduleIds
     * value. The status is parsed only after a 200 code, and onFailure does nothing.
     */
    public void savePermission(){
        String employeeId = "15";
        Map<String,String> moudulesId = new HashMap<>();
        moudulesId.put("moduleIds","1,2,3,4");
        Call<SavePermissions> savePermissionsCall = mDataManager.setSavePermissions(employeeId, moudulesId);
        savePermissionsCall.enqueue(new Callback<SavePermissions>() {
            @Override
            public void onResponse(Call<SavePermissions> call, Response<SavePermissions> response) {
                LogUtil.e("savePermissions","savePermissions---->"+response.code());
                if (200 == response.code() && Integer.parseInt(response.body().getStatus()) == 0 ){
                LogUtil.e("savePermissions","savePermissions-->"+response.body().getErrMsg());
                }
            }

            @Override
            public void onFailure(Call<SavePermissions> call, Throwable t) {

            }
        });
    }

}
