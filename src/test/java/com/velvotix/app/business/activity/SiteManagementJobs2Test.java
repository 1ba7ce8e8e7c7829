/*
 * Drives the site owner's pond screens (listing, adding and editing ponds) and the ticket product
 * screen (putting goods on and off sale, editing stock and goods) through the real views, then
 * checks both the screens and the records the test server holds in server.state(). Every test
 * starts from the management tab with ownerOnManagementTab and opens a grid cell with openModule,
 * both taken from SiteManagementJobsTest. Forms are filled through the small type helper. Lists
 * are read from their adapters through pondNames and goodIds. Rows are tapped through row, which
 * only reaches rows laid out on screen.
 */
package com.velvotix.app.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velvotix.app.business.BackendCase;
import com.velvotix.app.business.R;
import com.velvotix.app.business.bean.Goods;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.fragment.SaleFragment;
import com.velvotix.app.business.fragment.SoldOutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.velvotix.app.business.AppDriver.returnResult;
import static com.velvotix.app.business.AppDriver.text;
import static com.velvotix.app.business.activity.SiteManagementJobsTest.openModule;
import static com.velvotix.app.business.activity.SiteManagementJobsTest.ownerOnManagementTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The site owner's management jobs D6 (ponds: list, add, edit) and D7 (ticket products on sale),
 * reached from the management tab's grid after a password login, with the helpers of
 * SiteManagementJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteManagementJobs2Test extends BackendCase {

    /**
     * Adds a third pond through the empty form, then edits pond 2. Each save is checked twice:
     * once in the list the site screen reloads, once in the record the server stores.
     */
    @Test
    public void d6AddPondThenEditOne() {
        ownerOnManagementTab(app);
        // Module 42 opens the site screen, whose pond list starts with the two seeded ponds of
        // site 1 in server order.
        Activity site = openModule(app, 42);
        ListView ponds = (ListView) site.findViewById(R.id.fish_pond_listview);
        assertEquals("[一号塘, 二号塘]", pondNames(ponds).toString());

        site.findViewById(R.id.edit_fish_pood).performClick();
        Activity form = app.settle(300);
        // The edit_fish_pood button opens FishDetailActivity2 with an empty form for a new pond.
        assertEquals(FishDetailActivity2.class, form.getClass());
        type(form, R.id.et_fish_name, "三号塘");
        // The saved pond is then expected to carry PAY_TYPE 0 after this box is ticked.
        form.findViewById(R.id.cb_time_free).performClick();
        type(form, R.id.et_start_money, "10");
        type(form, R.id.et_fish_unit_money, "20");
        type(form, R.id.et_limit_fish, "5");
        type(form, R.id.et_size, "4");
        type(form, R.id.et_fish_seat, "30");
        form.findViewById(R.id.et_main_fish_type).performClick();
        Dialog species = ShadowDialog.getLatestDialog();
        ListView fish = (ListView) species.findViewById(R.id.fishlistView);
        // Picks rows 0 and 2 of the species dialog, then saves it. The form shows the two names
        // joined by a comma, and that same string is stored as MAIN_FISH_TYPE.
        fish.performItemClick(null, 0, 0);
        fish.performItemClick(null, 2, 2);
        species.findViewById(R.id.tv_save).performClick();
        assertEquals("鲫鱼,草鱼", text(form, R.id.et_main_fish_type));
        // The two water heights are stored together as one DEPTH string, "start-end": 1 and 2.5
        // become "1-2.5".
        type(form, R.id.et_water_height_s, "1");
        type(form, R.id.et_water_height_e, "2.5");
        form.findViewById(R.id.txt_head_right).performClick();
        // Saving is asynchronous, so this polls for up to 5000 ms until the form closes itself.
        app.until(form::isFinishing, 5000);
        assertEquals("新增鱼塘成功", ShadowToast.getTextOfLatestToast());

        JsonObject created = server.state().find("ponds", ReqParamsCons.FISH_POND_NAME, "三号塘");
        // FISH_SITE_ID is 1 because ownerOnManagementTab logs in the owner of site 1.
        assertEquals(1, created.get(ReqParamsCons.FISH_SITE_ID).getAsInt());
        assertEquals("鲫鱼,草鱼", created.get(ReqParamsCons.MAIN_FISH_TYPE).getAsString());
        assertEquals("1-2.5", created.get(ReqParamsCons.DEPTH).getAsString());
        assertEquals(5, created.get(ReqParamsCons.GET_FISH_LIMIT).getAsInt());
        assertEquals(0, created.get(ReqParamsCons.PAY_TYPE).getAsInt());
        // Hands the form's result back to the site screen. After that the reloaded list shows the
        // new pond last.
        returnResult(site, form);
        app.settle(300);
        assertEquals("[一号塘, 二号塘, 三号塘]", pondNames(ponds).toString());

        // edit: the form opens filled in; "no limit" sends -1
        ponds.performItemClick(null, 1, 1);
        // Tapping row 1 opens the form for pond 2, already filled with its stored name, depth and
        // unit.
        Activity edit = app.settle(300);
        assertEquals("二号塘", text(edit, R.id.et_fish_name));
        assertEquals("2", text(edit, R.id.et_water_height_s));
        Spinner unit = (Spinner) edit.findViewById(R.id.sp_size);
        assertEquals("平方米", unit.getSelectedItem());
        // Picking spinner entry 0 instead of "平方米" is what makes the stored AREA_UNIT 0. The short
        // settle lets the selection listener run before saving.
        unit.setSelection(0);
        app.settle(100);
        edit.findViewById(R.id.fish_chose).performClick();
        edit.findViewById(R.id.txt_head_right).performClick();
        app.until(edit::isFinishing, 5000);
        assertEquals("修改鱼塘成功", ShadowToast.getTextOfLatestToast());
        // Looks the pond up by FISH_POND_ID 2, the id behind list position 1.
        JsonObject pond2 = server.state().find("ponds", ReqParamsCons.FISH_POND_ID, 2);
        assertEquals(-1, pond2.get(ReqParamsCons.GET_FISH_LIMIT).getAsInt());
        assertEquals("二号塘", pond2.get(ReqParamsCons.FISH_POND_NAME).getAsString());
        assertEquals(0, pond2.get(ReqParamsCons.AREA_UNIT).getAsInt());
    }

    /**
     * Every refusal here is shown as a toast before any request goes out, so the form stays open
     * and the server keeps its two ponds.
     */
    @Test
    public void d6PondFormRefusesBadNameAndDepth() {
        ownerOnManagementTab(app);
        Activity site = openModule(app, 42);
        site.findViewById(R.id.edit_fish_pood).performClick();
        Activity form = app.settle(300);

        // A '#' in the name is refused.
        type(form, R.id.et_fish_name, "三号塘#");
        form.findViewById(R.id.txt_head_right).performClick();
        assertEquals("鱼塘名不能有特殊字符", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_fish_name, "三号塘");
        // A start depth above the end depth (3 over 2) is refused.
        type(form, R.id.et_water_height_s, "3");
        type(form, R.id.et_water_height_e, "2");
        form.findViewById(R.id.txt_head_right).performClick();
        assertEquals("请输入正确的水深深度", ShadowToast.getTextOfLatestToast());
        // Clears the toast record, so the next assertion cannot pass on the earlier toast with the
        // same text.
        ShadowToast.reset();
        // A bare "." as the start depth gets the same depth refusal.
        type(form, R.id.et_water_height_s, ".");
        form.findViewById(R.id.txt_head_right).performClick();
        assertEquals("请输入正确的水深深度", ShadowToast.getTextOfLatestToast());

        app.settle(300);
        assertFalse(form.isFinishing());
        // Still two ponds for site 1: none of the refused saves reached the server.
        assertEquals(2, server.state().findAll("ponds", ReqParamsCons.FISH_SITE_ID, 1).size());
    }

    /**
     * Module 43 opens SaleTicketActivity. Its SaleFragment lists goods on sale and its
     * SoldOutFragment lists the rest, both filled from the server's goods.
     */
    @Test
    public void d7TakeOffAndPutOnSaleEditStockAndGoods() {
        ownerOnManagementTab(app);
        Activity sale = openModule(app, 43);
        assertEquals(SaleTicketActivity.class, sale.getClass());
        ListView onSale = goodsList(sale, SaleFragment.class);
        ListView store = goodsList(sale, SoldOutFragment.class);
        // The seeded order is 12 then 11 on sale, with 13 in the store.
        assertEquals("[12, 11]", goodIds(onSale).toString());
        assertEquals("[13]", goodIds(store).toString());

        // Row 1 of the on-sale list is good 11. Its tv_form_sale button takes it off sale, which
        // sets STATUS 0 and removes it from this list.
        row(onSale, 1).findViewById(R.id.tv_form_sale).performClick();
        app.settle(300);
        assertEquals("[12]", goodIds(onSale).toString());
        assertEquals(0, goods(11).get(ReqParamsCons.STATUS).getAsInt());

        assertEquals("上架", ((TextView) row(store, 0).findViewById(R.id.tv_form_sale)).getText().toString());
        // The store row's button reads "上架" and puts good 13 on sale (STATUS 1). Afterwards the
        // store list holds only 11, the good just taken off.
        row(store, 0).findViewById(R.id.tv_form_sale).performClick();
        app.settle(300);
        assertEquals(1, goods(13).get(ReqParamsCons.STATUS).getAsInt());
        assertEquals("[11]", goodIds(store).toString());

        row(onSale, 0).findViewById(R.id.tv_edit_repos).performClick();
        Dialog stock = ShadowDialog.getLatestDialog();
        ((TextView) stock.findViewById(R.id.et_amount)).setText("25");
        stock.findViewById(R.id.tv_update).performClick();
        app.settle(300);
        assertEquals(25, goods(12).get(ReqParamsCons.AMOUNT).getAsInt());
        assertEquals("库存数：25", ((TextView) row(onSale, 0).findViewById(R.id.tv_amount)).getText().toString());

        row(onSale, 0).findViewById(R.id.tv_edit).performClick();
        // tv_edit opens GoodsMessageActivity, filled with good 12's name.
        Activity edit = app.settle(300);
        assertEquals(GoodsMessageActivity.class, edit.getClass());
        assertEquals("二号塘", text(edit, R.id.et_goods_name));
        type(edit, R.id.et_price, "45");
        type(edit, R.id.et_hour_long, "3");
        edit.findViewById(R.id.tv_now_save).performClick();
        app.until(edit::isFinishing, 5000);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // The typed price is stored as DISCOUNTPRICE and the hours as HOURLONG, while STATUS stays
        // 1.
        assertEquals(45, goods(12).get(ReqParamsCons.DISCOUNTPRICE).getAsInt());
        assertEquals(3, goods(12).get(ReqParamsCons.HOURLONG).getAsInt());
        assertEquals(1, goods(12).get(ReqParamsCons.STATUS).getAsInt());
    }

    /**
     * Both refusals happen on the client. Good 12 keeps its seeded AMOUNT 30 and DISCOUNTPRICE 50,
     * and the edit screen stays open.
     */
    @Test
    public void d7RefusesStockThatIsNoNumberAndGoodsWithoutPrice() {
        ownerOnManagementTab(app);
        Activity sale = openModule(app, 43);
        ListView onSale = goodsList(sale, SaleFragment.class);

        row(onSale, 0).findViewById(R.id.tv_edit_repos).performClick();
        Dialog stock = ShadowDialog.getLatestDialog();
        ((TextView) stock.findViewById(R.id.et_amount)).setText("2x");
        stock.findViewById(R.id.tv_update).performClick();
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());

        row(onSale, 0).findViewById(R.id.tv_edit).performClick();
        Activity edit = app.settle(300);
        // An empty price is refused before saving.
        type(edit, R.id.et_price, "");
        edit.findViewById(R.id.tv_now_save).performClick();
        assertEquals("请输入商品折扣价格", ShadowToast.getTextOfLatestToast());

        app.settle(300);
        assertFalse(edit.isFinishing());
        assertEquals(30, goods(12).get(ReqParamsCons.AMOUNT).getAsInt());
        assertEquals(50, goods(12).get(ReqParamsCons.DISCOUNTPRICE).getAsInt());
    }

    /**
     * Replaces the whole text of the TextView with that id through setText. An empty string clears
     * the field.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The row view that shows that position of the list. */
    private static View row(ListView list, int position) {
        // getChildAt counts only the children laid out on screen, so the adapter position is
        // shifted by the first visible position. A row scrolled out of view gives null, and that
        // null is turned into an AssertionError.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return row;
    }

    /**
     * Reads the names from the adapter rather than from the row views, so rows off screen count
     * too. The result keeps adapter order.
     */
    private static List<String> pondNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Pond) list.getAdapter().getItem(i)).getFishPondName());
        }
        return names;
    }

    /**
     * Finds the first attached fragment of that class in SaleTicketActivity and returns the
     * sale_listView inside its view. The fragment's view must already exist. A tab that is not
     * attached fails with an AssertionError.
     */
    private static ListView goodsList(Activity sale, Class<? extends Fragment> tab) {
        for (Fragment f : ((SaleTicketActivity) sale).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (ListView) f.getView().findViewById(R.id.sale_listView);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Good ids in adapter order, including rows not laid out on screen.
     */
    private static List<Integer> goodIds(ListView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((Goods) list.getAdapter().getItem(i)).getGoodId());
        }
        return ids;
    }

    /**
     * The goods record with that GOODID, as the server currently holds it.
     */
    private JsonObject goods(int goodId) {
        return server.state().find("goods", ReqParamsCons.GOODID, goodId);
    }
}
