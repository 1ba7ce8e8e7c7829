package com.velvotix.app.business.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.DigitalCodeActivity;
import com.velvotix.app.business.activity.MainActivity;
import com.velvotix.app.business.activity.RealTicketActivity;
import com.velvotix.app.business.activity.TicketConsumeActivity;
import com.velvotix.app.business.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The site's ticket tab (TicketCheckFragment) as the owner checks tickets: by the scanner's
 * result (C1; the camera is a device, so the test hands the fragment the scanned text as the
 * scanner's callback does) and by the typed number (C2), each confirmed on RealTicketActivity
 * and shown as used on TicketConsumeActivity; and the refusals of bad, used, unknown and
 * expired tickets. The tests use different tickets, so they share one back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {
    private static BackendServer server;
    private final AppDriver app = new AppDriver(null);

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendCase.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        BackendCase.stopBackend(server);
    }

    @Test
    public void c1ScannedTicketIsShownConfirmedAndUsed() {
        TicketCheckFragment tab = ownerTicketTab();

        // ticket 50011 (unused, of site 1) as its QR code reads
        tab.onScanQRCodeSuccess("50011");
        app.settle(500);
        Activity real = app.current();
        assertEquals(RealTicketActivity.class, real.getClass());
        List<String> shown = AppDriver.texts(real);
        assertTrue(shown.toString(), shown.contains("一号塘4小时票") && shown.contains("订单编号：S10005")
                && shown.contains("购票用户：晨钓"));

        real.findViewById(R.id.tv_sure_check).performClick();
        app.settle(500);
        assertUsedAndShown("50011", "数字码：2048 1735");
        assertTrue(real.isFinishing());
    }

    @Test
    public void c1ScanOfABadOrUsedTicketStaysOnTheScanner() {
        TicketCheckFragment tab = ownerTicketTab();

        tab.onScanQRCodeSuccess("http://not-a-ticket");
        app.settle(300);
        assertEquals("该票无效", ShadowToast.getTextOfLatestToast());

        // 50001 was used today
        tab.onScanQRCodeSuccess("50001");
        app.settle(300);
        assertEquals("该票已使用", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void c2TypedNumberIsShownConfirmedAndUsed() {
        Activity digital = typeCode(ownerTicketTab(), "31572046");
        digital.findViewById(R.id.check_ticket).performClick();
        app.settle(500);

        Activity real = app.current();
        assertEquals(RealTicketActivity.class, real.getClass());
        assertTrue(digital.isFinishing());
        assertTrue(AppDriver.texts(real).contains("购票用户：浮漂哥"));

        real.findViewById(R.id.tv_sure_check).performClick();
        app.settle(500);
        assertUsedAndShown("50012", "数字码：3157 2046");
    }

    @Test
    public void c2EmptyUnknownOrExpiredNumberIsRefused() {
        Activity digital = typeCode(ownerTicketTab(), "");
        String[][] cases = {{"", "请输入数字码"}, {"12345678", "票据不存在"}, {"42093318", "该票已过期"}, {"99999999999", "数字码错误"}};
        for (String[] c : cases) {
            ((TextView) digital.findViewById(R.id.et_check_digital_code)).setText(c[0]);
            digital.findViewById(R.id.check_ticket).performClick();
            app.settle(300);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(DigitalCodeActivity.class, app.current().getClass());
            assertFalse(digital.isFinishing());
        }
        assertEquals(0, BackendServer.num(ticket("42093318"), "status"));
    }

    /** Logs the owner in, picks the site and taps the ticket tab. */
    private TicketCheckFragment ownerTicketTab() {
        app.siteHome("13800000001").findViewById(R.id.foot_bar_im).performClick();
        app.settle(300);
        TicketCheckFragment tab = app.fragment(TicketCheckFragment.class);
        assertTrue(tab.getView().findViewById(R.id.zxingview).isShown());
        return tab;
    }

    /** Taps "check by number" and types the code. */
    private Activity typeCode(TicketCheckFragment tab, String code) {
        tab.getView().findViewById(R.id.tv_check_num).performClick();
        app.settle(300);
        Activity digital = app.current();
        assertEquals(DigitalCodeActivity.class, digital.getClass());
        ((TextView) digital.findViewById(R.id.et_check_digital_code)).setText(code);
        return digital;
    }

    /** The ticket is used by the owner now, and the consumed-ticket screen shows its code and today as its start. */
    private void assertUsedAndShown(String tid, String codeText) {
        JsonObject t = server.state().find("tickets", "tid", tid);
        assertEquals(1, BackendServer.num(t, "status"));
        assertEquals(1001, BackendServer.num(t, "euid"));
        assertTrue(System.currentTimeMillis() - BackendServer.num(t, "useTime") < 60000);
        Activity consumed = app.current();
        assertEquals(TicketConsumeActivity.class, consumed.getClass());
        assertTrue(AppDriver.texts(consumed).toString(), AppDriver.texts(consumed).contains(codeText));
        String start = ((TextView) consumed.findViewById(R.id.tv_start_time)).getText().toString();
        assertTrue(start, start.startsWith("开始时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // the ticket's 120 px QR code stays in its place after the holder's portrait load ends
        app.settle(3000);
        Drawable qr = ((ImageView) consumed.findViewById(R.id.img_ticket_qrcode)).getDrawable();
        assertTrue(String.valueOf(qr), qr instanceof BitmapDrawable && ((BitmapDrawable) qr).getBitmap().getWidth() == 120);
    }

    private static JsonObject ticket(String code) {
        return server.state().find("tickets", "code", code);
    }
}
