/*
 * Two callbacks that each receive a FlowTagLayout and a list of selected positions, split into a
 * select case and a no-select case.
 */
package com.velvotix.app.business.taglibiry;

import java.util.List;

/**
 * Description: 选择监听
 */
public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
    void onItemNoSelect(FlowTagLayout parent, List<Integer> selectedList);
}
