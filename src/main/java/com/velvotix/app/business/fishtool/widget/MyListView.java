/*
 * A ListView whose onMeasure swaps the height spec for an AT_MOST spec of the largest usable size,
 * so the list reports a height that covers every row.
 */
package com.velvotix.app.business.fishtool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, so it shows every row inside a ScrollView instead of
 * scrolling on its own.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, so the list measures all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Width keeps the parent's spec; only the height changes. Shifting right by two keeps the
        // top two bits free for the mode, so the full Integer.MAX_VALUE cannot be used as a size.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
