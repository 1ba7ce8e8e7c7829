/*
 * Binds each staff member from the inherited datalist into an ft_staff_item row with portrait,
 * nickname and phone, plus a status toggle button and a delete button that send requests through
 * FTStaffPresenter. getView picks the toggle's label and icon from the row's status, then shows or
 * hides both buttons by comparing the row's uid with the cached login user. Clicks read the login
 * info again and fill the shared params map before each request. A successful toggle writes the
 * new status back into the row object, and a confirmed delete removes the row and refreshes the
 * list.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.FTStaff;
import com.velvotix.app.business.fishtool.presenter.FTStaffPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.karma.karmatoast.TastyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FTStaffAdapter extends AbstractAdapter<FTStaff> {
    private final static String TAG = FTStaffAdapter.class.getSimpleName();
    /**
     * One map instance is reused for every request this adapter sends, so each request only puts
     * the keys it needs and overwrites the values earlier requests left under the same keys.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Shared by all rows: each bind of a status 0 or 1 row sets it, and a toggle click recomputes
     * it from the clicked row before reading it, so between events it reflects whichever row
     * touched it last.
     */
    private boolean status;

    public FTStaffAdapter(Context context) {
        super(context);
    }

    /**
     * Forwards to the inherited four-argument overload with 0 for both trailing arguments.
     */
    public void addOrReplaceData(List<FTStaff> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in; a recycled row keeps its earlier texts,
        // icons and visibility until the code below overwrites them.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ft_staff_item, null);
        }

        ImageView staffHead = (ImageView) BaseViewHolder.get(convertView, R.id.img_user_head);
        TextView staffName = (TextView) BaseViewHolder.get(convertView, R.id.userName);
        TextView staffPhone = (TextView) BaseViewHolder.get(convertView, R.id.userNumber);
        final TextView staffForbid = (TextView) BaseViewHolder.get(convertView, R.id.forbidden_staff);
        TextView staffDelete = (TextView) BaseViewHolder.get(convertView, R.id.delete_staff);
        ImageView staffIcon = (ImageView) BaseViewHolder.get(convertView, R.id.in);

        // When StringUtil.isNull does not flag the portrait, the value is appended to a fixed host
        // prefix and loaded as a round image with the default avatar as placeholder; otherwise the
        // default avatar is set directly.
        if (!StringUtil.isNull(datalist.get(position).getPortriat())) {
            String urlStr = "http://port.res.example/" + datalist.get(position).getPortriat();
            PhotoLoaderUtil.displayRoundImage(mContext, staffHead, urlStr, mContext.getResources().getDrawable(R.drawable.img_user_df));
        } else {
            staffHead.setImageResource(R.drawable.img_user_df);
        }
        LogUtil.e(TAG, "nikename------->" + datalist.get(position).getNickname());
        staffName.setText(datalist.get(position).getNickname());
        staffPhone.setText(datalist.get(position).getPhone());

        // Captured as final so the click listeners and the delete dialog use this row's uid.
        final int empId = datalist.get(position).getUid();
        int empStatus = datalist.get(position).getStatus();

        // Status 0 and 1 give the toggle opposite labels and icons and record status; status 2
        // hides both buttons. Any other value matches no case, so the text, icon and status field
        // keep what the recycled row or the previous bind left.
        switch (empStatus) {
            case 0:
                Drawable drawableClose = mContext.getResources().getDrawable(R.drawable.staff_close);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are first set to the drawable's minimum size; both callbacks repeat this step.
                drawableClose.setBounds(0, 0, drawableClose.getMinimumWidth(), drawableClose.getMinimumHeight());
                staffForbid.setCompoundDrawables(drawableClose, null, null, null);
                staffForbid.setText("禁用");
                staffForbid.setVisibility(View.VISIBLE);
                staffDelete.setVisibility(View.VISIBLE);
                status = false;
                break;
            case 1:
                Drawable drawableOpen = mContext.getResources().getDrawable(R.drawable.staff_open);
                drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
                staffForbid.setCompoundDrawables(drawableOpen, null, null, null);
                staffForbid.setText("启用");
                staffForbid.setVisibility(View.VISIBLE);
                staffDelete.setVisibility(View.VISIBLE);
                status = true;
                break;
            case 2:
                staffForbid.setVisibility(View.INVISIBLE);
                staffDelete.setVisibility(View.INVISIBLE);
                break;
        }


        // This overrides the visibility set by the switch. The actions stay hidden on the
        // logged-in user's own row and on status-2 rows. Without cached login info the actions
        // stay hidden as well.
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login != null && datalist.get(position).getUid() != login.getUser().getId() && empStatus != 2) {
            staffForbid.setVisibility(View.VISIBLE);
            staffDelete.setVisibility(View.VISIBLE);
        } else {
            staffForbid.setVisibility(View.INVISIBLE);
            staffDelete.setVisibility(View.INVISIBLE);
        }
        // Each bind installs a new listener that closes over this bind's position, empId and
        // staffForbid view.
        staffForbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login login = CacheManger.getInstance().getLoginInfo(mContext);
                if (login == null) {
                    UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
                } else {
                    // take the state of the clicked row, not of the row bound last
                    status = datalist.get(position).getStatus() == 1;
                    // A row status other than 1 sends status 1; on success the button switches to
                    // the open icon and the row becomes status 1. Example: a row at 0 clicked
                    // twice, with both requests succeeding, sends 1 and then 0.
                    if (!status) {
                        params.put("status", "1");
                        params.put("uid", String.valueOf(empId));
                        params.put("shopId", String.valueOf(login.getShop().getShopId()));
                        FTStaffPresenter.FTStaffStatus(params, new CallBackListener<String>() {
                            @Override
                            public void onSuccess(int requestCode, int reponseCode, String result) {
                                Drawable drawable = mContext.getResources().getDrawable(R.drawable.staff_open);
                                staffForbid.setText("启用");
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                staffForbid.setCompoundDrawables(drawable, null, null, null);
                                // Writing the new status into the row object means a later bind or
                                // click of this row starts from that status without reloading the
                                // list.
                                datalist.get(position).setStatus(1);
                                status = true;
                            }

                            @Override
                            public void onFailure(int requestCode, int reponseCode, String result) {
                                // The callback's result text is appended to the action label, and
                                // the row's stored status is left unchanged.
                                TastyToast.makeText(mContext, "启用" + result, Toast.LENGTH_SHORT, TastyToast.ERROR);
                                status = false;
                            }
                        });
                    } else if (status) {
                        params.put("status", "0");
                        params.put("uid", String.valueOf(empId));
                        params.put("shopId", String.valueOf(login.getShop().getShopId()));
                        FTStaffPresenter.FTStaffStatus(params, new CallBackListener<String>() {
                            @Override
                            public void onSuccess(int requestCode, int reponseCode, String result) {
                                Drawable drawable = mContext.getResources().getDrawable(R.drawable.staff_close);
                                staffForbid.setText("禁用");
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                staffForbid.setCompoundDrawables(drawable, null, null, null);
                                datalist.get(position).setStatus(0);
                                status = false;
                            }

                            @Override
                            public void onFailure(int requestCode, int reponseCode, String result) {
                                TastyToast.makeText(mContext, "禁用" + result, Toast.LENGTH_SHORT, TastyToast.ERROR);
                                status = true;
                            }
                        });
                    }
                }
            }
        });
        // Deletion goes through a confirmation dialog, and the captured position decides which
        // list entry is removed on success.
        staffDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(empId, position);
            }
        });
        return convertView;
    }


    /**
     * The shop id comes from the cached login; without it only a toast appears and no dialog
     * opens.
     */
    private void showDialog(final int empId, final int pos) {
        Login login = CacheManger.getInstance().getLoginInfo(mContext);
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // shopId and uid are put into the shared map when the dialog opens, while the delete
            // request reads the map only after the user confirms.
            params.put("shopId", String.valueOf(login.getShop().getShopId()));
            params.put("uid", String.valueOf(empId));
            builder.setTitle("确认删除")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FTStaffPresenter.DeleteFTStaff(params, new CallBackListener<String>() {
                                @Override
                                public void onSuccess(int requestCode, int reponseCode, String result) {
                                    // Removes by index and redraws the list; pos is the row index
                                    // from the bind that opened the dialog.
                                    datalist.remove(pos);
                                    FTStaffAdapter.this.notifyDataSetChanged();
                                    TastyToast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT, TastyToast.SUCCESS);
                                }

                                @Override
                                public void onFailure(int requestCode, int reponseCode, String result) {
                                    // Shows the response code here, whereas the toggle failures
                                    // show the result text.
                                    TastyToast.makeText(mContext, "删除失败" + reponseCode, Toast.LENGTH_SHORT, TastyToast.ERROR);
                                }
                            });
                            // Runs right after the request is issued, so the dialog closes without
                            // waiting for the result, which the callbacks report by toast.
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }
}
