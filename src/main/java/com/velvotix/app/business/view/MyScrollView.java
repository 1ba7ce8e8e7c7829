/*
 * A ScrollView whose only addition is one optional listener, called from onScrollChanged after the
 * superclass has handled the change. Setting a new listener replaces the old one, and null stops
 * the reports.
 */
package com.velvotix.app.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each change of its scroll position to a ScrollViewListener (the
 * profile screens fade their title bar in with it).
 */
public class MyScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener = null;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // x and y are the new scroll offsets in pixels and oldx and oldy the previous ones; y
            // grows as the content moves up.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
