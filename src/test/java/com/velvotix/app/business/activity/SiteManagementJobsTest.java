/*
 * Drives the site owner's order list, post publishing, site profile and site photo screens through
 * their real views. It then checks both the screens and the test server's records (server.state())
 * and its object storage, which is reached over HTTP. The static helpers ownerOnManagementTab,
 * openModule, pickImage and popupItem are shared with SiteManagementJobs2Test. Every test first
 * logs in and opens the management tab, then taps a module cell. Image picking never starts the
 * picker screen: pickImage answers the pending request with a file written into the per-test
 * temporary folder. Storage checks go through oss, which fetches a fresh security token for every
 * request.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.bean.Order;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.fragment.ManagerFragment;
import com.velvotix.app.business.utils.SPUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.velvotix.app.business.AppDriver.latestPopup;
import static com.velvotix.app.business.AppDriver.returnResult;
import static com.velvotix.app.business.AppDriver.tapCell;
import static com.velvotix.app.business.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The site owner's management jobs D1 (orders), D3 (publish a post), D4 (site profile) and D5
 * (site photos), each reached from the management tab's grid after a password login. The pond
 * and ticket product jobs are in SiteManagementJobs2Test, which uses the helpers here.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteManagementJobsTest extends BackendCase {
    /** A PNG of 8 x 8 pixels, the image the picker hands back. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOQqziBFTEMLQkABkZXgW0sEx8AAAAASUVORK5CYII=";

    /**
     * JUnit creates this folder before each test and deletes it afterwards. The picked image files
     * are written here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void d1OrdersListFilterBySearchAndCategory() {
        ownerOnManagementTab(app);
        // Module 49 opens OrderActivity2, with the nine seeded orders as groups of its expandable
        // list.
        Activity orders = openModule(app, 49);
        assertEquals(OrderActivity2.class, orders.getClass());
        assertEquals(9, orderIds(orders).size());

        TextView search = (TextView) orders.findViewById(R.id.search);
        // The search runs when the keyboard's search action fires, not as the text changes. An
        // exact order id narrows the list to that order.
        search.setText("S10003");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle(200);
        assertEquals("[S10003]", orderIds(orders).toString());

        // the search looks only at the orders shown; an empty search reloads them all
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle(300);
        assertEquals(9, orderIds(orders).size());

        // a nickname matches too; no match shows an empty list and says so
        search.setText("老船长");
        // A nickname match can return several orders; here two orders share it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[S10003, S10008]", orderIds(orders).toString());
        search.setText("S99999");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, orderIds(orders).size());
        // No match empties the list and shows a toast.
        assertEquals("搜素完成，没有相关数据", ShadowToast.getTextOfLatestToast());

        // the category popup: "待支付" (unpaid), then "已失效" (cancelled)
        popupItem(orders, 2);
        // Each category pick is a reload, so the list is read only after settling.
        app.settle(300);
        assertEquals("[S10008]", orderIds(orders).toString());
        popupItem(orders, 5);
        app.settle(300);
        assertEquals("[S10009]", orderIds(orders).toString());
    }

    @Test
    public void d3PublishPostWithTextAndImage() throws IOException {
        ownerOnManagementTab(app);
        // Module 41 opens PublishDynActivity. Its category starts at "鱼获".
        PublishDynActivity publish = (PublishDynActivity) openModule(app, 41);
        assertEquals("鱼获", text(publish, R.id.tv_name));

        publish.findViewById(R.id.rl_name).performClick();
        // The category chooser is a popup whose content view is a ListView, and item 1 is "钓技".
        ListView categories = (ListView) latestPopup().getContentView();
        categories.performItemClick(null, 1, 1);
        assertEquals("钓技", text(publish, R.id.tv_name));

        ((TextView) publish.findViewById(R.id.et_title)).setText("周末钓技分享");
        partText(publish, 0, "今天一号塘上了好几条大鲫鱼");
        // rl_add_pic starts the image picker for a result, and pickImage answers it at once. The
        // post then has two parts: the text and the image.
        publish.findViewById(R.id.rl_add_pic).performClick();
        pickImage(publish, tmp.newFolder());
        app.settle(100);
        assertEquals(2, publish.getPublishDatas().size());

        publish.findViewById(R.id.txt_head_right).performClick();
        // Publishing finishes the screen. The wait allows up to 10000 ms.
        app.until(publish::isFinishing, 10000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JsonObject post = server.state().list("sitePosts").get(0).getAsJsonObject();
        assertEquals("周末钓技分享", post.get(ReqParamsCons.TITLE).getAsString());
        assertEquals("钓技", post.get(ReqParamsCons.SUB_TITLE).getAsString());
        String[] parts = post.get(ReqParamsCons.CONTENT).getAsString().split("\u0019");
        assertEquals("今天一号塘上了好几条大鲫鱼", parts[0]);
        assertTrue(parts[1], parts[1].matches("1/\\w+\\.jpg\u0018"));
        assertTrue(ossObject("fs-dynamic", parts[1].substring(0, parts[1].length() - 1)) > 0);
    }

    @Test
    public void d3PublishRefusesBadTitleAndEmptyText() {
        ownerOnManagementTab(app);
        PublishDynActivity publish = (PublishDynActivity) openModule(app, 41);

        ((TextView) publish.findViewById(R.id.et_title)).setText("鱼");
        partText(publish, 0, "内容");
        publish.findViewById(R.id.txt_head_right).performClick();
        assertEquals("标题字数大于2 小于20", ShadowToast.getTextOfLatestToast());

        ((TextView) publish.findViewById(R.id.et_title)).setText("放鱼通知");
        // After this tap and a settle, publishing is refused with "请输入内容".
        publish.findViewById(R.id.rl_add_p).performClick();
        app.settle(100);
        publish.findViewById(R.id.txt_head_right).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        app.settle(300);
        assertFalse(publish.isFinishing());
        // No refused publish reached the server, so sitePosts stays empty and the screen stays
        // open.
        assertEquals(0, server.state().list("sitePosts").size());
    }

    @Test
    public void d4EditContactManAndIntroductionThroughTheirDialogs() {
        ownerOnManagementTab(app);
        Activity site = openModule(app, 42);
        // Module 42 is NewFishPlaceManagerActivity, showing site 1's name and contact person.
        assertEquals(NewFishPlaceManagerActivity.class, site.getClass());
        assertEquals("青湖垂钓园", text(site, R.id.fish_site_name));
        assertEquals("周建国", text(site, R.id.content_name));

        site.findViewById(R.id.edit_name).performClick();
        // Each profile field is edited in a dialog whose et_value starts with the current value.
        // Saving updates the screen, shows a toast and stores the field on the site record.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView value = (TextView) dialog.findViewById(R.id.et_value);
        assertEquals("周建国", value.getText().toString());
        value.setText("周海");
        dialog.findViewById(R.id.tv_save).performClick();
        app.settle(300);

        assertEquals("周海", text(site, R.id.content_name));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周海", site(1).get(ReqParamsCons.CONTACT_MAN).getAsString());

        // the introduction: its dialog reopens with the saved text, the type stays
        site.findViewById(R.id.edit_introduce).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_value)).setText("新开夜钓池。");
        dialog.findViewById(R.id.tv_save).performClick();
        app.settle(300);
        assertEquals("新开夜钓池。", site(1).get(ReqParamsCons.FISH_SITE_INFO).getAsString());
        site.findViewById(R.id.edit_introduce).performClick();
        assertEquals("新开夜钓池。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_value)).getText().toString());
        assertEquals("商业钓场", text(site, R.id.site_type));
    }

    @Test
    public void d4RefusesBadPhoneAndStaysBlankWithoutRegions() {
        ownerOnManagementTab(app);
        Activity site = openModule(app, 42);
        // The number dialog refuses a seven-digit number. Both the shown number and the stored
        // PHONE_NUM keep the seeded value.
        site.findViewById(R.id.edit_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_value)).setText("1380000");
        dialog.findViewById(R.id.tv_save).performClick();
        app.settle(300);
        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", text(site, R.id.content_phone));
        assertEquals("13800000001", site(1).get(ReqParamsCons.PHONE_NUM).getAsString());

        // the profile is drawn only once the start-up region sync (A8) has succeeded
        site.finish();
        // Clears the region flag before reopening the screen, which then leaves the site name
        // empty.
        SPUtils.put(site, "is_load_region", false);
        Activity again = openModule(app, 42);
        assertEquals("", text(again, R.id.fish_site_name));
    }

    @Test
    public void d5AddSitePhotoUploadsAndSaves() throws IOException {
        ownerOnManagementTab(app);
        Activity site = openModule(app, 42);
        // edit_photo opens SelelctPicActivity2. Its grid has three cells while the site stores two
        // photos.
        site.findViewById(R.id.edit_photo).performClick();
        Activity photos = app.settle(300);
        assertEquals(SelelctPicActivity2.class, photos.getClass());
        GridView grid = (GridView) photos.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount());

        // Tapping cell 2 starts the image picker, which pickImage answers.
        grid.performItemClick(null, 2, 2);
        pickImage(photos, tmp.newFolder());
        app.until(photos::isFinishing, 10000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // RESOURCES is a comma-separated list of keys. The two stored keys keep their order, and
        // the upload is appended as "1/<word characters>.jpg", with its object present in the
        // "fs-profile" bucket.
        String[] keys = site(1).get(ReqParamsCons.RESOURCES).getAsString().split(",");
        assertEquals("1/pic1.jpg", keys[0]);
        assertEquals("1/pic2.jpg", keys[1]);
        assertTrue(keys[2], keys[2].matches("1/\\w+\\.jpg"));
        assertTrue(ossObject("fs-profile", keys[2]) > 0);

        // Once the photo screen's result is handed back, the site screen's own grid shows three
        // cells.
        returnResult(site, photos);
        app.settle(300);
        assertEquals(3, ((GridView) site.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void d5RemoveSitePhotoInPreview() throws IOException {
        // Stores an object under the first photo's key, so that its removal from storage can be
        // seen.
        putOssObject("fs-profile", "1/pic1.jpg");
        ownerOnManagementTab(app);
        Activity site = openModule(app, 42);
        site.findViewById(R.id.edit_photo).performClick();
        Activity photos = app.settle(300);
        ((GridView) photos.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        Activity preview = app.settle(300);
        assertEquals(ShowBigImageActivity.class, preview.getClass());

        // The title bar's right button, then the back button, then handing the preview's result to
        // the photo screen. After this the photo screen saves and closes.
        preview.findViewById(R.id.txt_head_right).performClick();
        preview.findViewById(R.id.btnBack).performClick();
        returnResult(photos, preview);
        app.until(photos::isFinishing, 5000);
        // Only the second key is left in RESOURCES.
        assertEquals("1/pic2.jpg", site(1).get(ReqParamsCons.RESOURCES).getAsString());
        // Polls until the storage answers something other than 200 for the removed key, which
        // ossObject reports as -1.
        app.until(() -> ossObject("fs-profile", "1/pic1.jpg") < 0, 5000);
    }

    // ---- helpers, also used by SiteManagementJobs2Test ----

    /** Starts the app, logs the owner of site 1 in, chooses the site and opens the management tab. */
    static void ownerOnManagementTab(AppDriver app) {
        // siteHome logs in with the owner's number. The footbar's user button then opens the
        // management tab, and the settle lets its grid load.
        app.siteHome("13800000001").findViewById(R.id.main_footbar_user).performClick();
        app.settle(300);
    }

    /** Taps the management grid's cell of that module id; returns the screen it opens. */
    static Activity openModule(AppDriver app, int moduleId) {
        // Looks through every open screen for a MainActivity and takes the last ManagerFragment it
        // holds. If none is found, manager stays null and the getView call below throws a
        // NullPointerException.
        ManagerFragment manager = null;
        for (Activity a : app.screens()) {
            if (a instanceof MainActivity) {
                for (Fragment f : ((MainActivity) a).getSupportFragmentManager().getFragments()) {
                    if (f instanceof ManagerFragment) {
                        manager = (ManagerFragment) f;
                    }
                }
            }
        }
        tapCell(manager.getView(), moduleId);
        return app.settle(300);
    }

    /**
     * Answers the image picker that the caller has just started for a result with the path of a
     * small image file made in that folder; the picker screen itself is not started.
     */
    static void pickImage(Activity caller, File folder) throws IOException {
        // The caller must already have started the picker for a result. Otherwise there is no
        // pending request, and reading .intent throws a NullPointerException.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Takes the same start off the application's queue as well, so later checks for started
        // screens do not see the picker.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), request.getComponent().getClassName());
        File image = new File(folder, "pick.png");
        // Writes the PNG bytes as "pick.png". Calling this twice with one folder overwrites the
        // file.
        Files.write(image.toPath(), Base64.getDecoder().decode(PNG));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        // Delivers RESULT_OK with a one-element path list under EXTRA_RESULT, the way the picker
        // reports a choice.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(ImageSelectorActivity.EXTRA_RESULT, paths));
    }

    /** Taps the item at that position of the popup menu under the title bar's right text. */
    static void popupItem(Activity activity, int position) {
        // The popup opens from the title bar's right text. The position is a child index of its
        // content view.
        activity.findViewById(R.id.txt_head_right).performClick();
        ((ViewGroup) latestPopup().getContentView()).getChildAt(position).performClick();
    }

    /** The site as the stand-in holds it. */
    private JsonObject site(int siteId) {
        // The site record with that fishSiteId, read from the server's current state.
        return server.state().find("sites", "fishSiteId", siteId);
    }

    /** The size of an object the stand-in's OSS holds, -1 if none. */
    private int ossObject(String bucket, String key) {
        try {
            HttpURLConnection c = oss(bucket, key);
            // HttpURLConnection reports a 404 as a code rather than an exception. So any non-200
            // answer, such as a missing object, gives -1.
            if (c.getResponseCode() != 200) {
                return -1;
            }
            try (InputStream in = c.getInputStream()) {
                // Counts the object's bytes by reading one at a time until end of stream. An empty
                // object counts 0, not -1.
                int n = 0;
                while (in.read() >= 0) {
                    n++;
                }
                return n;
            }
        } catch (IOException e) {
            // I/O errors fail the test instead of being read as a missing object.
            throw new AssertionError(e);
        }
    }

    /** Puts an object into the stand-in's OSS, as an earlier upload would have. */
    private void putOssObject(String bucket, String key) throws IOException {
        HttpURLConnection c = oss(bucket, key);
        // Uploads the same PNG bytes that pickImage writes, and requires a 200.
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(Base64.getDecoder().decode(PNG));
        assertEquals(200, c.getResponseCode());
    }

    /** A request for an object, with a security token of the stand-in's "token/oss_sts". */
    private HttpURLConnection oss(String bucket, String key) throws IOException {
        // Every call first POSTs a JSON body with ROLESESSIONNAME "test" to token/oss_sts. It
        // reads body.securityToken from the reply.
        HttpURLConnection t = (HttpURLConnection) new URL(server.url() + "token/oss_sts").openConnection();
        t.setRequestMethod("POST");
        t.setDoOutput(true);
        t.setRequestProperty("Content-Type", "application/json");
        t.getOutputStream().write(("{\"" + ReqParamsCons.ROLESESSIONNAME + "\":\"test\"}").getBytes(StandardCharsets.UTF_8));
        String token;
        try (InputStream in = t.getInputStream()) {
            token = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("body").get("securityToken").getAsString();
        }
        // The object URL is the server URL, then the bucket, '/' and the key. The connection is
        // returned unopened, so the caller can still set the method before sending.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + bucket + "/" + key).openConnection();
        c.setRequestProperty("x-oss-security-token", token);
        return c;
    }

    /** Types into the text part at that row of the post being written. */
    private static void partText(PublishDynActivity publish, int row, String text) {
        // Addresses the text part by child index, so the row must be laid out on screen. Row 0 is
        // the first part.
        ListView parts = (ListView) publish.findViewById(R.id.list_view);
        ((TextView) parts.getChildAt(row).findViewById(R.id.et_content)).setText(text);
    }

    private static List<String> orderIds(Activity orders) {
        // Order ids of the expandable list's groups in adapter order. Child rows are not read.
        ExpandableListAdapter adapter = ((ExpandableListView) orders.findViewById(R.id.expand_list_view)).getExpandableListAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            ids.add(((Order) adapter.getGroup(i)).getOrderId());
        }
        return ids;
    }
}
