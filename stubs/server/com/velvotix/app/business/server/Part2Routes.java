/*
 * Answers the app's wallet, fish-deposit, coupon, shop, article, message and upload requests from
 * the shared BackendServer.State, so each reply is worked out from the lists that earlier requests
 * changed. register builds one instance, and routes() adds all its paths to the server. Each
 * handler reads path or body values through the Request, looks records up with state.find and
 * findAll, and throws fail(...) with a message when a check does not hold. Uploaded objects are
 * the exception: their bytes and content types live only in this instance's objects and
 * objectTypes maps, not in the state. An object request is answered only if it carries a security
 * token from an earlier token/oss_sts call that has not yet expired.
 */
package com.velvotix.app.business.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvotix.app.business.common.ReqParamsCons;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.velvotix.app.business.server.BackendServer.copy;
import static com.velvotix.app.business.server.BackendServer.dbl;
import static com.velvotix.app.business.server.BackendServer.eq;
import static com.velvotix.app.business.server.BackendServer.fail;
import static com.velvotix.app.business.server.BackendServer.num;
import static com.velvotix.app.business.server.BackendServer.page;
import static com.velvotix.app.business.server.BackendServer.rawOk;
import static com.velvotix.app.business.server.BackendServer.str;

/**
 * Part 2 of the back-end stand-in's paths (see BackendServer, whose state and helpers it uses):
 * wallets and withdrawals, fish deposits, coupons, the shop with its brand and articles, system
 * messages, and uploads: the OSS tokens of "token/oss_sts" and the object requests that
 * oss.ImageOSSClient sends path-style (PUT, GET, DELETE /{bucket}/{key}) when api.host is set,
 * with the objects kept in memory. As in part 1 every answer is computed from the state: a site's
 * wallet holds the price of its used tickets and a shop's the money of its paid orders, both less
 * their withdrawals (unless failed); a coupon's counts are those of its claims.
 */
public class Part2Routes {

    private final BackendServer server;
    private final BackendServer.State state;
    private final SecureRandom random = new SecureRandom();
    /** The uploaded objects by "bucket/key", and their content types. */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();

    private Part2Routes(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    public static void register(BackendServer server) {
        new Part2Routes(server).routes();
    }

    private void routes() {
        walletRoutes();
        depositRoutes();
        couponRoutes();
        shopRoutes();
        messageAndUploadRoutes();
    }

    // ---- wallets: category 1 = a site (sid its fishSiteId), 2 = a shop (sid its shopId) ----

    private void walletRoutes() {
        server.route("GET", "account/{userId}", r -> account(1, siteOf(r.pathLong("userId"))));
        server.route("GET", "account/shop/{userId}/{shopId}",
                r -> account(2, shopOf(r.pathLong("userId"), r.pathLong("shopId"))));
        server.route("GET", "withdrawConfig/list/{serviceId}/{ruleId}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rule : state.findAll("withdrawRules", "serviceId", r.path("serviceId"))) {
                if ("0".equals(r.path("ruleId")) || eq(rule.get("withdrawRuleId"), r.path("ruleId"))) {
                    out.add(rule);
                }
            }
            if (out.isEmpty()) {
                throw fail("没有提现规则");
            }
            return out;
        });
        server.route("POST", "account/withdraw", r -> withdraw(r, 1, siteOf(r.needLong(ReqParamsCons.U_ID))));
        server.route("POST", "account/shop/withdraw",
                r -> withdraw(r, 2, shopOf(r.needLong(ReqParamsCons.U_ID), r.needLong(ReqParamsCons.SHOP_ID))));
        server.route("GET", "account/list/withdrawOrder/{uid}/{index}/{size}",
                r -> withdrawOrders(r, 1, siteOf(r.pathLong("uid"))));
        server.route("GET", "account/list/shopWithdrawOrder/{uid}/{shopId}/{index}/{size}",
                r -> withdrawOrders(r, 2, shopOf(r.pathLong("uid"), r.pathLong("shopId"))));

