/*
 * Staff management screen that lists staff through a StaffPresenter and adds a staff member by a
 * phone number typed into a dialog. onCreate binds views, injects mDataManager and builds the
 * presenter from both, and onResume asks the presenter for a fresh list each time the screen is
 * shown. The add dialog checks the number for emptiness and then for format before passing it to
 * registerStaff and closing.
 */
package com.velvotix.app.business.activity;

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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.StaffPresenter;
import com.velvotix.app.business.utils.ValidateUtil;
import com.karma.karmatoast.TastyToast;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Map;

import javax.inject.Inject;

public class StaffActivity extends BaseActivity implements View.OnClickListener{

    private static Map<String,String> permission;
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

    @Bind(R.id.list_view)
    ListView listView;

    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;

    private StaffPresenter staffPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        ButterKnife.bind(this);
        // Binding runs before injection here, the reverse of ShoppingActivity. Both must finish
        // before initData, which reads the bound views and passes mDataManager to the presenter.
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
        // The right header shows an add-staff icon instead of text; setListener wires only this
        // icon, and tapping it opens the add dialog.
        txtHeadRight.setVisibility(View.GONE);
        imgHeadRight.setVisibility(View.VISIBLE);
        imgHeadRight.setImageResource(R.drawable.img_add_staff);
        // initView prepares the list once; the first load happens in onResume, which runs right
        // after onCreate.
        staffPresenter = new StaffPresenter(this,this,listView,ptrFrameLayout,mDataManager);
        staffPresenter.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        staffPresenter.addItemInContainer(SearchTypeEnum.NEW);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
              back();
                break;
            case R.id.img_head_right:
                showDialog(this);
                break;
        }
    }

    private void showDialog(Context context) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // show() runs first so the dialog installs its own layout before setContentView below
        // replaces it. The findViewById calls must come after setContentView, or they would not
        // find the custom views.
        alertDialog.show();

        Window window = alertDialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this dialog receive the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawable(new ColorDrawable());
        // lp is the window's attribute object, so this alpha only takes effect when setAttributes
        // is called below.
        lp.alpha = 1.0f;
        // This replaces the earlier soft input mode: the keyboard starts hidden and the window
        // resizes when it appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_add_staff2);

        final EditText staffPhone = (EditText)window.findViewById(R.id.et_value);
        TextView   confirm = (TextView)window.findViewById(R.id.tv_save);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = staffPhone.getText().toString();
                // Checks run in order: an empty field shows the first message, and a value failing
                // ValidateUtil.phone shows the second. Only a number that passes both is
                // registered and closes the dialog; on either error the dialog stays open.
                if (TextUtils.isEmpty(phone)){
                    TastyToast.makeText(getApplicationContext(), "请输入手机号码！", 1, 4);
                }else if (!ValidateUtil.phone(phone)){
                    TastyToast.makeText(getApplicationContext(), "请输入正确的手机号码！", 1, 3);
                }else {
                    staffPresenter.registerStaff(phone);
                    alertDialog.dismiss();
                }
            }
        });

        // Closing only dismisses the dialog; nothing is sent to the presenter.
        ImageView  close = (ImageView) window.findViewById(R.id.tv_cancle);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

}
