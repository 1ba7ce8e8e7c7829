/*
 * Base class that gives list adapters a row list, answers count, item and id from it, and applies
 * the replace-or-append rule for new data. Subclasses implement getView, and usually implement the
 * two-argument addOrReplaceData by forwarding to the four-argument form.
 */
package com.velvotix.app.business.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the rows in datalist, replaces them on a refresh
 * (SearchTypeEnum.NEW) and appends a further page (SearchTypeEnum.OLD). Subclasses inflate the
 * rows in getView; callers call notifyDataSetChanged after adding data.
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {

    protected Context mContext;

    /**
     * Never null; getDataList hands out this same list.
     */
    protected List<T> datalist = new ArrayList<T>();

    public AbstractAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Puts the rows of a loaded page in: searchType NEW for a refresh, OLD for the next page.
     */
    public abstract void addOrReplaceData(List<T> data, SearchTypeEnum searchType);

    /**
     * NEW empties the list before the data is added, OLD adds it after the rows already shown.
     * Every caller passes 0 and 0 as the two last arguments; nothing gives them a meaning, so they
     * are not read.
     */
    public void addOrReplaceData(List<T> data, SearchTypeEnum searchType, int arg1, int arg2) {
        // Any searchType other than NEW keeps the rows. With rows [a, b], NEW plus [c] gives [c],
        // while OLD plus [c] gives [a, b, c].
        if (searchType == SearchTypeEnum.NEW) {
            datalist.clear();
        }
        // Null data adds nothing, so NEW with null simply empties the list.
        if (data != null) {
            datalist.addAll(data);
        }
    }

    /**
     * The live row list: changes made through it reach the adapter.
     */
    public List<T> getDataList() {
        return datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public T getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are inserted or removed.
        return position;
    }
}
