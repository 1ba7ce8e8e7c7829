/*
 * Lists a user's bound withdrawal accounts and lets each one be unbound. getView inflates
 * account_item2 once per recycled row, keeps a ButterKnife ViewHolder in the view's tag, and
 * initVal fills the holder from datalist. Tapping the unbind text asks the UnBindPresenter to
 * unbind that account. Only on success is the account removed from datalist and the list redrawn;
 * a failure leaves the row in place.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.AcountList;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.presenter.UnBindPresenter;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class AccountAdapter2 extends AbstractAdapter<AcountList> {

    /**
     * Supplied by the owner and used for every unbind request; the adapter does not create it.
     */
    private UnBindPresenter unBindPresenter;

    public AccountAdapter2(Context mContext, UnBindPresenter unBindPresenter) {
        super(mContext);
        this.unBindPresenter = unBindPresenter;
    }

    /**
     * 在网络请求数据成功后，调用此方法更新列表
     * SearchTypeEnum searchType:请求数据类型[刷新还是加载更多]
     */
    @Override
    public void addOrReplaceData(List<AcountList> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.account_item2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set on it when it was first inflated, so
            // its views are not looked up again.
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);

        return convertView;
    }

    private void initVal(final ViewHolder holder, final int position) {
        final AcountList acountList = datalist.get(position);
        // Platform value 1 selects the first wallet label; any other value, including 0, shows the
        // second label.
        if (acountList.getPlatform() == 1) {
            holder.tvAccountType.setText("微信钱包");
        } else {
            holder.tvAccountType.setText("支付宝支付宝");
        }

        String openId = acountList.getBindAccountNum();

        if (!StringUtil.isNull(openId)) {
            // Only the first four and last four characters of the account number are shown, e.g.
            // "6222123456789012" becomes "6222***9012". When StringUtil.isNull reports no number,
            // the text is cleared so a recycled row does not keep an earlier account.
            holder.tvAccount.setText("提现账号：" + openId.substring(0, 4) + "***" + openId.substring(openId.length() - 4));
        } else {
            holder.tvAccount.setText("");
        }
        if (acountList.getRealname() != null) {
            holder.tvAccountName.setText(acountList.getRealname());
        } else {
            holder.tvAccountName.setText("");
        }

        //解绑
        holder.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the account captured when the row was bound, so earlier removals
                // do not change which row is dropped.
                unBindPresenter.unbind(acountList, new CallBackListener<String>() {
                            @Override
                            public void onSuccess(int requestCode, int reponseCode, String result) {
                                // remove(Object) drops the matching account by equality, then
                                // notifyDataSetChanged redraws the remaining rows.
                                datalist.remove(acountList);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int requestCode, int reponseCode, String result) {

                            }
                        });
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.tv_account_type)
        TextView tvAccountType;
        @Bind(R.id.tv_unbind)
        TextView tvUnbind;
        @Bind(R.id.tv_account_name)
        TextView tvAccountName;
        @Bind(R.id.tv_account)
        TextView tvAccount;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
