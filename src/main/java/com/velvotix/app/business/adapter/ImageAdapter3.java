/*
 * Backs a grid of up to nine picked images given as Uris, with a trailing add cell while fewer
 * than nine are picked. Each image cell loads its Uri with Glide and shows a delete button. A
 * click on that button hands the cell's position to the owning fragment's delImg, chosen by the
 * fragment's concrete type among four screen fragments.
 */
package com.velvotix.app.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.fragment.ActivityFragment;
import com.velvotix.app.business.fragment.CloseFishPondFragment;
import com.velvotix.app.business.fragment.OpenFishPondFragment;
import com.velvotix.app.business.fragment.PutTheFishFragment;
import com.velvotix.app.business.utils.LogUtil;

import java.util.List;

public class ImageAdapter3 extends BaseAdapter {
    private static final String TAG = "ImageAdapter";
    LayoutInflater inflater;
    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up the next
     * time the grid asks for its cells.
     */
    List<Uri> list;

    BaseFragment fragment;

    public ImageAdapter3(Context context, BaseFragment fragment, List<Uri> list) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Adds one cell for the add button while fewer than nine images are picked: 3 Uris give 4
        // cells, 8 give 9, and 9 give 9 with no add cell.
        int n = list.size();
        if (n < 9) {
            n++;
        }
        return n;
    }

    @Override
    public Uri getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_image, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The add cell is the one just past the last image, and it exists only while the list
        // holds fewer than nine images; its delete button is hidden because there is nothing to
        // delete.
        if (position == list.size() && list.size() < 9) {
            viewHolder.sdvImage.setImageResource(R.drawable.icon_add);
            viewHolder.imgDel.setVisibility(View.GONE);
        } else {
            viewHolder.imgDel.setVisibility(View.VISIBLE);
            final Uri url = this.getItem(position);
            // The listener is replaced on each bind so that it captures this call's position and
            // Uri rather than those of the item a recycled cell showed before.
            viewHolder.imgDel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtil.e(TAG, "-----< del onClick ");
                    LogUtil.e(TAG, "-----> url = " + url.toString() + "  pos = " + position);
                    // Only these four fragment types receive the position; with any other fragment
                    // the click only logs.
                    if (fragment instanceof OpenFishPondFragment) {
                        ((OpenFishPondFragment) fragment).delImg(position);
                    } else if (fragment instanceof PutTheFishFragment) {
                        ((PutTheFishFragment) fragment).delImg(position);
                    } else if (fragment instanceof CloseFishPondFragment) {
                        ((CloseFishPondFragment) fragment).delImg(position);
                    } else if (fragment instanceof ActivityFragment) {
                        ((ActivityFragment) fragment).delImg(position);
                    }
                }
            });

            // Centre-cropped into the cell, with img_df shown while loading and on failure;
            // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.img_df)
                    .error(R.drawable.img_df)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.sdvImage);
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.sdv_image)
        ImageView sdvImage;
        @Bind(R.id.img_del)
        ImageView imgDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
