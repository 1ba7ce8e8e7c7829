package com.velvotix.app.business.dagger2;

import android.os.Looper;

import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.bean.PublishOrientCoupon;
import com.velvotix.app.business.bean.Token;
import com.velvotix.app.business.bean.WithdrawOrders;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.fishtool.bean.Article;
import com.velvotix.app.business.fishtool.bean.Impression;
import com.velvotix.app.business.fishtool.bean.LookBoardTotal;
import com.velvotix.app.business.oss.ImageOSSClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.velvotix.app.business.dagger2.BackendPart1Test.error;
import static com.velvotix.app.business.dagger2.BackendPart1Test.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's DataManager, built through AppModule with api.host set, and its oss.ImageOSSClient,
 * against part 2 of the back-end stand-in (wallets, deposits, coupons, the shop with its brand and
 * articles, messages, uploads): each test changes something through one path and reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendPart2Test extends BackendCase {

    private DataManager dm;

    @Before
    public void setUp() {
        dm = BackendPart1Test.dataManager();
    }

    /**
     * Builds a request map from alternating keys and values, so keyValues must have an even
     * length. An odd count throws ArrayIndexOutOfBoundsException on the missing value, and a key
     * that is not a String throws ClassCastException. Because the value type V is unchecked, one
     * helper can build maps of plain strings and also maps holding a List, as the FLAG and UIDS
     * calls do. A duplicate key keeps the later value.
     */
    private static <V> Map<String, V> map(Object... keyValues) {
        Map<String, V> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], (V) keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void walletsAndWithdrawals() throws IOException {
        // Account 1001 starts at 150. So 150.01 below is one cent over and must be refused, while
        // 50.5 leaves 150 − 50.5 = 99.5.
        assertEquals(150.0, ok(dm.setAccount(1001)).getBalance(), 0.001);
        // A withdrawal has to name a bound account, so the first listed account's number serves as
        // the openId.
        String openId = ok(dm.findAcountList(1, 1)).get(0).getBindAccountNum();
        assertEquals("余额不足", error(dm.cashOutBySiteMan(map(ReqParamsCons.U_ID, "1001", ReqParamsCons.AMOUNT, "150.01",
                ReqParamsCons.PLATFORM, "1", ReqParamsCons.OPEN_ID, openId))));
        ok(dm.cashOutBySiteMan(map(ReqParamsCons.U_ID, "1001", ReqParamsCons.AMOUNT, "50.5",
                ReqParamsCons.PLATFORM, "1", ReqParamsCons.OPEN_ID, openId)));
        assertEquals(99.5, ok(dm.setAccount(1001)).getBalance(), 0.001);
        // Asks for a page of two from cursor "0". The newest order, the one just made, comes
        // first.
        List<WithdrawOrders> orders = ok(dm.ordersCashRunning(1001, "0", 2));
        // Trade fees come back in cents, so the 50.5 withdrawal reads as 5050.
        assertEquals(5050, (int) orders.get(0).getTradeFee());
        // The second row's tradeNo becomes the cursor for the next page, which holds two more
        // orders.
        assertEquals(2, ok(dm.ordersCashRunning(1001, orders.get(1).getTradeNo(), 10)).size());

        // The shop side needs its own bound account before cashOutByShopMan accepts that openId.
        ok(dm.ftBindAcount(map(ReqParamsCons.U_ID, "1001", ReqParamsCons.BIND_ACCOUNT_NUM, "oShop0002x",
                ReqParamsCons.PLATFORM, "1", ReqParamsCons.SHOP_ID, "1")));
        ok(dm.cashOutByShopMan(map(ReqParamsCons.U_ID, "1001", ReqParamsCons.AMOUNT, "22", ReqParamsCons.PLATFORM, "1",
                ReqParamsCons.OPEN_ID, "oShop0002x", ReqParamsCons.SHOP_ID, "1")));
        // The balance is read through ftSetAccount with the shop id. The shop's 700 is kept apart
        // from the user's 99.5 read through setAccount.
        assertEquals(700.0, ok(dm.ftSetAccount(1001, 1)).getBalance(), 0.001);
        // Unbinding removes the account just bound, so the list asked for with first argument 2 is
        // back to one entry.
        ok(dm.unbindShop(1001, 1, 1, "oShop0002x"));
        assertEquals(1, ok(dm.findAcountList(2, 1)).size());
        // The rate is a fraction, 0.006 being 0.6 %, so the delta is kept tight.
        assertEquals(0.006, ok(dm.getWithdrawRule(1, 1)).get(0).getWithdrawRate(), 1e-9);
        assertEquals(100.0, ok(dm.setDetailAccount(1, 0, 10)).get(0).getPayMoney(), 0.001);
        assertTrue(ok(dm.setGatherQRCode(1001, 1)).getPayCode().contains("shop/1"));
    }

    @Test
    public void fishDeposits() throws IOException {
        // setSaveFishAmount is executed directly rather than through ok, and its body is the bare
        // amount.
        assertEquals(195, dm.setSaveFishAmount(1).execute().body().getBody());
        // Returning the 45 of ticket 50003 moves the site's amount from 195 to 240. A later check
        // of the same ticket is refused as already returned.
        ok(dm.returnFish(map(ReqParamsCons.USERID, "2003", ReqParamsCons.SITEID, "1", ReqParamsCons.AMOUNT, "45",
                ReqParamsCons.TICKET_ID, "50003")));
        assertEquals("押金已退还", error(dm.checkDeposits(map(ReqParamsCons.USERID, "2003", ReqParamsCons.TICKET_ID, "50003"))));
        assertEquals(240, dm.setSaveFishAmount(1).execute().body().getBody());
        assertEquals(4, ok(dm.setBalance(1, 0, 10)).size());
        assertEquals("老船长", ok(dm.setFishRunningAcc(1, 0, 10)).get(0).getNickname());
        assertEquals(45, ok(dm.setDetailFish(1, 2003, 0, 10)).get(0).getTradeMoney());
    }

    @Test
    public void coupons() throws IOException {
        // Site 2 starts without the coupon service, so sending fails until openSiteCoupon runs.
        // The same map is then accepted.
        assertFalse(ok(dm.getIsOpenCoupon(1, 2)).isOpenCoupon());
        assertEquals("尚未开通优惠券服务", error(dm.sendCouponBySite(map(ReqParamsCons.AMOUNT, "10", ReqParamsCons.COUPON_FEE, "5",
                ReqParamsCons.COUPON_NAME, "开业券", ReqParamsCons.START_TIME, "1", ReqParamsCons.END_TIME, "2",
                ReqParamsCons.LIMIT, "1", ReqParamsCons.SITEID, "2", ReqParamsCons.USE_RULE, "0"))));
        ok(dm.openSiteCoupon(map("siteId", "2", "uid", "1002")));
        ok(dm.sendCouponBySite(map(ReqParamsCons.AMOUNT, "10", ReqParamsCons.COUPON_FEE, "5",
                ReqParamsCons.COUPON_NAME, "开业券", ReqParamsCons.START_TIME, "1", ReqParamsCons.END_TIME, "2",
                ReqParamsCons.LIMIT, "1", ReqParamsCons.SITEID, "2", ReqParamsCons.USE_RULE, "0")));
        PublishOrientCoupon created = ok(dm.getPublishOrientCoupon(1, 2, 1, 10)).get(0);
        assertEquals("开业券", created.getCouponName());
        // The id of the coupon just listed addresses the status change, and the next listing shows
        // status 1.
        ok(dm.changeSiteCouponStatus(map("id", "" + created.getId(), "status", "1", "uid", "1002")));
        assertEquals(1, ok(dm.getPublishOrientCoupon(1, 2, 1, 10)).get(0).getStatus());

        assertEquals(3, ok(dm.findCouponUserByFT(1, 3)).size());
        // FLAG and UIDS carry lists, so these maps hold Object values beside the strings.
        ok(dm.sendDirectionCouponNormalByFT(map(ReqParamsCons.COUPON_FEE, "8", ReqParamsCons.COUPON_NAME, "粉丝券",
                ReqParamsCons.START_TIME, "1", ReqParamsCons.END_TIME, "2", ReqParamsCons.SHOP_ID, "1",
                ReqParamsCons.USE_RULE, "0", ReqParamsCons.FLAG, Arrays.asList(3))));
        ok(dm.sendDirectionCouponSpecifyBySite(map(ReqParamsCons.COUPON_FEE, "6", ReqParamsCons.COUPON_NAME, "指定券",
                ReqParamsCons.START_TIME, "1", ReqParamsCons.END_TIME, "2", ReqParamsCons.SITEID, "1",
                ReqParamsCons.USE_RULE, "0", ReqParamsCons.UIDS, Arrays.asList(2004))));
        assertEquals(3, ok(dm.getshopCoupon(2, 1, 0, 10)).get(0).getCount());
        PublishOrientCoupon specify = ok(dm.getPublishOrientCoupon(2, 1, 0, 10)).get(0);
        assertEquals("鲫鱼王", ok(dm.getCouponDetail(1, 1, specify.getId(), 2, 0, 10)).get(0).getNickname());
        assertEquals(4, ok(dm.getStatisticalCoupon(1)).getTimes());
        assertEquals(0, ok(dm.getChargeRules(1, 3)).getRules().size());
    }

    @Test
    public void shopBrandAndArticles() throws IOException {
        ok(dm.setModiFication(map("summary", "新到海竿", "id", "1")));
        assertEquals("新到海竿", ok(dm.setFishTool(1, 1001)).getSummary());
        LookBoardTotal total = ok(dm.setLookBoardTotal(1));
        // Only a lower bound is checked: the current and previous month fees together must reach
        // at least 238 + 135 = 373.
        assertTrue(total.getCurrentFees() + total.getPrevMonthFees() >= 238 + 135);
        assertEquals("浮漂哥", ok(dm.setFTLookBoardData(1)).get(0).getNickname());
        ok(dm.updateUserInfo(map(ReqParamsCons.NICKNAME, "老周渔具", ReqParamsCons.ID, "1001")));
        assertEquals("老周渔具", ok(dm.getUserInfo(1001)).getNickname());

        ok(dm.addImpress(map(ReqParamsCons.SHOP_ID, "1", ReqParamsCons.LABEL, "热情", ReqParamsCons.TYPE, "1")));
        assertEquals(1, ok(dm.getImpression(1)).get(1).getStatus());
        ok(dm.addFiled(map(ReqParamsCons.SHOP_ID, "1", ReqParamsCons.LABEL, "路亚")));
        ok(dm.deleteFiled(1, "台钓"));
        List<Impression> fields = ok(dm.getField(1));
        // Deleting a field keeps it listed with status 0 instead of dropping it, and the added
        // field shows status 1. Joining the label and status of the first three rows checks the
        // order and the flags in one assertion.
        assertEquals("台钓0,路亚1,野钓1", fields.get(0).getLabel() + fields.get(0).getStatus() + ","
                + fields.get(1).getLabel() + fields.get(1).getStatus() + "," + fields.get(2).getLabel() + fields.get(2).getStatus());
        assertEquals(3, ok(dm.getBrandLikeAFocusNum(1001, 0)).getFocus());

        ok(dm.addArticle(map(ReqParamsCons.TITLE, "爆护", ReqParamsCons.SUB_TITLE, "鱼获", ReqParamsCons.U_ID, "1001",
                ReqParamsCons.SHOP_ID, "1", ReqParamsCons.STATUS, "2", ReqParamsCons.CONTENT, "一竿一条\u00191/x.jpg\u0018")));
        Article article = ok(dm.findArticleListByUid(1, 0, 2)).get(0);
        assertEquals("一竿一条", article.getDescription());
        assertEquals("一竿一条\u00191/x.jpg\u0018", ok(dm.findArticleContentById(article.getContentId())).getContent());
        ok(dm.deleteArticleById(article.getId()));
        // Deleting the same id a second time is refused, which shows the first delete really
        // removed the article.
        assertEquals("文章不存在", error(dm.deleteArticleById(article.getId())));
        assertEquals("夜钓灯怎么选", ok(dm.getDraftArticleById(1, 0, 1)).get(0).getTitle());
    }

    @Test
    public void systemMessages() throws IOException {
        // Messages are per user: 1001 gets three and 1002 gets two.
        assertEquals(3, ok(dm.setSystemMessage(1001, "B", 0, 10)).size());
        assertEquals(2, ok(dm.setSystemMessage(1002, "B", 0, 10)).size());
        // The third argument moves the start of the window; starting at 2, the first row is the
        // message with this title.
        assertEquals("钱包提现规则调整", ok(dm.setSystemMessage(1001, "B", 2, 10)).get(0).getTitle());
    }

    @Test
    public void uploadsAreStoredAndDeleted() throws Exception {
        Map<String, String> session = map(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v2.2.0");
        Token token = ok(dm.getToken(session));
        // Each call yields a fresh security token, so two calls with the same session never match.
        assertNotEquals(token.getSecurityToken(), ok(dm.getToken(session)).getSecurityToken());
        ImageOSSClient client = new ImageOSSClient("prof.res.example", token.getAccessKeyId(),
                token.getAccessKeySecret(), token.getSecurityToken());
        client.initialize(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous listener write a result that the test thread
        // reads. Both callbacks fill it; a failure adds a "failed" prefix that makes the equality
        // checks below fail.
        final String[] result = new String[1];
        CallBackListener<String> listener = new CallBackListener<String>() {
            @Override
            public void onSuccess(int requestCode, int reponseCode, String r) {
                result[0] = reponseCode + " " + r;
            }

            @Override
            public void onFailure(int requestCode, int reponseCode, String r) {
                result[0] = "failed " + reponseCode + " " + r;
            }
        };
        // The listener reports the response code followed by the string the client passes back:
        // "4" for this upload, and the object key for the delete.
        client.uploadImageBybyte("fs-profile", "1/abc.jpg", new byte[]{1, 2, 3}, 4, listener);
        assertEquals("200 4", await(result));
        URL url = new URL(server.url() + "fs-profile/1/abc.jpg");
        HttpURLConnection read = (HttpURLConnection) url.openConnection();
        read.setRequestProperty("x-oss-security-token", token.getSecurityToken());
        assertEquals(200, read.getResponseCode());
        assertEquals(3, read.getContentLength());

        client.deleteImage("fs-profile", "1/abc.jpg", listener);
        assertEquals("204 1/abc.jpg", await(result));
        HttpURLConnection gone = (HttpURLConnection) url.openConnection();
        gone.setRequestProperty("x-oss-security-token", token.getSecurityToken());
        // After the delete, the same URL answers 404.
        assertEquals(404, gone.getResponseCode());
    }

    /** Runs the main looper until the OSS callback has come (the SDK works on its own threads). */
    private static String await(String[] result) throws InterruptedException {
        // Cleared first so the upload's "200 4" is not returned again as the delete's result. The
        // loop polls at most 200 times at 25 ms, about five seconds, idling the main looper so
        // posted callbacks run. A callback that never comes leaves null, which fails the caller's
        // assertEquals.
        result[0] = null;
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
