package com.velvotix.app.business.fishtool.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.utils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.velvotix.app.business.AppDriver.text;
import static com.velvotix.app.business.activity.WalletJobsTest.addWeChat;
import static com.velvotix.app.business.activity.WalletJobsTest.lastWithdrawal;
import static com.velvotix.app.business.activity.WalletJobsTest.openFromGrid;
import static com.velvotix.app.business.activity.WalletJobsTest.records;
import static com.velvotix.app.business.activity.WalletJobsTest.returnResult;
import static com.velvotix.app.business.activity.WalletJobsTest.rows;
import static com.velvotix.app.business.activity.WalletJobsTest.tap;
import static com.velvotix.app.business.activity.WalletJobsTest.unbindRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop's wallet jobs (F1 to F5) as a user does them, from the management grid's wallet cell
 * (401): the owner 13800000001 picks the shop (青湖渔具店: paid orders 1022 less the withdrawal of
 * 300, so 722). The helpers are WalletJobsTest's; the server starts per test.
 */
@RunWith(RobolectricTestRunner.class)
public class FTWalletJobsTest extends BackendCase {

    @After
    public void forgetWeChatAccount() {
        // Cleared so the openid set by f5BindWeChatThenUnbindIt does not reach later tests running
        // in the same process.
        UMShareAPI.setAccountData(null);
    }

    private static Activity shopWallet(AppDriver app) {
        // Every test starts here, logging in with the owner's phone and opening the wallet cell.
        return openFromGrid(app, "13800000001", 2, 401);
    }

    @Test
    public void f1WalletShowsBalanceAndLastWithdrawal() {
        Activity wallet = shopWallet(app);

        assertEquals(FTWalletActivity.class, wallet.getClass());
        assertEquals("¥ 722.0", text(wallet, R.id.tv_money));
        assertEquals("最后一次提现时间：" + DateUtil.getStringTime(lastWithdrawal(server, 2)), text(wallet, R.id.tv_cash_time));
    }

    @Test
    public void f2WithdrawShowsTheApplicationAndLowersTheBalance() {
        Activity wallet = shopWallet(app);
        Activity cashOut = tap(app, wallet, R.id.tv_take_of_cash);
        assertEquals(FTCashOutActivity.class, cashOut.getClass());
        assertEquals("可提现金额：¥ 722.0", text(cashOut, R.id.tv_total_money));
        assertEquals("提现手续费率：1.00%，2天内到账", text(cashOut, R.id.tv_withdraw_rule));

        Activity accounts = tap(app, cashOut, R.id.rl_select_account);
        assertEquals(FTAccountActivity.class, accounts.getClass());
        ((ListView) accounts.findViewById(R.id.listview_account)).performItemClick(null, 0, 0);
        returnResult(app, cashOut, accounts);
        ((EditText) cashOut.findViewById(R.id.et_cash_money)).setText("100");
        Activity applied = tap(app, cashOut, R.id.tv_sure_cash);

        assertEquals(FTApplyCashActivity.class, applied.getClass());
        assertEquals("微信钱包", text(applied, R.id.apply_cash_method));
        assertEquals("周建国（oQx7***p5Rt）", text(applied, R.id.apply_cash_account));
        assertEquals("￥100.0", text(applied, R.id.apply_cash_price));
        // The fee is the shown rate applied to the amount: 1.00 % of 100 is 1.00.
        assertEquals("￥1.00", text(applied, R.id.apply_poundage));
        // Returning from the cash-out screen makes the wallet reload, giving 722 − 100 = 622.
        returnResult(app, wallet, cashOut);
        assertEquals("¥ 622.0", text(wallet, R.id.tv_money));
        List<JsonObject> orders = records(server, "withdrawOrders", "tradeNo", "90005");
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).get("category").getAsInt());
        // The stored order carries category 2, as shop records do here, and keeps the amount in
        // cents: 100 becomes 10000.
        assertEquals(10000, orders.get(0).get("tradeFee").getAsLong());
    }

    @Test
    public void f3ProgressListsTheShopWithdrawals() {
        Activity running = tap(app, shopWallet(app), R.id.tv_cash_running);

        assertEquals(FTCashRunningActivity.class, running.getClass());
        List<String> rows = rows(running, R.id.list_view);
        assertEquals(rows.toString(), 1, rows.size());
        // Row text begins with the status and ends with the amount. The single 300.00 withdrawal
        // is the only shop row.
        assertTrue(rows.get(0), rows.get(0).startsWith("提现成功 ") && rows.get(0).endsWith(" 300.00"));
    }

    @Test
    public void f4EntriesListThePaidOrdersNewestFirst() {
        Activity entries = tap(app, shopWallet(app), R.id.rl_money_detail);

        assertEquals(FTDetailAccountActivity.class, entries.getClass());
        List<String> rows = rows(entries, R.id.listview_deatil_account);
        assertEquals(rows.toString(), 4, rows.size());
        String[] money = {"268.00", "135.00", "560.00", "89.00"};
        for (int i = 0; i < 4; i++) {
            // Each row starts with the receipt label and ends with its amount, in the order given
            // in money.
            assertTrue(rows.get(i), rows.get(i).startsWith("收款 ") && rows.get(i).endsWith(" " + money[i]));
        }
        entries.findViewById(R.id.txt_head_right).performClick(); // the filter menu
        PopupWindow filter = Shadows.shadowOf(entries.getApplication()).getLatestPopupWindow();
        assertTrue(filter != null && filter.isShowing());
    }

    @Test
    public void f5BindWeChatThenUnbindIt() {
        // Fakes the login result that addWeChat's flow reads, supplying the openid to bind.
        UMShareAPI.setAccountData(Collections.singletonMap("openid", "oWx8Shop2024bind7"));
        Activity accounts = tap(app, shopWallet(app), R.id.rl_account_info);
        assertEquals(FTAccountActivity.class, accounts.getClass());
        assertEquals("[微信钱包 周建国 提现账号：oQx7***p5Rt 解绑]", rows(accounts, R.id.listview_account).toString());

        addWeChat(app, accounts);
        List<String> rows = rows(accounts, R.id.listview_account);
        assertEquals(rows.toString(), 2, rows.size());
        // Account numbers are masked to their first four and last four characters, so
        // oWx8Shop2024bind7 shows as oWx8***ind7.
        assertTrue(rows.get(1), rows.get(1).contains("提现账号：oWx8***ind7"));
        List<JsonObject> bound = records(server, "payAccounts", "bindAccountNum", "oWx8Shop2024bind7");
        assertEquals(1, bound.size());
        assertEquals(2, bound.get(0).get("category").getAsInt());

        unbindRow(app, accounts, 1);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(accounts, R.id.listview_account).size());
        assertTrue(records(server, "payAccounts", "bindAccountNum", "oWx8Shop2024bind7").isEmpty());
    }

    @Test
    public void f5UnbindRefusedByTheServerKeepsTheRow() {
        Activity accounts = tap(app, shopWallet(app), R.id.rl_account_info);
        // the account was unbound elsewhere after the list was read
        server.state().list("payAccounts").remove(records(server, "payAccounts", "bindAccountNum", "oQx7Z1001b4m8p5Rt").get(0));

        unbindRow(app, accounts, 0);
        assertEquals("该账户未绑定", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the list as it was, so the row read before the removal still shows.
        assertEquals(1, rows(accounts, R.id.listview_account).size());
    }
}
