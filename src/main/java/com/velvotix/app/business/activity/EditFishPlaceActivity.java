/*
 * Screen that edits a single site field. The caller passes the header text in the "title" extra
 * and the request key in the "field_name" extra. save validates the input and the cached login,
 * then puts the entered value under that key together with the site id into a parameter map. On
 * success, showSuccuss shows a toast, returns the text currently in the edit field under "value"
 * with RESULT_OK, and closes the screen. showError shows the given message as a toast.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Site;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ISiteView;
import com.velvotix.app.business.presenter.SitePresenter;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 修改钓场信息
 */
public class EditFishPlaceActivity extends BaseActivity implements ISiteView {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.et_txt)
    EditText etTxt;
    @Bind(R.id.tv_save)
    TextView tvSave;

    /**
     * Both values are read from the launching intent in onCreate before initData runs, so initData
     * can put title in the header.
     */
    private String title;
    private String fieldName;

    @Inject
    DataManager dataManager;

    /**
     * Created in initData with the injected dataManager, so the injection call in onCreate has to
     * come before initData.
     */
    private SitePresenter sitePresenter;
    private String siteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fish_place);
        ButterKnife.bind(this);
        // Runs before initData, which passes dataManager to the SitePresenter constructor;
        // swapping the two would hand it a null.
        ComponentHolder.getAppComponent().inject(this);
        title = getIntent().getStringExtra("title");
        fieldName = getIntent().getStringExtra("field_name");
        initData();
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    //保存数据
    private void save() {
        String value = etTxt.getText().toString();
        // An empty entry only shows the "请输入" prompt, and nothing else in save runs.
        if (StringUtil.isNull(value)) {
            UIHelper.ToastMessage(this, "请输入");
            return;
        }
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
            return;
        }
        Map<String, String> parmas = new HashMap<>();
        // The map key is the caller's "field_name" extra, so a caller that leaves it out puts a
        // null key, which HashMap accepts.
        parmas.put(fieldName, value);
        // Appending "" turns the site id into a String so it fits the Map<String, String>.
        parmas.put(ReqParamsCons.FISHSITEID, login.getFishSiteId() + "");
    }

    private void initData() {
        textHeadTitle.setText(title);
        txtHeadRight.setVisibility(View.GONE);
        sitePresenter = new SitePresenter(this, this, dataManager);
    }

    @Override
    public void findSiteSuccuss(Site site) {

    }

    @Override
    public void findSiteError(String meg) {

    }

    @Override
    public void showSuccuss() {
        UIHelper.ToastMessage(this, "修改成功");
        Intent data = new Intent();
        Bundle b = new Bundle();
        // Reads the edit field at callback time, so the returned "value" is whatever the field
        // holds when success is reported.
        b.putString("value", etTxt.getText().toString());
        data.putExtras(b);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showError(String value) {
        UIHelper.ToastMessage(this, value);
    }

    @Override
    public void callBackSuccuss(String id, String errmsg) {

    }
}
