/*
 * Drives the wallet screens through Robolectric against the per-test backend server, and checks
 * both what the screens show and what the server state holds afterwards. Every test enters through
 * openFromGrid, which launches the app, logs in, switches to the management tab and taps grid cell
 * 40. From there it moves on by tap, which clicks a view and returns whichever activity is current
 * after settling. Lists are read with rows, which renders every adapter position into a fresh view
 * and joins its non-empty texts, so assertions compare plain strings. Screens opened for a result
 * hand it back through returnResult, and records and lastWithdrawal read the server's collections
 * directly.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.fishtool.activity.FTApplyCashActivity;
import com.velvotix.app.business.server.BackendServer;
import com.velvotix.app.business.utils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.velvotix.app.business.AppDriver.latestPopup;
import static com.velvotix.app.business.AppDriver.tapCell;
import static com.velvotix.app.business.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The site's wallet jobs as a user does them: F1 overview, F2 withdraw, F3 withdrawal progress,
 * F4 wallet entries, F5 payout accounts and D2 fish deposit records, from the management grid's
 * wallet cell (40). The owner 13800000001 picks the site (青湖垂钓园: used tickets 300 less the
 * withdrawals 100 + 50, the one of 80 failed, so 150; deposits 80 + 80 + 35). The server starts
 * per test, as withdraw and bind change what others read. The helpers serve FTWalletJobsTest too.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends BackendCase {

    /**
     * Clears the WeChat account data that f5BindWeChatThenUnbindIt sets, so a later test such as
     * f5BindFailsWhenWeChatDoesNotAnswer starts with no answer from WeChat.
     */
    @After
    public void forgetWeChatAccount() {
        UMShareAPI.setAccountData(null);
    }

    /**
     * Starts the app (skipping the welcome ad), logs in (an owner picks pickType: 1 site, 2 shop;
     * 0 for no choice) and opens that cell of the management tab's grid.
     */
    public static Activity openFromGrid(AppDriver app, String phone, int pickType, int module) {
        // The ad screen appears only on some launches, so its skip image is tapped only when the
        // launched activity is that screen.
        if (app.launch(2500) instanceof AdvertisementActivity) {
            tap(app, app.current(), R.id.past_advertisement_img);
        }
        app.passwordLogin(phone, "123456", 1000);
        // Passing 0 skips the choice screen, as for the site-only owner 13800000002, who has
        // nothing to choose between.
        if (pickType != 0) {
            app.pick(pickType, 1000);
        }
        // The grid cell is found in this same activity's decor view after the footer tap, so the
        // tab switch is expected to stay within the home activity.
        Activity home = app.current();
        ((RadioButton) home.findViewById(R.id.main_footbar_user)).performClick();
        app.settle(600);
        tapCell(home.getWindow().getDecorView(), module);
        return app.settle(600);
    }

    /** Taps the view and returns the screen it opens. */
    public static Activity tap(AppDriver app, Activity activity, int id) {
        // The returned activity is whatever is current after settling, so it equals the passed
        // activity when the tap only shows a toast; the assertEquals(wallet, tap(...)) checks rely
        // on that.
        activity.findViewById(id).performClick();
        return app.settle(600);
    }

    /** The texts of each row of the list, as its adapter draws them, joined by spaces. */
    public static List<String> rows(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Every adapter position is rendered, not only the visible ones, so the row count matches
        // the adapter's data.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            // Passing a null convertView makes the adapter build a new row view for every
            // position, independent of what the ListView has laid out.
            collect(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        // Texts are gathered depth-first in child order, and empty ones are skipped so blanks add
        // no extra spaces; a progress row thus reads "提现中 <time> 50.00", which f3 checks with
        // startsWith and endsWith.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Gives the caller the result that the screen it started for a result set and finished with. */
    public static void returnResult(AppDriver app, Activity caller, Activity started) {
        // Settling afterwards lets the caller finish handling the result before the test reads its
        // views.
        AppDriver.returnResult(caller, started);
        app.settle(600);
    }

    /** On the account screen: "添加" and the popup's WeChat entry. */
    public static void addWeChat(AppDriver app, Activity accounts) {
        accounts.findViewById(R.id.txt_head_right).performClick();
        // The popup is the one the "添加" click just opened, and its first child is taken to be the
        // WeChat entry.
        LinearLayout menu = (LinearLayout) latestPopup().getContentView();
        menu.getChildAt(0).performClick();
        app.settle(600);
    }

    /** Taps a row's "解绑" and confirms in the dialog. */
    public static void unbindRow(AppDriver app, Activity accounts, int position) {
        ListView list = (ListView) accounts.findViewById(R.id.listview_account);
        // This row view comes from getView and is never attached to the list, so the click works
        // only because the unbind listener is set while the row is built.
        list.getAdapter().getView(position, null, list).findViewById(R.id.tv_unbind).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is checked before confirming, so the test fails instead of confirming some
        // other dialog.
        assertEquals("你确定要解绑吗?", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        dialog.findViewById(R.id.delete_user).performClick();
        app.settle(600);
    }

    /** The server's records of that collection whose key has that value. */
    public static List<JsonObject> records(BackendServer server, String list, String key, Object value) {
        // The value is matched against the record's field, so a number such as category 1 and a
        // string such as a tradeNo are both used as keys.
        return server.state().findAll(list, key, value);
    }

    /** The time of the last withdrawal of that category (1 site, 2 shop). */
    public static long lastWithdrawal(BackendServer server, int category) {
        // Starting at 0 means a category with no withdrawals gives 0; status is not filtered, so a
        // failed withdrawal counts as the last one if it is newest.
        long last = 0;
        for (JsonObject w : records(server, "withdrawOrders", "category", category)) {
            last = Math.max(last, w.get("createTime").getAsLong());
        }
        return last;
    }

    @Test
    public void f1WalletShowsBalanceLastWithdrawalAndFishTotal() {
        Activity wallet = openFromGrid(app, "13800000001", 1, 40);

        assertEquals(WalletActivity.class, wallet.getClass());
        // The balance is drawn with one decimal: 300 − 100 − 50 = 150 → "¥ 150.0".
        assertEquals("¥ 150.0", text(wallet, R.id.tv_money));
        assertEquals("最后一次提现时间：" + DateUtil.getStringTime(lastWithdrawal(server, 1)), text(wallet, R.id.tv_cash_time));
        // 195 is the sum of the three deposits, 80 + 80 + 35.
        assertEquals("当前存鱼总数：195", text(wallet, R.id.tv_fish_total));
        // The ticket-manager entry opens nothing and only toasts, so the wallet stays current.
        assertEquals(wallet, tap(app, wallet, R.id.rl_ticket_mannager));
        assertEquals("正在开发中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f1WithdrawIsRefusedWhenNothingIsLeft() {
        // the site-only owner's site 2 has 80 of tickets; all of it is already withdrawn
        JsonObject done = new JsonObject();
        // tradeFee is kept in cents, as f2 shows with 50 yuan stored as 5000, so 8000 here is 80
        // and leaves the site's balance at 0.
        done.addProperty("tradeNo", "90010");
        done.addProperty("uid", 1002);
        done.addProperty("category", 1);
        done.addProperty("sid", 2);
        done.addProperty("status", 2);
        done.addProperty("createTime", System.currentTimeMillis() - 3600000L);
        done.addProperty("tradeFee", 8000);
        // The record is added before login, so the wallet sees it on its first load.
        server.state().list("withdrawOrders").add(done);
        Activity wallet = openFromGrid(app, "13800000002", 0, 40);
        assertEquals("¥ 0.0", text(wallet, R.id.tv_money));

        // With a zero balance the withdraw tap is refused by toast and no cash-out screen opens.
        assertEquals(wallet, tap(app, wallet, R.id.tv_take_of_cash));
        assertEquals("当前余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f2WithdrawToTheChosenAccountLowersTheBalance() {
        Activity wallet = openFromGrid(app, "13800000001", 1, 40);
        Activity cashOut = tap(app, wallet, R.id.tv_take_of_cash);
        assertEquals(CashOutActivity.class, cashOut.getClass());
        assertEquals("可提现金额：¥ 150.0", text(cashOut, R.id.tv_total_money));
        assertEquals("提现手续费率：0.60%，3天内到账", text(cashOut, R.id.tv_withdraw_rule));

        Activity accounts = tap(app, cashOut, R.id.rl_select_account);
        assertEquals(AccountActivity.class, accounts.getClass());
        ((ListView) accounts.findViewById(R.id.listview_account)).performItemClick(null, 0, 0);
        returnResult(app, cashOut, accounts);
        assertEquals("微信钱包（周建国）", text(cashOut, R.id.tv_account));

        ((EditText) cashOut.findViewById(R.id.et_cash_money)).setText("50");
        Activity applied = tap(app, cashOut, R.id.tv_sure_cash);
        assertEquals(FTApplyCashActivity.class, applied.getClass());
        assertEquals("￥50.0", text(applied, R.id.apply_cash_price));
        // The fee is 0.60% of the amount: 50 × 0.006 = 0.30.
        assertEquals("￥0.30", text(applied, R.id.apply_poundage));
        // Handing cash-out's result to the wallet is what brings its balance down to 150 − 50 =
        // 100.
        returnResult(app, wallet, cashOut);

        assertEquals("¥ 100.0", text(wallet, R.id.tv_money));
        // 90005 is the trade number the new order gets in this fresh state; amount 50 is stored as
        // 5000 cents against site 1 with status 0.
        List<JsonObject> orders = records(server, "withdrawOrders", "tradeNo", "90005");
        assertEquals(1, orders.size());
        assertEquals(5000, orders.get(0).get("tradeFee").getAsLong());
        assertEquals(1, orders.get(0).get("sid").getAsLong());
        assertEquals(0, orders.get(0).get("status").getAsInt());
    }

    @Test
    public void f2WithdrawNeedsAnAccountAndAnAmountWithinTheBalance() {
        Activity wallet = openFromGrid(app, "13800000001", 1, 40);
        Activity cashOut = tap(app, wallet, R.id.tv_take_of_cash);
        EditText amount = (EditText) cashOut.findViewById(R.id.et_cash_money);

        // The account is checked before the amount, so even a valid 10 is refused while no account
        // is chosen.
        amount.setText("10");
        assertEquals(cashOut, tap(app, cashOut, R.id.tv_sure_cash));
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());

        Activity accounts = tap(app, cashOut, R.id.rl_select_account);
        ((ListView) accounts.findViewById(R.id.listview_account)).performItemClick(null, 0, 0);
        returnResult(app, cashOut, accounts);
        // Zero, more than two decimals and non-numeric text all give the same toast; each value is
        // passed as the assertion message so a failure names it.
        for (String wrong : new String[] {"0", "12.345", "abc"}) {
            amount.setText(wrong);
            tap(app, cashOut, R.id.tv_sure_cash);
            assertEquals(wrong, "请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        }
        // 150.01 is one cent over the 150 balance.
        amount.setText("150.01");
        tap(app, cashOut, R.id.tv_sure_cash);
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());

        // Nothing was submitted: the screen is still open and the server still holds its four
        // original orders.
        assertFalse(cashOut.isFinishing());
        assertEquals(4, server.state().list("withdrawOrders").size());
    }

    @Test
    public void f3ProgressListsTheSiteWithdrawalsNewestFirst() {
        Activity running = tap(app, openFromGrid(app, "13800000001", 1, 40), R.id.tv_cash_running);

        assertEquals(CashRunningActivity.class, running.getClass());
        List<String> rows = rows(running, R.id.list_view);
        // Only the site's three withdrawals are listed, newest first, and this list draws amounts
        // with two decimals while the wallet uses one.
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("提现中 ") && rows.get(0).endsWith(" 50.00"));
        assertTrue(rows.get(1), rows.get(1).startsWith("提现失败 ") && rows.get(1).endsWith(" 80.00"));
        assertTrue(rows.get(2), rows.get(2).startsWith("提现成功 ") && rows.get(2).endsWith(" 100.00"));
    }

    @Test
    public void f4EntriesListTheUsedTicketsNewestFirst() {
        Activity entries = tap(app, openFromGrid(app, "13800000001", 1, 40), R.id.rl_money_detail);

        assertEquals(DetailAccountActivity.class, entries.getClass());
        List<String> rows = rows(entries, R.id.listview_deatil_account);
        // The four used-ticket entries add up to 100 + 100 + 50 + 50 = 300, the income that the
        // balance of 150 is taken from.
        assertEquals(rows.toString(), 4, rows.size());
        List<String> money = new ArrayList<>();
        for (String row : rows) {
            assertTrue(row, row.startsWith("核票收入 "));
            // The amount is taken as the last space-separated text of each row.
            money.add(row.substring(row.lastIndexOf(' ') + 1));
        }
        assertEquals("[100.0, 100.0, 50.0, 50.0]", money.toString());
    }

    @Test
    public void f5BindWeChatThenUnbindIt() {
        // Supplies the openid that the bind flow receives when addWeChat taps the WeChat entry.
        UMShareAPI.setAccountData(Collections.singletonMap("openid", "oWx8Test2024bind9"));
        Activity accounts = tap(app, openFromGrid(app, "13800000001", 1, 40), R.id.rl_account_info);
        assertEquals(AccountActivity.class, accounts.getClass());
        // The account number keeps its first four and last four characters with "***" between
        // them, so the new openid is drawn as "oWx8***ind9".
        assertEquals("[微信钱包 周建国 提现账号：oQx7***k2Lw 解绑]", rows(accounts, R.id.listview_account).toString());

        addWeChat(app, accounts);
        List<String> rows = rows(accounts, R.id.listview_account);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains("提现账号：oWx8***ind9"));
        // The server keeps the full, unmasked openid.
        assertEquals(1, records(server, "payAccounts", "bindAccountNum", "oWx8Test2024bind9").size());

        // Position 1 is the row that was just added.
        unbindRow(app, accounts, 1);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(accounts, R.id.listview_account).size());
        // Unbinding removes the server's record, not only the list row.
        assertTrue(records(server, "payAccounts", "bindAccountNum", "oWx8Test2024bind9").isEmpty());
    }

    @Test
    public void f5BindFailsWhenWeChatDoesNotAnswer() {
        // No account data is set, as @After cleared it, so the bind gets no answer from WeChat.
        Activity accounts = tap(app, openFromGrid(app, "13800000001", 1, 40), R.id.rl_account_info);

        addWeChat(app, accounts);
        assertEquals("登录失败,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(accounts, R.id.listview_account).size());
        // The server still holds its two original accounts, only one of which is listed for this
        // owner.
        assertEquals(2, server.state().list("payAccounts").size());
    }

    @Test
    public void d2DepositRankAndRecordsOpenAnAnglersDetail() {
        Activity info = tap(app, openFromGrid(app, "13800000001", 1, 40), R.id.rl_fish_info);
        assertEquals(SaveFishInfoActivity.class, info.getClass());

        // The rank is ordered by amount, largest first.
        assertEquals("[浮漂哥 80, 野钓小王 80, 鲫鱼王 35]", rows(info, R.id.listview_save_fish).toString());
        ((ListView) info.findViewById(R.id.listview_save_fish)).performItemClick(null, 2, 2);
        Activity detail = app.settle(600);
        assertEquals(SaveFishInfoDetailActivity.class, detail.getClass());
        assertEquals("鲫鱼王", text(detail, R.id.textHeadTitle));
        assertEquals(1, rows(detail, R.id.listview_detail_fish).size());

        // The records tab stays in the same activity and only moves the pager to page 1.
        info.findViewById(R.id.rl_running_account).performClick();
        assertEquals(1, ((ViewPager) info.findViewById(R.id.layout_viewpager)).getCurrentItem());
        List<String> records = rows(info, R.id.listview_running_acc);
        assertEquals(records.toString(), 4, records.size());
        // Records are listed newest first, and uses are drawn with a full-width minus sign.
        assertTrue(records.get(0), records.get(0).startsWith("鲫鱼王 ") && records.get(0).contains("+35 存鱼"));
        assertTrue(records.get(1), records.get(1).startsWith("浮漂哥 ") && records.get(1).contains("－40 使用"));
        ((ListView) info.findViewById(R.id.listview_running_acc)).performItemClick(null, 1, 1);
        detail = app.settle(600);
        assertEquals("浮漂哥", text(detail, R.id.textHeadTitle));
        List<String> own = rows(detail, R.id.listview_detail_fish);
        assertEquals(own.toString(), 2, own.size());
        assertTrue(own.get(0), own.get(0).contains("使用") && own.get(0).contains("－40"));
        assertTrue(own.get(1), own.get(1).contains("存鱼") && own.get(1).contains("+120"));
    }
}
