/*
 * Overrides nothing, so any change to ImpressionAdapter's drawing or selection rule also changes
 * how fields appear.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;

/**
 * Tags of the brand's fields for a FlowTagLayout; drawn and preselected like ImpressionAdapter.
 */
public class FieldAdapter extends ImpressionAdapter {

    public FieldAdapter(Context mContext) {
        super(mContext);
    }
}
