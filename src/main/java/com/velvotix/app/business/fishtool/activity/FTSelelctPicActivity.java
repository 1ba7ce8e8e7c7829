/*
 * Lets the user build a grid of site photos, seeded from the comma-separated "site_pic" extra; a
 * trailing placeholder tile opens the image picker and any other tile opens a preview. imagePaths
 * is the shared state: image paths followed by the placeholder string. loadAdpater rebuilds it,
 * together with a fresh GridAdapter over that same list, whenever the set changes. New picks are
 * merged in and uploaded through FTSitePresenter at once. A preview that removes images sends them
 * to the presenter for deletion and uploads the rest. When the presenter reports through
 * callBackSuccuss, the screen returns RESULT_OK and closes.
 */
package com.velvotix.app.business.fishtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.bean.FishTool;
import com.velvotix.app.business.fishtool.presenter.FTSitePresenter;
import com.velvotix.app.business.interfaces.user.FishToolView;
import com.velvotix.app.business.preview.PhotoPreviewIntent;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 *  渔具照片选着
 */
public class FTSelelctPicActivity extends BaseActivity implements FishToolView {


    private static final String TAG = "SelelctPicActivity2";

    @Inject
    DataManager dataManager;

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.gridview)
    GridView gridview;

    /**
     * Replaced on every loadAdpater call; each adapter reads imagePaths itself, not a copy.
     */
    private GridAdapter gridAdapter;
    /**
     * 请求预览图片时使用
     */
    private static final int REQUEST_PREVIEW_CODE = 20;

    /**
     * 请求相机图片的自定义常量
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * 已选择图片的路径
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private FTSitePresenter sitePresenter;
    /**
     * Raw comma-separated file names from the starting intent; may be null, and initSitePic skips
     * it when StringUtil.isNull reports it.
     */
    private String sitePic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selelct_pic);
        ButterKnife.bind(this);
        // Binding and injection must both come before initData, which reads the bound views and
        // passes dataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    /**
     * 初始化布局组件
     */
    private void initData() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().densityDpi;
        // Columns are the screen width in pixels divided by densityDpi, roughly the width in
        // inches, with a floor of 3; e.g. 1080 px at 480 dpi gives 2, raised to 3.
        int rows = screenWidth / screenHeight;
        if (rows < 3) {
            rows = 3;
        }
        gridview.setNumColumns(rows);
        textHeadTitle.setText("添加图片");
        txtHeadRight.setVisibility(View.VISIBLE);
        txtHeadRight.setText("上传");
        txtHeadRight.setVisibility(View.GONE);

        sitePic = getIntent().getStringExtra("site_pic");
        sitePresenter = new FTSitePresenter(this, this, dataManager);

        // 末尾的占位项，显示为添加按钮
        imagePaths.add("000000\031");
        // The list starts as only the placeholder, so the add tile shows even when no photos were
        // passed in; initSitePic replaces the whole list when there are some.
        gridAdapter = new GridAdapter(imagePaths);
        gridview.setAdapter(gridAdapter);

        initSitePic();

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String imgs = (String) parent.getItemAtPosition(position);
                // The placeholder tile is found by equality with the placeholder string, not by
                // its position.
                if ("000000\031".equals(imgs)) {
                    LogUtil.e(TAG, "------> imgs = " + imgs);
                    // The count passed is 9 minus the real images, since imagePaths also holds the
                    // placeholder: 3 photos plus placeholder is size 4, giving 9 - 4 + 1 = 6.
                    ImageSelectorActivity.start(FTSelelctPicActivity.this, 9 - imagePaths.size() + 1, 1, true, true, true);
                } else {
                    ArrayList<String> imgList = new ArrayList<>();
                    for (String url : imagePaths) {
                        if (!url.contains("000000\031")) {
                            imgList.add(url);
                        }
                    }
                    if (imgList.size() != 0) {
                        PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(FTSelelctPicActivity.this);
                        // Because the placeholder is always last, a tapped image's grid position
                        // is also its index in imgList.
                        previewIntent.setCurrentItem(position);
                        previewIntent.setPhotoPaths(imgList);
                        startActivityForResult(previewIntent, REQUEST_PREVIEW_CODE);
                    }
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        txtHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSiteImage();
            }
        });
        // The memory cache is cleared here on the main thread, while clearDiskCache runs on its
        // own thread because Glide does not allow it on the main thread; both happen each time the
        // screen is created.
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(FTSelelctPicActivity.this).clearDiskCache();
            }
        }).start();
    }

    /**
     * 初始化渔场照片
     */
    private void initSitePic() {
        if (!StringUtil.isNull(sitePic)) {
            ArrayList<String> lists = new ArrayList<>();
            LogUtil.e(TAG, "-------> sitePic " + sitePic);
            // Empty pieces are skipped and each name gets the fixed host prefix; e.g.
            // "a.jpg,,b.jpg" yields two full addresses, all loaded in one loadAdpater call.
            String[] resouces = sitePic.split(",");
            for (String str : resouces) {
                if (!StringUtil.isNull(str)) {
                    lists.add("http://prof.res.shop-app.example/" + str);
                }
            }
            loadAdpater(lists);
        }
    }

    /**
     * 上传图片
     */
    private void uploadSiteImage() {
        // Sends the whole current set, not only new picks; entries containing the placeholder
        // string are left out.
        ArrayList<String> uploadList = new ArrayList<>();
        for (String url : imagePaths) {
            if (!url.contains("000000\031")) {
                uploadList.add(url);
            }
        }
        sitePresenter.uploadImg(uploadList);
    }

    @Override
    @SuppressLint("SdCardPath")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "=-------> requestCode  " + requestCode + "  resultCode = " + resultCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /**
                 * 选择照片的结果
                 */
                case 66:
                    // Picker result under request code 66: picked paths are appended after the
                    // current list, placeholder included, and loadAdpater moves the placeholder
                    // back to the end before the full set is uploaded.
                    ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                    Log.d(TAG, "list: list = [" + images.size());
                    ArrayList<String> dataList = new ArrayList<String>();
                    dataList.addAll(imagePaths);
                    dataList.addAll(images);
                    loadAdpater(dataList);
                    uploadSiteImage();
                    break;
                /**
                 * 预览图片的结果
                 */
                case REQUEST_PREVIEW_CODE:
                    // The preview returns the images kept and the ones removed; removed ones go to
                    // delOSSImage first.
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + ListExtra.size());
                    ArrayList<String> delList = data.getStringArrayListExtra("delete_result");
                    LogUtil.e(TAG, "------> 删除图片的地址为 = " + delList.toString());
                    delOSSImage(delList);
                    if (ListExtra != null && imagePaths != null) {
                        LogUtil.e(TAG, "-----  ListExtra.size() = " + ListExtra.size() + "  imagePaths.size() =   " + imagePaths.size());
                        // imagePaths.size() - 1 is the real image count before the preview; e.g. 4
                        // photos and a kept list of 3 differ, so the grid is reloaded and the 3
                        // are uploaded again, while an unchanged count only reloads.
                        if (ListExtra.size() != imagePaths.size() - 1) {
                            loadAdpater(ListExtra);
                            uploadSiteImage();
                        } else {
                            loadAdpater(ListExtra);
                        }
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 删除oss图片
     */
    private void delOSSImage(List<String> delList) {
        // Each removed address is cut to its last two path segments by clearHttpStr before the
        // list goes to the presenter; nothing is sent when ValidateUtil.isNull reports the list.
        if (!ValidateUtil.isNull(delList)) {
            List<String> mLists = new ArrayList<>();
            for (String url : delList) {
                mLists.add(clearHttpStr(url));
            }
            if (!ValidateUtil.isNull(mLists)) {
                sitePresenter.delOSSImage(mLists);
            }
        }
    }

    @Override
    public void showSuccuss() {
        UIHelper.ToastMessage(this, "上传成功");
    }

    @Override
    public void showError(String msg) {
        UIHelper.ToastMessage(this, msg);
    }

    @Override
    public void callBackSuccuss(String key, String value) {
        UIHelper.ToastMessage(this, "操作成功");
        // Marks the result OK for the caller before finishing; the success and error toasts above
        // leave the screen open.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void findFishToolSuccuss(FishTool fishTool) {
    }

    @Override
    public void findFishToolError(String success) {
    }

    /**
     * 适配图片
     */
    private void loadAdpater(ArrayList<String> paths) {
        // imagePaths is emptied first, so paths must be a different list object. paths itself is
        // changed too: remove(Object) drops only the first placeholder match, and one placeholder
        // is appended at the end.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000\031")) {
            paths.remove("000000\031");
        }
        paths.add("000000\031");
        imagePaths.addAll(paths);
        // The new adapter may trim the last entry of imagePaths; see GridAdapter.
        gridAdapter = new GridAdapter(imagePaths);
        gridview.setAdapter(gridAdapter);
        JSONArray obj;
        try {
            // The JSON array is built only to log the list.
            obj = new JSONArray(imagePaths);
            LogUtil.e(TAG, "-------> imgPaths = " + obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理http
     */
    private String clearHttpStr(String url) {
        // Keeps the last two "/" segments when there are at least three; e.g. "a/b/dir/x.jpg"
        // becomes "dir/x.jpg", while "dir/x.jpg" has two segments and is returned unchanged.
        String[] tmp = url.split("/");
        LogUtil.e(TAG, "-----> tmp length = " + tmp.length);
        if (tmp.length >= 3) {
            String value = tmp[tmp.length - 2] + "/" + tmp[tmp.length - 1];
            LogUtil.e(TAG, "----- > split url = " + value);
            url = value;
        }
        return url;
    }

    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Nine images plus the placeholder make 10 entries. Removing the last one drops the
            // placeholder, so no add tile appears once nine are chosen; this changes imagePaths
            // itself.
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(FTSelelctPicActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses a recycled tile and its cached ImageView when the grid passes one in,
            // inflating item_image only for new tiles.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String path = listUrls.get(position);
            LogUtil.e(TAG, "-------> GridAdapter path = " + path);
            if ((path).equals("000000\031")) {
                holder.image.setImageResource(R.drawable.icon_add);
            } else {
                // Other entries are loaded by Glide, showing img_df until the image arrives, then
                // cropped to fill the tile.
                Glide.with(FTSelelctPicActivity.this).load(path)
                        .placeholder(R.drawable.img_df)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);

            }

            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }
}
