/*
 * Caches child-view lookups for list rows, so an adapter's getView can call get on every bind
 * without repeating findViewById.
 */
package com.velvotix.app.business.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Row view cache for list adapters: keeps the child views of a row in a SparseArray held as the
 * row's tag, so each id is looked up with findViewById only once per row.
 */
public class BaseViewHolder {

    /**
     * Returns the child view with the given id of a row, from the row's cache when it was looked
     * up before. The row's tag is taken by the cache.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be unused or already this cache; any other tag object makes this cast
        // throw.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            // A missing id caches null, so later calls for that id search the row again.
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
