/*
 * Builds DataManager the way AppModule wires it and calls its Retrofit methods synchronously
 * against the server that BackendCase provides. ok asserts status 0 and unwraps the body, error
 * asserts status 1 and returns the message, and run returns the raw reply for calls whose status
 * is compared by hand or whose reply is not an HttpResult. Each test changes state through one
 * call and reads it back through another, so both request building and reply mapping are
 * exercised. dataManager is package-visible so BackendPart2Test can build the same instance chain.
 */
package com.velvotix.app.business.dagger2;

import android.content.Context;

import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.bean.FishingInfo;
import com.velvotix.app.business.bean.Goods;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Order;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.bean.Staff;
import com.velvotix.app.business.bean.Ticket;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.fishtool.bean.FTLogin;
import com.velvotix.app.business.fishtool.bean.FTStaff;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's DataManager, built through AppModule with api.host set, against part 1 of the
 * back-end stand-in (sign-in, staff, the board, tickets, the site with its ponds, orders and
 * goods): each test changes something through one path and reads it back through another.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendPart1Test extends BackendCase {

    private DataManager dm;

    @Before
    public void setUp() {
        // A new DataManager is built for every test.
        dm = dataManager();
    }

    /** The DataManager as AppModule builds it (also used by BackendPart2Test). */
    static DataManager dataManager() {
        // The provider calls nest in the order AppModule needs: interceptor, then OkHttp client,
        // then Retrofit, then the API service, with the SharedPreferences beside them.
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule(context);
        return module.provideUserManager(module.provideSharedPreferences(context),
                module.provideUserApiService(module.provideRetrofit(
                        module.provideOkHttpClient(module.providesIntercepter()))));
    }

    private static <T> T run(Call<T> call) throws IOException {
        // execute blocks until the reply comes, so no callbacks are needed; Retrofit's body() is
        // null on a non-2xx reply, which makes ok and error fail with a NullPointerException.
        return call.execute().body();
    }

    static <T> T ok(Call<HttpResult<T>> call) throws IOException {
        HttpResult<T> result = run(call);
        // The server's error message is the assertion message, so a failure shows its reason.
        assertEquals(result.getErrMsg(), 0, result.getStatus());
        return result.getBody();
    }

    static String error(Call<? extends HttpResult<?>> call) throws IOException {
        HttpResult<?> result = run(call);
        assertEquals(1, result.getStatus());
        return result.getErrMsg();
    }

    private static Map<String, String> map(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Arguments are read as key, value pairs: map("a", "1", "b", "2") gives {a=1, b=2}, and an
        // odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void signInWithPasswordOrSmsCode() throws IOException {
        assertEquals("密码错误", error(dm.ftLogin(map(ReqParamsCons.MOBILE, "13800000001", ReqParamsCons.PASSWORD, "x"))));
        FTLogin owner = ok(dm.ftLogin(map(ReqParamsCons.MOBILE, "13800000001", ReqParamsCons.PASSWORD, "123456")));
        assertEquals("青湖垂钓园", owner.getIdentity().getSite().get(0).getFishSiteName());
        assertEquals("青湖渔具店", owner.getIdentity().getShop().get(0).getName());

        assertEquals("0", run(dm.setLoginCode(map(ReqParamsCons.MOBILE, "13800000002"))).getStatus());
        // The code is read from the server's state, as no message is really sent.
        String code = server.state().smsCodes.get("13800000002");
        FTLogin second = ok(dm.ftLogin(map(ReqParamsCons.MOBILE, "13800000002", ReqParamsCons.VERIFY_NUM, code)));
        assertEquals(1, second.getIdentity().getSite().size());
        assertEquals(0, second.getIdentity().getShop().size());
        // The same code is refused the second time, so a code works only once.
        assertEquals("验证码错误", error(dm.ftLogin(map(ReqParamsCons.MOBILE, "13800000002", ReqParamsCons.VERIFY_NUM, code))));

        assertEquals("东河老张", ok(dm.getUserInfo(second.getUser().getId())).getNickname());
        ok(dm.registerJpushRid(map(ReqParamsCons.U_ID, "1002", "rid", "r-1", ReqParamsCons.TYPE, "B", ReqParamsCons.OS, "android")));
        // the version check goes to an absolute URL, which api.host sends here too
        assertEquals(0, run(dm.checkVersion("b", 210)).getCode());
        assertEquals(1, run(dm.checkVersion("b", 220)).getCode());
        assertTrue(ok(dm.setWelcomeImg(1, "1")).getContent().startsWith("data:image/png;base64,"));
        assertEquals(7, ok(dm.region()).size());
        assertEquals("鱼竿", ok(dm.setFTProductType()).get(0).getValue());
    }

    @Test
    public void staffAndPermissions() throws IOException {
        assertEquals(2, ok(dm.setManagerStaff("1003")).size());
        // The module list is sent comma-terminated and read back as [1, 4, 45].
        assertEquals("0", run(dm.setSavePermissions("1003", map("moduleIds", "1,4,45,"))).getStatus());
        assertEquals(45, ok(dm.setManagerMenu2("1003", "4")).get(0).getId());
        assertEquals("[1, 4, 45]", ok(dm.findAllPermission("1003")).toString());

        assertEquals("0", run(dm.setRegisterStaff("1", "13800000009")).getStatus());
        assertEquals("0", run(dm.setStaffStatus("1003", map("flag", "off"))).getStatus());
        assertEquals("0", run(dm.setDelteStaff("1004")).getStatus());
        // Deleting 1004 succeeds, while 1001 is refused with status "1".
        assertEquals("1", run(dm.setDelteStaff("1001")).getStatus());
        List<String> staff = new ArrayList<>();
        for (Staff.BodyBean b : run(dm.setStaff(1)).getBody()) {
            staff.add(b.getPhone() + ":" + b.getEmpStatus());
        }
        // 1004 is gone, 1003 shows status 0 after being switched off, and the newly registered
        // 13800000009 shows 1.
        assertEquals("[13800000001:2, 13800000003:0, 13800000009:1]", staff.toString());

        ok(dm.setAddFTStaff(map("phone", "13800000002", "shopId", "1")));
        ok(dm.setFTStaffLimit(map("empId", "1002", "shopId", "1", "moduleIds", "1,4,401,")));
        assertEquals("[1, 4, 401]", ok(dm.setFTStaffLimitLists(1002, 1)).toString());
        ok(dm.setFTStaffStatus(map("status", "0", "uid", "1002", "shopId", "1")));
        List<FTStaff> shopStaff = ok(dm.setFTSaffLists(1));
        assertEquals(3, shopStaff.size());
        // The third shop staff member is 1002, just added, with status 0 after the status call.
        assertEquals(0, shopStaff.get(2).getStatus());
        ok(dm.setDeleteFTStaff(map("shopId", "1", "uid", "1002")));
        assertEquals(2, ok(dm.setFTSaffLists(1)).size());
    }

    @Test
    public void todaysBoard() throws IOException {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("3", ok(dm.findLookBoradPeople(1)).getAllCount());
        List<FishingInfo> board = ok(dm.setFinshingInfo(today, 1, 0, 10));
        assertEquals(3, board.size());

        assertEquals("0", run(dm.setUserOfffline("50001")).getStatus());
        // Taking the same ticket offline a second time gives status "1".
        assertEquals("1", run(dm.setUserOfffline("50001")).getStatus());
        assertEquals(2, ok(dm.setFinshingInfo(today, 1, 0, 10)).size());
        // setTotalPeople still reports 3 after the board dropped to 2 entries.
        assertEquals(3, run(dm.setTotalPeople(today, 1)).getBody());

        // The end time is two hours ahead: 7200000 ms.
        long end = System.currentTimeMillis() + 7200000L;
        ok(dm.addTime("50002", end));
        for (FishingInfo info : ok(dm.setFinshingInfo(today, 1, 0, 10))) {
            if ("50002".equals(info.getId())) {
                assertEquals(end, info.getEnd());
            }
        }
        ok(dm.checkDeposits(map(ReqParamsCons.USERID, "2003", ReqParamsCons.TICKET_ID, "50003")));
        assertEquals("该票没有押金", error(dm.checkDeposits(map(ReqParamsCons.USERID, "2002", ReqParamsCons.TICKET_ID, "50002"))));
        ok(dm.overTimeVoice(map(ReqParamsCons.T_ID, "50003")));
        // The second call for the same ticket returns "2".
        assertEquals("2", ok(dm.overTimeVoice(map(ReqParamsCons.T_ID, "50003"))));
        ok(dm.setPushSetting(map(ReqParamsCons.ID, "1", ReqParamsCons.TYPE, "2", ReqParamsCons.CONFIG, "3")));
        assertEquals("3", ok(dm.getPushSetting(1, 2)));
    }

    @Test
    public void ticketsAreCheckedThenUsed() throws IOException {
        Ticket byQr = ok(dm.checkTicket(50011, 1, 1001));
        assertEquals("一号塘4小时票", byQr.getTicketName());
        assertEquals("晨钓", byQr.getNickname());
        assertEquals(50011, ok(dm.checkNumCode(20481735, 1001, 1)).getTid());
        assertEquals(20481735, ok(dm.findTicketCode(50011)).getCode());
        assertEquals("该票不属于本钓场", error(dm.checkTicket(50021, 1, 1001)));
        assertEquals("该票已过期", error(dm.checkNumCode(42093318, 1001, 1)));

        ok(dm.verifyTicket(map(ReqParamsCons.T_ID, "50011", ReqParamsCons.FISHSITEID, "1", ReqParamsCons.U_ID, "1001")));
        // Once verified, the ticket can no longer be checked, and it heads today's board.
        assertEquals("该票已使用", error(dm.checkTicket(50011, 1, 1001)));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("50011", ok(dm.setFinshingInfo(today, 1, 0, 10)).get(0).getId());
    }

    @Test
    public void sitePondsOrdersAndGoods() throws IOException {
        ok(dm.modifySite(map(ReqParamsCons.K_NUM, "120-030-399", ReqParamsCons.FISHSITEID, "1")));
        assertEquals("120-030-399", ok(dm.findSite(1)).getKNum());

        ok(dm.createPond(map(ReqParamsCons.FISH_SITE_ID, "1", ReqParamsCons.FISH_POND_NAME, "三号塘",
                ReqParamsCons.UNIT_PRICE, "20", ReqParamsCons.DEPTH, "1-2")));
        List<Pond> ponds = ok(dm.findPondList(1));
        // The new pond comes after the two seeded ones, at index 2.
        assertEquals("三号塘", ponds.get(2).getFishPondName());
        ok(dm.modifyPond(map(ReqParamsCons.FISH_SITE_ID, "1", ReqParamsCons.FISH_POND_ID, "" + ponds.get(2).getFishPondId(),
                ReqParamsCons.FISH_POND_NAME, "新三号塘")));
        assertEquals("新三号塘", ok(dm.findPondList(1)).get(2).getFishPondName());

        List<Order> first = ok(dm.setOrder(1, 6, 0, 5));
        // The second page is fetched with the fifth order's createTime as its cursor; together the
        // two pages hold all 9 orders of that type.
        List<Order> next = ok(dm.setOrder(1, 6, first.get(4).getCreateTime(), 5));
        assertEquals(9, first.size() + next.size());
        Order unpaid = ok(dm.setOrder(1, 0, 0, 10)).get(0);
        assertEquals(50.0, unpaid.getOrdersMoney(), 0.001);

        ok(dm.addGoods(map(ReqParamsCons.NAME, "二号塘夜钓票", ReqParamsCons.DISCOUNTPRICE, "88", ReqParamsCons.AMOUNT, "10",
                ReqParamsCons.HOURLONG, "6", ReqParamsCons.FISHSITEID, "1", ReqParamsCons.PID, "2", ReqParamsCons.STATUS, "1")));
        ok(dm.updateGoodsStaus(map(ReqParamsCons.ID, "11", ReqParamsCons.STATUS, "0")));
        ok(dm.updateGoodsAmount(map(ReqParamsCons.ID, "12", ReqParamsCons.AMOUNT, "7")));
        // The new goods head the on-sale list at 88; goods 11 was taken off sale and goods 12 now
        // shows an amount of 7.
        List<Goods> onSale = ok(dm.findGoodsList(1, 1, 0, 10));
        assertEquals(2, onSale.size());
        assertEquals(88.0, onSale.get(0).getDiscountPrice(), 0.001);
        assertEquals(7, onSale.get(1).getAmount());
        assertEquals(2, ok(dm.findGoodsList(1, 0, 0, 10)).size());

        // Two photos are returned for type −2 before one is set through setSiteOrShopPhoto.
        assertEquals(2, ok(dm.getSiteOrShopPhoto(1, -2, 1, 10)).getItems().size());
        ok(dm.setSiteOrShopPhoto(map("type", "2", "id", "1", "imgId", "2")));
    }
}
