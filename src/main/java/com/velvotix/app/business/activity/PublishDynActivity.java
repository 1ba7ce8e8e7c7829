/*
 * Editor for a post made of an ordered list of parts held in PublishAdapter. Text, picked images
 * and a recorded video are appended through addPublish, and a category comes from a dropdown the
 * presenter fills. onCreate binds views and injects dataManager; initData then reads the type,
 * seeds one text part and requests categories, and only then are listeners set. The publish button
 * hands control to PublishPresenter, which reads the title, category, parts, type, place name and
 * coordinates through the IPublishView getters and answers with showSuccess or showError.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Publish;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.adapter.CategoryAdapter;
import com.velvotix.app.business.fishtool.adapter.PublishAdapter;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.fishtool.event.PublishArticleEvent;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.interfaces.user.IPublishView;
import com.velvotix.app.business.map.activity.LocationActivity;
import com.velvotix.app.business.presenter.PublishPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes a post of ordered parts (text, images, video) with a title and a category, and publishes
 * it through PublishPresenter. Extra "type": PUBLISH_DYN_TYPE for a site post (ManagerFragment),
 * PUBLISH_ARTICLE_TYPE for a brand article (the brand pages), which also asks for the spot's name
 * and location.
 */
public class PublishDynActivity extends BaseActivity implements IPublishView, View.OnClickListener {
    /**
     * Tag for the log lines written when results come back.
     */
    private static final String TAG = PublishDynActivity.class.getSimpleName();

    /**
     * A fishing site's post.
     */
    public static final int PUBLISH_DYN_TYPE = 3;
    /**
     * A fishing site's put-fish post; sent like PUBLISH_DYN_TYPE.
     */
    public static final int PUBLISH_PUT_FISH_TYPE = 1;
    /**
     * A shop's brand article.
     */
    public static final int PUBLISH_ARTICLE_TYPE = 2;

    /**
     * Dictionary of the post categories.
     */
    private static final String CATEGORY_DICT = "article_category";

