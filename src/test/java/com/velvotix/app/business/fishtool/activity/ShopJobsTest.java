/*
 * Drives the shop app in Robolectric through the AppDriver and checks the sales board, the payment
 * QR tab, the brand profile and the brand tags against a local HTTP back end. Each test logs in
 * with app.shopHome and waits with app.until for the asynchronous answers. Only then does it read
 * views. Expected values come from GET requests to the same server (api) or from its state lists,
 * so the assertions follow whatever data the server holds rather than fixed numbers. The static
 * helpers rely on app.current() being the screen the user sees, and on screens opening in the
 * order the taps start them. They work with the same driver and server as the tests.
 */
package com.velvotix.app.business.fishtool.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.fishtool.fragment.FTGatheringFragment;
import com.velvotix.app.business.fishtool.fragment.FTLookBoradFragment;
import com.velvotix.app.business.server.BackendServer;
import com.velvotix.app.business.taglibiry.FlowTagLayout;
import com.yongchun.library.view.ImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.velvotix.app.business.AppDriver.returnResult;
import static com.velvotix.app.business.AppDriver.tapCell;
import static com.velvotix.app.business.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's jobs E1 to E4 (sales board, payment QR code, brand profile, brand tags), run as the
 * owner who logs in and picks the shop. A fresh stand-in per test: the tests change its state.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends BackendCase {
    /**
     * Login used by every test that acts as the shop owner.
     */
    static final String OWNER = "13800000001";
    /**
     * Login of a staff member. e1e2TabsFollowTheStaffLimits edits the limits of shop staff uid
     * 1003 before logging in with it, so that row must belong to this login.
     */
    static final String STAFF = "13800000003";

    @After
    public void releaseScreens() {
        // The driver never destroys screens, so they stay registered on the process-wide default
        // EventBus. Without this, events posted in a later test would reach the screens of this
        // one.
        release(app);
    }

    @Test
    public void e1SalesBoardShowsMonthTotalsAndPayments() {
        app.shopHome(OWNER);
        View board = app.fragment(FTLookBoradFragment.class).getView();
        final ListView list = (ListView) board.findViewById(R.id.listview_fish);
        // the totals and the list come in two answers: both are waited for
        app.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && text(board, R.id.pay_total).length() > 0);

        // The expected totals are read from the server's own answer for shop 1. Fees are compared
        // as whole numbers through getAsInt, so the board must show them without decimals.
        JsonObject total = api(server, "orders/shop/count/1").getAsJsonObject();
        assertEquals("青湖渔具店", text(board, R.id.fishtool_name));
        assertEquals(String.valueOf(total.get("currentFees").getAsInt()), text(board, R.id.pay_total));
        assertEquals(total.get("countUid").getAsString(), text(board, R.id.pay_people));
        assertEquals(String.valueOf(total.get("prevMonthFees").getAsInt()), text(board, R.id.last_pay_total));

        // the four paid orders, newest first: who paid and how much
        assertEquals(4, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row for that position, whether or not the
        // ListView has laid it out.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("浮漂哥", text(first, R.id.user_name));
        // The price text is expected as "¥" followed by a decimal ending in ".0".
        assertEquals("¥268.0", text(first, R.id.user_price));
        View last = list.getAdapter().getView(3, null, list);
        // Position 3 is the last of the four rows, so with newest-first order this is the oldest
        // paid order.
        assertEquals("老船长", text(last, R.id.user_name));
    }

    @Test
    public void e1LargeMonthSumShowsInTenThousandsTruncated() {
        // The order is added to the server state before login, so the board's first load already
        // counts it. Both times are now, which places it in the current month.
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "P39999");
        order.addProperty("uid", 2004);
        order.addProperty("shopId", 1);
        order.addProperty("status", 1);
        order.addProperty("ordersMoney", 25000);
        order.addProperty("payMoney", 25000);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("payTime", System.currentTimeMillis());
        // Example: 25000 plus this month's other sums gives a total between 20000 and 29999. That
        // total is expected as "2w", the ten-thousands digit cut off rather than rounded.
        server.state().list("shopOrders").add(order);

        app.shopHome(OWNER);
        final View board = app.fragment(FTLookBoradFragment.class).getView();
        final ListView list = (ListView) board.findViewById(R.id.listview_fish);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && text(board, R.id.pay_total).length() > 0);
        // 25000 plus this month's smaller sums stays under 30000
        assertEquals("2w", text(board, R.id.pay_total));
        // The new order is paid now, so it is the newest and sits at row 0. Its amount is shown in
        // full even though the total is abbreviated.
        assertEquals("¥25000.0", text(list.getAdapter().getView(0, null, list), R.id.user_price));
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels into Bitmaps, which decodeQr needs
     * to read the code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void e2QrCodeShowsPayCodeAndSaveWritesJpeg() throws Exception {
        Activity home = app.shopHome(OWNER);
        // Switches to the payment tab. The fragment is looked up only after the click.
        home.findViewById(R.id.foot_bar_im).performClick();
        View tab = app.fragment(FTGatheringFragment.class).getView();
        final ImageView code = (ImageView) tab.findViewById(R.id.gathering_code);
        app.until(() -> code.getDrawable() != null);

        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The decoded QR text must equal the payCode the server returns for these ids.
        String payCode = api(server, "account/shop/payCode/1001/1").getAsJsonObject().get("payCode").getAsString();
        assertEquals(payCode, decodeQr(bitmap));

        tab.findViewById(R.id.save_gathering_qrcode).performClick();
        // Gives the save time to write the file and send its broadcast.
        app.settle(100);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "VelvoTixPhoto").listFiles();
        assertNotNull(saved);
        // Exactly one file is expected: a second save or any file already in this folder fails the
        // check.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertJpeg(Files.readAllBytes(saved[0].toPath()));
        // The most recent broadcast must be the media scanner request for the saved file, with a
        // data URI whose path is that file.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved[0].getPath(), scan.getData().getPath());
    }

    @Test
    public void e1e2TabsFollowTheStaffLimits() {
        // the staff member may take payments ("2") but not see the board ("1")
        JsonObject emp = server.state().find("shopStaff", "uid", 1003);
        // Replaces the staff row's limits with only "2" before login, so the app reads the
        // narrowed limits when it starts.
        emp.add("limits", JsonParser.parseString("[\"2\"]"));

        Activity home = app.shopHome(STAFF);
        final View board = app.fragment(FTLookBoradFragment.class).getView();
        // Waits for the no-permission image. The adapter still being null afterwards shows that
        // the board never loaded its list.
        app.until(() -> board.findViewById(R.id.img_no_permission).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, board.findViewById(R.id.rl_no_data).getVisibility());
        assertNull(((ListView) board.findViewById(R.id.listview_fish)).getAdapter());

        home.findViewById(R.id.foot_bar_im).performClick();
        View tab = app.fragment(FTGatheringFragment.class).getView();
        final ImageView code = (ImageView) tab.findViewById(R.id.gathering_code);
        app.until(() -> code.getDrawable() != null);
        // The payment tab shows the code and hides its no-data overlay for this staff member.
        assertEquals(View.GONE, tab.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void e3BrandProfileShowsCountsAndChangesNicknameAndAvatar() throws Exception {
        // The picture is written before any screen opens, so the image picker later lists it.
        File photo = picture("head.jpg");
        Activity home = app.shopHome(OWNER);
        // Module id 403 is expected to open the brand profile screen. The class check fails at
        // once if the grid maps it elsewhere.
        final Activity brand = manage(app, 403);
        assertEquals(NewPersonBrandActivity.class, brand.getClass());
        final View page = brand.getWindow().getDecorView();
        app.until(() -> text(page, R.id.tv_like_num).length() > 0);
        JsonObject counts = api(server, "brand/statistic/1001/0").getAsJsonObject();
        // Both counts are shown as a text label followed by the number from the statistic answer.
        assertEquals("已赞" + counts.get("likes").getAsInt(), text(page, R.id.tv_like_num));
        assertEquals("已关注" + counts.get("focus").getAsInt(), text(page, R.id.tv_focus_num));
        assertEquals("老周", text(page, R.id.tv_nick_name));

        // nickname through its dialog: an empty one is refused, a new one is saved
        brand.findViewById(R.id.rl_nick_name).performClick();
        // The nickname editor is an AlertDialog, so the shadow's latest one is it.
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Saving an empty value only shows the toast and leaves the dialog open.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_value)).setText("周老板");
        dialog.findViewById(R.id.tv_save).performClick();
        // Waits for the cached login info to change first. Only then are the server's user row and
        // the page checked, since both follow the same save.
        app.until(() -> "周老板".equals(CacheManger.getInstance().getLoginInfo(brand).getUser().getNickname()));
        assertEquals("周老板", BackendServer.str(server.user(1001), "nickname"));
        assertEquals("周老板", text(page, R.id.tv_nick_name));
        // the management tab behind shows the new name (UpdateUserEvent)
        assertTrue(AppDriver.texts(home).contains("周老板"));

        // avatar: picked, uploaded as {userId}.jpg, then stored on the user
        brand.findViewById(R.id.img_user_head).performClick();
        // The avatar tap must have started the image picker; pickImage finishes it and returns its
        // result to the brand screen.
        pickImage(app, brand, photo);
        // The portrait is named after the user id, 1001 here, plus ".jpg".
        app.until(() -> "1001.jpg".equals(CacheManger.getInstance().getLoginInfo(brand).getUser().getPortriat()));
        assertEquals("1001.jpg", BackendServer.str(server.user(1001), "portriat"));
        // The uploaded bytes are fetched back from the server's OSS path, and they must be a JPEG.
        assertJpeg(ossObject(server, "user-portrait/1001.jpg"));
    }

    @Test
    public void e4BrandTagsSelectAndUnselect() {
        app.shopHome(OWNER);
        Activity brand = manage(app, 403);
        final FlowTagLayout impressions = (FlowTagLayout) brand.findViewById(R.id.gridview_impression);
        final FlowTagLayout fields = (FlowTagLayout) brand.findViewById(R.id.gridview_field);
        app.until(() -> impressions.getChildCount() > 0 && fields.getChildCount() > 0);
        // The initial selection comes from the brandChoices rows seeded for shop 1.
        assertTrue(tag(impressions, "专业").isSelected());
        assertFalse(tag(impressions, "热情").isSelected());

        // A click on an unselected tag adds it, and a click on a selected one removes it. The
        // server list below is checked for both effects.
        tag(impressions, "热情").performClick();
        tag(impressions, "专业").performClick();
        tag(fields, "台钓").performClick();
        // Order matters: the kept impression stays first and the newly chosen one is appended
        // after it.
        app.until(() -> labels("impression").equals(Arrays.asList("货品齐全", "热情"))
                && labels("field").equals(Arrays.asList("野钓")));
        assertTrue(tag(impressions, "热情").isSelected());
        assertFalse(tag(impressions, "专业").isSelected());
        assertFalse(tag(fields, "台钓").isSelected());

        // reopened, every offered field shows, the removed one unchosen, and it can be chosen again
        brand.finish();
        // Lets the finish complete, so app.current() inside manage is the home screen again.
        app.settle(300);
        final FlowTagLayout offered = (FlowTagLayout) manage(app, 403).findViewById(R.id.gridview_field);
        app.until(() -> offered.getChildCount() > 0);
        // Every offered field is listed, chosen or not, five in the seeded data.
        assertEquals(5, offered.getChildCount());
        assertFalse(tag(offered, "台钓").isSelected());
        assertTrue(tag(offered, "野钓").isSelected());
        tag(offered, "台钓").performClick();
        // A field chosen again is appended after the remaining choice, not put back in its old
        // place.
        app.until(() -> labels("field").equals(Arrays.asList("野钓", "台钓")));
        assertTrue(tag(offered, "台钓").isSelected());
    }

    /** The shop's chosen labels of that kind, in the stand-in's order. */
    private List<String> labels(String kind) {
        // Filters shop 1's brandChoices rows by kind and keeps their storage order, so order
        // assertions check the order the server recorded.
        List<String> out = new ArrayList<>();
        for (JsonObject c : server.state().findAll("brandChoices", "shopId", 1)) {
            if (kind.equals(BackendServer.str(c, "kind"))) {
                out.add(BackendServer.str(c, "label"));
            }
        }
        return out;
    }

    /**
     * Finds a tag by the text of its tv_tag child. A missing label fails with an AssertionError
     * naming it instead of a NullPointerException.
     */
    private static View tag(FlowTagLayout layout, String label) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View tag = layout.getChildAt(i);
            if (label.equals(text(tag, R.id.tv_tag))) {
                return tag;
            }
        }
        throw new AssertionError("no tag " + label);
    }

    // ---- helpers, also used by ShopArticleAndProfileJobsTest ----

    /** Opens the management tab and taps the grid cell of that module id; returns the screen opened. */
    static Activity manage(final AppDriver app, int moduleId) {
        // Precondition: the current screen is the home screen with the footer bar, which also
        // becomes the screen that opened() waits to leave.
        final Activity home = app.current();
        home.findViewById(R.id.main_footbar_user).performClick();
        final GridView grid = (GridView) home.findViewById(R.id.gridview);
        // The grid cells arrive with an answer, so the tap waits until the adapter has rows.
        app.until(() -> grid.getAdapter().getCount() > 0);
        tapCell(home.getWindow().getDecorView(), moduleId);
        return opened(app, home);
    }

    /** Waits for the screen that the one shown has started, and for its first answers. */
    static Activity opened(final AppDriver app, final Activity from) {
        // Waits until another screen is current, then lets it settle 300 ms. settle's return value
        // is passed on as the opened screen.
        app.until(() -> app.current() != from);
        return app.settle(300);
    }

    /**
     * Takes the test's screens and fragments off the event bus (the driver never destroys them,
     * Android would), so that the events of later tests do not reach them.
     */
    static void release(AppDriver app) {
        // Screens and their support fragments are collected before any unregistering. isRegistered
        // is checked because not every screen or fragment subscribes.
        List<Object> subscribers = new ArrayList<>();
        for (Activity screen : app.screens()) {
            subscribers.add(screen);
            if (screen instanceof FragmentActivity) {
                subscribers.addAll(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
            }
        }
        for (Object subscriber : subscribers) {
            if (EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /** A small JPEG in the Pictures folder, where the image picker looks. */
    static File picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder may not exist yet in the test's storage. The return value of mkdirs is
        // ignored.
        dir.mkdirs();
        // A 40 by 30 RGB image with one coloured pixel, written through java.awt ImageIO, which is
        // available because Robolectric runs on the desktop JVM.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff8800);
        File file = new File(dir, name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * On the image picker that the caller has just started: ticks that file, taps the button and
     * hands the picker's result back to the caller.
     */
    static void pickImage(AppDriver app, Activity caller, File image) {
        // The caller must already have started the picker; opened waits for it to become current.
        Activity picker = opened(app, caller);
        assertEquals(ImageSelectorActivity.class, picker.getClass());
        ListView list = (ListView) find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are compared with the file name, so each item must equal that name
            // string. Every matching row is clicked.
            if (image.getName().equals(list.getAdapter().getItem(i))) {
                // getChildAt(i) stands for the row at position i only while the list is not
                // scrolled.
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        // The first Button in the picker's view tree is the one tapped to confirm.
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        // returnResult hands the picker's result back to the caller, which then starts the upload.
        returnResult(caller, picker);
    }

    /**
     * Depth-first search: returns the root itself when it has the type, otherwise the first match
     * in child order, or null.
     */
    static View find(View root, Class<? extends View> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An object that the app uploaded to the stand-in's OSS, or null when there is none. */
    static byte[] ossObject(BackendServer server, String path) {
        // Uses the most recent OSS token the app received. With no token, nothing was uploaded and
        // the result is null.
        JsonArray tokens = server.state().list("ossTokens");
        if (tokens.size() == 0) {
            return null;
        }
        String token = BackendServer.str(tokens.get(tokens.size() - 1).getAsJsonObject(), "securityToken");
        // The token goes in the x-oss-security-token header. A non-200 answer makes get return
        // null.
        return get(server.url() + path, token);
    }

    static void assertJpeg(byte[] data) {
        assertNotNull(data);
        // JPEG data starts with the SOI marker bytes FF D8. Null data fails on the first
        // assertion.
        assertTrue(data.length > 2 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8);
    }

    /** The body of a GET answer of the stand-in (used as the oracle of what the screens show). */
    static JsonElement api(BackendServer server, String path) {
        // Parses the JSON answer and returns its body member. A non-200 answer makes get return
        // null, and new String then throws a NullPointerException.
        return JsonParser.parseString(new String(get(server.url() + path, null), StandardCharsets.UTF_8))
                .getAsJsonObject().get("body");
    }

    /**
     * Opens a new connection per call. A non-200 status gives null, and an IOException is rethrown
     * as IllegalStateException so callers need no throws clause.
     */
    static byte[] get(String url, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (token != null) {
                c.setRequestProperty("x-oss-security-token", token);
            }
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with the width as stride, into a ZXing luminance
     * source. PURE_BARCODE tells the reader the image holds only the code, unrotated. The reader
     * throws when no code is found.
     */
    static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
    }
}
