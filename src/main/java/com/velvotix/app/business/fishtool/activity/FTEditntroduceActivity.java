/*
 * Lets the user edit an introduction and posts the result on the default EventBus. initData reads
 * the starting text from the editContent intent extra and sets up the header. Back finishes the
 * activity; the right-hand text posts an EditAboutEvent with the current content and this
 * activity. The AnFQNumEditText is then configured with a hint, a minimum height, a length of 999
 * and the starting text.
 */
package com.velvotix.app.business.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.event.EditAboutEvent;
import com.velvotix.app.business.view.AnFQNumEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * [简介编辑界面]<br/>
 */
public class FTEditntroduceActivity extends BaseActivity {

    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.edit_about)
    AnFQNumEditText mEditAbout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_editntroduce);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTextHeadTitle.setText("编辑简介");
        mTxtHeadRight.setText("提交");
        // Null when the intent carries no editContent extra. The value is passed to setText
        // unchanged.
        String editContent = getIntent().getStringExtra("editContent");
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTEditntroduceActivity.this.finish();
            }
        });

        mTxtHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = mEditAbout.getContent();
                // Posting does not finish this activity; the activity stays open unless something
                // else closes it.
                EventBus.getDefault().post(new EditAboutEvent(message, FTEditntroduceActivity.this));
            }
        });

        // The editor is configured after the listeners are set. show() is the last call in the
        // chain.
        mEditAbout
                .setEtHint("输入内容...")
                .setEtMinHeight(500)
                .setLength(999)
                .setText(editContent)
                .setType("Percentage")
                .setLineColor("#3F51B5").show();
    }
}
