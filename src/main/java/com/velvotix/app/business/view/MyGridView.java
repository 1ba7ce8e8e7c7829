/*
 * Only measuring is changed. The parent's height limit is replaced by an AT_MOST spec of the
 * largest size, so the grid reports the full height of all its rows.
 */
package com.velvotix.app.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so it shows every cell inside a ScrollView instead of
 * scrolling on its own.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, so the grid measures all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height spec is replaced; the width still comes from the parent, so the columns
        // keep their layout.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
