/*
 * Shows one system message passed in the launching Intent under the key "message": its title, its
 * body, and a time string that DateUtil.getLastTime builds from its creation time. onCreate sets
 * the layout and binds the views through ButterKnife before calling initData, which needs those
 * fields filled. The back button closes the screen.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.SystemMessage;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.ValidateUtil;

public class MyMessageDetails extends BaseActivity{

    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.my_message_details_title)
    TextView mMyMessageDetailsTitle;
    @Bind(R.id.my_message_details_time)
    TextView mMyMessageDetailsTime;
    @Bind(R.id.my_message_details_content)
    TextView mMyMessageDetailsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_details);
        // Binding searches the layout inflated by setContentView, so it must come after that call
        // and before initData touches the fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        mTextHeadTitle.setText("我的消息");
        mTxtHeadRight.setText("");
        // The cast throws ClassCastException if the "message" extra is a Serializable of another
        // type.
        SystemMessage systemMessage = (SystemMessage) getIntent().getSerializableExtra("message");
        // When this check fails, the three detail views keep whatever text the layout gives them,
        // and the screen still opens.
        if(!ValidateUtil.isNull(systemMessage)){
            mMyMessageDetailsTitle.setText(systemMessage.getTitle());
            mMyMessageDetailsTime.setText(DateUtil.getLastTime(systemMessage.getCreateTime()));
            mMyMessageDetailsContent.setText(systemMessage.getContent());
        }

        /**
         * App返回
         */
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
