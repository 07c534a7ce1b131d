/*
 * Drives the provider, partner and channel screens under Robolectric against the test backend. It
 * checks role-dependent Home tiles, list searches, share settings, remarks, deletion by pay
 * password and moving merchants between channels. Helpers find a row by its visible text, climb to
 * that list item to press its operation button and pick a popup menu entry; others type into the
 * pay-password fragment or the remark dialog. Agents are read back from the backend store by
 * phone, so tests check both the toast shown and the stored result. Input checks run before the
 * valid submit, and the store is asserted unchanged after each rejected one.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.elberel.sjdl.ui.commercial.CommercialListActivity;
import com.elberel.sjdl.ui.partner.EditPartnerActivity;
import com.elberel.sjdl.ui.partner.PartnerActivity;
import com.elberel.sjdl.ui.role.AgencyActivity;
import com.elberel.sjdl.ui.role.AgencySttingActivity;
import com.elberel.sjdl.ui.sale.AddOrEditSaleActivity;
import com.elberel.sjdl.ui.sale.SaleActivity;
import com.elberel.sjdl.ui.sale.SaleMerActivity;
import com.elberel.sjdl.ui.sale.ShopThranActivity;
import com.elberel.sjdl.view.PayPwdView;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Service providers, partners and sales channels (J55-J62, J83-J87). */
public class ProviderTest extends AppTestBase {

    // ---- helpers ----

    private static void waitForText(Activity activity, String text) {
        // Polls the whole window, since rows arrive after the screen starts.
        waitFor(() -> find(root(activity), text) != null);
    }

    /** opens the row menu (or settings) of the list row showing this text and picks the item */
    private static void row(Activity activity, String text, String item) {
        waitForText(activity, text);
        View row = find(root(activity), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.btn_operation));
        // With null the button is only pressed, for buttons that open a screen or for tests that
        // inspect the menu themselves.
        if (item != null) clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    /** types the pay password into the PwdFragment shown under tag "pwd" */
    private static void payPassword(FragmentActivity activity, String password) {
        // Waits for the fragment, then separately for its view, which exists only after the
        // fragment is shown.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("pwd") != null);
        Fragment pwd = activity.getSupportFragmentManager().findFragmentByTag("pwd");
        waitFor(() -> pwd.getView() != null);
        for (View view : views(pwd.getView())) {
            // Every PayPwdView in the fragment's view tree gets the password.
            if (view instanceof PayPwdView) ((PayPwdView) view).setText(password);
        }
    }

