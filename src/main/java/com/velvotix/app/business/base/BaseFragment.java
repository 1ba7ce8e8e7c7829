/*
 * Base fragment giving subclasses a context, a loading dialog and toast helpers. The context is
 * captured in onAttach and the dialog is built from it in onCreate, so the dialog relies on the
 * framework calling onAttach first. The show-with-message and hide helpers rebuild the dialog from
 * the same context whenever it is null.
 */
package com.velvotix.app.business.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velvotix.app.business.view.ProgessDialog;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";

    /** Fragment布局文件 **/
    protected View rootView;

    /** 上下文 **/
    protected Context mContext;

    /** 当前Fragemntt的显示 **/
    protected ProgessDialog mProgessDialog = null;

    /**
     * 在onAttach(Activity activity)已废弃的情况下， 建议使用 onAttach(Context context)
     * 此方法会在 对fragment首次绑定所在的activity时调用
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity rather than the context argument, and the dialog and toasts
        // below use it.
        mContext = getActivity();
    }

    /**
     * 对fragment进行初始化，通常放在此方法中 此方法是在onAttach之后调用的。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after onAttach, so mContext is already set when the dialog is built.
        mProgessDialog = new ProgessDialog(mContext);
        super.onCreate(savedInstanceState);
    }

    /**
     * 此方法是对该Fragment绘制其UI界面，返回一个View，此View即为fragment所显示出的view,
     * 当然也可以返回 null，即该fragment不显示任何东西
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 显示加载...
     */
    public void showLoading() {
        // Unlike the other helpers this does not rebuild the dialog, so it needs onCreate to have
        // run.
        if (!mProgessDialog.isShowing()) {
            mProgessDialog.showLoading();
        }
    }

    public void showLoading(String message) {
        if (mProgessDialog == null) {
            mProgessDialog = new ProgessDialog(mContext);
        }
        mProgessDialog.showLoading(message);
    }

    public void showLoading(String message, Boolean canCanel) {
        if (mProgessDialog == null) {
            mProgessDialog = new ProgessDialog(mContext);
        }
        mProgessDialog.showLoading(message, canCanel);
    }

    public void hiddenLoading() {
        if (mProgessDialog == null) {
            mProgessDialog = new ProgessDialog(mContext);
        }
        mProgessDialog.hiddenLoading();
    }

    public void showToast(String str) {
        showToast(str, 1000);
    }

    public void showToast(String str, int showTime) {
        // A detached fragment has no context, so the toast is skipped rather than attempted.
        if (mContext != null)
            Toast.makeText(mContext, str, showTime).show();
    }

}
