/*
 * Drives the app with Robolectric from login through the management grid to a module screen, then
 * checks what that screen shows and what it leaves behind. Every test starts with openCell, which
 * logs in through the app driver, picks the site or shop grid, taps a module cell and waits for
 * the expected activity. The background tests go one screen further through openBackgrounds.
 * Assertions read the UI (list row texts, the WebView's last loaded URL, toasts), the server's
 * recorded collections and the ACache entry "siteImg". So each step follows the same order: act,
 * let the looper settle, then inspect.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.cache.ACache;
import com.velvotix.app.business.fishtool.fragment.FTManagerFragment;
import com.velvotix.app.business.fragment.ManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.velvotix.app.business.AppDriver.row;
import static com.velvotix.app.business.AppDriver.tapCell;
import static com.velvotix.app.business.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System messages (F17: MessageActivity, MyMessageDetails), the help page (F18:
 * FindWebViewActivity, its URL checked, nothing fetched) and the site header background (F19:
 * ChoseSiteBgActivity from the site profile, photo type 2), reached through login and the
 * management grid. Each test gets a fresh back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageAndBackgroundJobsTest extends BackendCase {

    /** Native graphics: text is measured as on a device (the list cuts four lines or more). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void siteReadsItsSystemMessagesAndALongOneInFull() {
        // Module 46 on the site grid (pick 0, no choice to make) opens the message list.
        MessageActivity messages = (MessageActivity) openCell("13800000002", 0, 46, MessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.list_view);
        List<String> shown = texts(list);
        // the business messages to everyone and to this user, newest first; not another user's
        // nor the customers'
        assertTrue(shown.toString(), shown.indexOf("优惠券服务上线") < shown.indexOf("钱包提现规则调整"));
        // The ordering check alone would pass if the newer title were missing, because indexOf
        // then gives -1, which is below any real index. This line proves the title is actually
        // shown.
        assertTrue(shown.indexOf("优惠券服务上线") >= 0);
        assertFalse(shown.contains("提现已到账"));
        assertFalse(shown.contains("钓友周末活动"));

        // Only the tapped row's own label is clicked. That label must match exactly and be
        // visible, so a partial match elsewhere in the list cannot trigger it.
        tapText(row(list, "优惠券服务上线"), "查看全文");
        app.settle(300);
        MyMessageDetails details = (MyMessageDetails) app.reach(MyMessageDetails.class);
        // The expected body comes from the server's stored message 4, not a literal, so the check
        // holds if the seeded text changes.
        assertTrue(AppDriver.texts(details).contains(
                server.state().find("systemMessages", "id", 4).get("content").getAsString()));
    }

    @Test
    public void messageWithALinkOpensItsPage() {
        // The url is added before the list is opened, so it is already part of the list's answer
        // when the rows are built.
        server.state().find("systemMessages", "id", 1).addProperty("url", "http://news.fishing-app.example/1");
        MessageActivity messages = (MessageActivity) openCell("13800000002", 0, 46, MessageActivity.class);

        // With a url the row offers "查看详情" and leads to the web page instead of the detail screen.
        tapText(row((ListView) messages.findViewById(R.id.list_view), "钱包提现规则调整"), "查看详情");
        app.settle(300);
        FindWebViewActivity page = (FindWebViewActivity) app.reach(FindWebViewActivity.class);
        assertTrue(AppDriver.texts(page).contains("我的消息"));
        // The WebView's shadow only records the URL, so the check proves which page was asked for
        // without fetching it.
        assertEquals("http://news.fishing-app.example/1", loadedUrl(page));
    }

    @Test
    public void siteHelpPage() {
        FindWebViewActivity help = (FindWebViewActivity) openCell("13800000002", 0, 48, FindWebViewActivity.class);
        assertTrue(AppDriver.texts(help).contains("我的帮助"));
        assertEquals("http://man.fishing-app.example/b", loadedUrl(help));
        // The help page also needs JavaScript turned on in the WebView settings.
        assertTrue(((WebView) help.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void shopHelpPage() {
        // The owner picks the shop (2), so the cell comes from the shop grid and module 407. The
        // title is the same as the site's, but the URL differs.
        FindWebViewActivity help = (FindWebViewActivity) openCell("13800000001", 2, 407, FindWebViewActivity.class);
        assertTrue(AppDriver.texts(help).contains("我的帮助"));
        assertEquals("http://help.shop-app.example/b", loadedUrl(help));
    }

    @Test
    public void siteChangesItsHeaderBackground() {
        NewFishPlaceManagerActivity profile = (NewFishPlaceManagerActivity)
                openCell("13800000002", 0, 42, NewFishPlaceManagerActivity.class);
        ChoseSiteBgActivity chose = openBackgrounds(profile);
        ListView list = (ListView) chose.findViewById(R.id.chose_site_bg_listview);
        // Two backgrounds are offered, so position 1 below is the second and last entry.
        assertEquals(2, list.getAdapter().getCount());

        // Selecting position 1 is what makes the saved background row carry type 2 and imgId 2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        chose.findViewById(R.id.txt_head_right).performClick(); // 确定
        app.settle(500);

        // The confirm writes a row into the server's "backgrounds" collection, looked up here by
        // id 2.
        JsonObject chosen = server.state().find("backgrounds", "id", 2);
        assertEquals(2, chosen.get("type").getAsInt());
        assertEquals(2, chosen.get("imgId").getAsInt());
        assertTrue(chose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chose).getResultCode());
        // The chosen image is also cached as a bitmap under "siteImg"; the test image is 8 pixels
        // wide.
        assertEquals(8, ACache.get(chose).getAsBitmap("siteImg").getWidth());

        // the profile gets the result and shows the new header
        shadowOf(profile).receiveResult(chose.getIntent(), Activity.RESULT_OK, null);
        // After receiveResult delivers RESULT_OK to the profile, its header background must be the
        // same 8-pixel bitmap.
        Drawable header = profile.findViewById(R.id.site_bg).getBackground();
        assertEquals(8, ((BitmapDrawable) header).getBitmap().getWidth());
    }

    @Test
    public void backgroundConfirmWithoutAPickChangesNothing() {
        NewFishPlaceManagerActivity profile = (NewFishPlaceManagerActivity)
                openCell("13800000002", 0, 42, NewFishPlaceManagerActivity.class);
        ChoseSiteBgActivity chose = openBackgrounds(profile);
        chose.findViewById(R.id.txt_head_right).performClick();
        app.settle(300);

        // With nothing picked, the screen only shows a toast. It stays open, writes no server row
        // and caches no "siteImg".
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(chose.isFinishing());
        assertEquals(0, server.state().list("backgrounds").size());
        assertNull(ACache.get(chose).getAsBitmap("siteImg"));
    }

    // ---- reaching the screens ----

    /**
     * Logs in (the owner picks the site, 1, or the shop, 2; 0 = no choice), opens the management
     * tab and taps the grid cell of that module.
     */
    private Activity openCell(String phone, int pick, int moduleId, Class<? extends Activity> screen) {
        // Logs in with the given phone and choice and switches to the management tab.
        app.managementTab(phone, pick);
        // Pick 2 shows the shop grid in FTManagerFragment; 0 and 1 show the site grid in
        // ManagerFragment.
        View grid = pick == 2 ? app.fragment(FTManagerFragment.class).getView()
                : app.fragment(ManagerFragment.class).getView();
        tapCell(grid, moduleId);
        app.settle(600);
        return app.reach(screen);
    }

    private ChoseSiteBgActivity openBackgrounds(NewFishPlaceManagerActivity profile) {
        profile.findViewById(R.id.new_fish_tool_change_bg).performClick();
        app.settle(500);
        ChoseSiteBgActivity chose = (ChoseSiteBgActivity) app.reach(ChoseSiteBgActivity.class);
        // Every background test also checks that the profile asked for photo type 2.
        assertEquals(2, chose.getIntent().getIntExtra("photoType", 0));
        return chose;
    }

    private static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the string, ignoring case, so candidates
        // are filtered below.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // The first visible view whose whole text equals the string is clicked. Hidden or
            // longer labels are skipped.
            if (v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        // Lists every text under the root so a failing test shows what was there instead.
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    // ---- reading the screen ----

    private static String loadedUrl(FindWebViewActivity page) {
        // The URL most recently passed to the WebView, recorded by its shadow.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
