package com.velvotix.app.business.base;

/**
 * Base of the screens that host fragments. BaseActivity is already a FragmentActivity, so this
 * adds nothing to it.
 */
public class BaseFragmentActivity extends BaseActivity {
}
