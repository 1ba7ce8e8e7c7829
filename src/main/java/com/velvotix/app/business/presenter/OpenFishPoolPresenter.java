/*
 * Attaches a year-month-day date picker to a row of the given view. Tapping that row opens the
 * picker, which starts at today's date, and the chosen date is formatted by DateUtil.getTime into
 * the open-time text view. The wiring lives in selectTime; initView does nothing.
 */
package com.velvotix.app.business.presenter;

import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenFishPoolPresenter {
    private BaseActivity baseActivity;
    private View view;
    private TimePickerView pvTime;
    private TextView tvOpenTime;
    private List<Uri> lists = new ArrayList<>();
    private GridView gridview;

    public OpenFishPoolPresenter(BaseActivity baseActivity, View view) {
        this.baseActivity = baseActivity;
        this.view = view;
    }

    public void initView() {
    }

    /**
     * Both views are looked up in the view passed to the constructor, so that layout must contain
     * rl_select_open_time and tv_open_time.
     */
    private void selectTime() {
        RelativeLayout rlSelectTime = (RelativeLayout)view.findViewById(R.id.rl_select_open_time);
        tvOpenTime = (TextView) view.findViewById(R.id.tv_open_time);
        //时间选择器
        pvTime = new TimePickerView(baseActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        // Non-cyclic wheels stop at their ends rather than wrapping around.
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Only the chosen date reaches the text view, formatted by DateUtil.getTime.
                tvOpenTime.setText(DateUtil.getTime(date));
            }
        });
        rlSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
    }
}
