/*
 * Builds a white vertical list of text rows inside a PopupWindow. addAction appends one TextView
 * per ActionItem and fixes the row's index at that moment. show or showCenter measures the list
 * and places it under an anchor, and a row tap closes the window before it calls the listener. The
 * listener is read at tap time, so it can be set before or after the rows are added.
 */
package com.velvotix.app.business.view.TitleMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup menu of the title bar: the ActionItems one under another below an anchor view; a tap on
 * an item closes the popup and reports the item and its position (the order of addAction).
 */
public class TitlePopup extends PopupWindow {

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private Context mContext;

    private LinearLayout mItemLayout;

    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(context);
        mContext = context;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mItemLayout = new LinearLayout(context);
        mItemLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mItemLayout);
    }

    public void addAction(final ActionItem action) {
        // The index is the child count before this row is added: 0 for the first call, 1 for the
        // second, and so on; the click handler keeps this value.
        final int position = mItemLayout.getChildCount();
        // 12 dp converted to pixels for this screen: at density 2.0 that is 24 px, so rows get 48
        // px left and right and 24 px top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        TextView textView = new TextView(mContext);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#4c4c4c"));
        textView.setCompoundDrawablePadding(padding);
        textView.setCompoundDrawablesWithIntrinsicBounds(action.mDrawable, null, null, null);
        textView.setText(action.mTitle);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the callback runs, so the listener finds it already
                // dismissed.
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(action, position);
                }
            }
        });
        mItemLayout.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        mItemOnClickListener = onItemOnClickListener;
    }

    /**
     * Shows the menu under the anchor, at its right edge.
     */
    public void show(View anchor) {
        // The content has not been laid out before the first show, so it is measured here without
        // limits to get its natural width.
        mItemLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The x offset lines up the right edges: an anchor 300 px wide and a menu 200 px wide give
        // +100 px from the anchor's left edge; a wider menu gives a negative offset.
        showAsDropDown(anchor, anchor.getWidth() - mItemLayout.getMeasuredWidth(), 0);
    }

    /**
     * Shows the menu under the anchor, centred on it.
     */
    public void showCenter(View anchor) {
        mItemLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Half the width difference: 300 and 200 give +50 px, leaving 50 px of anchor showing on
        // each side.
        showAsDropDown(anchor, (anchor.getWidth() - mItemLayout.getMeasuredWidth()) / 2, 0);
    }
}
