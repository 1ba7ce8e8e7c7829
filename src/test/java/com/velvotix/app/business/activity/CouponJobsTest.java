/*
 * Every test goes through the same chain: managementTab logs in and opens the management tab,
 * tapCell opens the coupon screen, and the helpers below tap rows, popups and dialogs. Each tap is
 * followed by settle or reach, so the screen that the server's answer opens is on top. Results are
 * checked both on screen and in server.state(). The server begins with five coupons, so the first
 * coupon a test creates gets id 6.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.fishtool.fragment.FTManagerFragment;
import com.velvotix.app.business.fragment.ManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.velvotix.app.business.AppDriver.latestPopup;
import static com.velvotix.app.business.AppDriver.row;
import static com.velvotix.app.business.AppDriver.tapCell;
import static com.velvotix.app.business.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Coupon jobs F9 to F16: opening the coupon service (OpenCouponActivity), the public and directed
 * coupon tabs of CouponActivity, stopping and resuming a public coupon, who took a coupon
 * (CouponDetailActivity), its details and fee rules (CouponSpecificsActivity), creating public and
 * directed coupons (SendCouponActivity, SpecifiedCouponActivity) and the statistics dialog; site
 * through grid cell 44, shop through cell 408. Each test gets a fresh back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest extends BackendCase {

    @Test
    public void siteWithoutCouponsOpensTheServiceAfterAgreeing() {
        app.managementTab("13800000002", 0);
        // Module 44 on the site's grid; for a site without coupons it opens OpenCouponActivity,
        // which reach waits for.
        tapCell(app.fragment(ManagerFragment.class).getView(), 44);
        app.settle(500);
        OpenCouponActivity open = (OpenCouponActivity) app.reach(OpenCouponActivity.class);

        open.findViewById(R.id.open_coupon).performClick(); // protocol not ticked: nothing happens
        app.settle(300);
        assertSame(open, app.current());

        open.findViewById(R.id.sure_protocol).performClick();
        open.findViewById(R.id.sure_protocol).performClick(); // ticked, then unticked again
        open.findViewById(R.id.open_coupon).performClick();
        app.settle(300);
        assertSame(open, app.current());

        // A third tap ticks the box again, so now the open request goes out.
        open.findViewById(R.id.sure_protocol).performClick();
        open.findViewById(R.id.open_coupon).performClick();
        app.settle(600);
        assertEquals(CouponActivity.class, app.current().getClass());
        // The service screen finished when CouponActivity opened, and start removed it from the
        // stack.
        assertTrue(open.isFinishing());
        // get(1) is the second record with category 1; after opening, it must carry id 2 and uid
        // 1002.
        JsonObject service = server.state().findAll("couponServices", "category", 1).get(1);
        assertEquals(2, service.get("id").getAsLong());
        assertEquals(1002, service.get("uid").getAsLong());
    }

    @Test
    public void shopBrowsesPublicAndDirectedCoupons() {
        // Type 2 logs the owner into the shop and taps cell 408.
        CouponActivity coupons = openCoupons(2);
        assertTrue(texts(coupons.findViewById(R.id.publish_shop_coupon_list)).contains("渔具满200减30"));

        ((TabLayout) coupons.findViewById(R.id.tab)).getTabAt(1).select();
        // Lets the tab switch finish before the directed list is read.
        app.settle(300);
        List<String> directed = texts(coupons.findViewById(R.id.shop_orient_coupon_list));
        assertTrue(directed.toString(), directed.contains("粉丝专享5元券"));
        // The public coupon must not appear in the directed list.
        assertFalse(directed.contains("渔具满200减30"));
    }

    @Test
    public void siteStopsAndResumesAPublicCoupon() {
        CouponActivity coupons = openCoupons(1);
        ListView list = (ListView) coupons.findViewById(R.id.publish_site_coupon_list);

        // tapRow returns the dialog the row opened; for an active public coupon, it offers to stop
        // it.
        Dialog dialog = tapRow(list, "新客立减10元");
        TextView stop = (TextView) dialog.findViewById(R.id.stop_offer);
        assertEquals("停止发放", stop.getText().toString());
        stop.performClick();
        app.settle(500);
        // In the server state, status 1 now marks coupon 1 as stopped; resuming sets it back to 0.
        assertEquals(1, coupon(1).get("status").getAsInt());

        // the list was read again: the coupon now offers to resume
        TextView resume = (TextView) tapRow(list, "新客立减10元").findViewById(R.id.stop_offer);
        assertEquals("继续发放", resume.getText().toString());
        resume.performClick();
        app.settle(500);
        assertEquals(0, coupon(1).get("status").getAsInt());
    }

    @Test
    public void usedUpAndDirectedCouponsCannotBeStopped() {
        CouponActivity coupons = openCoupons(1);
        Dialog usedUp = tapRow((ListView) coupons.findViewById(R.id.publish_site_coupon_list), "周末满100减20");
        // A used-up coupon's dialog has no stop or resume entry but still links to its details.
        assertNull(usedUp.findViewById(R.id.stop_offer));
        assertNotNull(usedUp.findViewById(R.id.look_detail));
        // Closed before the tab switch, so only the next row's dialog is open.
        usedUp.dismiss();

        ((TabLayout) coupons.findViewById(R.id.tab)).getTabAt(1).select();
        app.settle(300);
        Dialog directed = tapRow((ListView) coupons.findViewById(R.id.site_orient_coupon_list), "老钓友回馈券");
        // Directed coupons get no stop entry either.
        assertNull(directed.findViewById(R.id.stop_offer));
    }

    @Test
    public void siteSeesWhoTookAndWhoUsedACoupon() {
        CouponActivity coupons = openCoupons(1);
        Dialog dialog = tapRow((ListView) coupons.findViewById(R.id.publish_site_coupon_list), "新客立减10元");
        // Taps the dialog entry whose text matches exactly; settle and reach then wait for the
        // detail screen.
        tapText(dialog.getWindow().getDecorView(), "领取明细");
        app.settle(500);
        CouponDetailActivity detail = (CouponDetailActivity) app.reach(CouponDetailActivity.class);
        List<String> all = texts(detail.findViewById(R.id.coupon_detail_list));
        // Before filtering, the three takers, both use states and the value 10 all show.
        assertTrue(all.toString(), all.containsAll(Arrays.asList("浮漂哥", "野钓小王", "老船长", "已使用", "未使用", "10")));

        detail.findViewById(R.id.txt_head_right).performClick(); // 筛选
        // The header button opens a popup; picking the used filter reloads the list, and only the
        // taker who used the coupon stays.
        tapText(latestPopup().getContentView(), "已使用");
        app.settle(500);
        List<String> used = texts(detail.findViewById(R.id.coupon_detail_list));
        assertTrue(used.toString(), used.contains("浮漂哥"));
        assertFalse(used.contains("野钓小王"));
        assertFalse(used.contains("老船长"));
    }

    @Test
    public void sitePublicCouponDetailsAndFeeRules() {
        CouponActivity coupons = openCoupons(1);
        Dialog dialog = tapRow((ListView) coupons.findViewById(R.id.publish_site_coupon_list), "新客立减10元");
        tapText(dialog.getWindow().getDecorView(), "优惠券详情");
        app.settle(500);
        CouponSpecificsActivity specifics = (CouponSpecificsActivity) app.reach(CouponSpecificsActivity.class);
        // All of the coupon's figures and the fee text must appear somewhere on the screen, in any
        // order.
        assertTrue(AppDriver.texts(specifics).containsAll(Arrays.asList("新客立减10元", "10元", "100", "1张", "满50元使用",
                "核销金额500元以内免收服务费，超过500元每笔收取0.02元")));

        // Opens the fee-rules dialog, whose list must hold two rules.
        specifics.findViewById(R.id.charging_rules).performClick();
        app.settle(400);
        ListView rules = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.chargeListview);
        assertEquals(2, rules.getAdapter().getCount());
    }

    @Test
    public void directedCouponIsFreeOfFees() {
        CouponActivity coupons = openCoupons(1);
        ((TabLayout) coupons.findViewById(R.id.tab)).getTabAt(1).select();
        app.settle(300);
        Dialog dialog = tapRow((ListView) coupons.findViewById(R.id.site_orient_coupon_list), "老钓友回馈券");
        tapText(dialog.getWindow().getDecorView(), "优惠券详情");
        app.settle(500);
        CouponSpecificsActivity specifics = (CouponSpecificsActivity) app.reach(CouponSpecificsActivity.class);
        // A directed coupon shows the free notice and hides the fee-rules entry.
        assertTrue(AppDriver.texts(specifics).contains("优惠券限时免费"));
        assertEquals(View.GONE, specifics.findViewById(R.id.charging_rules).getVisibility());
    }

    @Test
    public void siteCreatesAPublicCoupon() {
        SendCouponActivity send = openPublicCouponForm();
        fillCoupon(send, "春季垂钓券", "20", 7);
        // The threshold radio, which makes the condition amount entered next (100) the use rule
        // stored as useRule.
        checkRadio(send, "满");
        ((TextView) send.findViewById(R.id.et_condition_money)).setText("100");
        ((TextView) send.findViewById(R.id.et_coupon_count)).setText("10");
        ((TextView) send.findViewById(R.id.et_limit_count)).setText("2");
        // A limit of 2 divides the count of 10 evenly, so the form accepts it; the refusal test
        // below uses 3.
        send.findViewById(R.id.tv_send_coupon).performClick();
        app.settle(500);

        assertEquals("发放成功", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        JsonObject c = coupon(6);
        assertEquals("春季垂钓券", c.get("couponName").getAsString());
        assertEquals(1, c.get("siteId").getAsLong());
        assertEquals(1, c.get("category").getAsInt());
        // amount holds the number of coupons entered (10) and limit the per-person cap (2); the
        // value 20 is not checked here.
        assertEquals(10, c.get("amount").getAsInt());
        assertEquals(2, c.get("limit").getAsInt());
        assertEquals(100, c.get("useRule").getAsInt());
        // from the start of today to the last second of the day picked a week on
        Calendar day = Calendar.getInstance();
        // Midnight at the start of today, in the device's time zone, is the expected startTime.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals(day.getTimeInMillis(), c.get("startTime").getAsLong());
        day.add(Calendar.DAY_OF_MONTH, 7);
        // 86399000 ms is 23 h 59 min 59 s, so endTime is 23:59:59 on the day seven days on.
        assertEquals(day.getTimeInMillis() + 86399000L, c.get("endTime").getAsLong());
    }

    @Test
    public void publicCouponFormRefusesMissingRuleAndUnevenLimit() {
        SendCouponActivity send = openPublicCouponForm();
        fillCoupon(send, "春季垂钓券", "20", 7);
        ((TextView) send.findViewById(R.id.et_coupon_count)).setText("10");
        ((TextView) send.findViewById(R.id.et_limit_count)).setText("3");
        // No use rule is chosen yet, so the form refuses with a toast at once; no settle is needed
        // before reading it.
        send.findViewById(R.id.tv_send_coupon).performClick();
        assertEquals("请选择使用规则", ShadowToast.getTextOfLatestToast());

        checkRadio(send, "无门槛");
        send.findViewById(R.id.tv_send_coupon).performClick();
        app.settle(300);
        // With a rule set, the count check runs: 10 % 3 is 1, so 3 per person is refused.
        assertEquals("每人限领数量必须是发券数量的倍数", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        // Still only the five coupons the server started with.
        assertEquals(5, server.state().list("coupons").size());
    }

    @Test
    public void siteSendsADirectedCouponToItsFollowers() {
        SpecifiedCouponActivity specified = openDirectedCoupon();
        specified.findViewById(R.id.txt_head_right).performClick(); // 下一步 with nobody chosen
        app.settle(200);
        assertEquals("请选择发送对象", ShadowToast.getTextOfLatestToast());
        // With nobody chosen, SpecifiedCouponActivity stays on top.
        assertSame(specified, app.current());

        specified.findViewById(R.id.rl_focus).performClick(); // 关注本商家的用户
        specified.findViewById(R.id.txt_head_right).performClick();
        app.settle(300);
        SendCouponActivity send = (SendCouponActivity) app.reach(SendCouponActivity.class);
        // The form shows which audience it was opened for.
        assertTrue(AppDriver.texts(send).contains("发放对象：常规规则"));
        fillCoupon(send, "关注有礼", "5", 3);
        checkRadio(send, "无门槛");
        send.findViewById(R.id.tv_send_coupon).performClick();
        app.settle(500);

        assertEquals("发放成功", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        // Sending finishes both the form and the audience screen.
        assertTrue(specified.isFinishing());
        JsonObject c = coupon(6);
        // category 2 and flag [2] are what the followers choice stores, and the users 2001 and
        // 2005 end up holding the coupon.
        assertEquals(2, c.get("category").getAsInt());
        assertEquals("[2]", c.get("flag").toString());
        // claimers sorts, so the order in which the server wrote the claims does not matter.
        assertEquals(Arrays.asList("2001", "2005"), claimers(6));
    }

    @Test
    public void siteSendsADirectedCouponToChosenCustomers() {
        SpecifiedCouponActivity specified = openDirectedCoupon();
        specified.findViewById(R.id.rl_select_gz).performClick();
        // The popup's content is a ListView of audience rules; position 1 is chosen without a row
        // view.
        ListView rules = (ListView) latestPopup().getContentView();
        rules.performItemClick(null, 1, 1); // 特定对象
        app.settle(400);
        ListView users = (ListView) specified.findViewById(R.id.list_view);
        // tapRowOnly opens no dialog, so no settle is needed; the count text checked next confirms
        // that two of the five are chosen.
        tapRowOnly(users, "浮漂哥");
        tapRowOnly(users, "老船长");
        assertTrue(AppDriver.texts(specified).contains("用户人数5人，选择2人"));

        specified.findViewById(R.id.txt_head_right).performClick();
        app.settle(300);
        SendCouponActivity send = (SendCouponActivity) app.reach(SendCouponActivity.class);
        assertTrue(AppDriver.texts(send).contains("发放对象：已选择2人"));
        fillCoupon(send, "老客回馈", "8", 3);
        checkRadio(send, "无门槛");
        send.findViewById(R.id.tv_send_coupon).performClick();
        app.settle(500);

        assertTrue(specified.isFinishing());
        // category 3, and exactly the two tapped customers hold the coupon.
        assertEquals(3, coupon(6).get("category").getAsInt());
        assertEquals(Arrays.asList("2001", "2003"), claimers(6));
    }

    @Test
    public void siteCouponStatistics() {
        CouponActivity coupons = openCoupons(1);
        // The header image opens the menu popup, whose entry opens the statistics dialog.
        coupons.findViewById(R.id.img_head_right).performClick();
        tapText(latestPopup().getContentView(), "优惠券统计");
        app.settle(400);
        Dialog stats = ShadowDialog.getLatestDialog();
        // The figures are compared as the text the dialog shows.
        assertEquals("3", text(stats, R.id.offer_time));
        assertEquals("5", text(stats, R.id.offer_coupon));
        assertEquals("8", text(stats, R.id.get_coupon_account));
        assertEquals("3", text(stats, R.id.use_coupon_account));
        assertEquals("45", text(stats, R.id.total_coupon_money));
    }

    // ---- reaching the screens ----

    /** The owner's coupons of the site (1, cell 44) or the shop (2, cell 408). */
    private CouponActivity openCoupons(int type) {
        // type serves as the pick on the choice screen and also selects the grid fragment and
        // cell.
        app.managementTab("13800000001", type);
        View grid = type == 1 ? app.fragment(ManagerFragment.class).getView()
                : app.fragment(FTManagerFragment.class).getView();
        tapCell(grid, type == 1 ? 44 : 408);
        app.settle(800);
        // reach both waits for the coupon screen and checks its exact class before the cast.
        return (CouponActivity) app.reach(CouponActivity.class);
    }

    private SendCouponActivity openPublicCouponForm() {
        CouponActivity coupons = openCoupons(1);
        // Both form helpers go through the same header menu popup; only the entry text differs.
        coupons.findViewById(R.id.img_head_right).performClick();
        tapText(latestPopup().getContentView(), "添加大众券");
        app.settle(300);
        return (SendCouponActivity) app.reach(SendCouponActivity.class);
    }

    private SpecifiedCouponActivity openDirectedCoupon() {
        CouponActivity coupons = openCoupons(1);
        coupons.findViewById(R.id.img_head_right).performClick();
        tapText(latestPopup().getContentView(), "添加定向券");
        app.settle(300);
        return (SpecifiedCouponActivity) app.reach(SpecifiedCouponActivity.class);
    }

    // ---- doing things on the screens ----

    /** Name, value, a start of today and an end that many days later (picked in the date dialogs). */
    private void fillCoupon(SendCouponActivity send, String name, String value, int days) {
        ((TextView) send.findViewById(R.id.et_coupon_name)).setText(name);
        ((TextView) send.findViewById(R.id.et_coupon_money)).setText(value);
        // The start is today's date. Adding days to the same Calendar rolls over months and years,
        // so 7 days from the 28th of a 30-day month gives the 5th.
        Calendar day = Calendar.getInstance();
        pickDate(send.findViewById(R.id.rl_start_time), day);
        day.add(Calendar.DAY_OF_MONTH, days);
        pickDate(send.findViewById(R.id.rl_end_time), day);
    }

    private static void pickDate(View field, Calendar day) {
        field.performClick();
        // The click must have just shown a DatePickerDialog; any other latest dialog fails the
        // cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and DatePicker months both count from 0, so the value passes through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the date to the form's listener, and idling runs anything
        // it posted.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void checkRadio(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, so the
        // first RadioButton among the matches is tapped.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof RadioButton) {
                ((RadioButton) v).performClick();
                return;
            }
        }
        throw new AssertionError("no radio " + label);
    }

    /** Taps the list row that shows that text and returns the dialog it opens. */
    private Dialog tapRow(ListView list, String text) {
        tapRowOnly(list, text);
        // A short settle lets the dialog the row opens be shown; getLatestDialog then returns
        // whatever dialog was shown last.
        app.settle(100);
        return ShadowDialog.getLatestDialog();
    }

    private static void tapRowOnly(ListView list, String text) {
        View row = row(list, text);
        // The row's adapter position, which differs from its child index once the list scrolls;
        // the item id comes from the adapter too.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // findViewsWithText also returns substring matches, so only a view with exactly that
            // text is tapped.
            if (text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    // ---- reading the screen and the stand-in ----

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private JsonObject coupon(long id) {
        // Reads the server's current record, so it reflects the changes the taps made.
        return server.state().find("coupons", "id", id);
    }

    /** The uids that hold the coupon, in order. */
    private List<String> claimers(long couponId) {
        List<String> out = new ArrayList<>();
        for (JsonObject claim : server.state().findAll("couponClaims", "couponId", couponId)) {
            out.add(claim.get("uid").getAsString());
        }
        // Natural string order; the uids compared here all have four digits, so this is numeric
        // order as well.
        out.sort(null);
        return out;
    }
}
