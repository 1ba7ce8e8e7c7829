/*
 * A horizontal LinearLayout built in code with a name label and a fixed red logout label, where
 * the whole layout is the click target. The name is read from CacheManger's stored login once in
 * the constructor and again on each updateUserInfo call. A click does nothing until setCancelinter
 * supplies the handler.
 */
package com.velvotix.app.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.interfaces.user.Cancelinter;

/**
 * Logout button of the management pages: shows the logged-in user's nickname and "退出登录";
 * a tap hands over to the page's Cancelinter, which asks before logging out.
 */
public class MagicButton extends LinearLayout implements View.OnClickListener {

    private TextView tvName;

    private Cancelinter cancelinter;

    public MagicButton(Context context) {
        this(context, null);
    }

    public MagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 10 dp in pixels, used both for the outer padding and for the gap after the name.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        tvName = new TextView(context);
        tvName.setTextColor(Color.parseColor("#4c4c4c"));
        tvName.setPadding(0, 0, padding, 0);
        addView(tvName);
        TextView tvLogout = new TextView(context);
        tvLogout.setText("退出登录");
        tvLogout.setTextColor(Color.RED);
        addView(tvLogout);
        // TextViews are not clickable by default, so a tap on either label reaches this layout's
        // listener.
        setOnClickListener(this);
        // The name must be shown as soon as the button exists, before any caller calls
        // updateUserInfo.
        updateUserInfo();
    }

    public void setCancelinter(Cancelinter cancelinter) {
        this.cancelinter = cancelinter;
    }

    /**
     * Shows the nickname of the stored login again, after it was changed.
     */
    public void updateUserInfo() {
        Login login = CacheManger.getInstance().getLoginInfo(getContext());
        // Without a stored login the name is left empty.
        tvName.setText(login == null ? "" : login.getNickname());
    }

    @Override
    public void onClick(View v) {
        // Without a Cancelinter the tap is ignored.
        if (cancelinter != null) {
            cancelinter.cancelUser();
        }
    }
}