    /**
     * Request codes for the video recorder and the location picker, matched in onActivityResult
     * alongside ImageSelectorActivity.REQUEST_IMAGE.
     */
    private static final int REQUEST_VIDEO = 3;
    private static final int REQUEST_LOCATION = 4;

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_site)
    LinearLayout llSite;
    @Bind(R.id.et_site_name)
    EditText etSiteName;
    @Bind(R.id.rl_location)
    RelativeLayout rlLocation;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.list_view)
    MyListView listView;
    @Bind(R.id.rl_add_p)
    RelativeLayout rlAddP;
    @Bind(R.id.rl_add_pic)
    RelativeLayout rlAddPic;
    @Bind(R.id.rl_add_video)
    RelativeLayout rlAddVideo;

    @Inject
    DataManager dataManager;

    private PublishPresenter publishPresenter;
    private PublishAdapter publishAdapter;
    private CategoryAdapter categoryAdapter;
    private ListView categoryListView;
    private PopupWindow window;
    /**
     * Read once from the intent. Any value other than PUBLISH_ARTICLE_TYPE, PUBLISH_PUT_FISH_TYPE
     * included, gets the post title, the hidden site block and the dictionary categories.
     */
    private int type;
    /**
     * Both stay 0 until a location is picked, and are sent as they are.
     */
    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dyn);
        ButterKnife.bind(this);
        // Injection runs before initData, which hands dataManager to the presenter.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void initData() {
        // A missing extra defaults to a site post.
        type = getIntent().getIntExtra("type", PUBLISH_DYN_TYPE);
        if (type == PUBLISH_ARTICLE_TYPE) {
            textHeadTitle.setText("发布投稿");
            llSite.setVisibility(View.VISIBLE);
        } else {
            textHeadTitle.setText("发布动态");
            llSite.setVisibility(View.GONE);
        }
        txtHeadRight.setText("发布");
        publishPresenter = new PublishPresenter(this, this, dataManager);
        publishAdapter = new PublishAdapter(this, this);
        // The adapter is attached before the first part is added, so the seed part shows at once.
        listView.setAdapter(publishAdapter);
        // The post starts from one empty text part, as the article editor does.
        addPublish(1, null, null);

        // The category list is built in code and only shown later, inside the popup window.
        categoryListView = new ListView(this);
        categoryListView.setVerticalScrollBarEnabled(false);
        categoryAdapter = new CategoryAdapter(this);
        categoryListView.setAdapter(categoryAdapter);
        // An article's categories are the brand's own fields; a site post's come from the
        // dictionary.
        if (type == PUBLISH_ARTICLE_TYPE) {
            publishPresenter.findFiledList(SearchTypeEnum.NEW);
        } else {
            publishPresenter.findDictsList(CATEGORY_DICT);
        }
    }

    private void setListener() {
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Impression> dataList = categoryAdapter.getDataList();
                // The position is checked against the data list before use, so a click beyond it
                // is ignored.
                if (position < dataList.size()) {
                    tvName.setText(dataList.get(position).getLabel());
                    if (window != null) {
                        window.dismiss();
                    }
                }
            }
        });
        btnBack.setOnClickListener(this);
        txtHeadRight.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlLocation.setOnClickListener(this);
        rlAddP.setOnClickListener(this);
        rlAddPic.setOnClickListener(this);
        rlAddVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.txt_head_right:
                // The presenter reads every field through the view getters; nothing is gathered
                // here.
                publishPresenter.publish();
                break;
            case R.id.rl_name:
                showNumList();
                break;
            case R.id.rl_location:
                startActivityForResult(new Intent(this, LocationActivity.class), REQUEST_LOCATION);
                break;
            case R.id.rl_add_p://添加文字
                addPublish(1, null, null);
                break;
            case R.id.rl_add_pic://添加图片
                // Opens the picker in multiple mode with 9 as its count argument. Each pick
                // appends its images, so repeated picks keep adding parts.
                ImageSelectorActivity.start(this, 9, ImageSelectorActivity.MODE_MULTIPLE, true, false, true);
                break;
            case R.id.rl_add_video://添加视频
                startActivityForResult(new Intent(this, NewRecordVideoActivity.class), REQUEST_VIDEO);
                break;
        }
    }

    /**
     * Appends a part: id 1 text, 2 image (resouce = its path), 3 video (resouce = its path,
     * thumbnailPic = its first frame in Base64).
     */
    private void addPublish(int id, String resouce, String thumbnailPic) {
        Publish publish = new Publish();
        publish.setId(id);
        publish.setResouce(resouce);
        publish.setThumbnailPic(thumbnailPic);
        // Parts go onto the adapter's own list, so their order on screen is the order
        // getPublishDatas returns.
        publishAdapter.getDataList().add(publish);
        publishAdapter.notifyDataSetChanged();
    }

    /**
     * Called by PublishAdapter after it removed a part: an emptied post gets its empty text part
     * back.
     */
    public void refreshDel() {
        // Only refills the list and does not notify the adapter itself.
        if (publishAdapter.getDataList().isEmpty()) {
            Publish publish = new Publish();
            publish.setId(1);
            publishAdapter.getDataList().add(publish);
        }
    }

    /**
     * The category list drops down under its row; it is created once and reused.
     */
    private void showNumList() {
        // Created on first use with the row's width at that moment, and the same window is reused
        // afterwards.
        if (window == null) {
            window = new PopupWindow(categoryListView, rlName.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        window.setFocusable(true);
        // A background drawable is set so that touches outside the window can dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.showAsDropDown(rlName);
    }

    /**
     * The video's first frame as Base64 JPEG, the form PublishAdapter shows and PublishPresenter
     * uploads; null when no frame can be read.
     */
    private String getVideoThumbnail(String path) {
        // MINI_KIND asks for a reduced-size frame.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90. The Base64 text uses DEFAULT flags, which wrap it into lines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "------> requestCode = " + requestCode + "   resultCode = " + resultCode);
        // A cancelled or empty result from any picker changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case ImageSelectorActivity.REQUEST_IMAGE:
                // Each picked path becomes its own image part, in the order the picker returned
                // them.
                ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.EXTRA_RESULT);
                if (images != null) {
                    for (String path : images) {
                        addPublish(2, path, null);
                    }
                }
                break;
            case REQUEST_VIDEO:
                String filePath = data.getStringExtra(NewRecordVideoActivity.KEY_FILE_PATH);
                LogUtil.e(TAG, "-----filePath = " + filePath);
                // The part is added even when the thumbnail is null because no frame could be
                // read.
                addPublish(3, filePath, getVideoThumbnail(filePath));
                break;
            case REQUEST_LOCATION:
                // The picker returns longitude "Ing", latitude "Iat" and the address in two parts.
                lng = data.getDoubleExtra("Ing", 0);
                lat = data.getDoubleExtra("Iat", 0);
                // The two address parts are joined without a separator, the detailed part first.
                tvLocation.setText(data.getStringExtra("DetailedAddress") + data.getStringExtra("Address"));
                break;
        }
    }

    @Override
    public String getLocName() {
        // Returns whatever the location row shows; until a location is picked that is the row's
        // initial text.
        return tvLocation.getText().toString();
    }

    @Override
    public String getFishSiteName() {
        return etSiteName.getText().toString().trim();
    }

    @Override
    public double getLat() {
        return lat;
    }

    @Override
    public double getLng() {
        return lng;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getCategory() {
        // The category is sent as its shown label, not as an id.
        return tvName.getText().toString();
    }

    @Override
    public String getPublishTitle() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public List<Publish> getPublishDatas() {
        // Returns the adapter's live list, so the presenter sees exactly the parts on screen.
        return publishAdapter.getDataList();
    }

    /**
     * The brand pages reload their articles on PublishArticleEvent.
     */
    @Override
    public void showSuccess() {
        // The event is posted before finish, so listeners can reload while this screen closes.
        EventBus.getDefault().post(new PublishArticleEvent("发布成功"));
        UIHelper.ToastMessage(this, "发布成功");
        finish();
    }

    @Override
    public void showError(String msg) {
        UIHelper.ToastMessage(this, msg);
    }

    /**
     * For an article only the brand's chosen fields (status 1) are offered. The first category
     * becomes the default while none is chosen.
     */
    @Override
    public void notifyCategoryDataChange(List<Impression> lists, SearchTypeEnum typeEnum) {
        List<Impression> temp = new ArrayList<>();
        if (lists != null) {
            for (Impression impression : lists) {
                // Site posts keep every entry, and articles drop entries whose status is not 1.
                if (type != PUBLISH_ARTICLE_TYPE || impression.getStatus() == 1) {
                    temp.add(impression);
                }
            }
        }
        // A category the user already chose is kept when the list reloads.
        if (!temp.isEmpty() && tvName.getText().length() == 0) {
            tvName.setText(temp.get(0).getLabel());
        }
        // Even an empty filtered list is handed to the adapter, together with the typeEnum the
        // presenter sent.
        categoryAdapter.addOrReplaceData(temp, typeEnum);
        categoryAdapter.notifyDataSetChanged();
    }
}
