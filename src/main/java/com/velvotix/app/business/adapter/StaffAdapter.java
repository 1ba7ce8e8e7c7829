/*
 * Lists staff members in staff_item rows, each with name, phone, a round portrait, an
 * enable/disable control and a delete control. getView recycles rows through a hand-filled
 * ViewHolder and sets the toggle's icon and label from empStatus. It hides both controls for
 * status "2" and for the logged-in user's own row. Toggling calls StaffPresenter.staffStatus and,
 * on success, updates the row and the member's empStatus. Deleting asks for confirmation, calls
 * StaffPresenter.deleteStaff and, on success, removes the member from datalist. The status and
 * flag fields are shared by all rows.
 */
package com.velvotix.app.business.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Staff;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.presenter.StaffPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.karma.karmatoast.TastyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffAdapter extends AbstractAdapter<Staff.BodyBean> {

    private List<Staff.BodyBean> data;
    private Context mContext;
    /**
     * Shared by every row. getView sets it from whichever row was bound last, so the click handler
     * first recomputes it from the clicked member.
     */
    private boolean status;
    /**
     * Request parameters for staffStatus, reused on every click. Its single "flag" key is
     * overwritten with "on" or "off" each time.
     */
    private Map<String, String> flag = new HashMap<>();
    static class ViewHolder {
        TextView userName;
        TextView userNumber;
        TextView userRamrk;
        ImageView userLogo;
        TextView userForbid;
        TextView userDelete;
    }

    public StaffAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }
    @Override
    public void addOrReplaceData(List<Staff.BodyBean> data, SearchTypeEnum searchType) {
        // Delegates to the four-argument overload with both extra arguments set to 0, and also
        // keeps the list reference in data.
        this.addOrReplaceData(data, searchType, 0, 0);
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Without a recycled view, a staff_item row is inflated and its views are looked up once
        // and stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.staff_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.userName = (TextView) convertView.findViewById(R.id.userName);
            viewHolder.userNumber = (TextView) convertView.findViewById(R.id.userNumber);
            viewHolder.userLogo = (ImageView) convertView.findViewById(R.id.img_user_head);
            viewHolder.userDelete = (TextView) convertView.findViewById(R.id.delete_staff);
            viewHolder.userForbid = (TextView) convertView.findViewById(R.id.forbidden_staff);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.userName.setText(datalist.get(position).getUserName());
        viewHolder.userNumber.setText(datalist.get(position).getPhone());
        LogUtil.e("tag","-------> url = " + datalist.get(position).getPortriat());
        // A null portrait shows the default image. Otherwise the portrait path is appended to a
        // fixed base URL and loaded as a round image, with the same default image as placeholder.
        if (datalist.get(position).getPortriat()!=null){
            String urlStr = "http://res.example/" + datalist.get(position).getPortriat();
            PhotoLoaderUtil.displayRoundImage(mContext,viewHolder.userLogo, urlStr,
                    mContext.getResources().getDrawable(R.drawable.img_user_df));
        }else{
           viewHolder.userLogo.setImageResource(R.drawable.img_user_df);
        }
        LogUtil.e("Tag","------> empStatus = " + datalist.get(position).getEmpStatus());
        // Status "0" shows the staff_close icon with 禁用, and "1" shows the staff_open icon with
        // 启用. Both cases make the two controls visible.
        if ("0".equals(datalist.get(position).getEmpStatus())){
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.staff_close);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.userForbid.setCompoundDrawables(drawable, null, null, null);
            viewHolder.userForbid.setText("禁用");
            viewHolder.userForbid.setVisibility(View.VISIBLE);
            viewHolder.userDelete.setVisibility(View.VISIBLE);
            status = false;
        }else if ("1".equals(datalist.get(position).getEmpStatus())){
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.staff_open);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.userForbid.setCompoundDrawables(drawable, null, null, null);
            viewHolder.userForbid.setText("启用");
            viewHolder.userForbid.setVisibility(View.VISIBLE);
            viewHolder.userDelete.setVisibility(View.VISIBLE);
            status = true;
        }

        // When login info is cached, status "2" or a userId equal to the logged-in user's id hides
        // both controls. INVISIBLE keeps their space so the rows stay aligned. userId must be
        // numeric text, because Long.valueOf throws otherwise. Without login info, the visibility
        // set above stands.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login != null){
            if ("2".equals(datalist.get(position).getEmpStatus())
                    || login.getUser().getId() == Long.valueOf(datalist.get(position).getUserId())){
                viewHolder.userForbid.setVisibility(View.INVISIBLE);
                viewHolder.userDelete.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.userForbid.setVisibility(View.VISIBLE);
                viewHolder.userDelete.setVisibility(View.VISIBLE);
            }
        }
        final ViewHolder holder = viewHolder;
        viewHolder.userForbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String empId = datalist.get(position).getUserId();
                // 以被点击员工自身的状态为准
                status = "1".equals(datalist.get(position).getEmpStatus());
                // A member not at "1" is sent flag "on" and becomes "1" on success, and a member
                // at "1" is sent "off" and becomes "0". For example, a row at "0" shows 禁用; after
                // a successful click it shows 启用 and its empStatus is "1".
                if (status == false){
                    flag.put("flag", "on");
                    StaffPresenter.staffStatus(flag, empId, new CallBackListener<String>() {
                        @Override
                        public void onSuccess(int requestCode, int reponseCode, String result) {
                            // holder is the row's holder captured at bind time, so the icon and
                            // label change in place without a rebind.
                            Drawable drawable= mContext.getResources().getDrawable(R.drawable.staff_open);
                            holder.userForbid.setText("启用");
                            //这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            holder.userForbid.setCompoundDrawables(drawable, null, null, null);
                            datalist.get(position).setEmpStatus("1");
                            status = true;
                        }

                        @Override
                        public void onFailure(int requestCode, int reponseCode, String result) {
                            // On failure the member's empStatus stays unchanged, so the next click
                            // sends the same request again.
                            UIHelper.ToastMessage(mContext, "启用失败！");
                            status = false;
                        }
                    });
                }else if (status == true){
                    flag.put("flag","off");
                    StaffPresenter.staffStatus(flag, empId, new CallBackListener<String>() {
                        @Override
                        public void onSuccess(int requestCode, int reponseCode, String result) {
                            Drawable drawable= mContext.getResources().getDrawable(R.drawable.staff_close);
                            holder.userForbid.setText("禁用");
                            //这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            holder.userForbid.setCompoundDrawables(drawable, null, null, null);
                            datalist.get(position).setEmpStatus("0");
                            status = false;
                        }

                        @Override
                        public void onFailure(int requestCode, int reponseCode, String result) {
                            UIHelper.ToastMessage(mContext, "禁用失败！");
                            status = true;
                        }
                    });
                }
            }
        });
        // The id and the position are captured at bind time for the delete confirmation.
        final String empId = datalist.get(position).getUserId();
        viewHolder.userDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(empId, position);
            }
        });

        return convertView;
    }

    /**
     * Asks for confirmation before deleting the member with this empId. The dialog is dismissed as
     * soon as the request is sent, and the list changes only in the success callback.
     */
    private void showDialog(final String empId, final int pos){

        new AlertDialog.Builder(mContext).setTitle("确认删除")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StaffPresenter.deleteStaff(empId, new CallBackListener<String>() {
                            @Override
                            public void onSuccess(int requestCode, int reponseCode, String result) {
                                // Removes the member at index pos, and notifyDataSetChanged
                                // redraws the list without it.
                                datalist.remove(pos);
                                notifyDataSetChanged();
                                TastyToast.makeText(mContext, "删除成功", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                            }

                            @Override
                            public void onFailure(int requestCode, int reponseCode, String result) {
                                // The response code is appended to the message, so a code of 500
                                // shows 删除失败500.
                                TastyToast.makeText(mContext, "删除失败" + reponseCode, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                            }
                        });
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds a centred dialog window at 0.9 alpha with the dialog_edit_repos layout, configured
     * after show() in the same way as ShoppingAdapter's stock dialog. The second setSoftInputMode
     * call wins, so the keyboard stays hidden with adjust-resize. It installs no click handlers on
     * the layout's buttons.
     */
    private void showDialog(Context context) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.alpha = 0.9f;
        //设置改变软键盘模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_edit_repos);

    }

}
