/*
 * Callback that receives the FlowTagLayout, the clicked child view and its position.
 */
package com.velvotix.app.business.taglibiry;

import android.view.View;

/**
 * Description: 点击监听
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
