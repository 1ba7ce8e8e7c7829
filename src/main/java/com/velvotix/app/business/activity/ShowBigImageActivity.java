/*
 * Shows a swipeable pager over a list of image locations passed in, and lets the user remove
 * images one by one. onCreate reads the list and the start index, binds the header views and
 * installs ImagePagerAdapter, which reads imgList directly rather than a copy. Deleting moves an
 * entry from imgList to delList, rebuilds the pages and updates the header count; finish then
 * packs both lists into the result.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;

import java.util.ArrayList;

/**
 * Big-image screen: pages through the images of the extra "img_list" (paths or URLs), starting at
 * "pos". The header's right text deletes the image shown; on leaving, the result carries the images
 * left ("preview_result") and those deleted ("delete_result"), as PhotoPreviewIntent's callers read
 * them.
 */
public class ShowBigImageActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * These are the images still kept. The adapter's count and pages come straight from this list,
     * so it must change only together with a notifyDataSetChanged.
     */
    private ArrayList<String> imgList;
    private ArrayList<String> delList = new ArrayList<>();
    private ImagePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        ButterKnife.bind(this);
        imgList = getIntent().getStringArrayListExtra("img_list");
        // A missing extra becomes an empty list, so size() and the adapter never see null.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        int pos = getIntent().getIntExtra("pos", 0);
        txtHeadRight.setText("删除");
        btnBack.setOnClickListener(this);
        txtHeadRight.setOnClickListener(this);
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Keeps the current/total title in step with swipes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitleIndex();
            }
        });
        viewPager.setCurrentItem(pos);
        // This call is needed as well as the listener. When pos is 0 the pager is already on that
        // page, no selection event fires, and the title would stay unset.
        setTitleIndex();
    }

    /**
     * Shows "current/total", e.g. 2/5.
     */
    private void setTitleIndex() {
        textHeadTitle.setText((viewPager.getCurrentItem() + 1) + "/" + imgList.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.txt_head_right:
                delCurrent();
                break;
        }
    }

    /**
     * Moves the image shown to the deleted list; when none is left the screen closes.
     */
    private void delCurrent() {
        // This guard covers an empty list, where remove would throw IndexOutOfBoundsException.
        if (imgList.isEmpty()) {
            return;
        }
        // remove(int) returns the removed path, which goes to delList. For example, [a, b, c] on
        // page 1 leaves [a, c] and delList [b].
        delList.add(imgList.remove(viewPager.getCurrentItem()));
        if (imgList.isEmpty()) {
            finish();
            return;
        }
        // With POSITION_NONE every page is rebuilt. The pager keeps its index, pulled back into
        // range when the last page was removed, so [a, c] from page 1 now shows c and the title
        // reads 2/2.
        adapter.notifyDataSetChanged();
        setTitleIndex();
    }

    /**
     * Every way out (header back, Back key) comes here, so the caller always gets both lists.
     */
    @Override
    public void finish() {
        // Both lists are attached as they are, so the result reflects every deletion made before
        // leaving.
        Intent data = new Intent();
        data.putStringArrayListExtra("preview_result", imgList);
        data.putStringArrayListExtra("delete_result", delList);
        setResult(RESULT_OK, data);
        super.finish();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the ImageView itself, as instantiateItem returns it.
            return view == object;
        }

        /**
         * Pages are rebuilt after a deletion, so the pages after it show the images that moved up.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView. Glide shows the placeholder until the image loads,
            // then fits the image inside the view.
            ImageView imageView = new ImageView(ShowBigImageActivity.this);
            Glide.with(ShowBigImageActivity.this).load(imgList.get(position))
                    .placeholder(R.drawable.img_df)
                    .fitCenter()
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
