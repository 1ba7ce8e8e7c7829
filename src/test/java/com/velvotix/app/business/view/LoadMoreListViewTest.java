/*
 * Builds a LoadMoreListView over 50 text rows and lays it out at a fixed 480 by 800, so its
 * visible positions are real. Idle scroll states are fired by calling the view's
 * onScrollStateChanged directly. Two counters record how often the load-more listener and the
 * caller's own scroll listener run. The caller's listener is set after the load-more one, so the
 * test also shows that setting it leaves the view's own handling in place.
 */
package com.velvotix.app.business.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * LoadMoreListView asks for the next page only when scrolling stops with the last row on screen,
 * and only once until onLoadMoreComplete; a caller's own scroll listener still gets the events.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewTest {

    private LoadMoreListView listView;
    private int loadMoreCalls;
    private int callerScrollStates;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            rows.add("row " + i);
        }
        listView = new LoadMoreListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                callerScrollStates++;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        layout();
    }

    /**
     * No window lays this view out, so the test measures it and places it itself; without this,
     * getLastVisiblePosition has no laid-out rows to report.
     */
    private void layout() {
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
    }

    private void scrollStops() {
        // Calls the view's own listener method directly, as the end of a fling would.
        listView.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void asksForTheNextPageOnlyAtTheBottomAndOncePerPage() {
        scrollStops();
        assertEquals("top of the list", 0, loadMoreCalls);

        // setSelection takes effect only on the next layout, hence the second layout call.
        listView.setSelection(49);
        layout();
        assertEquals(49, listView.getLastVisiblePosition());

        scrollStops();
        assertEquals(1, loadMoreCalls);
        scrollStops();
        assertEquals("page still loading", 1, loadMoreCalls);

        listView.onLoadMoreComplete();
        scrollStops();
        assertEquals(2, loadMoreCalls);
        // Four, because every scrollStops reached the caller's listener, including the stops that
        // asked for a page and the one that was held back.
        assertEquals(4, callerScrollStates);
    }
}
