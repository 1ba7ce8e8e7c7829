/*
 * Robolectric tests drive the site owner's dashboard tab through the inherited `app` driver and
 * check both the screen and the JSON state held by the inherited `server`. Most tests open the tab
 * with `ownerBoard`, find an angler's row by name with `row`, and reveal that row's swipe menu
 * with synthetic touches in `menuButton`. They then click through the dialogs, call `app.settle`
 * so replies and UI updates can land, and compare toasts, row contents and server records. The
 * helpers `ticket`, `pushConfig` and `modules` read or change the back-end lists by key, so a test
 * can set up a case or check what an action stored.
 */
package com.velvotix.app.business.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.bean.FishingInfo;
import com.velvotix.app.business.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.velvotix.app.business.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The site dashboard tab (LookBoardFragment2 + LookBoardPresenter) as a site's owner uses it:
 * today's anglers (B1), the row swipe menu (B2 offline, B3 return fish, B4 extend, B5 remind),
 * the overtime push mode (F8), and the module gate of the dashboard and ticket tabs.
 * Each test gets a fresh back-end stand-in, since most of them change its state.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteBoardJobsTest extends BackendCase {

    @Test
    public void b1OwnerSeesTodaysAnglersAndHeadCounts() {
        View board = ownerBoard();

        assertEquals("青湖垂钓园", text(board, R.id.date));
        // tickets 50001..50003 were used today at site 1; 50004 yesterday
        assertEquals("3", text(board, R.id.totalPeople));
        // Only the sum of the online and overtime counts is asserted, so the split between them is
        // not fixed by this test.
        int online = Integer.parseInt(text(board, R.id.nowPeople));
        int overtime = Integer.parseInt(text(board, R.id.pastPeople));
        assertEquals(3, online + overtime);

        ListView list = list(board);
        List<String> names = new ArrayList<>();
        int overtimeRows = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = rowTexts(list, i);
            names.add(texts.get(0));
            // Joining the four texts with `toString` lets the overtime label match in any field,
            // and each matching row adds one.
            overtimeRows += texts.toString().contains("超时：") ? 1 : 0;
        }
        assertEquals(3, names.size());
        assertTrue(names.toString(), names.contains("浮漂哥") && names.contains("野钓小王") && names.contains("老船长"));
        assertTrue(rowTexts(list, row(list, "浮漂哥")).contains("一号塘"));
        // The overtime rows in the list must agree with the overtime count in the header.
        assertEquals(overtime, overtimeRows);

        // the rows refresh every 15 s while shown, and no longer once the tab's view is gone
        final int[] refreshes = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        // Moving the main looper's clock forward 15 s must fire exactly one data change.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(1, refreshes[0]);
        LookBoardFragment2 tab = app.fragment(LookBoardFragment2.class);
        // `commitNow` removes the fragment at once, so its view is gone before the clock moves
        // again.
        tab.getFragmentManager().beginTransaction().remove(tab).commitNow();
        // If the 15 s refresh were still scheduled, 30 s more would add two changes, so a count
        // that stays at 1 shows the refresh stopped.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void b2SwipeRightAndOfflineRemovesTheAngler() {
        View board = ownerBoard();
        ListView list = list(board);

        // A positive dx of 300 swipes right, which shows the left menu holding the offline button.
        menuButton(list, row(list, "野钓小王"), 300, "下线").performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否下线该用户？", shadowText(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Settling lets the confirm's request finish, so the toast and the reloaded list are ready
        // to check.
        app.settle(500);

        assertTrue(ticket("50002").has("offline"));
        assertEquals("下线成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(-1, row(list, "野钓小王"));
        // the head is read again: the angler still counts for today, no longer as at the site
        assertEquals("3", text(board, R.id.totalPeople));
        assertEquals(2, Integer.parseInt(text(board, R.id.nowPeople)) + Integer.parseInt(text(board, R.id.pastPeople)));
    }

    @Test
    public void b3ReturnFishStoresTheDepositOnceAndOnlyForATicketWithOne() {
        View board = ownerBoard();
        ListView list = list(board);
        // The deposit count is taken first, so the later asserts check growth by one rather than
        // an absolute size.
        int before = server.state().list("fishDeposits").size();

        // 浮漂哥's ticket has no deposit: the check refuses, no amount is asked
        menuButton(list, row(list, "浮漂哥"), -300, "回鱼").performClick();
        app.settle(300);
        assertEquals("该票没有押金", ShadowToast.getTextOfLatestToast());

        // 老船长's ticket 50003 has a deposit of 50
        menuButton(list, row(list, "老船长"), -300, "回鱼").performClick();
        app.settle(300);
        Dialog amount = ShadowDialog.getLatestDialog();
        assertEquals("请输入回鱼金额，单位（元）", ((TextView) amount.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) amount.findViewById(R.id.et_value)).setText("30");
        amount.findViewById(R.id.tv_save).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm message must contain the amount typed into the dialog.
        assertTrue(shadowText(confirm).contains("30"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle(300);

        assertEquals("回鱼成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.state().list("fishDeposits").size());
        // The newest deposit record is the one this return just added.
        JsonObject deposit = last(server.state().list("fishDeposits"));
        assertEquals(2003, BackendServer.num(deposit, "userId"));
        assertEquals(1, BackendServer.num(deposit, "siteId"));
        assertEquals(1, BackendServer.num(deposit, "direction"));
        assertEquals(30, BackendServer.num(deposit, "tradeMoney"));

        // a second return of the same ticket is refused by the check
        menuButton(list, row(list, "老船长"), -300, "回鱼").performClick();
        app.settle(300);
        assertEquals("押金已退还", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.state().list("fishDeposits").size());
    }

    @Test
    public void b4ExtendAddsAnHourToTheEndAndReloadsTheRow() {
        View board = ownerBoard();
        ListView list = list(board);
        // The end time is read from the adapter's item before the extension, to be used as the
        // baseline.
        long end = ((FishingInfo) list.getAdapter().getItem(row(list, "野钓小王"))).getEnd();

        menuButton(list, row(list, "野钓小王"), -300, "推迟").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delay_one).performClick();
        app.settle(500);

        assertEquals("延迟成功", ShadowToast.getTextOfLatestToast());
        // 3600000 ms is one hour, so the stored end must be exactly one hour later.
        assertEquals(end + 3600000L, BackendServer.num(ticket("50002"), "end"));
        int row = row(list, "野钓小王");
        assertEquals(end + 3600000L, ((FishingInfo) list.getAdapter().getItem(row)).getEnd());
        // Index 3 of `rowTexts` is `last_time`, which must show the remaining-time prefix after
        // the reload.
        assertTrue(rowTexts(list, row).toString(), rowTexts(list, row).get(3).startsWith("剩余时间："));
    }

    @Test
    public void b5RemindCountsUpToSixAndWarnsAfterThree() {
        View board = ownerBoard();
        ListView list = list(board);

        // Trace: reminds 1 to 3 show the success toast, 4 and 5 open the tips dialog, and 6 shows
        // the limit toast; the server's `reminds` counter equals n on every pass.
        for (int n = 1; n <= 6; n++) {
            // The dialog shown before the swipe is kept, so passes 4 and 5 can prove that a new
            // tips dialog appeared.
            Dialog before = ShadowDialog.getLatestDialog();
            menuButton(list, row(list, "野钓小王"), -300, "催钟").performClick();
            app.settle(300);
            assertEquals(n, BackendServer.num(ticket("50002"), "reminds"));
            if (n <= 3) {
                assertEquals("催钟成功", ShadowToast.getTextOfLatestToast());
            } else if (n < 6) {
                // the tips dialog of dialog_notify_way
                Dialog tips = ShadowDialog.getLatestDialog();
                assertTrue(tips != before && tips.isShowing());
                assertNotNull(tips.findViewById(R.id.rl_confirm));
                // The tips dialog is confirmed before the next pass swipes the row again.
                tips.findViewById(R.id.rl_confirm).performClick();
            } else {
                assertEquals("最多只能提醒6次", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void f8PushModeShowsTheStoredChoiceAndSavesANewOne() {
        View board = ownerBoard();

        // site 1 stores mode 1 (timed) for overtime alerts
        board.findViewById(R.id.rl_notify).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stored mode shows as `cb_ls` checked and `cb_no_notify` unchecked.
        assertTrue(checked(dialog, R.id.cb_ls));
        assertFalse(checked(dialog, R.id.cb_no_notify));

        dialog.findViewById(R.id.rl_no_notify).performClick();
        // Picking the no-notify row moves the check from one box to the other.
        assertTrue(checked(dialog, R.id.cb_no_notify));
        assertFalse(checked(dialog, R.id.cb_ls));
        dialog.findViewById(R.id.rl_confirm).performClick();
        app.settle(300);
        // After confirming, the stored push config for site 1 must be the string "0".
        assertEquals("0", pushConfig());

        // opened again, the dialog shows the new choice
        board.findViewById(R.id.rl_notify).performClick();
        assertTrue(checked(ShadowDialog.getLatestDialog(), R.id.cb_no_notify));
    }

    @Test
    public void staffSeesOnlyTheTabsOfTheirModules() {
        // staff 13800000003 of site 1, given module 1 (dashboard) but not 2 (tickets) by the owner
        modules(1003, "[1]");
        app.siteHome("13800000003");
        View board = app.fragment(LookBoardFragment2.class).getView();
        assertFalse(board.findViewById(R.id.img_no_permission).isShown());
        assertTrue(board.findViewById(R.id.listview_fish).isShown());

        // `foot_bar_im` switches to the ticket tab, which must hide its scanner and number entry
        // behind the no-permission image.
        app.current().findViewById(R.id.foot_bar_im).performClick();
        app.settle(300);
        View tickets = app.fragment(TicketCheckFragment.class).getView();
        assertTrue(tickets.findViewById(R.id.img_no_permission).isShown());
        assertFalse(tickets.findViewById(R.id.zxingview).isShown());
        assertFalse(tickets.findViewById(R.id.tv_check_num).isShown());

        // the owner swaps the modules: each tab asks again when it is shown
        modules(1003, "[2]");
        app.current().findViewById(R.id.foot_bar_home).performClick();
        app.settle(300);
        // The same board view object is checked again after returning to the home tab, so the gate
        // is applied to that view when the tab is shown again.
        assertTrue(board.findViewById(R.id.img_no_permission).isShown());
        assertFalse(board.findViewById(R.id.listview_fish).isShown());
        assertFalse(board.findViewById(R.id.ll_title_root).isShown());

        app.current().findViewById(R.id.foot_bar_im).performClick();
        app.settle(300);
        assertFalse(tickets.findViewById(R.id.img_no_permission).isShown());
        assertTrue(tickets.findViewById(R.id.zxingview).isShown());
        assertTrue(tickets.findViewById(R.id.tv_check_num).isShown());
    }

    /** Logs the owner in, picks the site and returns the dashboard tab's view. */
    private View ownerBoard() {
        app.siteHome("13800000001");
        return app.fragment(LookBoardFragment2.class).getView();
    }

    private static ListView list(View board) {
        return (ListView) board.findViewById(R.id.listview_fish);
    }

    private static boolean checked(Dialog dialog, int id) {
        return ((CheckBox) dialog.findViewById(id)).isChecked();
    }

    private static String shadowText(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** The position of the angler of that name, -1 when not listed. */
    private static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The match uses the adapter's data, not the row views, so rows that are off screen
            // are found too, and the first row with that username wins.
            if (name.equals(((FishingInfo) list.getAdapter().getItem(i)).getUsername())) {
                return i;
            }
        }
        return -1;
    }

    /** The texts the row shows (name, start time, pond, remaining time), not its menu buttons. */
    private List<String> rowTexts(ListView list, int position) {
        // The row is scrolled into view first because a ListView has child views only for the rows
        // it shows.
        View row = scrollTo(list, position);
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.userName, R.id.start_time, R.id.poolName, R.id.last_time}) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /**
     * Swipes the row by dx pixels (right &gt; 0 shows the left menu, left &lt; 0 the right one) as
     * a finger does, and returns the shown button of that text.
     */
    private View menuButton(ListView list, int position, int dx, String label) {
        // This catches the -1 that `row` returns for a name that is not listed.
        assertTrue("no such row", position >= 0);
        View row = scrollTo(list, position);
        // The gesture starts at the horizontal middle of the list and the vertical middle of the
        // row, so the ListView routes it to that row.
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Event times use uptime, the time base of `MotionEvent`, and are spaced 20 ms apart.
        long t = SystemClock.uptimeMillis();
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        // Moving half the distance first and then the full distance gives the swipe handler two
        // move steps, as a finger does.
        touch(list, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2f, y);
        touch(list, t + 40, MotionEvent.ACTION_MOVE, x + dx, y);
        touch(list, t + 60, MotionEvent.ACTION_UP, x + dx, y);
        app.settle(100);
        // The child index is the position minus the first visible position, because child views
        // cover only the visible rows.
        View button = find(list.getChildAt(position - list.getFirstVisiblePosition()), label);
        assertNotNull("no shown button " + label, button);
        return button;
    }

    /** Scrolls the row into view, as the user does, and returns its view. */
    private View scrollTo(ListView list, int position) {
        // `setSelection` scrolls the row into view, and settling lets the layout run before
        // `getChildAt` is called.
        list.setSelection(position);
        app.settle(100);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // The event has meta state 0 and is recycled after dispatch.
        MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private static View find(View view, String label) {
        // Only a shown TextView with exactly this text matches, so buttons of a hidden menu are
        // skipped. The search is depth first and returns the first match.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void modules(long userId, String ids) {
        // The module ids are parsed from a JSON array text such as "[1]".
        server.state().find("siteStaff", "userId", userId).add("modules", new JsonParser().parse(ids));
    }

    private JsonObject ticket(String tid) {
        return server.state().find("tickets", "tid", tid);
    }

    private String pushConfig() {
        // Of the push configs with id 1, the one of type 2 is returned as its config string, and
        // null is returned when there is none.
        for (JsonObject c : server.state().findAll("pushConfigs", "id", 1)) {
            if (BackendServer.num(c, "type") == 2) {
                return BackendServer.str(c, "config");
            }
        }
        return null;
    }

    private static JsonObject last(JsonArray array) {
        // On an empty array the index is -1, so `get` throws instead of returning null.
        return array.get(array.size() - 1).getAsJsonObject();
    }
}
