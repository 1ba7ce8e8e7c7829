/*
 * Drives staff management through the real screens for a site (StaffActivity, PrivilegesActivity)
 * and for a shop (FTStaffActivity, FTPrivilegesActivity). It checks both the lists shown and the
 * staff records the test server holds in server.state(). openSiteStaff and openShopStaff log in,
 * open the management tab and tap the staff cell. Rows are found by the name they show. Site staff
 * records are matched on fishSiteId and userId, with empStatus stored as a string. Shop staff
 * records use shopId and uid, with an integer status.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvotix.app.business.AppDriver;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.fishtool.activity.FTPrivilegesActivity;
import com.velvotix.app.business.fishtool.activity.FTStaffActivity;
import com.velvotix.app.business.fishtool.fragment.FTManagerFragment;
import com.velvotix.app.business.fragment.ManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.velvotix.app.business.AppDriver.row;
import static com.velvotix.app.business.AppDriver.tapCell;
import static com.velvotix.app.business.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Staff jobs (F6 staff list: add, enable/disable, remove; F7 staff permissions) of a site
 * (StaffActivity from grid cell 45, PrivilegesActivity) and of a shop (FTStaffActivity from cell
 * 405, FTPrivilegesActivity), reached through login and the management tab. Each test gets a
 * fresh back-end stand-in, as the jobs change its staff.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest extends BackendCase {

    /**
     * Adding takes a phone number in a dialog. The server decides whether the user may join, and
     * the reply is shown as a toast.
     */
    @Test
    public void siteOwnerAddsEnablesDisablesAndRemovesStaff() {
        StaffActivity staff = (StaffActivity) openSiteStaff();
        ListView list = (ListView) staff.findViewById(R.id.list_view);
        assertTrue(texts(list).containsAll(Arrays.asList("周建国", "李明", "王强")));

        staff.findViewById(R.id.img_head_right).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // the staff of another site is refused: a user is staff of one site
        ((TextView) add.findViewById(R.id.et_value)).setText("13800000002");
        add.findViewById(R.id.tv_save).performClick();
        app.settle(800);
        assertEquals("该用户已是其他钓场的员工", ShadowToast.getTextOfLatestToast());
        // The refused user 1002 has no site 1 record and does not appear in the list.
        assertNull(siteEmp(1, 1002));
        assertFalse(texts(list).contains("张海"));

        staff.findViewById(R.id.img_head_right).performClick();
        add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_value)).setText("13900000001");
        add.findViewById(R.id.tv_save).performClick();
        app.settle(800);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // A newly added member (user 2001) starts enabled, with empStatus "1".
        assertEquals("1", siteEmp(1, 2001).get("empStatus").getAsString());
        assertTrue(texts(list).contains("陈刚"));

        // 李明 is on: the switch turns him off; 王强 is off: it turns him on
        row(list, "李明").findViewById(R.id.forbidden_staff).performClick();
        row(list, "王强").findViewById(R.id.forbidden_staff).performClick();
        app.settle(500);
        // Both switches were tapped before one settle. Each toggles only its own record: 1003 goes
        // to "0" and 1004 goes to "1".
        assertEquals("0", siteEmp(1, 1003).get("empStatus").getAsString());
        assertEquals("1", siteEmp(1, 1004).get("empStatus").getAsString());
        assertEquals("禁用", ((TextView) row(list, "李明").findViewById(R.id.forbidden_staff)).getText().toString());

        row(list, "王强").findViewById(R.id.delete_staff).performClick();
        // Removal waits for the positive button of a confirm dialog. Only after that does the
        // record disappear from both the server and the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(siteEmp(1, 1004));
        assertFalse(texts(list).contains("王强"));
    }

    @Test
    public void siteStaffRulesForOwnRowAndBadOrKnownNumbers() {
        StaffActivity staff = (StaffActivity) openSiteStaff();
        ListView list = (ListView) staff.findViewById(R.id.list_view);

        // the owner's own row offers no switch or removal and opens no permissions
        View own = row(list, "周建国");
        // INVISIBLE rather than GONE, so the owner's row keeps the same layout as the others.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.forbidden_staff).getVisibility());
        assertEquals(View.INVISIBLE, own.findViewById(R.id.delete_staff).getVisibility());
        list.performItemClick(own, list.getPositionForView(own), 0);
        app.settle(300);
        // The owner's own row opens no permissions screen, so the staff screen stays current.
        assertSame(staff, app.current());

        staff.findViewById(R.id.img_head_right).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_value)).setText("1380000");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());

        // a number already on the staff: the server's refusal is shown
        ((TextView) add.findViewById(R.id.et_value)).setText("13800000003");
        add.findViewById(R.id.tv_save).performClick();
        app.settle(500);
        assertEquals("该员工已存在", ShadowToast.getTextOfLatestToast());
        // The three seeded staff of site 1 are unchanged after both refusals.
        assertEquals(3, server.state().findAll("siteStaff", "fishSiteId", 1).size());
    }

    @Test
    public void shopOwnerAddsDisablesAndRemovesStaff() {
        FTStaffActivity staff = (FTStaffActivity) openShopStaff();
        ListView list = (ListView) staff.findViewById(R.id.list_view);
        assertTrue(texts(list).containsAll(Arrays.asList("老周", "小李")));

        staff.findViewById(R.id.img_head_right).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_value)).setText("13800000004");
        add.findViewById(R.id.tv_save).performClick();
        app.settle(800);
        assertEquals("添加员工成功", ShadowToast.getTextOfLatestToast());
        // Shop records hold status as an integer; the new member starts at 1.
        assertEquals(1, shopEmp(1, 1004).get("status").getAsInt());
        assertTrue(texts(list).contains("阿强"));

        row(list, "小李").findViewById(R.id.forbidden_staff).performClick();
        app.settle(500);
        assertEquals(0, shopEmp(1, 1003).get("status").getAsInt());
        assertEquals("禁用", ((TextView) row(list, "小李").findViewById(R.id.forbidden_staff)).getText().toString());

        // The same confirm dialog guards removal on the shop side.
        row(list, "阿强").findViewById(R.id.delete_staff).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(shopEmp(1, 1004));
        assertFalse(texts(list).contains("阿强"));
    }

    @Test
    public void siteOwnerGivesStaffManagementModules() {
        PrivilegesActivity privileges = (PrivilegesActivity) openSitePrivileges("李明");
        assertTrue(AppDriver.texts(privileges).contains("李明"));

        // management on first: turning it on reloads the saved modules
        privileges.findViewById(R.id.img_auth_manager).performClick();
        app.settle(400);
        // With management on, img_auth_lb and grid items 6 and 8 are added before saving.
        privileges.findViewById(R.id.img_auth_lb).performClick();
        tapGridItem(privileges, 6); // 员工管理
        tapGridItem(privileges, 8); // 帮助
        privileges.findViewById(R.id.txt_head_right).performClick();
        app.settle(600);

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // The saved module ids are stored as a JSON number array.
        assertEquals("[2,4,45,48]", siteEmp(1, 1003).get("modules").toString());
    }

    @Test
    public void siteSubModulesNeedManagementAndGoWithIt() {
        // Writes modules 1, 2, 4 and 45 straight into the server's record, so the permissions
        // screen loads them when it opens.
        JsonObject li = siteEmp(1, 1003);
        li.add("modules", new JsonParser().parse("[1,2,4,45]"));
        PrivilegesActivity privileges = (PrivilegesActivity) openSitePrivileges("李明");

        privileges.findViewById(R.id.img_auth_manager).performClick(); // management off
        tapGridItem(privileges, 8); // 帮助: ignored while management is off
        privileges.findViewById(R.id.txt_head_right).performClick();
        app.settle(600);

        // After management is switched off and the screen saves, only 1 and 2 remain of the seeded
        // 1, 2, 4 and 45.
        assertEquals("[1,2]", siteEmp(1, 1003).get("modules").toString());
    }

    @Test
    public void shopOwnerGivesStaffTheWallet() {
        FTStaffActivity staff = (FTStaffActivity) openShopStaff();
        ListView list = (ListView) staff.findViewById(R.id.list_view);
        View li = row(list, "小李");
        list.performItemClick(li, list.getPositionForView(li), 0);
        app.settle(600);
        FTPrivilegesActivity privileges = (FTPrivilegesActivity) app.current();
        assertTrue(AppDriver.texts(privileges).contains("小李"));

        privileges.findViewById(R.id.img_auth_manager).performClick();
        app.settle(400);
        tapGridItem(privileges, 0); // 财务钱包
        privileges.findViewById(R.id.txt_head_right).performClick();
        app.settle(600);

        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Shop permissions are saved as "limits", an array of strings rather than numbers. Saving
        // also closes the screen.
        assertEquals("[\"1\",\"2\",\"4\",\"401\"]", shopEmp(1, 1003).get("limits").toString());
        assertTrue(privileges.isFinishing());
    }

    // ---- reaching the screens ----

    private Activity openSiteStaff() {
        // Logs the owner in and opens the management tab with 1, then taps cell 45 of
        // ManagerFragment. openShopStaff passes 2 and taps cell 405 of FTManagerFragment.
        app.managementTab("13800000001", 1);
        tapCell(app.fragment(ManagerFragment.class).getView(), 45);
        app.settle(800);
        return app.reach(StaffActivity.class);
    }

    private Activity openShopStaff() {
        app.managementTab("13800000001", 2);
        tapCell(app.fragment(FTManagerFragment.class).getView(), 405);
        app.settle(800);
        return app.reach(FTStaffActivity.class);
    }

    private Activity openSitePrivileges(String name) {
        // Goes through the site staff list and taps the row showing that name, which opens
        // PrivilegesActivity for that member.
        ListView list = (ListView) openSiteStaff().findViewById(R.id.list_view);
        View row = row(list, name);
        list.performItemClick(row, list.getPositionForView(row), 0);
        app.settle(600);
        return app.reach(PrivilegesActivity.class);
    }

    private static void tapGridItem(Activity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.gridview_manager);
        // Passes the grid child at that index as the clicked view. This relies on the grid being
        // unscrolled, so that child index and position agree.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    // ---- reading the screen and the stand-in ----

    private JsonObject siteEmp(long siteId, long userId) {
        // Takes site siteId's staff records and returns the one whose userId matches. The null
        // returned when there is none is how the removal checks prove a record is gone.
        for (JsonObject emp : server.state().findAll("siteStaff", "fishSiteId", siteId)) {
            if (emp.get("userId").getAsLong() == userId) {
                return emp;
            }
        }
        return null;
    }

    private JsonObject shopEmp(long shopId, long uid) {
        // The shop-side lookup: same scan, but over shopStaff by shopId and uid. It also returns
        // null when there is no match.
        for (JsonObject emp : server.state().findAll("shopStaff", "shopId", shopId)) {
            if (emp.get("uid").getAsLong() == uid) {
                return emp;
            }
        }
        return null;
    }
}
