/*
 * Supplies list rows for MessageInfo items by inflating item_message for a new row and returning a
 * recycled row as it is, without binding any field of the item. New data goes through
 * addOrReplaceData, which passes it on to the base adapter's four-argument form with two zero
 * arguments. A private helper builds a centred, partly transparent AlertDialog with a custom
 * window animation and the dialog_edit_repos layout.
 */
package com.velvotix.app.business.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.MessageInfo;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

public class MessageAdapter extends AbstractAdapter<MessageInfo>
{
    public MessageAdapter(Context mContext)
    {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<MessageInfo> data, SearchTypeEnum searchTypeEnum)
    {
        addOrReplaceData(data, searchTypeEnum, 0, 0);
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent)
    {
        // The new row is inflated against the parent without being attached, so the layout's root
        // layout_ attributes are applied.
        convertView = (convertView == null) ? LayoutInflater.from(mContext).inflate(R.layout.item_message,parent,false):convertView;
        return convertView;
    }

    private void showDialog(Context context){
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing this flag lets views inside the dialog window take input-method focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The later setSoftInputMode call replaces this mode, so the keyboard ends up hidden and
        // the layout resizes around it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);   //  设置居中
        lp.alpha = 0.9f;    //  设置透明度
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 隐藏软键盘并调整布局
        window.setWindowAnimations(R.style.DialogAnimation);   //  设置窗口弹出动画
        window.setAttributes(lp);       // 设置布局参数
        // The content is set after show(), so this layout replaces the window content the
        // AlertDialog built.
        window.setContentView(R.layout.dialog_edit_repos);
    }
}
