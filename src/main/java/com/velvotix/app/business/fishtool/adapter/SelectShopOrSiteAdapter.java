/*
 * Lists selectable shops or sites, each row showing a name and a round image, with a check icon on
 * the single chosen row. getView inflates or reuses an item_shop_site row, and initVal fills it
 * from datalist. The caller picks the chosen row with setSelectIndex and must redraw the list for
 * the icon to move.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.FTSelect;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class SelectShopOrSiteAdapter extends AbstractAdapter<FTSelect> {
	/**
	 * -1 matches no position, so no row shows the icon until setSelectIndex is called.
	 */
	private int selectIndex = -1;

	public SelectShopOrSiteAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public void addOrReplaceData(List<FTSelect> data, SearchTypeEnum searchType) {
		this.addOrReplaceData(data, searchType, 0, 0);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_shop_site, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		initVal(holder, position);
		return convertView;
	}

	private void initVal(final ViewHolder holder, final int position) {
		final FTSelect select = datalist.get(position);
		holder.tvName.setText(select.getName());
		if (selectIndex == position) {
			holder.imgSelectIcon.setVisibility(View.VISIBLE);
		} else {
			holder.imgSelectIcon.setVisibility(View.GONE);
		}
		// The image location is a fixed prefix joined with getUrl. It is used only when getUrl is
		// not blank; otherwise img_user_df is shown without any load.
		String url = "http://photos.appres.example/" + select.getUrl();
		if (!StringUtil.isNull(select.getUrl())) {
			PhotoLoaderUtil.displayRoundImage(mContext, holder.imgHead, url, mContext.getResources().getDrawable(R.drawable.img_user_df));
		} else {
			holder.imgHead.setImageResource(R.drawable.img_user_df);
		}
	}

	/**
	 * Only stores the index; rows pick it up on their next bind.
	 */
	public void setSelectIndex(int pos) {
		this.selectIndex = pos;
	}

	static class ViewHolder {
		@Bind(R.id.img_head)        ImageView imgHead;
		@Bind(R.id.tv_name)        TextView tvName;
		@Bind(R.id.img_select_icon)        ImageView imgSelectIcon;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