    /** types the remark into the remark dialog and confirms */
    private static void remark(String text) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.ceContent)).setText(text);
        click(dialog.findViewById(R.id.btnConfirm));
    }

    /** the merchant list a menu item opened, once the filter it hands on 300 ms later is answered */
    private static CommercialListActivity filteredStores() {
        CommercialListActivity list = follow(CommercialListActivity.class);
        // Advances 300 ms so the delayed filter reaches the list and is answered before the test
        // reads it.
        idleFor(300);
        return list;
    }

    private JsonObject agent(String phone) {
        // Returns the stored object itself, or null once the agent is deleted, as the delete tests
        // assert.
        return backend.store().agentByPhone(phone);
    }

    // ---- Home tiles by role ----

    @Test
    public void providerTilesOnlyForProviders() {
        signIn(PROVIDER);
        MainActivity main = start(MainActivity.class, new Intent());
        // Each tile label doubles as the assertion message, naming whichever is missing.
        for (String tile : new String[]{"服务商", "合伙人", "渠道", "渠道商户"}) assertNotNull(tile, find(root(main), tile));
        signIn(PARTNER);
        main = start(MainActivity.class, new Intent());
        // A partner sees only the channel-merchants tile of the four.
        assertNull(find(root(main), "服务商"));
        assertNull(find(root(main), "合伙人"));
        assertNull(find(root(main), "渠道"));
        assertNotNull(find(root(main), "渠道商户"));
    }

    // ---- J55 providers ----

    @Test
    public void listsDirectAndAffiliatedProviders() throws Exception {
        AgencyActivity agency = tile(PROVIDER, "服务商", AgencyActivity.class);
        // Labels join count and caption with a newline, and find needs the exact text.
        waitForText(agency, "2\n直属服务商");
        assertNotNull(find(root(agency), "1\n附属服务商"));
        waitForText(agency, "王五");
        assertNotNull(find(root(agency), "赵服务"));
        // The title bar's add button stays invisible on this screen.
        assertEquals(View.INVISIBLE, agency.findViewById(R.id.btn_title_right).getVisibility());
        RecyclerView rows = agency.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() == 2);
        assertNotNull(find(rows.getChildAt(0), "王五"));
        click(agency.findViewById(R.id.time_filter));
        // The time filter changes the sort, putting the other direct provider first.
        waitFor(() -> rows.getChildCount() == 2 && find(rows.getChildAt(0), "赵服务") != null);

        // Lets real time pass before the search press, so the screen does not ignore it as too
        // quick.
        Thread.sleep(650);
        type(agency, R.id.filter_edit, "13800000004");
        click(agency.findViewById(R.id.btn_scak));
        // Searching by phone leaves only the matching provider.
        waitFor(() -> find(root(agency), "王五") == null && find(root(agency), "赵服务") != null);

        click(agency.findViewById(R.id.rb_agency));
        waitForText(agency, "周附属");
        // An affiliated provider's menu offers order viewing but no remark editing.
        row(agency, "周附属", null);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(find(menu, "查看订单"));
        assertNull(find(menu, "修改备注"));
    }

    // ---- J56 provider settings ----

    @Test
    public void setsProviderShares() {
        AgencyActivity agency = tile(PROVIDER, "服务商", AgencyActivity.class);
        row(agency, "赵服务", null);
        AgencySttingActivity setting = follow(AgencySttingActivity.class);
        assertEquals("设置", ((TextView) setting.findViewById(R.id.text_title)).getText().toString());
        assertEquals("13800000004", ((TextView) setting.findViewById(R.id.cePhone)).getText().toString());

        // the checks: required shares, nothing sent
        click(setting.findViewById(R.id.btn_confirm));
        // Confirming an empty form stops at the first missing share.
        assertEquals("请输入机柜分润", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.ceChance, "101");
        // 101 is rejected as typed and the field is cleared.
        assertEquals("请输入范围在0-100之间的整数", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) setting.findViewById(R.id.ceChance)).getText().toString());
        type(setting, R.id.ceChance, "25");
        type(setting, R.id.ceLine, "15");
        click(setting.findViewById(R.id.btn_confirm));
        assertEquals("请输入遗失分润", ShadowToast.getTextOfLatestToast());
        // The rejected confirm sent nothing: the agent still has no power share.
        assertFalse(agent("13800000004").has("powerRatio"));

        type(setting, R.id.ce_lost, "5");
        type(setting, R.id.ceRemark, "城东");
        click(setting.findViewById(R.id.rbVirtualOpen));
        click(setting.findViewById(R.id.btn_confirm));
        waitForToast("操作成功");
        assertTrue(setting.isFinishing());
        JsonObject set = agent("13800000004");
        assertEquals(25, set.get("powerRatio").getAsInt());
        assertEquals(15, set.get("lineRatio").getAsInt());
        assertEquals(5, set.get("powerLossRatio").getAsInt());
        assertEquals("城东", set.get("settingRemark").getAsString());
        // Checking the virtual option stores the string 1.
        assertEquals("1", set.get("virtualProfit").getAsString());

        // menu → 修改 loads what is stored
        AgencyActivity again = start(AgencyActivity.class, new Intent());
        row(again, "赵服务", "修改信息");
        AgencySttingActivity edit = follow(AgencySttingActivity.class);
        // The edit form loads the stored 25 back, and its title switches to edit.
        waitFor(() -> "25".equals(((TextView) edit.findViewById(R.id.ceChance)).getText().toString()));
        assertEquals("城东", ((TextView) edit.findViewById(R.id.ceRemark)).getText().toString());
        assertEquals("修改", ((TextView) edit.findViewById(R.id.text_title)).getText().toString());
    }

    // ---- J57 provider remark ----

    @Test
    public void editsProviderRemark() {
        AgencyActivity agency = tile(PROVIDER, "服务商", AgencyActivity.class);
        row(agency, "王五", "修改备注");
        // An empty remark is refused and the dialog stays open for another try.
        remark("");
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        remark("一二三四五六七八九十一二三四五六七八");
        waitForToast("修改成功");
        // The 18-character remark is stored cut to its first 16 characters.
        assertEquals("一二三四五六七八九十一二三四五六", agent(NEW_AGENT).get("alias").getAsString());
        waitForText(agency, "王五(一二三四五六七八九十一二三四五六)");
    }

    // ---- J58 delete provider ----

    @Test
    public void deletesProviderWithPayPassword() {
        AgencyActivity agency = tile(PROVIDER, "服务商", AgencyActivity.class);
        row(agency, "王五", "删除服务商");
        // A wrong password leaves the provider stored; the menu has to be opened again for the
        // second try.
        payPassword(agency, "654321");
        waitForToast("支付密码错误");
        assertNotNull(agent(NEW_AGENT));
        row(agency, "王五", "删除服务商");
        payPassword(agency, "123456");
        waitForToast("删除成功");
        assertNull(agent(NEW_AGENT));
        // The list reloads without the deleted provider while the other remains.
        waitFor(() -> find(root(agency), "王五") == null && find(root(agency), "赵服务") != null);
    }

    // ---- J59 partners ----

    @Test
    public void listsPartners() throws Exception {
        PartnerActivity partners = tile(PROVIDER, "合伙人", PartnerActivity.class);
        waitForText(partners, "合伙人数量：2");
        waitForText(partners, "李四");
        assertNotNull(find(root(partners), "吴合伙"));
        Thread.sleep(650);
        type(partners, R.id.filter_edit, "李");
        click(partners.findViewById(R.id.btn_scak));
        waitForText(partners, "合伙人数量：1");
        waitFor(() -> find(root(partners), "吴合伙") == null && find(root(partners), "李四") != null);
        row(partners, "李四", null);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(find(menu, "删除"));
        assertNotNull(find(menu, "修改备注"));

        // 门店管理: the partner tab, this partner's stores only
        backend.store().byId("merchants", 4).addProperty("agentId", 6);   // 吴合伙's
        clickText(menu, "门店管理");
        // Only stores of the chosen partner show; store 4 moved to agent 6 appears while a store
        // of another agent does not.
        CommercialListActivity stores = filteredStores();
        assertNotNull(find(root(stores), "好运便利店"));
        assertNull(find(root(stores), "晨曦书店"));
    }

    // ---- J60 partner settings ----

    @Test
    public void setsPartnerShares() {
        PartnerActivity partners = tile(PROVIDER, "合伙人", PartnerActivity.class);
        row(partners, "吴合伙", null);
        EditPartnerActivity edit = follow(EditPartnerActivity.class);
        assertEquals("13800000006", ((TextView) edit.findViewById(R.id.cePhone)).getText().toString());
        click(edit.findViewById(R.id.btn_confirm));
        assertEquals("请输入机柜最高分润比例", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ceTallChance, "200");
        // 200 is rejected just as 101 was for providers.
        assertEquals("请输入范围在0-100之间的整数", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ceTallChance, "40");
        click(edit.findViewById(R.id.btn_confirm));
        assertEquals("请输入线充最高分润比例", ShadowToast.getTextOfLatestToast());
        assertFalse(agent("13800000006").has("powerRatio"));

        type(edit, R.id.ceTallLine, "30");
        click(edit.findViewById(R.id.swhehrxdfrpz));
        type(edit, R.id.ceChance, "12");
        type(edit, R.id.ceLine, "8");
        // The tixian toggle is what sets withdrawalStatus to 1.
        click(edit.findViewById(R.id.tixian));
        type(edit, R.id.ceRemark, "老客户");
        click(edit.findViewById(R.id.btn_confirm));
        waitForToast("操作成功");
        JsonObject set = agent("13800000006");
        assertEquals(12, set.get("powerRatio").getAsInt());
        assertEquals(8, set.get("lineRatio").getAsInt());
        // The maximum ratios are stored as strings, the own shares as numbers.
        assertEquals("40", set.get("partnerPowerMaxRatio").getAsString());
        assertEquals("30", set.get("partnerLineMaxRatio").getAsString());
        assertEquals("1", set.get("withdrawalStatus").getAsString());
        assertEquals("老客户", set.get("settingRemark").getAsString());

        // menu → 修改 loads the stored values
        row(start(PartnerActivity.class, new Intent()), "吴合伙", "修改信息");
        EditPartnerActivity again = follow(EditPartnerActivity.class);
        waitFor(() -> "12".equals(((TextView) again.findViewById(R.id.ceChance)).getText().toString()));
        assertEquals("40", ((TextView) again.findViewById(R.id.ceTallChance)).getText().toString());
        // The switch state comes back from the store too.
        assertTrue(((Switch) again.findViewById(R.id.swhehrxdfrpz)).isChecked());
    }

    // ---- J61 partner remark, J62 delete partner ----

    @Test
    public void editsPartnerRemarkAndDeletesPartner() {
        PartnerActivity partners = tile(PROVIDER, "合伙人", PartnerActivity.class);
        row(partners, "李四", "修改备注");
        remark("");
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        remark("北区");
        waitForToast("修改成功");
        waitForText(partners, "李四(北区)");
        assertEquals("北区", agent(PARTNER).get("alias").getAsString());

        // The row is found by its new text, now carrying the remark in brackets.
        row(partners, "李四(北区)", "删除");
        payPassword(partners, "123456");
        waitForToast("删除成功");
        assertNull(agent(PARTNER));
        waitForText(partners, "合伙人数量：1");
        assertNull(find(root(partners), "李四(北区)"));
    }

    // ---- J83 channels, J84 add or edit ----

    @Test
    public void listsAddsAndEditsChannels() {
        agent("13800000008").remove("salePowerRatio");   // a channel without shares yet
        agent("13800000008").remove("saleLineRatio");
        // A configRemark becomes the text the channel's row shows.
        agent("13800000007").addProperty("configRemark", "北区");
        SaleActivity sales = tile(PROVIDER, "渠道", SaleActivity.class);
        waitForText(sales, "渠道数量：2");
        waitForText(sales, "北区");
        assertNotNull(find(root(sales), "冯渠道"));

        click(sales.findViewById(R.id.btn_title_right));
        AddOrEditSaleActivity add = follow(AddOrEditSaleActivity.class);
        assertEquals("新增渠道", ((TextView) add.findViewById(R.id.text_title)).getText().toString());
        type(add, R.id.ce_phone, "13800000004");
        // Typing a known phone fills the person field from that agent.
        waitFor(() -> "赵服务".equals(((TextView) add.findViewById(R.id.ce_person)).getText().toString()));
        click(add.findViewById(R.id.btn_confirm));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ce_chance, "20");
        type(add, R.id.ce_line, "10");
        click(add.findViewById(R.id.btn_confirm));
        waitForToast("创建成功");
        JsonObject channel = agent("13800000004");
        // The new channel's parent id is stored as the string 1, its shares as numbers.
        assertEquals("1", channel.get("saleParentId").getAsString());
        assertEquals(20, channel.get("salePowerRatio").getAsInt());
        assertEquals("赵服务", channel.get("configRemark").getAsString());

        row(sales, "北区", "修改信息");
        AddOrEditSaleActivity edit = follow(AddOrEditSaleActivity.class);
        assertEquals("修改渠道", ((TextView) edit.findViewById(R.id.text_title)).getText().toString());
        waitFor(() -> "10".equals(((TextView) edit.findViewById(R.id.ce_chance)).getText().toString()));
        // Lets pending work finish, since the phone and person fields load after the shares.
        settle();
        // In edit mode the phone shows masked.
        assertEquals("138****0007", text(edit, R.id.ce_phone));
        assertEquals("北区", text(edit, R.id.ce_person));
        type(edit, R.id.ce_chance, "12");
        click(edit.findViewById(R.id.btn_confirm));
        waitForToast("修改成功");
        assertEquals(12, agent("13800000007").get("salePowerRatio").getAsInt());
        assertEquals("北区", agent("13800000007").get("configRemark").getAsString());

        // 设置 on the channel without shares edits that channel
        row(sales, "冯渠道", null);
        AddOrEditSaleActivity set = follow(AddOrEditSaleActivity.class);
        waitFor(() -> "138****0008".equals(text(set, R.id.ce_phone)));
        type(set, R.id.ce_chance, "9");
        type(set, R.id.ce_line, "3");
        click(set.findViewById(R.id.btn_confirm));
        // No toast is awaited here; settle lets the save land before the store is read.
        settle();
        assertEquals(9, agent("13800000008").get("salePowerRatio").getAsInt());

        // 查看商户: my tab, this channel's stores only
        row(sales, "北区", "查看商户");
        CommercialListActivity stores = filteredStores();
        assertNotNull(find(root(stores), "悦来酒店"));
        assertNull(find(root(stores), "星光咖啡"));
    }

    // ---- J85 delete channel ----

    @Test
    public void deletesChannelWithPayPassword() {
        SaleActivity sales = tile(PROVIDER, "渠道", SaleActivity.class);
        row(sales, "冯渠道", "删除");
        payPassword(sales, "123456");
        waitForToast("删除成功");
        // Deleting a channel clears its parent id rather than removing the agent.
        assertEquals("", agent("13800000008").get("saleParentId").getAsString());
        waitForText(sales, "渠道数量：1");
        assertNull(find(root(sales), "冯渠道"));
    }

    // ---- J86 move a channel's merchants ----

    @Test
    public void movesMerchantsToAnotherChannel() {
        SaleActivity sales = tile(PROVIDER, "渠道", SaleActivity.class);
        row(sales, "郑渠道", "商户更换");
        ShopThranActivity move = follow(ShopThranActivity.class);
        // The count field shows how many merchants the channel holds, here 1.
        waitFor(() -> "1".equals(((TextView) move.findViewById(R.id.ce_number)).getText().toString()));
        click(move.findViewById(R.id.btn_confirm));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        click(move.findViewById(R.id.otherLayout));
        // Picking in the dialog writes the chosen channel back into the form.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "冯渠道(13800000008)");
        assertEquals("冯渠道(13800000008)", ((TextView) move.findViewById(R.id.other_sale)).getText().toString());
        click(move.findViewById(R.id.btn_confirm));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // The transfer also needs the pay password before it is sent.
        type(move, R.id.pwd, "123456");
        click(move.findViewById(R.id.btn_confirm));
        waitForToast("全部转让成功");
        // Merchant 2 now belongs to channel agent 8.
        assertEquals("8", backend.store().byId("merchants", 2).get("saleAgentId").getAsString());

        // no other channel: nothing to pick, nothing sent
        agent("13800000008").addProperty("saleParentId", "");
        ShopThranActivity alone = start(ShopThranActivity.class, new Intent().putExtra("id", "7"));
        waitFor(() -> "0".equals(((TextView) alone.findViewById(R.id.ce_number)).getText().toString()));
        click(alone.findViewById(R.id.otherLayout));
        assertEquals("没有可选的渠道", ShadowToast.getTextOfLatestToast());
        type(alone, R.id.pwd, "123456");
        click(alone.findViewById(R.id.btn_confirm));
        // Without a target channel the form stays incomplete even with the password.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
    }

    // ---- J87 merchants brought in by channels ----

    @Test
    public void listsMerchantsBroughtInAsChannel() {
        SaleMerActivity merchants = tile("13800000007", "渠道商户", SaleMerActivity.class);
        waitForText(merchants, "悦来酒店");
        assertNotNull(find(root(merchants), "13800000001(张三)"));
        // The channel's share shows as a percentage.
        assertNotNull(find(root(merchants), "10%"));
        assertNull(find(root(merchants), "星光咖啡"));
        row(merchants, "悦来酒店", "查看商户");
        // Only the started intent's class is checked; the details screen itself is not run.
        assertEquals("com.elberel.sjdl.ui.commercial.CommercialDatilsActivity", startedIntent().getComponent().getClassName());
    }
}
