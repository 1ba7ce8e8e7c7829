/*
 * Lists Pond entries as numbered rows that show each pond's name, with the number taken from the
 * row's position. getView reuses recycled rows through a ViewHolder kept in the view's tag. It
 * fills them from datalist, which addOrReplaceData loads through the base class.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.presenter.FishPoolPresenter;

import java.util.List;

public class FishPoolAdapter extends AbstractAdapter<Pond> {

    private FishPoolPresenter fishPoolPresenter;

    public FishPoolAdapter(Context mContext, FishPoolPresenter fishPoolPresenter) {
        super(mContext);
        this.fishPoolPresenter = fishPoolPresenter;
    }

    @Override
    public void addOrReplaceData(List<Pond> data, SearchTypeEnum searchType) {
        addOrReplaceData(data,searchType,0,0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fish2,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);


        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Pond pond = this.datalist.get(position);

        // The name is set on every call, which overwrites whatever a recycled row showed before.
        viewHolder.tvPondName.setText(pond.getFishPondName());

        // Numbers are one-based and padded to two digits below ten: position 0 shows "01",
        // position 8 shows "09", position 9 shows "10" and position 120 shows "121".
        if (position<9){
            viewHolder.fishPoolNumber.setText("0"+(position+1));
        }else{
            viewHolder.fishPoolNumber.setText(""+(position+1));
        }

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.item_fish)
        RelativeLayout itemFish;
        @Bind(R.id.fishPool_number)
        TextView fishPoolNumber;
        @Bind(R.id.tv_pond_name)
        TextView tvPondName;
        @Bind(R.id.fishPool_english_name)
        TextView fishPoolEnglishName;

        /**
         * Binds all four fields by id on construction, so the row layout must contain each of
         * them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
