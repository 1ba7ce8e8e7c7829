/*
 * Holds only an injected dataManager, and sets no layout or behaviour of its own.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.dagger2.DataManager;

import javax.inject.Inject;

/**
 * Named only by the Dagger component. Goods are added (type 0) and edited (type 1) in
 * GoodsMessageActivity, which callers open instead.
 */
public class EditGoodsActivity extends BaseActivity {

    @Inject
    DataManager dataManager;
}
