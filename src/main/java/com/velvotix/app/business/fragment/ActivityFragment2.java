package com.velvotix.app.business.fragment;

/**
 * Named only by the Dagger component beside ActivityFragment; it is that same activity page.
 */
public class ActivityFragment2 extends ActivityFragment {
}
