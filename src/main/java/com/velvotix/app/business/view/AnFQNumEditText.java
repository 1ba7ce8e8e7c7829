/*
 * A vertical LinearLayout built in code from an EditText, a one-pixel divider and a counter
 * TextView. The setters only store or forward values. show() must come last, because it turns
 * maxNum into an InputFilter and registers the watcher that calls showNum after each edit. A
 * setLength call after show does not change the filter, only the number shown at the next edit.
 */
package com.velvotix.app.business.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line edit box with a line under it and a character count below, limited to a maximum
 * length. Set up with the chained setters, then show(). Type "Percentage" counts as "used/max",
 * any other type shows the characters left.
 */
public class AnFQNumEditText extends LinearLayout {

    public static final String PERCENTAGE = "Percentage";

    private EditText etContent;
    private View vLine;
    private TextView tvNum;

    /**
     * The default limit and counter mode apply when the setters are not called.
     */
    private int maxNum = 100;
    private String type = PERCENTAGE;

    public AnFQNumEditText(Context context) {
        this(context, null);
    }

    public AnFQNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etContent = new EditText(context);
        etContent.setBackgroundColor(Color.TRANSPARENT);
        etContent.setGravity(Gravity.TOP | Gravity.START);
        addView(etContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        vLine = new View(context);
        vLine.setBackgroundColor(Color.LTGRAY);
        // Height 1 is one raw pixel, not dp.
        addView(vLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tvNum = new TextView(context);
        tvNum.setGravity(Gravity.END);
        tvNum.setTextColor(Color.GRAY);
        addView(tvNum, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public AnFQNumEditText setEtHint(String hint) {
        etContent.setHint(hint);
        return this;
    }

    /**
     * @param px minimum height of the edit box in pixels
     */
    public AnFQNumEditText setEtMinHeight(int px) {
        etContent.setMinHeight(px);
        return this;
    }

    public AnFQNumEditText setLength(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public AnFQNumEditText setText(String text) {
        etContent.setText(text);
        return this;
    }

    public AnFQNumEditText setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * @param color colour of the line under the edit box, e.g. "#3F51B5"
     */
    public AnFQNumEditText setLineColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read.
        vLine.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    /**
     * Applies the length limit to what is typed next and starts counting.
     */
    public void show() {
        // Text set before show() is not cut by this filter. In the remaining mode it can then show
        // a negative count, e.g. 120 characters with limit 100 gives -20.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        // Each call to show adds one more watcher, so a second call makes showNum run twice per
        // edit.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showNum();
            }
        });
        // The cursor goes after any preset text.
        etContent.setSelection(etContent.length());
        // The first count is drawn before any edit, e.g. "0/100" for an empty box in Percentage
        // mode.
        showNum();
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    private void showNum() {
        // length counts UTF-16 chars, the same unit LengthFilter limits, so the count and the
        // limit agree.
        int len = etContent.length();
        if (PERCENTAGE.equals(type)) {
            tvNum.setText(len + "/" + maxNum);
        } else {
            // Remaining mode: 30 characters with limit 100 shows "70".
            tvNum.setText(String.valueOf(maxNum - len));
        }
    }
}
