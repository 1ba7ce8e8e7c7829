/*
 * Callback used when data is filled back in, asking whether a given position should start out
 * selected.
 */
package com.velvotix.app.business.taglibiry;

/**
 * Description: 数据回填时使用,判断该位置是否需要被选中
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