        // payout accounts
        server.route("GET", "account/b/bindAccountList/{category}/{id}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : state.findAll("payAccounts", "category", r.path("category"))) {
                if (eq(a.get("sid"), r.path("id"))) {
                    out.add(a);
                }
            }
            return out;
        });
        server.route("POST", "account/bindAccount", r -> bind(r, 1, siteOf(r.needLong(ReqParamsCons.U_ID))));
        server.route("POST", "account/shop/bindAccount",
                r -> bind(r, 2, shopOf(r.needLong(ReqParamsCons.U_ID), r.needLong(ReqParamsCons.SHOP_ID))));
        server.route("DELETE", "account/{uid}/{platform}/{bindAccountNum}",
                r -> unbind(1, siteOf(r.pathLong("uid")), r.path("platform"), r.path("bindAccountNum")));
        server.route("DELETE", "account/shop/{uid}/{shopId}/{platform}/{bindAccountNum}",
                r -> unbind(2, shopOf(r.pathLong("uid"), r.pathLong("shopId")), r.path("platform"), r.path("bindAccountNum")));

        // a site's income: its used tickets, newest first; index = the useTime of the last one shown
        server.route("GET", "ticket/list/{siteId}/{index}/{size}", r -> {
            long index = r.pathLong("index");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : usedTickets(r.pathLong("siteId"))) {
                if (index <= 0 || num(t, "useTime") < index) {
                    list.add(t);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject t) -> num(t, "useTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : page(list, 0, r.pathLong("size"))) {
                JsonObject o = t.deepCopy();
                o.remove("code");
                JsonObject g = state.find("goods", ReqParamsCons.GOODID, num(t, "pid"));
                o.addProperty("goodId", num(t, "pid"));
                o.addProperty("ticketName", g == null ? "" : str(g, ReqParamsCons.NAME));
                o.addProperty("payMoney", dbl(t, "primeCost"));
                out.add(o);
            }
            return out;
        });
        server.route("GET", "account/shop/payCode/{userId}/{shopId}", r -> {
            long shopId = shopOf(r.pathLong("userId"), r.pathLong("shopId"));
            JsonObject o = new JsonObject();
            o.addProperty("payCode", server.url() + "pay/shop/" + shopId + "?payee=" + r.path("userId"));
            return o;
        });
    }

    /** The site that the user works for (not switched off there). */
    private long siteOf(long userId) {
        for (JsonObject emp : state.findAll("siteStaff", "userId", userId)) {
            if (!"0".equals(str(emp, "empStatus"))) {
                return num(emp, "fishSiteId");
            }
        }
        throw fail("该用户没有钓场账户");
    }

    /** The shop, when the user works for it. */
    private long shopOf(long userId, long shopId) {
        if (state.find("shops", "shopId", shopId) == null) {
            throw fail("店铺不存在");
        }
        for (JsonObject emp : state.findAll("shopStaff", "uid", userId)) {
            if (num(emp, "shopId") == shopId && num(emp, "status") != 0) {
                return shopId;
            }
        }
        throw fail("该用户不是本店员工");
    }

    private List<JsonObject> usedTickets(long siteId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : state.findAll("tickets", "fishSiteId", siteId)) {
            if (num(t, "status") == 1) {
                out.add(t);
            }
        }
        return out;
    }

    private List<JsonObject> paidShopOrders(long shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.findAll("shopOrders", "shopId", shopId)) {
            if (num(o, "status") == 1) {
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> withdrawals(int category, long sid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : state.findAll("withdrawOrders", "category", category)) {
            if (num(w, "sid") == sid) {
                out.add(w);
            }
        }
        return out;
    }

    /** The balance in cents: income less the withdrawals that did not fail (status 3). */
    private long balanceCents(int category, long sid) {
        double income = 0;
        if (category == 1) {
            for (JsonObject t : usedTickets(sid)) {
                income += dbl(t, "primeCost");
            }
        } else {
            for (JsonObject o : paidShopOrders(sid)) {
                income += dbl(o, "payMoney");
            }
        }
        long cents = Math.round(income * 100);
        for (JsonObject w : withdrawals(category, sid)) {
            if (num(w, "status") != 3) {
                cents -= num(w, "tradeFee");
            }
        }
        return cents;
    }

    /** Account: {balance, uid, withdrawTime (the last withdrawal), withdrawRuleId}. */
    private JsonObject account(int category, long sid) {
        long last = 0;
        long uid = 0;
        for (JsonObject w : withdrawals(category, sid)) {
            last = Math.max(last, num(w, "createTime"));
        }
        JsonObject owner = category == 1 ? state.find("sites", "fishSiteId", sid) : state.find("shops", "shopId", sid);
        if (owner != null) {
            uid = num(owner, "uid");
        }
        JsonObject rule = state.find("withdrawRules", "serviceId", category);
        JsonObject o = new JsonObject();
        o.addProperty("balance", balanceCents(category, sid) / 100.0);
        o.addProperty("uid", uid);
        o.addProperty("withdrawTime", last);
        o.addProperty("withdrawRuleId", rule == null ? 0 : num(rule, "withdrawRuleId"));
        return o;
    }

    private JsonObject payAccount(int category, long sid, String platform, String number) {
        for (JsonObject a : state.findAll("payAccounts", "category", category)) {
            if (num(a, "sid") == sid && eq(a.get(ReqParamsCons.PLATFORM), platform)
                    && eq(a.get(ReqParamsCons.BIND_ACCOUNT_NUM), number)) {
                return a;
            }
        }
        return null;
    }

    private String withdraw(BackendServer.Request r, int category, long sid) {
        String amount = r.need(ReqParamsCons.AMOUNT);
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            throw fail("提现金额格式不正确");
        }
        JsonObject to = payAccount(category, sid, r.need(ReqParamsCons.PLATFORM), r.need(ReqParamsCons.OPEN_ID));
        if (to == null) {
            throw fail("提现账户未绑定");
        }
        long cents = Math.round(Double.parseDouble(amount) * 100);
        if (cents > balanceCents(category, sid)) {
            throw fail("余额不足");
        }
        long tradeNo = 0;
        for (JsonElement e : state.list("withdrawOrders")) {
            tradeNo = Math.max(tradeNo, Long.parseLong(str(e.getAsJsonObject(), "tradeNo")));
        }
        JsonObject w = new JsonObject();
        w.addProperty("tradeNo", String.valueOf(tradeNo + 1));
        w.addProperty("uid", r.needLong(ReqParamsCons.U_ID));
        w.addProperty("category", category);
        w.addProperty("sid", sid);
        w.addProperty("status", 0);
        w.addProperty("createTime", System.currentTimeMillis());
        w.addProperty("tradeFee", cents);
        w.addProperty("desc", "提现到" + (num(to, ReqParamsCons.PLATFORM) == 1 ? "微信钱包" : "支付宝") + "（" + str(to, "realname") + "）");
        state.list("withdrawOrders").add(w);
        return "";
    }

    /** The user's withdrawals, newest first; index = the tradeNo of the last one shown, "0" first. */
    private List<JsonObject> withdrawOrders(BackendServer.Request r, int category, long sid) {
        long index;
        try {
            index = Long.parseLong(r.path("index"));
        } catch (NumberFormatException e) {
            throw fail("参数错误: index");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : withdrawals(category, sid)) {
            long no = Long.parseLong(str(w, "tradeNo"));
            if (eq(w.get("uid"), r.path("uid")) && (index <= 0 || no < index)) {
                list.add(w);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject w) -> Long.parseLong(str(w, "tradeNo"))).reversed());
        return page(list, 0, r.pathLong("size"));
    }

    private String bind(BackendServer.Request r, int category, long sid) {
        String platform = r.need(ReqParamsCons.PLATFORM);
        String number = r.need(ReqParamsCons.BIND_ACCOUNT_NUM);
        if (payAccount(category, sid, platform, number) != null) {
            throw fail("该账户已绑定");
        }
        JsonObject user = server.user(r.needLong(ReqParamsCons.U_ID));
        JsonObject a = new JsonObject();
        a.addProperty("uid", num(user, "id"));
        a.addProperty("category", category);
        a.addProperty("sid", sid);
        a.addProperty(ReqParamsCons.PLATFORM, Integer.parseInt(platform));
        a.addProperty(ReqParamsCons.BIND_ACCOUNT_NUM, number);
        a.addProperty("realname", str(user, "username"));
        state.list("payAccounts").add(a);
        return "";
    }

    private String unbind(int category, long sid, String platform, String number) {
        JsonObject a = payAccount(category, sid, platform, number);
        if (a == null) {
            throw fail("该账户未绑定");
        }
        state.list("payAccounts").remove(a);
        return "";
    }

    // ---- fish deposits of a site's anglers: direction 1 = stored, 0 = used ----

    private void depositRoutes() {
        server.route("GET", "deposits/{siteId}/{start}/{size}", r -> {
            List<JsonObject> list = new ArrayList<>(depositBalances(r.pathLong("siteId")).values());
            list.sort(Comparator.comparingLong((JsonObject b) -> num(b, "balance")).reversed());
            return page(list, r.pathLong("start"), r.pathLong("size"));
        });
        server.rawRoute("GET", "deposits/amount/{siteId}", r -> {
            long total = 0;
            for (JsonObject b : depositBalances(r.pathLong("siteId")).values()) {
                total += num(b, "balance");
            }
            return rawOk(total);
        });
        server.route("GET", "deposits/records/{siteId}/{start}/{size}",
                r -> page(depositRecords(r.pathLong("siteId"), null), r.pathLong("start"), r.pathLong("size")));
        server.route("GET", "deposits/records/{siteId}/{userId}/{start}/{size}",
                r -> page(depositRecords(r.pathLong("siteId"), r.path("userId")), r.pathLong("start"), r.pathLong("size")));
        // the fish an angler brings back is stored for the ticket's deposit (checked by deposits/yesornot)
        server.route("POST", "deposits", r -> {
            long siteId = r.needLong(ReqParamsCons.SITEID);
            JsonObject t = state.find("tickets", "tid", r.need(ReqParamsCons.TICKET_ID));
            if (t == null || num(t, "fishSiteId") != siteId) {
                throw fail("票据不存在");
            }
            if (num(t, "uid") != r.needLong(ReqParamsCons.USERID)) {
                throw fail("票据与用户不符");
            }
            if (dbl(t, "depositFee") <= 0) {
                throw fail("该票没有押金");
            }
            if (t.has("depositReturned")) {
                throw fail("押金已退还");
            }
            String amount = r.need(ReqParamsCons.AMOUNT);
            if (!amount.matches("\\d{1,9}") || Long.parseLong(amount) <= 0) {
                throw fail("回鱼金额格式不正确");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", state.nextId("fishDeposits", "id"));
            d.addProperty("siteId", siteId);
            d.addProperty("userId", num(t, "uid"));
            d.addProperty("direction", 1);
            d.addProperty("tradeMoney", Long.parseLong(amount));
            d.addProperty("createTime", System.currentTimeMillis());
            d.addProperty("ticketId", num(t, "tid"));
            state.list("fishDeposits").add(d);
            t.addProperty("depositReturned", true);
            return "";
        });
    }

    /** Balance {userId, portriat, nickName, balance} of each angler with deposits at the site. */
    private Map<Long, JsonObject> depositBalances(long siteId) {
        if (state.find("sites", "fishSiteId", siteId) == null) {
            throw fail("钓场不存在");
        }
        Map<Long, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject d : state.findAll("fishDeposits", "siteId", siteId)) {
            long uid = num(d, "userId");
            JsonObject b = out.get(uid);
            if (b == null) {
                JsonObject u = server.user(uid);
                b = new JsonObject();
                b.addProperty("userId", uid);
                b.addProperty("portriat", str(u, "portriat"));
                b.addProperty("nickName", str(u, "nickname"));
                b.addProperty("balance", 0);
                out.put(uid, b);
            }
            long money = num(d, "tradeMoney");
            b.addProperty("balance", num(b, "balance") + (num(d, "direction") == 1 ? money : -money));
        }
        return out;
    }

    /** The site's deposit records (of one angler, when given), newest first, with the angler. */
    private List<JsonObject> depositRecords(long siteId, String userId) {
        if (state.find("sites", "fishSiteId", siteId) == null) {
            throw fail("钓场不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : state.findAll("fishDeposits", "siteId", siteId)) {
            if (userId == null || eq(d.get("userId"), userId)) {
                JsonObject u = server.user(num(d, "userId"));
                JsonObject o = d.deepCopy();
                o.addProperty("portriat", str(u, "portriat"));
                o.addProperty("nickname", str(u, "nickname"));
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject d) -> num(d, "createTime"))
                .thenComparingLong(d -> num(d, "id")).reversed());
        return out;
    }

    // ---- coupons: of a site ("siteId") or a shop ("shopId"); category 1 public, 2 directed to
    // groups, 3 directed to chosen users; status 0 issuing, 1 stopped, 2 (shown) all taken ----

    private void couponRoutes() {
        server.route("GET", "b/coupon/isOpen/{category}/{id}", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("openCoupon", couponService(r.path("category"), r.path("id")) != null);
            return o;
        });
        server.route("PUT", "sites/open/coupon", r -> openCoupons(r, 1, ReqParamsCons.SITEID));
        server.route("PUT", "fshop/open/coupon", r -> openCoupons(r, 2, ReqParamsCons.SHOP_ID));

        // site public coupons are paged by page number (from 1), the others by the last id shown
        server.route("GET", "b/coupon/list/new/site/{category}/{siteId}/{index}/{size}", r -> {
            List<JsonObject> list = coupons("siteId", r.pathLong("siteId"), r.path("category"));
            long size = r.pathLong("size");
            if ("1".equals(r.path("category"))) {
                return page(list, (Math.max(r.pathLong("index"), 1) - 1) * size, size);
            }
            return afterId(list, r.pathLong("index"), size);
        });
        server.route("GET", "b/coupon/list/new/shop/{category}/{shopId}/{index}/{size}", r ->
                afterId(coupons("shopId", r.pathLong("shopId"), r.path("category")), r.pathLong("index"), r.pathLong("size")));
        // who took a coupon: status 2 all, 0 taken, 1 used; index = the getTime of the last one shown
        server.route("GET", "b/coupon/list/detail/{category}/{sid}/{id}/{status}/{index}/{size}", r -> {
            JsonObject c = coupon(r.path("id"), ownerKey(r.path("category")));
            if (!eq(c.get(ownerKey(r.path("category"))), r.path("sid"))) {
                throw fail("优惠券不存在");
            }
            long index = r.pathLong("index");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject claim : claims(num(c, "id"))) {
                if (("2".equals(r.path("status")) || eq(claim.get("status"), r.path("status")))
                        && (index <= 0 || num(claim, "getTime") < index)) {
                    JsonObject o = claim.deepCopy();
                    o.addProperty("nickname", str(server.user(num(claim, "uid")), "nickname"));
                    list.add(o);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "getTime")).reversed());
            return page(list, 0, r.pathLong("size"));
        });
        server.route("PUT", "b/coupon/site/modification/status", r -> couponStatus(r, "siteId"));
        server.route("PUT", "b/coupon/shop/modification/status", r -> couponStatus(r, "shopId"));

        for (String kind : new String[]{"site", "shop"}) {
            String key = "site".equals(kind) ? ReqParamsCons.SITEID : ReqParamsCons.SHOP_ID;
            server.route("POST", "b/coupon/create/" + kind + "/general", r -> {
                long amount = positive(r, ReqParamsCons.AMOUNT);
                long limit = positive(r, ReqParamsCons.LIMIT);
                if (amount % limit != 0) {
                    throw fail("发放总量须为每人限领数量的整数倍");
                }
                JsonObject c = newCoupon(r, key, 1, null);
                c.addProperty(ReqParamsCons.AMOUNT, amount);
                c.addProperty(ReqParamsCons.LIMIT, limit);
                return "";
            });
            server.route("POST", "b/coupon/create/" + kind + "/directional/routine", r -> {
                JsonArray flags = r.body.has(ReqParamsCons.FLAG) && r.body.get(ReqParamsCons.FLAG).isJsonArray()
                        ? r.body.getAsJsonArray(ReqParamsCons.FLAG) : null;
                if (flags == null || flags.size() == 0) {
                    throw fail("请选择发放对象");
                }
                Set<Long> users = new LinkedHashSet<>();
                for (JsonElement flag : flags) {
                    users.addAll(groupUsers(key, r.needLong(key), flag.getAsString()));
                }
                JsonObject c = newCoupon(r, key, 2, users);
                c.add(ReqParamsCons.FLAG, flags);
                return "";
            });
            server.route("POST", "b/coupon/create/" + kind + "/directional/specify", r -> {
                JsonArray uids = r.body.has(ReqParamsCons.UIDS) && r.body.get(ReqParamsCons.UIDS).isJsonArray()
                        ? r.body.getAsJsonArray(ReqParamsCons.UIDS) : null;
                if (uids == null || uids.size() == 0) {
                    throw fail("请选择发放对象");
                }
                Set<Long> users = new LinkedHashSet<>();
                for (JsonElement uid : uids) {
                    users.add(num(server.user(uid.getAsLong()), "id"));
                }
                newCoupon(r, key, 3, users);
                return "";
            });
            // the users a directed coupon can go to: flag 1 customers, 2 followers of the site or
            // shop, 3 followers of the shop's brand
            server.route("GET", "b/coupon/user/" + kind + "/{id}/{flag}", r -> {
                List<JsonObject> out = new ArrayList<>();
                for (long uid : groupUsers(key, r.pathLong("id"), r.path("flag"))) {
                    JsonObject u = server.user(uid);
                    JsonObject o = new JsonObject();
                    o.addProperty("uid", uid);
                    o.addProperty("nickname", str(u, "nickname"));
                    o.addProperty("portriat", str(u, "portriat"));
                    o.addProperty("check", false);
                    out.add(o);
                }
                return out;
            });
            server.route("GET", "b/coupon/count/" + kind + "/{id}", r -> {
                owner(key, r.pathLong("id"));
                long used = 0;
                long fees = 0;
                int times = 0;
                List<JsonObject> all = new ArrayList<>();
                Set<Long> users = new HashSet<>();
                for (JsonObject c : state.findAll("coupons", key, r.path("id"))) {
                    times++;
                    for (JsonObject claim : claims(num(c, "id"))) {
                        all.add(claim);
                        users.add(num(claim, "uid"));
                        if (num(claim, "status") == 1) {
                            used++;
                            fees += num(c, ReqParamsCons.COUPON_FEE);
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("times", times);
                o.addProperty("users", users.size());
                o.addProperty("counts", all.size());
                o.addProperty("used", used);
                o.addProperty("fees", fees);
                return o;
            });
        }
        // how many users the groups of flag ("1,2") hold
        server.route("GET", "b/coupon/count/{category}/{sid}/{flag}", r -> {
            String key = ownerKey(r.path("category"));
            Set<Long> users = new HashSet<>();
            for (String flag : r.path("flag").split(",")) {
                if (!flag.trim().isEmpty()) {
                    users.addAll(groupUsers(key, r.pathLong("sid"), flag.trim()));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", users.size());
            return o;
        });
        server.route("GET", "rule/fees/coupon/{serviceId}/{categoryId}", r -> {
            for (JsonObject rule : state.findAll("couponFeeRules", "serviceId", r.path("serviceId"))) {
                if (eq(rule.get("categoryId"), r.path("categoryId"))) {
                    return rule;
                }
            }
            throw fail("没有收费规则");
        });
    }

    private static String ownerKey(String category) {
        if ("1".equals(category)) {
            return ReqParamsCons.SITEID;
        }
        if ("2".equals(category)) {
            return ReqParamsCons.SHOP_ID;
        }
        throw fail("参数错误: category");
    }

    /** The site ("siteId") or shop ("shopId") of that id. */
    private JsonObject owner(String key, long id) {
        JsonObject o = ReqParamsCons.SITEID.equals(key)
                ? state.find("sites", "fishSiteId", id) : state.find("shops", "shopId", id);
        if (o == null) {
            throw fail(ReqParamsCons.SITEID.equals(key) ? "钓场不存在" : "店铺不存在");
        }
        return o;
    }

    private JsonObject couponService(String category, String id) {
        for (JsonObject s : state.findAll("couponServices", "category", category)) {
            if (eq(s.get("id"), id)) {
                return s;
            }
        }
        return null;
    }

    private String openCoupons(BackendServer.Request r, int category, String key) {
        long id = r.needLong(key);
        owner(key, id);
        if (couponService(String.valueOf(category), String.valueOf(id)) != null) {
            throw fail("优惠券服务已开通");
        }
        JsonObject s = new JsonObject();
        s.addProperty("category", category);
        s.addProperty("id", id);
        s.addProperty("uid", num(server.user(r.needLong(ReqParamsCons.U_ID)), "id"));
        s.addProperty("openTime", System.currentTimeMillis());
        state.list("couponServices").add(s);
        return "";
    }

    private List<JsonObject> claims(long couponId) {
        return state.findAll("couponClaims", "couponId", couponId);
    }

    private JsonObject coupon(String id, String key) {
        JsonObject c = state.find("coupons", "id", id);
        if (c == null || !c.has(key)) {
            throw fail("优惠券不存在");
        }
        return c;
    }

    /** A coupon as the app reads it: its counts are those of its claims. */
    private JsonObject couponView(JsonObject c) {
        int count = 0;
        int used = 0;
        for (JsonObject claim : claims(num(c, "id"))) {
            count++;
            used += num(claim, "status") == 1 ? 1 : 0;
        }
        JsonObject o = c.deepCopy();
        o.addProperty("count", count);
        o.addProperty("useCount", used);
        if (num(c, ReqParamsCons.CATEGORY) == 1 && count >= num(c, ReqParamsCons.AMOUNT)) {
            o.addProperty(ReqParamsCons.STATUS, 2);
        }
        return o;
    }

    /** The coupons of a site or shop of list category 1 (public) or 2 (directed), newest first. */
    private List<JsonObject> coupons(String key, long id, String category) {
        owner(key, id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.findAll("coupons", key, id)) {
            if ("1".equals(category) ? num(c, ReqParamsCons.CATEGORY) == 1 : num(c, ReqParamsCons.CATEGORY) != 1) {
                out.add(couponView(c));
            }
        }
        out.sort(Comparator.comparingLong((JsonObject c) -> num(c, "id")).reversed());
        return out;
    }

    private static List<JsonObject> afterId(List<JsonObject> newestFirst, long lastId, long size) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newestFirst) {
            if (lastId <= 0 || num(c, "id") < lastId) {
                out.add(c);
            }
        }
        return page(out, 0, size);
    }

    private String couponStatus(BackendServer.Request r, String key) {
        JsonObject c = coupon(r.need(ReqParamsCons.ID), key);
        String status = r.need(ReqParamsCons.STATUS);
        if (!"0".equals(status) && !"1".equals(status)) {
            throw fail("参数错误: " + ReqParamsCons.STATUS);
        }
        server.user(r.needLong(ReqParamsCons.U_ID));
        if (num(c, ReqParamsCons.CATEGORY) != 1) {
            throw fail("定向券不能停发");
        }
        if (num(couponView(c), ReqParamsCons.STATUS) == 2) {
            throw fail("优惠券已领完");
        }
        c.addProperty(ReqParamsCons.STATUS, Integer.parseInt(status));
        return "";
    }

    private static long positive(BackendServer.Request r, String key) {
        String v = r.need(key);
        if (!v.matches("\\d{1,9}") || Long.parseLong(v) <= 0) {
            throw fail("参数错误: " + key);
        }
        return Long.parseLong(v);
    }

    /**
     * A new coupon of the site or shop (which must have opened the coupon service), stored; a
     * directed one goes to the users at once, one each.
     */
    private JsonObject newCoupon(BackendServer.Request r, String key, int category, Set<Long> users) {
        long id = r.needLong(key);
        owner(key, id);
        if (couponService(ReqParamsCons.SITEID.equals(key) ? "1" : "2", String.valueOf(id)) == null) {
            throw fail("尚未开通优惠券服务");
        }
        String name = r.need(ReqParamsCons.COUPON_NAME);
        long fee = positive(r, ReqParamsCons.COUPON_FEE);
        long start = r.needLong(ReqParamsCons.START_TIME);
        long end = r.needLong(ReqParamsCons.END_TIME);
        if (end < start) {
            throw fail("结束时间不能早于开始时间");
        }
        String rule = r.need(ReqParamsCons.USE_RULE);
        if (!rule.matches("\\d{1,9}")) {
            throw fail("参数错误: " + ReqParamsCons.USE_RULE);
        }
        if (users != null && users.isEmpty()) {
            throw fail("没有符合条件的用户");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", state.nextId("coupons", "id"));
        c.addProperty(key, id);
        c.addProperty(ReqParamsCons.CATEGORY, category);
        c.addProperty(ReqParamsCons.COUPON_NAME, name);
        c.addProperty(ReqParamsCons.COUPON_FEE, fee);
        c.addProperty(ReqParamsCons.START_TIME, start);
        c.addProperty(ReqParamsCons.END_TIME, end);
        c.addProperty(ReqParamsCons.USE_RULE, Long.parseLong(rule));
        c.addProperty(ReqParamsCons.STATUS, 0);
        c.addProperty("createTime", System.currentTimeMillis());
        state.list("coupons").add(c);
        if (users != null) {
            c.addProperty(ReqParamsCons.AMOUNT, users.size());
            c.addProperty(ReqParamsCons.LIMIT, 1);
            for (long uid : users) {
                JsonObject claim = new JsonObject();
                claim.addProperty("couponId", num(c, "id"));
                claim.addProperty("uid", uid);
                claim.addProperty("getTime", num(c, "createTime"));
                claim.addProperty("status", 0);
                state.list("couponClaims").add(claim);
            }
        }
        return c;
    }

    /** The users of a group of a site or shop: 1 customers, 2 followers, 3 brand followers. */
    private Set<Long> groupUsers(String key, long id, String flag) {
        owner(key, id);
        Set<Long> out = new LinkedHashSet<>();
        if ("1".equals(flag)) {
            if (ReqParamsCons.SITEID.equals(key)) {
                for (JsonObject t : state.findAll("tickets", "fishSiteId", id)) {
                    out.add(num(t, "uid"));
                }
            } else {
                for (JsonObject o : paidShopOrders(id)) {
                    out.add(num(o, "uid"));
                }
            }
        } else {
            for (JsonObject f : state.findAll("followers", "flag", flag)) {
                if (eq(f.get(key), id)) {
                    out.add(num(f, "uid"));
                }
            }
        }
        return out;
    }

    // ---- the shop, its sales, its brand (labels, statistics) and articles ----

    private void shopRoutes() {
        server.route("GET", "fshop/query/shop/{id}/{uid}", r -> owner(ReqParamsCons.SHOP_ID, r.pathLong("id")));
        server.route("PUT", "fshop/modification", r -> {
            JsonObject shop = owner(ReqParamsCons.SHOP_ID, r.needLong(ReqParamsCons.ID));
            copy(r, shop, ReqParamsCons.ID);
            return "";
        });
        server.route("PUT", "users/info", r -> {
            JsonObject user = server.user(r.needLong(ReqParamsCons.ID));
            copy(r, user, ReqParamsCons.ID);
            return "";
        });

        // the shop's paid orders, newest first (the paged one: index = the createTime of the last shown)
        server.route("GET", "orders/shop/list/{shopId}", r -> shopOrders(r.pathLong("shopId"), 0, Long.MAX_VALUE));
        server.route("GET", "orders/shop/list/{shopId}/{index}/{size}",
                r -> shopOrders(r.pathLong("shopId"), r.pathLong("index"), r.pathLong("size")));
        server.route("GET", "orders/shop/count/{shopId}", r -> {
            owner(ReqParamsCons.SHOP_ID, r.pathLong("shopId"));
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(BackendServer.startOfDay(System.currentTimeMillis()));
            c.set(Calendar.DAY_OF_MONTH, 1);
            long month = c.getTimeInMillis();
            c.add(Calendar.MONTH, -1);
            long prevMonth = c.getTimeInMillis();
            double current = 0;
            double prev = 0;
            Set<Long> users = new HashSet<>();
            for (JsonObject o : paidShopOrders(r.pathLong("shopId"))) {
                long t = num(o, "payTime");
                if (t >= month) {
                    current += dbl(o, "payMoney");
                    users.add(num(o, "uid"));
                } else if (t >= prevMonth) {
                    prev += dbl(o, "payMoney");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("currentFees", current);
            o.addProperty("countUid", users.size());
            o.addProperty("prevMonthFees", prev);
            return o;
        });

        // brand labels: impressions and fields are chosen among the offered ones (status 1 = chosen)
        server.route("GET", "brand/impression/{shopId}", r -> labels(r.pathLong("shopId"), "impression"));
        server.route("POST", "brand/impression/refresh", r -> {
            long shopId = num(owner(ReqParamsCons.SHOP_ID, r.needLong(ReqParamsCons.SHOP_ID)), "shopId");
            String label = r.need(ReqParamsCons.LABEL);
            JsonObject chosen = choice(shopId, "impression", label);
            if ("1".equals(r.need(ReqParamsCons.TYPE))) {
                if (chosen == null) {
                    addChoice(shopId, "impression", label);
                }
            } else if (chosen != null) {
                state.list("brandChoices").remove(chosen);
            }
            return "";
        });
        server.route("GET", "brand/field/{shopId}", r -> labels(r.pathLong("shopId"), "field"));
        server.route("POST", "brand/field/add", r -> {
            long shopId = num(owner(ReqParamsCons.SHOP_ID, r.needLong(ReqParamsCons.SHOP_ID)), "shopId");
            String label = r.need(ReqParamsCons.LABEL);
            if (choice(shopId, "field", label) != null) {
                throw fail("该领域已添加");
            }
            addChoice(shopId, "field", label);
            return "";
        });
        server.route("DELETE", "brand/field/{shopId}/{label}", r -> {
            JsonObject chosen = choice(r.pathLong("shopId"), "field", r.path("label"));
            if (chosen == null) {
                throw fail("该领域未添加");
            }
            state.list("brandChoices").remove(chosen);
            return "";
        });
        // likes of the user's shops' articles and followers of their brand
        server.route("GET", "brand/statistic/{uid}/{uid2}", r -> {
            server.user(r.pathLong("uid"));
            int likes = 0;
            int focus = 0;
            for (JsonObject shop : state.findAll("shops", "uid", r.path("uid"))) {
                for (JsonObject a : state.findAll("articles", ReqParamsCons.SHOP_ID, num(shop, "shopId"))) {
                    likes += a.has("likes") ? a.getAsJsonArray("likes").size() : 0;
                }
                focus += groupUsers(ReqParamsCons.SHOP_ID, num(shop, "shopId"), "3").size();
            }
            JsonObject o = new JsonObject();
            o.addProperty("likes", likes);
            o.addProperty("focus", focus);
            return o;
        });

        // articles of a shop's brand (status 2 published, 1 draft) and the posts of a site
        server.route("POST", "article/edit", r -> {
            long shopId = num(owner(ReqParamsCons.SHOP_ID, r.needLong(ReqParamsCons.SHOP_ID)), "shopId");
            JsonObject a = null;
            if (r.str(ReqParamsCons.ID) != null) {
                a = state.find("articles", "id", r.need(ReqParamsCons.ID));
                if (a == null || num(a, ReqParamsCons.SHOP_ID) != shopId || num(a, ReqParamsCons.STATUS) != 1) {
                    throw fail("草稿不存在");
                }
            }
            a = article(r, a, "articles");
            a.addProperty(ReqParamsCons.SHOP_ID, shopId);
            for (String key : new String[]{"site", ReqParamsCons.LOCATION, "lng", "lat"}) {
                if (r.str(key) != null) {
                    a.addProperty(key, r.str(key));
                }
            }
            return "";
        });
        server.route("POST", "article/edits", r -> {
            // a site's post: the app sends the site's id as shopId
            long siteId = num(owner(ReqParamsCons.SITEID, r.needLong(ReqParamsCons.SHOP_ID)), "fishSiteId");
            JsonObject a = article(r, null, "sitePosts");
            a.addProperty(ReqParamsCons.SITEID, siteId);
            a.addProperty(ReqParamsCons.TYPE, r.str(ReqParamsCons.TYPE));
            return "";
        });
        server.route("GET", "article/list/{shopId}/{start}/{size}", r -> articles(r, "2"));
        server.route("GET", "article/list/cg/{shopId}/{start}/{size}", r -> articles(r, "1"));
        server.route("GET", "article/content/{id}", r -> {
            JsonObject a = state.find("articles", "contentId", r.path("id"));
            if (a == null) {
                throw fail("文章不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty(ReqParamsCons.CONTENT, str(a, ReqParamsCons.CONTENT));
            return o;
        });
        // an article's page, as the brand pages open it from its "url": the title and its text parts
        server.rawRoute("GET", "article/{id}", r -> {
            JsonObject a = state.find("articles", "id", r.path("id"));
            if (a == null) {
                return new BackendServer.Reply(404, new byte[0]);
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                    .append(escape(str(a, "title"))).append("</h3>");
            for (String part : textParts(str(a, ReqParamsCons.CONTENT))) {
                html.append("<p>").append(escape(part)).append("</p>");
            }
            BackendServer.Reply reply = new BackendServer.Reply(200,
                    html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            reply.headers.put("Content-Type", "text/html; charset=UTF-8");
            return reply;
        });
        server.route("DELETE", "article/rm/{id}", r -> {
            JsonObject a = state.find("articles", "id", r.path("id"));
            if (a == null) {
                throw fail("文章不存在");
            }
            state.list("articles").remove(a);
            return "";
        });
        server.route("POST", "sites/fishPost/create", r -> {
            long siteId = num(owner(ReqParamsCons.SITEID, r.needLong(ReqParamsCons.FISHSITEID)), "fishSiteId");
            if (r.str(ReqParamsCons.CONTENT) == null && r.str(ReqParamsCons.PICTURE) == null) {
                throw fail("请输入内容");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", state.nextId("fishPosts", "id"));
            copy(r, p, "id");
            p.addProperty(ReqParamsCons.FISHSITEID, siteId);
            p.addProperty("createTime", System.currentTimeMillis());
            state.list("fishPosts").add(p);
            return "";
        });
    }

    private List<JsonObject> shopOrders(long shopId, long before, long size) {
        owner(ReqParamsCons.SHOP_ID, shopId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : paidShopOrders(shopId)) {
            if (before <= 0 || num(o, "createTime") < before) {
                JsonObject u = server.user(num(o, "uid"));
                JsonObject v = o.deepCopy();
                v.addProperty("nickname", str(u, "nickname"));
                v.addProperty("portriat", str(u, "portriat"));
                list.add(v);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime")).reversed());
        return page(list, 0, size);
    }

    private JsonObject choice(long shopId, String kind, String label) {
        for (JsonObject c : state.findAll("brandChoices", ReqParamsCons.SHOP_ID, shopId)) {
            if (eq(c.get("kind"), kind) && eq(c.get(ReqParamsCons.LABEL), label)) {
                return c;
            }
        }
        return null;
    }

    private void addChoice(long shopId, String kind, String label) {
        JsonObject c = new JsonObject();
        c.addProperty(ReqParamsCons.SHOP_ID, shopId);
        c.addProperty("kind", kind);
        c.addProperty(ReqParamsCons.LABEL, label);
        state.list("brandChoices").add(c);
    }

    /**
     * Impression {uid, label, status}s: the offered labels with status 1 where chosen (and chosen
     * ones not offered).
     */
    private List<JsonObject> labels(long shopId, String kind) {
        owner(ReqParamsCons.SHOP_ID, shopId);
        Set<String> all = new LinkedHashSet<>();
        for (JsonElement e : state.data.getAsJsonObject("brandLabels").getAsJsonArray(kind)) {
            all.add(e.getAsString());
        }
        for (JsonObject c : state.findAll("brandChoices", ReqParamsCons.SHOP_ID, shopId)) {
            if (eq(c.get("kind"), kind)) {
                all.add(str(c, ReqParamsCons.LABEL));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String label : all) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", shopId);
            o.addProperty(ReqParamsCons.LABEL, label);
            o.addProperty(ReqParamsCons.STATUS, choice(shopId, kind, label) != null ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /**
     * Fills an article (a new one of that list when null) from the request: title, category,
     * author, status, content, picture.
     */
    private JsonObject article(BackendServer.Request r, JsonObject a, String list) {
        String status = r.need(ReqParamsCons.STATUS);
        if (!"1".equals(status) && !"2".equals(status)) {
            throw fail("参数错误: " + ReqParamsCons.STATUS);
        }
        long uid = num(server.user(r.needLong(ReqParamsCons.U_ID)), "id");
        String title = r.need(ReqParamsCons.TITLE);
        r.need(ReqParamsCons.CONTENT);
        // not trimmed: an image part ends with \u0018
        String content = r.str(ReqParamsCons.CONTENT);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", state.nextId(list, "id"));
            a.addProperty("contentId", state.nextId(list, "contentId"));
            a.addProperty("createTime", System.currentTimeMillis());
            a.addProperty("viewCount", 0);
            a.add("likes", new JsonArray());
            state.list(list).add(a);
        }
        a.addProperty(ReqParamsCons.TITLE, title);
        a.addProperty(ReqParamsCons.SUB_TITLE, r.str(ReqParamsCons.SUB_TITLE));
        a.addProperty(ReqParamsCons.U_ID, uid);
        a.addProperty(ReqParamsCons.STATUS, Integer.parseInt(status));
        a.addProperty(ReqParamsCons.CONTENT, content);
        a.addProperty(ReqParamsCons.MAIN_PICTURE, r.str(ReqParamsCons.MAIN_PICTURE));
        return a;
    }

    /** A shop's articles of that status, newest first; start = the id of the last one shown. */
    private List<JsonObject> articles(BackendServer.Request r, String status) {
        owner(ReqParamsCons.SHOP_ID, r.pathLong("shopId"));
        long start = r.pathLong("start");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : state.findAll("articles", ReqParamsCons.SHOP_ID, r.path("shopId"))) {
            if (eq(a.get(ReqParamsCons.STATUS), status) && (start <= 0 || num(a, "id") < start)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> num(a, "id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : page(list, 0, r.pathLong("size"))) {
            JsonObject u = server.user(num(a, ReqParamsCons.U_ID));
            JsonObject o = a.deepCopy();
            o.remove(ReqParamsCons.CONTENT);
            o.remove("likes");
            o.addProperty("description", description(str(a, ReqParamsCons.CONTENT)));
            o.addProperty("url", server.url() + "article/" + num(a, "id"));
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("portriat", str(u, "portriat"));
            List<String> names = new ArrayList<>();
            for (JsonElement uid : a.getAsJsonArray("likes")) {
                names.add(str(server.user(uid.getAsLong()), "nickname"));
            }
            o.addProperty("likeUserNames", String.join(",", names));
            out.add(o);
        }
        return out;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The text parts of an article's content (parts are joined by \u0019; an image part ends with
     * \u0018, a video part holds \u0016).
     */
    private static List<String> textParts(String content) {
        List<String> texts = new ArrayList<>();
        for (String part : content.split("\u0019")) {
            if (!part.isEmpty() && part.indexOf('\u0018') < 0 && part.indexOf('\u0016') < 0) {
                texts.add(part);
            }
        }
        return texts;
    }

    /** The first text part of an article's content, at most 60 characters. */
    private static String description(String content) {
        List<String> texts = textParts(content);
        if (texts.isEmpty()) {
            return "";
        }
        String first = texts.get(0);
        return first.length() > 60 ? first.substring(0, 60) : first;
    }

    // ---- system messages, OSS tokens and objects ----

    private void messageAndUploadRoutes() {
        // the user's messages of that type (and those to everyone, uid 0), newest first; start =
        // the id of the last one shown
        server.route("GET", "systemsg/{userId}/{type}/{start}/{size}", r -> {
            server.user(r.pathLong("userId"));
            long start = r.pathLong("start");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : state.findAll("systemMessages", ReqParamsCons.TYPE, r.path("type"))) {
                if ((num(m, "uid") == 0 || eq(m.get("uid"), r.path("userId"))) && (start <= 0 || num(m, "id") < start)) {
                    list.add(m);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject m) -> num(m, "id")).reversed());
            return page(list, 0, r.pathLong("size"));
        });
        // a fresh STS token each time, good for an hour
        server.route("POST", "token/oss_sts", r -> {
            JsonObject t = new JsonObject();
            t.addProperty("accessKeyId", "STS." + secret(8));
            t.addProperty("accessKeySecret", secret(16));
            t.addProperty("securityToken", secret(32));
            t.addProperty("roleSessionName", r.need(ReqParamsCons.ROLESESSIONNAME));
            t.addProperty("expiration", System.currentTimeMillis() + 3600000L);
            state.list("ossTokens").add(t);
            return t;
        });
        // the object requests (path-style) of the buckets that data.json names; keys of 1 to 3 parts
        for (JsonElement b : state.list("ossBuckets")) {
            String pattern = b.getAsString();
            // Only keys of one to three path parts get a route, so a deeper key matches nothing
            // here, whereas OSS accepts object keys with any number of slashes.
            for (int parts = 1; parts <= 3; parts++) {
                pattern += "/{k" + parts + "}";
                server.rawRoute("PUT", pattern, r -> {
                    BackendServer.Reply denied = ossDenied(r);
                    if (denied != null) {
                        return denied;
                    }
                    String key = objectKey(r);
                    // The body is stored as sent: a Content-MD5 header is never compared with the
                    // bytes, whereas OSS rejects an upload whose Content-MD5 does not match the
                    // body.
                    objects.put(key, r.bytes);
                    String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
                    objectTypes.put(key, type == null ? "application/octet-stream" : type);
                    BackendServer.Reply reply = new BackendServer.Reply(200, new byte[0]);
                    reply.headers.put("ETag", etag(r.bytes));
                    return reply;
                });
                server.rawRoute("GET", pattern, r -> {
                    BackendServer.Reply denied = ossDenied(r);
                    if (denied != null) {
                        return denied;
                    }
                    byte[] data = objects.get(objectKey(r));
                    if (data == null) {
                        return ossError(404, "NoSuchKey", "The specified key does not exist.");
                    }
                    // A Range header is ignored and the whole object always comes back with 200,
                    // whereas OSS answers a valid range with 206 and only the asked-for bytes.
                    BackendServer.Reply reply = new BackendServer.Reply(200, data);
                    reply.headers.put("Content-Type", objectTypes.get(objectKey(r)));
                    reply.headers.put("ETag", etag(data));
                    return reply;
                });
                server.rawRoute("DELETE", pattern, r -> {
                    BackendServer.Reply denied = ossDenied(r);
                    if (denied != null) {
                        return denied;
                    }
                    objects.remove(objectKey(r));
                    objectTypes.remove(objectKey(r));
                    return new BackendServer.Reply(204, new byte[0]);
                });
            }
        }
    }

    private String secret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** "bucket/k1/k2..." of a request path. */
    private static String objectKey(BackendServer.Request r) {
        StringBuilder key = new StringBuilder(r.exchange.getRequestURI().getRawPath().split("/+")[1]);
        for (int i = 1; r.path("k" + i) != null; i++) {
            key.append('/').append(r.path("k" + i));
        }
        return key.toString();
    }

    /** An OSS error unless the request carries a security token of token/oss_sts that is still good. */
    private BackendServer.Reply ossDenied(BackendServer.Request r) {
        // Only the security token's presence and expiry are checked. The Authorization signature
        // and access key id are never verified, and the token is not tied to a bucket. OSS, by
        // contrast, rejects a request whose signature does not match, so here a good token with
        // any signature is accepted.
        String token = r.exchange.getRequestHeaders().getFirst("x-oss-security-token");
        JsonObject t = token == null ? null : state.find("ossTokens", "securityToken", token);
        if (t == null) {
            return ossError(403, "InvalidAccessKeyId", "The security token you provided is invalid.");
        }
        if (num(t, "expiration") < System.currentTimeMillis()) {
            return ossError(403, "SecurityTokenExpired", "The security token you provided has expired.");
        }
        return null;
    }

    private BackendServer.Reply ossError(int code, String errorCode, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + errorCode + "</Code><Message>"
                + message + "</Message><RequestId>" + secret(12).toUpperCase() + "</RequestId><HostId>"
                + server.url().replaceAll("^http://|/$", "") + "</HostId></Error>";
        BackendServer.Reply reply = new BackendServer.Reply(code, xml.getBytes(StandardCharsets.UTF_8));
        reply.headers.put("Content-Type", "application/xml");
        return reply;
    }

    /** The object's ETag: its MD5 in upper-case hex, quoted, as OSS answers it. */
    private static String etag(byte[] data) {
        try {
            StringBuilder s = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                s.append(String.format("%02X", b));
            }
            return s.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
