package com.velvotix.app.business.fishtool.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.HpAttitudeDetailActivity;
import com.velvotix.app.business.activity.PublishDynActivity;
import com.velvotix.app.business.activity.ShowBigImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.velvotix.app.business.AppDriver.returnResult;
import static com.velvotix.app.business.AppDriver.text;
import static com.velvotix.app.business.fishtool.activity.ShopJobsTest.OWNER;
import static com.velvotix.app.business.fishtool.activity.ShopJobsTest.assertJpeg;
import static com.velvotix.app.business.fishtool.activity.ShopJobsTest.manage;
import static com.velvotix.app.business.fishtool.activity.ShopJobsTest.opened;
import static com.velvotix.app.business.fishtool.activity.ShopJobsTest.ossObject;
import static com.velvotix.app.business.fishtool.activity.ShopJobsTest.pickImage;
import static com.velvotix.app.business.fishtool.activity.ShopJobsTest.release;
import static com.velvotix.app.business.fishtool.activity.ShopJobsTest.picture;
import static com.velvotix.app.business.server.BackendServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's jobs E5 to E8 (brand articles, writing one, the shop's profile, its logo and
 * photos), run as the owner who logs in and picks the shop. A fresh stand-in per test.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopArticleAndProfileJobsTest extends BackendCase {
    /**
     * The app puts this prefix before keys it uploads to the dynamic bucket. Cutting it off leaves
     * the key to look up under fs-dynamic.
     */
    private static final String DYNA = "http://dyna.res.example/";

    @After
    public void releaseScreens() {
        release(app);
    }

    @Test
    public void e5BrandArticlesListOpenMoreAndDelete() {
        // three published articles (ids 3, 2, 1): the brand page shows the newest two
        server.state().find("articles", "id", 3).addProperty("status", 2);
        app.shopHome(OWNER);
        Activity brand = manage(app, 403);
        final ListView list = (ListView) brand.findViewById(R.id.list_view);
        // Waits for two articles plus the footer row that holds the more button.
        app.until(() -> list.getCount() == 2 + 1);
        // Newest comes first, so article 3 heads the list; its status had to change before the
        // screen loaded.
        assertEquals("【夜钓灯怎么选】", text(row(list, 0), R.id.tv_title));
        assertEquals("【新到一批光威手竿】", text(row(list, 1), R.id.tv_title));

        // open: the content is read, then the detail screen gets the article's values
        list.performItemClick(row(list, 1), 1, 1);
        Activity detail = opened(app, brand);
        assertEquals(HpAttitudeDetailActivity.class, detail.getClass());
        // These extras come from the content read for article 2, the row tapped at position 1.
        assertEquals("新到一批光威手竿", detail.getIntent().getStringExtra("title"));
        assertEquals("1/a2.jpg", detail.getIntent().getStringExtra("main_img"));
        assertEquals("4.5米到7.2米齐全，欢迎到店试竿。", detail.getIntent().getStringExtra("text"));
        WebView page = (WebView) detail.findViewById(R.id.webView);
        assertEquals(server.url() + "article/2", shadowOf(page).getLastLoadedUrl());

        // more: the footer opens all articles, a page of two, and a swipe at the end loads the next
        row(list, 2).findViewById(R.id.btn_clear_history).performClick();
        Activity more = opened(app, detail);
        assertEquals(MoreArticleActivity.class, more.getClass());
        final ListView all = (ListView) more.findViewById(R.id.list_view);
        app.until(() -> all.getAdapter().getCount() == 2);
        // The second page is fetched only after the swipe, so the count moves from 2 to 3.
        swipeUp(all);
        app.until(() -> all.getAdapter().getCount() == 3);
        assertEquals("【春季鲫鱼调漂心得】", text(row(all, 2), R.id.tv_title));

        // delete on the brand page, after the confirmation
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait is on the text rather than the count, because the list refills to the same
        // size: article 1 moves up into row 1.
        app.until(() -> "【春季鲫鱼调漂心得】".equals(text(row(list, 1), R.id.tv_title)));
        assertNull(server.state().find("articles", "id", 2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2 + 1, list.getCount());
    }

    @Test
    public void e6WriteBrandArticleWithTextAndPicture() throws Exception {
        File photo = picture("catch.jpg");
        app.shopHome(OWNER);
        Activity brand = manage(app, 403);
        brand.findViewById(R.id.rl_add_contribte).performClick();
        final Activity publish = opened(app, brand);
        assertEquals(PublishDynActivity.class, publish.getClass());
        final View form = publish.getWindow().getDecorView();
        assertEquals("发布投稿", text(form, R.id.textHeadTitle));
        // the category offered first is the brand's first chosen field
        app.until(() -> text(form, R.id.tv_name).length() > 0);
        assertEquals("台钓", text(form, R.id.tv_name));

        ((EditText) publish.findViewById(R.id.et_title)).setText("新款浮漂到货");
        ListView parts = (ListView) publish.findViewById(R.id.list_view);
        ((EditText) row(parts, 0).findViewById(R.id.et_content)).setText("本周到店八折。");
        publish.findViewById(R.id.rl_add_pic).performClick();
        pickImage(app, publish, photo);
        // Picking an image appends a picture part after the text, making two parts.
        assertEquals(2, parts.getAdapter().getCount());

        publish.findViewById(R.id.txt_head_right).performClick();
        app.until(publish::isFinishing);
        JsonObject article = server.state().find("articles", "title", "新款浮漂到货");
        // The first offered category becomes the subtitle, and status 2 is the one that made an
        // article listed in e5.
        assertEquals("台钓", str(article, "subTitle"));
        assertEquals("2", str(article, "status"));
        assertEquals("1001", str(article, "uid"));
        String picture = str(article, "mainPicture");
        assertTrue(picture, picture.startsWith(DYNA + "1/") && picture.endsWith(".jpg"));
        assertEquals("本周到店八折。\u0019" + picture + "\u0018", str(article, "content"));
        // The uploaded object must be a real JPEG, stored at the key that follows DYNA.
        assertJpeg(ossObject(server, "fs-dynamic/" + picture.substring(DYNA.length())));

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // the brand page reloads its articles (PublishArticleEvent)
        final ListView list = (ListView) brand.findViewById(R.id.list_view);
        app.until(() -> "【新款浮漂到货】".equals(text(row(list, 0), R.id.tv_title)));
    }

    @Test
    public void e6PublishRefusesBadTitleOrEmptyText() {
        app.shopHome(OWNER);
        Activity brand = manage(app, 403);
        brand.findViewById(R.id.rl_add_contribte).performClick();
        Activity publish = opened(app, brand);
        // Counted before the taps; an unchanged count later shows that no upload token was asked
        // for.
        int tokens = server.state().list("ossTokens").size();

        publish.findViewById(R.id.txt_head_right).performClick();
        // The checks run in order: title present, then title length, then content. Each stops the
        // publish with its own toast.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_title)).setText("浮");
        publish.findViewById(R.id.txt_head_right).performClick();
        // A one-character title is refused as too short.
        assertEquals("标题字数大于2 小于20", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_title)).setText("新款浮漂到货");
        publish.findViewById(R.id.txt_head_right).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        app.settle(300);
        assertEquals(tokens, server.state().list("ossTokens").size());
        assertNull(server.state().find("articles", "title", "新款浮漂到货"));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void e7EditShopContactPhoneAndProductTypesAndBrands() {
        app.shopHome(OWNER);
        Activity shop = manage(app, 404);
        assertEquals(FTNewFishToolManagerActivity.class, shop.getClass());
        final View page = shop.getWindow().getDecorView();
        // Waits until the shop's details have loaded into the page.
        app.until(() -> text(page, R.id.new_fish_tool_name).length() > 0);
        assertEquals("青湖渔具店", text(page, R.id.new_fish_tool_name));
        assertEquals("(K码：120-030-305)", text(page, R.id.new_fish_tool_k_number));
        assertEquals("周建国", text(page, R.id.content_name));

        // one field through its dialog
        shop.findViewById(R.id.edit_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText value = (EditText) dialog.findViewById(R.id.et_value);
        // The dialog opens filled with the current contact.
        assertEquals("周建国", value.getText().toString());
        value.setText("周海");
        dialog.findViewById(R.id.tv_save).performClick();
        final JsonObject stored = server.state().find("shops", "shopId", 1);
        app.until(() -> "周海".equals(str(stored, "contact")) && "周海".equals(text(page, R.id.content_name)));

        // a malformed phone is refused and not stored
        shop.findViewById(R.id.edit_phone).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText("1380abc");
        dialog.findViewById(R.id.tv_save).performClick();
        // Waits in case a request went out anyway; the stored phone must stay the owner's original
        // number.
        app.settle(300);
        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", str(stored, "phone"));

        // product types: the stored ones start ticked; one taken off and one added, saved in tap order
        choose(R.id.edit_product_type, shop, 1, 3);
        app.until(() -> "鱼竿,饵料,浮漂".equals(str(stored, "ptype")));
        assertEquals("鱼竿,饵料,浮漂", text(page, R.id.product_type));
        // Tapping option 0 once more takes the first type off, leaving the other two in their
        // saved order.
        choose(R.id.edit_product_type, shop, 0);
        app.until(() -> "饵料,浮漂".equals(str(stored, "ptype")));

        // Brands follow the same rule: ticked ones toggle, and the result is saved in tap order.
        choose(R.id.edit_product_brand, shop, 1, 2);
        app.until(() -> "光威,佳钓尼".equals(str(stored, "pbrand")));
        assertEquals("光威,佳钓尼", text(page, R.id.product_brand));
    }

    @Test
    public void e8ShopLogoAndPhotoGallery() throws Exception {
        File logo = picture("logo.jpg");
        File first = picture("shop1.jpg");
        File second = picture("shop2.jpg");
        app.shopHome(OWNER);
        Activity shop = manage(app, 404);

        // the logo goes to {shopId}/logo.jpg
        shop.findViewById(R.id.new_fish_tool_head).performClick();
        pickImage(app, shop, logo);
        // The logo upload is asynchronous, so the test waits for the object before checking it is
        // a JPEG.
        app.until(() -> ossObject(server, "fs-profile/1/logo.jpg") != null);
        assertJpeg(ossObject(server, "fs-profile/1/logo.jpg"));

        // photos: each one added is uploaded and the list saved at once; the shop page shows them
        final GridView shown = (GridView) shop.findViewById(R.id.gridview);
        // The add cell sits after the existing photos: at position 0 with none, and at 1 with one.
        addPhoto(shop, first, 0);
        app.until(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 1);
        final JsonObject stored = server.state().find("shops", "shopId", 1);
        String key1 = str(stored, "resources");
        // A key is the shop id folder plus one file name with no comma, because resources joins
        // keys with commas.
        assertTrue(key1, key1.matches("1/[^,/]+\\.jpg"));
        assertJpeg(ossObject(server, "fs-profile/" + key1));

        addPhoto(shop, second, 1);
        app.until(() -> shown.getAdapter().getCount() == 2);
        String[] keys = str(stored, "resources").split(",");
        assertEquals(2, keys.length);
        // A new photo is appended, and the first key keeps its place.
        assertEquals(key1, keys[0]);
        assertJpeg(ossObject(server, "fs-profile/" + keys[1]));

        // delete the first one in the preview: its object goes, the list keeps the second
        final Activity photos = openPhotos(shop);
        clickItem((GridView) photos.findViewById(R.id.gridview), 0);
        Activity preview = opened(app, photos);
        assertEquals(ShowBigImageActivity.class, preview.getClass());
        // The header's right button deletes the shown photo. Going back returns the result to the
        // photo screen, which finishes and in turn returns to the shop page.
        preview.findViewById(R.id.txt_head_right).performClick();
        preview.findViewById(R.id.btnBack).performClick();
        returnResult(photos, preview);
        app.until(photos::isFinishing);
        returnResult(shop, photos);
        // Waits until both the grid has shrunk and the first photo's object is gone.
        app.until(() -> shown.getAdapter().getCount() == 1 && ossObject(server, "fs-profile/" + key1) == null);
        assertEquals(keys[1], str(stored, "resources"));
    }

    // ---- helpers ----

    /** Opens a multi-select dialog of the shop page, taps those options and saves. */
    private void choose(int row, Activity shop, int... options) {
        shop.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) dialog.findViewById(R.id.fishlistView);
        // Each tap toggles one option in the order given; nothing is saved until tv_save.
        for (int option : options) {
            clickItem(list, option);
        }
        dialog.findViewById(R.id.tv_save).performClick();
    }

    private Activity openPhotos(Activity shop) {
        shop.findViewById(R.id.edit_photo).performClick();
        Activity photos = opened(app, shop);
        // Checks which screen came up, so a wrong screen fails here rather than in a later lookup.
        assertEquals(FTSelelctPicActivity.class, photos.getClass());
        return photos;
    }

    /** On the photo screen: taps the add cell at that position, picks the image; back on the shop. */
    private void addPhoto(Activity shop, File image, int addCell) {
        final Activity photos = openPhotos(shop);
        clickItem((GridView) photos.findViewById(R.id.gridview), addCell);
        pickImage(app, photos, image);
        // The photo screen's result is passed to the shop only once that screen has finished.
        app.until(photos::isFinishing);
        returnResult(shop, photos);
    }

    private static void clickItem(AdapterView<?> view, int position) {
        // Clicks with the row view, passing the position as both the position and the id.
        view.performItemClick(row(view, position), position, position);
    }

    /** The row shown at that position (or one made by the adapter when it is not laid out). */
    private static View row(AdapterView<?> list, int position) {
        // getChildAt counts from the first visible row, so the position is shifted by it. A row
        // off screen, or a list never laid out, gives null and falls back to a fresh adapter view.
        // That view shows the same data but is not attached to the list.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row != null ? row : list.getAdapter().getView(position, null, list);
    }

    /** A finger drag up the list and let go, as at the end of a scroll. */
    private static void swipeUp(ListView list) {
        // Five moves of 40 px, 10 ms apart, take the finger from y 300 to y 100. The release comes
        // at 500 ms, and x stays at the middle of the list.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 300 - i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 100, 0));
    }
}
