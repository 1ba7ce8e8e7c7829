/*
 * A Dialog whose content is built in code: a vertical box with a ProgressBar and a message label,
 * on a transparent window so only the dark box shows. showLoading sets the message and the cancel
 * mode and shows the dialog only if it is hidden, so repeated calls while it is visible just
 * change the text. hiddenLoading dismisses it only when it is showing.
 */
package com.velvotix.app.business.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog of BaseActivity and BaseFragment: a spinner with a message on a dark box,
 * shown while a request runs.
 */
public class ProgessDialog extends Dialog {

    private static final String DF_MESSAGE = "加载中...";

    private TextView tvMessage;

    public ProgessDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 16 dp in pixels; the label gets half of it as its top gap.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        // #b0000000 is black with alpha 0xb0, about 69% opaque.
        content.setBackgroundColor(Color.parseColor("#b0000000"));
        content.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setPadding(0, padding / 2, 0, 0);
        content.addView(tvMessage);
        setContentView(content);

        // Clears the window's default dialog background so only the dark box is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside never closes the dialog; only Back can, and only when showLoading allows
        // it.
        setCanceledOnTouchOutside(false);
    }

    public void showLoading() {
        showLoading(DF_MESSAGE, true);
    }

    public void showLoading(String message) {
        showLoading(message, true);
    }

    /**
     * @param canCancel whether the Back key closes the dialog
     */
    public void showLoading(String message, boolean canCancel) {
        tvMessage.setText(message);
        // The cancel mode is set on every call, so each request decides whether Back may close its
        // dialog.
        setCancelable(canCancel);
        if (!isShowing()) {
            show();
        }
    }

    public void hiddenLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
