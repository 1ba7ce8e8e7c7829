/*
 * In every constructor the view registers itself as the ListView's real scroll listener. It keeps
 * any caller's listener in a field and forwards each event to it first. On each idle state it
 * checks the guard flag and whether the last row is visible; if both hold, it sets the flag and
 * calls onLoadMore.
 */
package com.velvotix.app.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its OnLoadMoreListener for the next page when the user stops scrolling with
 * the last row on screen. It asks once per page: onLoadMoreComplete must be called, whatever the
 * result, before it asks again. A scroll listener set by a caller still gets every scroll event.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Called when the next page is wanted.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mOnLoadMoreListener;

    private OnScrollListener mOnScrollListener;

    /**
     * True from the request for a page until onLoadMoreComplete.
     */
    private boolean mIsLoadingMore = false;

    public LoadMoreListView(Context context) {
        super(context);
        // This calls the superclass setter, because the override below only stores the caller's
        // listener.
        super.setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // super is not called, so this view stays the registered listener and reaches the caller's
        // listener by forwarding.
        mOnScrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Ends the current request, so reaching the bottom asks for a page again.
     */
    public void onLoadMoreComplete() {
        // This does not check the list itself; the next idle scroll at the bottom asks for the
        // next page.
        mIsLoadingMore = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Asked only when scrolling stops, and only with rows on screen.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mOnLoadMoreListener != null && !mIsLoadingMore
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            // The flag is set before calling out, so idle events while a page loads are ignored.
            // With 20 rows the last visible position must be 19, and getCount includes header and
            // footer views, so a footer must also be on screen.
            mIsLoadingMore = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
