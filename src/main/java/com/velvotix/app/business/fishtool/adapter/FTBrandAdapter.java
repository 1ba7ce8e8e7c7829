/*
 * Adds no behaviour to MyAdapter: the brand names arrive as plain strings and go, with the
 * context, straight to its constructor.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;

import com.velvotix.app.business.adapter.MyAdapter;

import java.util.List;

/**
 * Multi-select list of the shop's product brands; the same list as MyAdapter.
 */
public class FTBrandAdapter extends MyAdapter {

    public FTBrandAdapter(List<String> list, Context mContext) {
        super(list, mContext);
    }
}
