/*
 * Shows one item_shopping row per Goods and wires each row's buttons to editing actions. getView
 * recycles rows through a ViewHolder kept in the view's tag, and initVal fills the texts and
 * installs fresh click handlers. Listing toggles and stock edits go through the ShoppingPresenter
 * given to the constructor. A stock edit opens showDialog, whose callback writes the new count
 * into the row and the Goods.
 */
package com.velvotix.app.business.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.GoodsMessageActivity;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.Goods;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.presenter.ShoppingPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.List;

public class ShoppingAdapter extends AbstractAdapter<Goods> {
    private ShoppingPresenter presenter;

    public ShoppingAdapter(Context mContext, ShoppingPresenter presenter) {
        super(mContext);
        this.presenter = presenter;
    }

    @Override
    public void addOrReplaceData(List<Goods> data, SearchTypeEnum searchType) {
        // Delegates to the four-argument overload, with both extra arguments set to 0.
        this.addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LogUtil.e("tag", "-----> pos = " + position);
        // A null convertView means no recycled row, so a new row is inflated and its holder is
        // stored in the tag. Otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        // Handlers are reinstalled on every bind and replace those left on a recycled row, so each
        // click acts on the goods at this position.
        final Goods goods = datalist.get(position);
        final ViewHolder finalHolder = holder;
        holder.tvPondName.setText(goods.getDescription());
        holder.tvPrice.setText("" + goods.getDiscountPrice());
        holder.tvAmount.setText("库存数：" + goods.getAmount());
        // For example, a discount price that prints as 20 and an hourLong of 2 give "20元/2小时".
        holder.tvHourLong.setText(goods.getDiscountPrice() + "元/" + goods.getHourLong() + "小时");
        // Status 0 shows 上架 and any other value shows 下架. Clicking this view requests status 1 or
        // 0 respectively.
        if (goods.getStatus() == 0) {
            holder.tvFormSale.setText("上架");
        } else {
            holder.tvFormSale.setText("下架");
        }
        LogUtil.e("tag","---url shopping " + goods.getUrl());
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Passes the Goods as a Serializable under "goods", with type 1. The cast below
                // throws if mContext is not an Activity.
                b.putSerializable("goods", goods);
                b.putInt("type", 1);
                UIHelper.startActivity((Activity) mContext, GoodsMessageActivity.class, b);
            }
        });
        holder.tvEditRepos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(mContext, goods, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, String result) {
                        LogUtil.e("tag", "----> res = " + result);
                        // result must be decimal integer text, because Integer.valueOf throws
                        // otherwise. Updating the Goods as well keeps the count right when the row
                        // is bound again.
                        finalHolder.tvAmount.setText("库存数：" + result);
                        goods.setAmount(Integer.valueOf(result));
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, String result) {
                    }
                });
            }
        });
        holder.tvFormSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite status: 1 becomes 0, and 0 or any other value becomes 1.
                // The local Goods is not changed here, so the label changes only when the row is
                // bound to updated goods.
                if (goods.getStatus() == 1) {
                    presenter.updateGoodsStaus(goods.getGoodId(), 0);
                } else {
                    presenter.updateGoodsStaus(goods.getGoodId(), 1);
                }
            }
        });

    }

    /**
     * 编辑商品库存量
     */
    private void showDialog(Context context, final Goods goods, final CallBackListener<String> callBack) {
        // The dialog is shown first, and the settings and custom layout below are applied to its
        // live window.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The later setSoftInputMode call replaces this one, so the keyboard ends up hidden and
        // the window resizes for it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.alpha = 0.9f;
        //设置改变软键盘模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setWindowAnimations(R.style.DialogAnimation);
        // The alpha of 0.9 takes effect only once the attributes are written back here.
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_edit_repos);
        final EditText etAmount = (EditText) window.findViewById(R.id.et_amount);
        etAmount.setText("" + goods.getAmount());
        TextView tvUpdate = (TextView) window.findViewById(R.id.tv_update);
        TextView tvCancle = (TextView) window.findViewById(R.id.tv_cancle);
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed unchecked, even when empty. The dialog closes at
                // once, and the row updates later through callBack.
                String amount = etAmount.getText().toString().trim();
                presenter.updateGoodsAmount(goods.getGoodId(), amount, callBack);
                alertDialog.cancel();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * The fields are package-visible because the generated ViewBinder assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.tv_pond_name)
        TextView tvPondName;
        @Bind(R.id.tv_hourLong)
        TextView tvHourLong;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_form_sale)
        TextView tvFormSale;
        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Bind(R.id.tv_edit_repos)
        TextView tvEditRepos;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
