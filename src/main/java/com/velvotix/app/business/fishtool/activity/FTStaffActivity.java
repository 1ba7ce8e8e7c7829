/*
 * Shows a staff list and a dialog for adding a staff member by phone number. Loading, paging and
 * refreshing the list are left to FTStaffPresenter, which receives the bound list and
 * pull-to-refresh views in initData. The activity wires the header buttons and reloads the list
 * from the start on every resume. The dialog checks the number locally before asking the presenter
 * to register it.
 */
package com.velvotix.app.business.fishtool.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.presenter.FTStaffPresenter;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.LoadMoreListView;
import com.karma.karmatoast.TastyToast;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

import javax.inject.Inject;

/**
 * 员工添加
 */
public class FTStaffActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = FTStaffActivity.class.getSimpleName();

    @Inject
    DataManager mDataManager;
    private FTStaffPresenter staffPresenter;

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;

    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;


    private static Map<String, String> permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_staff);
        // Views must be bound and DataManager injected before initData, because the presenter is
        // built there from both.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        imgHeadRight.setOnClickListener(this);
    }

    private void initData() {
        textHeadTitle.setText("员工管理");
        txtHeadRight.setVisibility(View.GONE);
        imgHeadRight.setVisibility(View.VISIBLE);
        imgHeadRight.setImageResource(R.drawable.img_add_staff);
        staffPresenter = new FTStaffPresenter(this, this, listView, ptrFrameLayout, mDataManager);
        staffPresenter.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well; coming back
        // from another screen fetches the list again from the start.
        staffPresenter.addItemInContainer(SearchTypeEnum.NEW);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.img_head_right:
                showDialog(this);
                break;
            default:
                break;
        }
    }


    private void showDialog(Context context) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // show() comes first: the AlertDialog installs its own layout when first shown, so
        // replacing the window content afterwards keeps dialog_add_staff2.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // AlertDialog sets this flag when its own content has no text field; clearing it lets the
        // keyboard open for the EditText in the custom layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // A ColorDrawable with no color is transparent, so only the custom layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        lp.alpha = 1.0f;
        // This second soft-input call replaces the one above, so the keyboard starts hidden and
        // the window resizes once it opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_add_staff2);
        final EditText staffPhone = (EditText) window.findViewById(R.id.et_value);
        TextView confirm = (TextView) window.findViewById(R.id.tv_save);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = staffPhone.getText().toString();
                // Empty input is reported before the format check. On either error the dialog
                // stays open; it is dismissed only after a valid number is passed to
                // registerFTStaff.
                if (TextUtils.isEmpty(phone)) {
                    TastyToast.makeText(getApplicationContext(), "请输入手机号码！", 1, 4);
                } else if (!ValidateUtil.phone(phone)) {
                    TastyToast.makeText(getApplicationContext(), "请输入正确的手机号码！", 1, 3);
                } else {
                    staffPresenter.registerFTStaff(phone);
                    alertDialog.dismiss();
                }
            }
        });
        ImageView close = (ImageView) window.findViewById(R.id.tv_cancle);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

}
