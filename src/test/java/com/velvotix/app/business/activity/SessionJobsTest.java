/*
 * Runs the session jobs end to end with Robolectric. Each test launches the app through an
 * AppDriver, logs in through the real screens and checks the result in three places: the current
 * activity, the "share_data" preferences with the Login cached by CacheManger, and the server's
 * state (users, SMS codes, versions, regions). The preferences and cache survive a new AppDriver
 * within one test, which is how the "next start" steps see the earlier session. UMShareAPI account
 * data is static, so the @After method clears it between tests. The helpers at the end wrap
 * launching, password login, the quick-login tab, the management tab, dialog lookup and reading
 * the stored session.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.cache.Region;
import com.velvotix.app.business.cache.RegionDAO;
import com.velvotix.app.business.fishtool.activity.FTLoginActivity;
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity;
import com.velvotix.app.business.fishtool.activity.SelectShopOrSiteActivity;
import com.velvotix.app.business.fishtool.fragment.FTLoginFragment;
import com.velvotix.app.business.fishtool.fragment.FTQuickLoginFragment;
import com.umeng.socialize.UMShareAPI;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session jobs (jobs.md A1..A8) as a user runs them: start, the three ways to log in, the
 * choice of site or shop, log out, the update check and the start-up data sync, with the login
 * errors they rest on. Each test gets a fresh back-end stand-in, as several change its state.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest extends BackendCase {
    private static final String SITE_MANAGER = "13800000002"; // user 1002, one site (2)
    private static final String OWNER = "13800000001";        // user 1001, site 1 and shop 1
    /**
     * Every password login uses this password; the error test sends "654321" to get a
     * wrong-password answer.
     */
    private static final String PASSWORD = "123456";

    @After
    public void forgetWeChatAccount() {
        // The account data is static and would otherwise carry into the next test. There it would
        // stop the first WeChat tap from failing as it must.
        UMShareAPI.setAccountData(null);
    }

    /** A1: the next start shows the cached welcome ad, skip opens the home, the profile is re-read. */
    @Test
    public void startShowsAdSkipsToHomeAndRefreshesProfile() {
        loginTo(SITE_MANAGER, MainActivity.class);
        // The nickname is changed only after the first login, so it can appear in the stored Login
        // only if the next start reads the profile again.
        server.state().find("users", "id", 1002).addProperty("nickname", "东河张老板");

        // A second driver starts the app over the same preferences and cache. launch(0) returns
        // without moving the clock, so the ad screen is not yet past.
        AppDriver next = new AppDriver(null);
        next.launch(0);
        // Lets the start-up requests return while the clock stands still.
        answerWithoutTime();
        Activity ad = next.settle(2500);
        // The ad screen is reached 2500 ms after start.
        assertEquals(AdvertisementActivity.class, ad.getClass());
        // the image is unchanged since the first start: the answer has none, the cached one shows
        assertNotNull(ad.findViewById(R.id.advertisement_img).getBackground());
        View skip = ad.findViewById(R.id.past_advertisement_img);
        assertEquals(View.VISIBLE, skip.getVisibility());

        // Skipping goes straight to the home instead of waiting out the ad.
        skip.performClick();
        assertEquals(MainActivity.class, next.settle(500).getClass());
        // The refreshed nickname must reach both the top-level field and the nested user of the
        // stored Login.
        assertEquals("东河张老板", storedLogin().getNickname());
        assertEquals("东河张老板", storedLogin().getUser().getNickname());
    }

    /** A2: a manager of one site logs in with password straight to its home and registers for push. */
    @Test
    public void passwordLoginOfOneSiteOpensItsHome() {
        loginTo(SITE_MANAGER, MainActivity.class);

        // is_login is set, and login_flag 1 marks the site side; the shop side stores 2, as in the
        // owner test.
        assertTrue(prefs().getBoolean("is_login", false));
        assertEquals(1, prefs().getInt("login_flag", 0));
        Login login = storedLogin();
        assertEquals(1002, login.getUserId());
        assertEquals(2, login.getFishSiteId());
        assertEquals("东河野钓场", login.getFishSiteName());
        assertEquals(2, login.getEmpStatus());
        // The screen before the home (the login screen) must be finishing, so back does not return
        // to it.
        assertTrue(app.screens().get(app.screens().size() - 2).isFinishing());
        JsonObject user = server.state().find("users", "id", 1002);
        // The push registration id is sent to the server as "rid", with pushType "B".
        assertEquals(cn.jpush.android.api.JPushInterface.getRegistrationID(HpApplication.instance),
                user.get("rid").getAsString());
        assertEquals("B", user.get("pushType").getAsString());
    }

    /** A3: the code the stand-in sends logs in through the quick-login tab. */
    @Test
    public void smsCodeLoginOpensHome() {
        start();
        View form = quickLoginForm();
        ((TextView) form.findViewById(R.id.et_normal_login)).setText(SITE_MANAGER);
        form.findViewById(R.id.btn_send_authcode).performClick();
        app.settle(300);
        // The server records each sent code by phone, and the test reads it as a user would read
        // the SMS.
        String code = server.state().smsCodes.get(SITE_MANAGER);
        assertNotNull(code);
        // After a send, the button shows a countdown whose text ends in "秒".
        assertTrue(((TextView) form.findViewById(R.id.btn_send_authcode)).getText().toString().endsWith("秒"));

        ((TextView) form.findViewById(R.id.et_password)).setText(code);
        form.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, app.settle(1000).getClass());
        assertEquals(2, storedLogin().getFishSiteId());
        assertTrue(prefs().getBoolean("is_login", false));
        // A successful login removes the code, so it cannot be used twice.
        assertNull("the code is used up", server.state().smsCodes.get(SITE_MANAGER));
    }

    /** A4: WeChat login sends the profile to the back end; a new user stays, a bound manager opens the site. */
    @Test
    public void wechatLoginSendsProfileAndOpensTheBoundSite() {
        start();
        View wechat = app.fragment(FTLoginFragment.class).getView().findViewById(R.id.rl_wechat_login);
        // No account data is set yet, so this first tap must end in the failure toast.
        wechat.performClick();
        app.settle(300);
        assertEquals("登录失败,请重试", ShadowToast.getTextOfLatestToast());

        Map<String, String> account = new HashMap<>();
        account.put("openid", "oWx-openid-77");
        account.put("unionid", "uWx-union-77");
        account.put("nickname", "湖边钓客");
        account.put("headimgurl", "http://img.example/77.jpg");
        account.put("sex", "1");
        // The profile the WeChat login gets back. Its unionid, not the openid, identifies the user
        // to the server.
        UMShareAPI.setAccountData(account);
        wechat.performClick();
        app.settle(1000);

        // The server stores the unionid as "openId" and the head image URL as "portriat".
        JsonObject user = server.state().find("users", "openId", "uWx-union-77");
        assertNotNull(user);
        assertEquals("wechat", user.get("source").getAsString());
        assertEquals("湖边钓客", user.get("nickname").getAsString());
        assertEquals("http://img.example/77.jpg", user.get("portriat").getAsString());
        // The toast carries the profile the app sent, including its nickname.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("nickname='湖边钓客'"));
        // a new user with neither site nor shop: nothing is saved, nothing opens
        assertEquals(FTLoginActivity.class, app.current().getClass());
        assertFalse(prefs().getBoolean("is_login", false));
        assertNull(prefs().getString("login_info", null));

        // Binds the site manager's user to a second unionid, used by the next tap.
        server.state().find("users", "phone", SITE_MANAGER).addProperty("openId", "uWx-union-02");
        account.put("unionid", "uWx-union-02");
        wechat.performClick();
        assertEquals(MainActivity.class, app.settle(1000).getClass());
        assertTrue(prefs().getBoolean("is_login", false));
        assertEquals(1, prefs().getInt("login_flag", 0));
        assertEquals(2, storedLogin().getFishSiteId());
        assertEquals(1002, storedLogin().getUserId());
    }

    /** A5: the owner must pick, picks the shop, and the next start goes to the shop's home. */
    @Test
    public void ownerPicksShopAndNextStartOpensShopHome() {
        start();
        // The owner has both a site and a shop, so login stops on the selection screen.
        app.passwordLogin(OWNER, PASSWORD, 1500);
        assertEquals(SelectShopOrSiteActivity.class, app.current().getClass());
        // Confirming without a choice only toasts "请选择" and stays on the selection screen.
        app.current().findViewById(R.id.rl_select).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectShopOrSiteActivity.class, app.settle(200).getClass());

        // Picking 2 (the shop) opens the shop home and stores login_flag 2.
        assertEquals(FishToolMainActivity.class, app.pick(2, 1000).getClass());
        assertEquals(2, prefs().getInt("login_flag", 0));
        Login login = storedLogin();
        assertEquals(1, login.getShop().getShopId());
        assertEquals(2, login.getEmpStatus());
        assertEquals(1001, login.getUserId());
        // A shop login keeps the shop in the stored Login and leaves the site null.
        assertNull(login.getSite());

        // A new start reads the stored flag and goes straight to the shop home without logging in.
        assertEquals(FishToolMainActivity.class, new AppDriver(null).launch(3200).getClass());
    }

    /** A6: log out from the site's and the shop's management tab; closing the dialog keeps the session. */
    @Test
    public void logoutFromBothManagementTabs() {
        loginTo(SITE_MANAGER, MainActivity.class);
        Activity site = app.current();
        tapManagementTab();
        // This button opens the logout dialog on the management tab.
        site.findViewById(R.id.magic_button_facebook).performClick();
        // Cancelling closes the dialog and leaves the session in place.
        lastDialog().findViewById(R.id.cancel_user).performClick();
        assertTrue(prefs().getBoolean("is_login", false));
        site.findViewById(R.id.magic_button_facebook).performClick();
        lastDialog().findViewById(R.id.delete_user).performClick();
        assertEquals(FTLoginActivity.class, app.settle(500).getClass());
        assertTrue(site.isFinishing());
        assertFalse(prefs().getBoolean("is_login", true));
        // Logging out empties "login_info", so the stored Login reads back as null.
        assertEquals("", prefs().getString("login_info", null));
        assertNull(storedLogin());
        // A site logout keeps login_flag at 1, while a shop logout resets it to 0.
        assertEquals("the site side leaves login_flag", 1, prefs().getInt("login_flag", 0));

        app.passwordLogin(OWNER, PASSWORD, 1500);
        Activity shop = app.pick(2, 1000);
        assertEquals(FishToolMainActivity.class, shop.getClass());
        tapManagementTab();
        shop.findViewById(R.id.magic_button_facebook).performClick();
        lastDialog().findViewById(R.id.delete_user).performClick();
        assertEquals(FTLoginActivity.class, app.settle(500).getClass());
        assertTrue(shop.isFinishing());
        assertFalse(prefs().getBoolean("is_login", true));
        assertEquals(0, prefs().getInt("login_flag", -1));
    }

    /** A7: no dialog while the app is current; a newer version offers the update, and its "yes" downloads it. */
    @Test
    public void updateCheckOffersUpdateOnlyForNewerVersion() {
        loginTo(SITE_MANAGER, MainActivity.class);
        // While the server's latest version matches the app, no update dialog appears.
        assertNull(updateDialog());

        // Raising the first entry's "latest" makes the next start find a newer version.
        server.state().list("versions").get(0).getAsJsonObject().addProperty("latest", 221);
        assertEquals(MainActivity.class, new AppDriver(null).launch(3200).getClass());
        AlertDialog dialog = updateDialog();
        assertNotNull(dialog);
        assertEquals("发现新版本", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());

        // The negative button closes the dialog without queuing any download.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // A third start offers the update again, this time to accept it.
        new AppDriver(null).launch(3200);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        // The download URL is built from the server's base URL and the APK file name.
        assertEquals(server.url() + "download/business-2.2.0.apk", shadowOf(request).getUri().toString());
    }

    /** A8: the home screen stores the regions in SQLite once and keeps the site's ponds. */
    @Test
    public void homeStartSyncsRegionsAndPonds() throws Exception {
        JsonObject region = new JsonObject();
        region.addProperty("id", 8);
        region.addProperty("regionNum", 320505);
        region.addProperty("regionName", "虎丘区");
        region.addProperty("pid", 320500);
        region.addProperty("initial", "H");
        // Adds a district under an existing city, so the sync must store a row that the seeded
        // data does not have.
        server.state().list("regions").add(region);
        // pondList is static, so it is cleared to keep ponds from earlier tests out.
        HpApplication.pondList.clear();
        // On a new install the regions are not yet loaded, so the sync must run on this start.
        assertFalse(prefs().getBoolean("is_load_region", false));

        loginTo(SITE_MANAGER, MainActivity.class);
        // The home start sets is_load_region, so later starts skip the region download.
        assertTrue(prefs().getBoolean("is_load_region", false));
        List<String> ponds = new ArrayList<>();
        for (Pond p : HpApplication.pondList) {
            ponds.add(p.getFishPondName());
        }
        // Only the one pond of site 2 is kept.
        assertEquals("[东河大塘]", ponds.toString());

        RegionDAO dao = new RegionDAO(HpApplication.instance);
        List<Region> found = new ArrayList<>();
        // Waits up to 100 rounds of 50 ms (5 s) and stops as soon as all three levels are found.
        for (int i = 0; i < 100 && found.size() < 3; i++) { // the rows are written on a thread
            Thread.sleep(50);
            // Looks up province, city and district by their ids. Their pids below show the chain 0
            // → 320000 → 320500.
            found = dao.findRegionByPidARIdACId(320000, 320500, 320505);
        }
        List<String> names = new ArrayList<>();
        for (Region r : found) {
            names.add(r.getRegionName() + "/" + r.getPid());
        }
        assertTrue(names.toString(), names.contains("江苏省/0"));
        assertTrue(names.toString(), names.contains("苏州市/320000"));
        assertTrue(names.toString(), names.contains("虎丘区/320500"));
    }

    /** Error paths of A2/A3: wrong password, no site or shop, bad phone number, wrong SMS code. */
    @Test
    public void loginErrorsKeepTheLoginScreen() {
        start();
        app.passwordLogin(SITE_MANAGER, "654321", 1000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(FTLoginActivity.class, app.current().getClass());

        // The account has neither a site nor a shop to manage, so login is refused with a toast.
        app.passwordLogin("13800000004", PASSWORD, 1000); // staff left (status 0), no shop
        assertEquals("该账号没有可管理的钓场或店铺", ShadowToast.getTextOfLatestToast());
        assertEquals(FTLoginActivity.class, app.current().getClass());

        View form = quickLoginForm();
        TextView send = (TextView) form.findViewById(R.id.btn_send_authcode);
        ((TextView) form.findViewById(R.id.et_normal_login)).setText("1380000");
        // A number this short is rejected before any request: no code is recorded and the button
        // keeps its label.
        send.performClick();
        app.settle(300);
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().smsCodes.isEmpty());
        assertEquals("获取验证码", send.getText().toString());

        ((TextView) form.findViewById(R.id.et_normal_login)).setText(SITE_MANAGER);
        send.performClick();
        app.settle(300);
        String code = server.state().smsCodes.get(SITE_MANAGER);
        ((TextView) form.findViewById(R.id.et_password)).setText(code.equals("000000") ? "000001" : "000000");
        // The code entered is chosen to differ from the real one, so the login must fail.
        form.findViewById(R.id.btn_login).performClick();
        app.settle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(FTLoginActivity.class, app.current().getClass());
        // The default is true, so this passes only if false was actually stored.
        assertFalse(prefs().getBoolean("is_login", true));
        assertNull(storedLogin());
    }

    // ---- small helpers ----

    /** Starts the app on a new install: it reaches the login screen. */
    private void start() {
        // 3200 ms takes the start past its first screen to the login screen.
        assertEquals(FTLoginActivity.class, app.launch(3200).getClass());
    }

    private void loginTo(String phone, Class<? extends Activity> home) {
        start();
        // The password login must land on the given home within 1500 ms.
        assertEquals(home, app.passwordLogin(phone, PASSWORD, 1500).getClass());
    }

    /** Lets the requests just sent come back without moving the clock. */
    private static void answerWithoutTime() {
        // Twenty-five rounds of 20 ms give background replies time to arrive. Each idle runs only
        // the tasks due now and does not advance the clock.
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the catch would otherwise swallow.
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    private View quickLoginForm() {
        app.current().findViewById(R.id.rl_quick_login).performClick();
        // Lets the tab switch attach FTQuickLoginFragment before its view is read.
        ShadowLooper.idleMainLooper();
        return app.fragment(FTQuickLoginFragment.class).getView();
    }

    private void tapManagementTab() {
        app.current().findViewById(R.id.main_footbar_user).performClick();
        app.settle(300);
    }

    private static Dialog lastDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test at once if the dialog the previous tap should have opened is not showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static AlertDialog updateDialog() {
        // Returns the first shown AlertDialog that is still showing, or null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static SharedPreferences prefs() {
        // The preferences file holding is_login, login_flag, login_info and is_load_region.
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    private static Login storedLogin() {
        // Returns the Login cached by CacheManger, or null once logout has emptied "login_info".
        return CacheManger.getInstance().getLoginInfo(RuntimeEnvironment.getApplication());
    }
}
