/*
 * Robolectric tests that drive the app's merchant screens end to end and then check the backend's
 * stored records. Each test signs in as a role and opens a screen through the base-class helpers.
 * It then finds views by their text in the view tree, clicks them, and waits for a toast, a text
 * or a dialog before asserting. Multi-screen flows take the last started intent and start the next
 * activity with it by hand. Activity results are likewise fed back with receiveResult, and popup
 * contents are measured and laid out explicitly so their lists hold rows. Map screens get a
 * location fix injected directly, and their marker list is read by reflection.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.elberel.sjdl.entity.CommHttpPutData;
import com.elberel.sjdl.entity.ZlldData;
import com.elberel.sjdl.ui.commercial.AddCommercialActivityOne;
import com.elberel.sjdl.ui.commercial.AddCommercialActivityTow;
import com.elberel.sjdl.ui.commercial.AddCommercialThreeActivity;
import com.elberel.sjdl.ui.commercial.AddMemberActivity;
import com.elberel.sjdl.ui.commercial.CommercialDatilsActivity;
import com.elberel.sjdl.ui.commercial.CommercialListActivity;
import com.elberel.sjdl.ui.commercial.CommercialRecordActivity;
import com.elberel.sjdl.ui.commercial.CommercialRecycleActivity;
import com.elberel.sjdl.ui.commercial.MapLocationActivity;
import com.elberel.sjdl.ui.commercial.MemberListActivity;
import com.elberel.sjdl.ui.equipment.IssueActivity;
import com.elberel.sjdl.ui.equipment.SelectRoleActivity;
import com.elberel.sjdl.ui.ld.LdActivity;
import com.elberel.sjdl.ui.ld.NavUtil;
import com.elberel.sjdl.utils.SPUtils;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Merchants and maps (J46-J54, J30). */
public class MerchantTest extends AppTestBase {

    // ---- helpers ----

    /** the first shown TextView under root whose text is text; null if none */
    private static TextView findAny(View root, String text) {
        // Walks every view under root in the order views() yields them and returns the first
        // match. A view with no window token belongs to a tree that is not attached to a window,
        // such as dialog or popup content, and isShown is false there, so the second clause lets
        // such views match too.
        for (View view : views(root)) {
            if (view instanceof TextView && (view.isShown() || view.getWindowToken() == null)
                    && text.equals(((TextView) view).getText().toString())) {
                // Only exact whole-text equality counts, so a label such as a count joined to a
                // caption by a newline must be passed with that newline.
                return (TextView) view;
            }
        }
        // Returning null instead of failing lets callers use this as a wait condition.
        return null;
    }

    /** clicks the text's view or its nearest clickable parent */
    private static void click(View root, String text) {
        // The text doubles as the assertion message, so a failure names the label that was not
        // found.
        View view = findAny(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        // Labels usually sit inside a clickable row or button, so the loop above climbs parents
        // until one accepts clicks, and the click goes to that ancestor.
        view.performClick();
        // The condition is already true, so waitFor gets one pass of its own processing before the
        // test moves on.
        waitFor(() -> true);
    }

    /** the content of the popup shown last, laid out (its list fills in at layout) */
    private static View popup() {
        // Takes the popup most recently shown anywhere in the application, so callers must read it
        // right after the click that opened it.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Measures at exactly 720 px wide and at most 1280 px high, so content taller than 1280 px
        // is clipped to that height.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        // Without this layout pass the popup's list builds no children, and text lookups inside it
        // would find nothing.
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    /** waits for a shown TextView with this text */
    private static void waitForText(Activity activity, String text) {
        waitFor(() -> findAny(root(activity), text) != null);
    }

    /** opens the row menu of the list row showing this name and picks the item */
    private static void rowMenu(Activity activity, String name, String item) {
        // Waiting first keeps the lookup below from returning null while the list is still
        // loading.
        waitForText(activity, name);
        View row = findAny(root(activity), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb above stops at the direct child of the RecyclerView, so the operation button
        // is looked up only within that one row and not in some other row.
        click(row.findViewById(R.id.btn_operation));
        click(popup(), item);
    }

    private JsonObject merchant(long id) {
        // Reads the merchant record straight from the backend store, so assertions see what was
        // persisted and not what the screen shows; it yields null once the record is deleted.
        return backend.store().byId("merchants", id);
    }

    /** clicks a button of the alert dialog shown last */
    private static void alertButton(int which) {
        // Settling first lets the dialog be shown before the latest one is read. The cast requires
        // an AlertDialog, and the button constant is one of the DialogInterface.BUTTON_ values.
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        waitFor(() -> true);
    }

    /** my merchant list (Home → 商户) once its rows are in and the tab's hand-on 300 ms later has reloaded them */
    private static CommercialListActivity merchantList() {
        CommercialListActivity list = start(CommercialListActivity.class,
                intent(CommercialListActivity.class).putExtra("TITLE", "商户列表"));
        // Advances 300 ms so the reload scheduled when the tab is handled has run before the rows
        // are checked.
        idleFor(300);
        // This store name is used only as a marker that rows have arrived.
        waitForText(list, "星光咖啡");
        return list;
    }

    /** sets the wheels of the picker dialog shown last and clicks 确定 */
    private static void pick(int... values) {
        // Wheels are matched to values in the order they appear in the dialog's tree; for example
        // pick(9, 30) sets the first wheel to 9 and the second to 30. There must be at least as
        // many values as there are wheels.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int i = 0;
        for (View view : views(dialog)) {
            if (view instanceof NumberPicker) ((NumberPicker) view).setValue(values[i++]);
        }
        click(dialog, "确定");
    }

    /** clicks and lets the main looper run (ButterKnife ignores clicks until it has) */
    private static void confirm(Activity activity) {
        // Goes through the base-class click for a View, not the text-based click above.
        click(activity.findViewById(R.id.btn_confirm));
    }

    // ---- J49 list, search, sort, tabs ----

    /** the store names of the list rows, top down */
    private static List<String> rows(Activity activity) {
        List<String> names = new ArrayList<>();
        for (View view : views(root(activity))) {
            // Only visible views with the row-name id count, so rows recycled off screen are left
            // out.
            if (view.getId() == R.id.tvName && view.isShown()) names.add(((TextView) view).getText().toString());
        }
        return names;
    }

    @Test
    public void listSearchSortAndTabs() throws Exception {
        signIn(PROVIDER);
        CommercialListActivity list = merchantList();
        // The tab label holds the count and its caption on two lines; three merchants belong to
        // this provider and one to its partner.
        waitForText(list, "3\n我的商户");
        assertNotNull(findAny(root(list), "1\n合伙人商户"));
        // This is the default order, which the filter click below reverses.
        assertEquals(Arrays.asList("晨曦书店", "悦来酒店", "星光咖啡"), rows(list));

        Thread.sleep(650);
        click(list.findViewById(R.id.device_filter));
        // A single filter click reverses the order, which waitFor polls for because the reload is
        // asynchronous.
        waitFor(() -> rows(list).equals(Arrays.asList("星光咖啡", "悦来酒店", "晨曦书店")));

        Thread.sleep(650);
        ((EditText) list.findViewById(R.id.filter_edit)).setText("悦来");
        click(list.findViewById(R.id.btn_scak));
        waitFor(() -> rows(list).equals(Arrays.asList("悦来酒店")));
        // The call permission is granted before the contact item is picked, so the permission
        // check in the app sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        rowMenu(list, "悦来酒店", "联系商户");
        // The started intent carries a tel: URI built from the merchant's stored phone.
        assertEquals("tel:13900000002", startedIntent().getData().toString());

        // The partner tab lists merchants of partners, and each row shows the partner's name.
        click(list.findViewById(R.id.rb_partner));
        waitForText(list, "好运便利店");
        assertNotNull(findAny(root(list), "李四"));
    }

    @Test
    public void partnerSeesOnlyOwnMerchants() {
        signIn(PARTNER);
        CommercialListActivity list = start(CommercialListActivity.class,
                intent(CommercialListActivity.class).putExtra("TITLE", "商户列表"));
        idleFor(300);
        waitForText(list, "好运便利店");
        // For a partner the tab group is hidden, and only that partner's own merchant is listed.
        assertEquals(View.GONE, list.findViewById(R.id.rg_operation).getVisibility());
        assertEquals(Arrays.asList("好运便利店"), rows(list));
    }

    // ---- J50 details and delete ----

    @Test
    public void detailsAndDelete() {
        signIn(PROVIDER);
        CommercialListActivity list = merchantList();
        rowMenu(list, "晨曦书店", "查看商户");
        CommercialDatilsActivity details = follow(CommercialDatilsActivity.class);
        // Times use full-width colons as the screen renders them, and the two pricing strings join
        // their tiers with a vertical bar.
        for (String text : new String[]{"周九", "13900000004", "其他", "09：00：00-22：00：00", "北京市西城区西单北大街131号2层",
                "20%", "10%", "5分钟免费|2.0元/60分钟|日封顶20.0元", "3.0元/3小时|6.0元/5小时|10.0元/12小时"}) {
            assertNotNull(text, findAny(root(details), text));
        }
        click(details.findViewById(R.id.btn_title_right));
        click(popup(), "删除商户");
        // The positive button confirms the delete, after which the details screen finishes and
        // record 4 is gone from the store.
        alertButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("删除成功!");
        assertTrue(details.isFinishing());
        assertNull(merchant(4));

        // a merchant that still has devices stays
        rowMenu(list, "星光咖啡", "查看商户");
        details = follow(CommercialDatilsActivity.class);
        click(details.findViewById(R.id.btn_title_right));
        click(popup(), "删除商户");
        alertButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("该商户下还有设备，请先回收设备");
        assertNotNull(merchant(1));
    }

    // ---- J51 change a merchant's phone ----

    @Test
    public void changePhone() {
        signIn(PROVIDER);
        CommercialListActivity list = merchantList();
        rowMenu(list, "晨曦书店", "修改手机号");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.ceContent);
        click(dialog.findViewById(R.id.btnConfirm));
        waitForToast("请输入手机号");
        // Twelve digits are typed, but the field keeps only the first eleven, so the trailing
        // digit is dropped.
        phone.setText("139000000099");
        assertEquals("13900000009", phone.getText().toString());
        click(dialog.findViewById(R.id.btnConfirm));
        waitForToast("修改成功");
        assertEquals("13900000009", merchant(4).get("merchantPhone").getAsString());
        // The list row is refreshed with the new phone after the dialog succeeds.
        waitForText(list, "手机号：13900000009");

        // the stand-in refuses a phone another merchant has
        rowMenu(list, "晨曦书店", "修改手机号");
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ceContent)).setText("13900000001");
        click(dialog.findViewById(R.id.btnConfirm));
        waitForToast("该手机号已注册商户");
        assertEquals("13900000009", merchant(4).get("merchantPhone").getAsString());
    }

    // ---- J52 members ----

    @Test
    public void members() {
        signIn(PROVIDER);
        CommercialListActivity list = merchantList();
        rowMenu(list, "星光咖啡", "成员列表");
        MemberListActivity members = follow(MemberListActivity.class);
        // The header shows members against the limit, here two of three.
        waitForText(members, "(2/3)");
        assertNotNull(findAny(root(members), "吴十"));

        click(members.findViewById(R.id.btn_title_right));
        // The title button only starts an intent; the add screen is started by hand from it, and
        // the same intent is reused later as the request for receiveResult.
        Intent addIntent = startedIntent();
        AddMemberActivity add = start(AddMemberActivity.class, addIntent);
        click(add.findViewById(R.id.btn_confirm));
        waitForToast("请输入客户姓名");
        // Fields are checked in order, name first and then phone, and each missing one stops
        // submission with its own toast.
        type(add, R.id.ceName, "王二");
        click(add.findViewById(R.id.btn_confirm));
        waitForToast("请输入手机号");
        type(add, R.id.cePhone, "13700000003");
        click(add.findViewById(R.id.btn_confirm));
        waitForToast("添加成功");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The list reloads only when it receives the OK result, which raises the count to three of
        // three.
        shadowOf(members).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitForText(members, "(3/3)");
        assertNotNull(findAny(root(members), "王二"));

        // full: the stand-in refuses a fourth
        add = start(AddMemberActivity.class, addIntent);
        type(add, R.id.ceName, "赵三");
        type(add, R.id.cePhone, "13700000004");
        click(add.findViewById(R.id.btn_confirm));
        waitForToast("会员数量已达上限");

        View row = findAny(root(members), "王二");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The delete icon sits in the same row as the name, so the row is found by climbing to the
        // RecyclerView child.
        click(row.findViewById(R.id.tvDelete));
        alertButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("删除成功");
        waitFor(() -> findAny(root(members), "(2/3)") != null);
        // The member record is removed from the store as well as from the screen.
        assertNull(backend.store().find("merchantMembers", "userName", "王二"));
    }

    // ---- J53 store transfer ----

    /** opens the password dialog of the transfer screen and types the password */
    private static void transfer(CommercialRecycleActivity recycle, String password) {
        // This helper only types the password and never presses confirm. The tests wait for the
        // outcome toast right after calling it, so typing the password alone is what submits the
        // request.
        click(recycle.findViewById(R.id.tvBtnIssue));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input)).setText(password);
    }

    @Test
    public void storeTransfer() {
        signIn(PROVIDER);
        CommercialListActivity list = merchantList();
        click(list.findViewById(R.id.rb_partner));
        rowMenu(list, "好运便利店", "门店回收");
        CommercialRecycleActivity recycle = follow(CommercialRecycleActivity.class);
        assertNotNull(findAny(root(recycle), "孙八"));

        // to a provider: nothing is sent until one is picked
        click(recycle.findViewById(R.id.rbRoleAgency));
        click(recycle.findViewById(R.id.tvBtnIssue));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        waitForToast("请选择回收的对象");
        // Record 3's agent stays 2 because nothing was sent.
        assertEquals(2, merchant(3).get("agentId").getAsInt());

        click(recycle.findViewById(R.id.tvBtnAdd));
        Intent pick = startedIntent();
        // The add button opens the role picker with role type 1 for providers.
        assertEquals(1, pick.getIntExtra("ROLETYPE", 0));
        SelectRoleActivity select = start(SelectRoleActivity.class, pick);
        waitForText(select, "13800000004");
        click(root(select), "13800000004");
        // The picker's result intent is fed back to the transfer screen, which then shows the
        // chosen provider's name.
        shadowOf(recycle).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertNotNull(findAny(root(recycle), "赵服务"));

        // A wrong password is rejected and leaves the agent unchanged. The correct one moves the
        // store to agent 4 and finishes the screen.
        transfer(recycle, "000000");
        waitForToast("支付密码错误");
        assertEquals(2, merchant(3).get("agentId").getAsInt());
        transfer(recycle, "123456");
        waitForToast("回收成功");
        assertTrue(recycle.isFinishing());
        assertEquals(4, merchant(3).get("agentId").getAsInt());
    }

    @Test
    public void storeTransferToSelf() {
        signIn(PROVIDER);
        CommercialListActivity list = merchantList();
        click(list.findViewById(R.id.rb_partner));
        rowMenu(list, "好运便利店", "门店回收");
        CommercialRecycleActivity recycle = follow(CommercialRecycleActivity.class);
        click(recycle.findViewById(R.id.btn_title_right));
        // The title button passes the store's id, 3, in the intent it starts.
        assertEquals(3L, startedIntent().getLongExtra("storeId", 0));
        transfer(recycle, "123456");
        waitForToast("回收成功");
        // Moving the store to oneself sets its agent to 1, the signed-in provider's id, which
        // onboarding also stores as agentId.
        assertEquals(1, merchant(3).get("agentId").getAsInt());
    }

    // ---- J54 transfer records ----

    @Test
    public void transferRecords() {
        signIn(PROVIDER);
        CommercialListActivity list = merchantList();
        click(list.findViewById(R.id.btn_title_right));
        CommercialRecordActivity records = follow(CommercialRecordActivity.class);
        waitForText(records, "好运便利店");
        assertNotNull(findAny(root(records), "李四"));
        View empty = records.findViewById(R.id.empty_view);
        // The self tab has no transfer records, so the empty view shows. The partner tab hides it
        // again.
        click(records.findViewById(R.id.rbSelf));
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        click(records.findViewById(R.id.rbPartner));
        waitFor(() -> empty.getVisibility() == View.GONE);
        assertNotNull(findAny(root(records), "好运便利店"));
        ((EditText) records.findViewById(R.id.filter_edit)).setText("星光");
        click(records.findViewById(R.id.btn_scak));
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    // ---- J46 onboarding ----

    @Test
    public void onboardMerchant() throws Exception {
        signIn(PROVIDER);
        AddCommercialActivityOne one = start(AddCommercialActivityOne.class,
                intent(AddCommercialActivityOne.class).putExtra("TITLE", "商户入驻"));
        // The fee section becomes visible only after the screen finishes its setup, so fields are
        // typed after that.
        waitFor(() -> one.findViewById(R.id.server_fee_layout).getVisibility() == View.VISIBLE);
        confirm(one);
        waitForToast("请输入手机号");
        type(one, R.id.ce_phone, "13900000010");
        confirm(one);
        waitForToast("请输入联系人");
        type(one, R.id.ce_person, "钱十");
        confirm(one);
        waitForToast("请输入线充分润比例");
        // A value outside 0 to 100 raises a toast and clears the field.
        type(one, R.id.ce_line, "101");
        waitForToast("请输入范围在0-100之间的整数");
        assertEquals("", ((EditText) one.findViewById(R.id.ce_line)).getText().toString());
        // Eleven digits also leave the field empty, so an over-long number is never kept.
        type(one, R.id.ce_line, "12345678901");
        assertEquals("", ((EditText) one.findViewById(R.id.ce_line)).getText().toString());
        type(one, R.id.ce_line, "10");
        confirm(one);
        waitForToast("请输入机柜分润比例");
        // This field's allowed range is 0 to 180, not 0 to 100.
        type(one, R.id.ce_number, "181");
        waitForToast("请输入范围在0-180之间的整数");
        type(one, R.id.ce_number, "12345678901");
        assertEquals("", ((EditText) one.findViewById(R.id.ce_number)).getText().toString());
        // 31 exceeds the signed-in provider's own rate of 30, so confirm is refused and no next
        // screen is started.
        type(one, R.id.ce_chance, "31");
        confirm(one);
        waitForToast("机柜分润比例不能超过您的分润比例30%");
        assertNull(startedIntent());
        type(one, R.id.ce_chance, "20");
        click(one.findViewById(R.id.ec_sale));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "郑渠道");
        // The chosen salesperson is shown by name with empty parentheses after it.
        assertEquals("郑渠道()", ((TextView) one.findViewById(R.id.ec_sale)).getText().toString());
        confirm(one);
        // Waits until the next step's activity is queued before following it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // step 2: store
        AddCommercialActivityTow two = follow(AddCommercialActivityTow.class);
        confirm(two);
        waitForToast("请输入店铺名称");
        click(two.findViewById(R.id.tvLoactin));
        Intent map = startedIntent();
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        // The map result supplies coordinates, the region, the place title and the street.
        shadowOf(two).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("longitude", "116.397")
                .putExtra("latitude", "39.909").putExtra("provinces", "北京市北京市东城区")
                .putExtra("adderssTitle", "天安门小卖部").putExtra("specificAdderss", "东长安街"));
        // The address is the region followed by the street, with the place title kept separately;
        // it later fills the store name in step three.
        assertEquals("北京市北京市东城区东长安街", ((TextView) two.findViewById(R.id.ceAddress)).getText().toString());
        confirm(two);
        waitForToast("请输入门牌号");
        type(two, R.id.ceDoorplate, "1号");
        // Industry types load asynchronously, and until they arrive a click only shows a "no data"
        // toast, so the click is retried until a picker opens.
        waitFor(() -> {
            click(two.findViewById(R.id.tvType));
            return !"未获取到行业数据".equals(ShadowToast.getTextOfLatestToast());
        });
        // Wheel value 1 selects the second industry type, which is stored as typeId 2.
        pick(1);
        assertEquals("酒店", ((TextView) two.findViewById(R.id.tvType)).getText().toString());
        confirm(two);
        waitForToast("请选择营业时间");
        click(two.findViewById(R.id.tvSendTime));
        // Opening 9:30 and closing 21:00 are stored as the full-width-colon range checked below.
        pick(9, 30);
        click(two.findViewById(R.id.tvEndTime));
        pick(21, 0);
        confirm(two);
        waitForToast("请上传商家图片");

        // Camera and storage permissions are granted so that tapping the image area opens the
        // image picker instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(two.findViewById(R.id.llImg));
        Intent picker = startedIntent();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        // A real 40×30 JPEG is written to the cache directory so the upload has an existing file
        // to send.
        File photo = new File(two.getCacheDir(), "store.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The image picker answers with its own result code, not RESULT_OK, and that is the code
        // the screen accepts.
        shadowOf(two).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        waitForToast("图片上传成功!");
        confirm(two);

        // step 3: pricing
        AddCommercialThreeActivity three = follow(AddCommercialThreeActivity.class);
        assertEquals("天安门小卖部", ((TextView) three.findViewById(R.id.ceName)).getText().toString());
        confirm(three);
        waitForToast("请选择机柜收费策略及线充收费策略");
        click(three.findViewById(R.id.llLineMoney));
        // Each pricing popup is read right after its click, because popup() returns only the
        // latest popup.
        View cabinet = popup();
        click(cabinet, "确定");
        waitForToast("请输入收费/元");
        EditText price = cabinet.findViewById(R.id.ceMfscMoney);
        // The field rewrites its input, so "99.5" becomes "99.0".
        price.setText("99.5");
        assertEquals("99.0", price.getText().toString());
        // The preset button fills the tiers that produce the summary text checked below.
        click(cabinet, "2-20");
        click(cabinet, "确定");
        assertEquals("5分钟免费，60分钟2元，日封顶20元", ((TextView) three.findViewById(R.id.tvLineMoney)).getText().toString());
        click(three.findViewById(R.id.llChanceMoney));
        View line = popup();
        click(line, "确定");
        waitForToast("请输入3小时收费/元");
        // The 3-6-10 preset fills the 3-hour, 5-hour and 12-hour prices, and the first of these is
        // stored as lv2Price 3.0.
        click(line, "3-6-10");
        click(line, "确定");
        confirm(three);
        // Success shows a dialog that asks whether to issue devices now.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findAny(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "商户创建成功\n是否下发设备？") != null);

        // The new record is found by its phone, since its id is assigned by the backend.
        JsonObject added = backend.store().find("merchants", "merchantPhone", "13900000010");
        assertEquals("天安门小卖部", added.get("name").getAsString());
        assertEquals(1, added.get("agentId").getAsInt());
        assertEquals(7, added.get("saleAgentId").getAsInt());
        assertEquals(2, added.get("typeId").getAsInt());
        assertEquals("09：30：00-21：00：00", added.get("businessHours").getAsString());
        assertEquals(3.0, added.get("lv2Price").getAsDouble(), 0);
        // The stored logo is the upload's server path, not the local file.
        assertTrue(added.get("logoImage").getAsString().contains("/files/"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        Intent issue = startedIntent();
        assertEquals(IssueActivity.class.getName(), issue.getComponent().getClassName());
        // Confirming opens device issuing for the same new merchant, passed as serializable data.
        assertEquals(added.get("id").getAsString(), ((CommHttpPutData) issue.getSerializableExtra("data")).id);
    }

    // ---- J47 edit ----

    @Test
    public void editMerchant() {
        signIn(PROVIDER);
        CommercialListActivity list = merchantList();
        // The merchant count is taken so the test can show that editing updates the record and
        // adds none.
        int count = backend.store().all("merchants").size();
        rowMenu(list, "星光咖啡", "修改商户");
        Intent edit = startedIntent();
        AddCommercialActivityOne one = start(AddCommercialActivityOne.class, edit);
        waitForText(one, "赵六");
        assertNotNull(findAny(root(one), "修改商戶"));
        // The phone field is disabled when editing, and the phone stays unchanged in the store.
        assertFalse(one.findViewById(R.id.ce_phone).isEnabled());
        type(one, R.id.ce_person, "赵六六");
        type(one, R.id.ce_chance, "25");
        confirm(one);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent twoIntent = startedIntent();
        AddCommercialActivityTow two = start(AddCommercialActivityTow.class, twoIntent);
        // Step two opens already filled with the merchant's existing industry type.
        assertEquals("餐饮", ((TextView) two.findViewById(R.id.tvType)).getText().toString());
        type(two, R.id.ceName, "星光咖啡馆");
        confirm(two);
        Intent threeIntent = startedIntent();
        AddCommercialThreeActivity three = start(AddCommercialThreeActivity.class, threeIntent);
        assertEquals("3小时收费3.0元，5小时收费6.0元，12小时收费10.0元",
                ((TextView) three.findViewById(R.id.tvChanceMoney)).getText().toString());
        confirm(three);
        waitForToast("修改成功!");

        JsonObject edited = merchant(1);
        assertEquals("星光咖啡馆", edited.get("name").getAsString());
        assertEquals("赵六六", edited.get("contactor").getAsString());
        assertEquals(25, edited.get("jgProfitRate").getAsInt());
        assertEquals("13900000001", edited.get("merchantPhone").getAsString());
        assertEquals(count, backend.store().all("merchants").size());

        // the results unwind to the list, which updates the row
        assertEquals(52013, shadowOf(three).getResultCode());
        shadowOf(two).receiveResult(threeIntent, 52013, shadowOf(three).getResultIntent());
        shadowOf(one).receiveResult(twoIntent, 52013, shadowOf(two).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, shadowOf(one).getResultIntent());
        waitForText(list, "星光咖啡馆");
        assertNotNull(findAny(root(list), "赵六六"));
    }

    // ---- J48 address on the map (AMap's servers are out of reach: no fix, no POIs) ----

    @Test
    public void mapAddress() {
        signIn(PROVIDER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MapLocationActivity map = start(MapLocationActivity.class, intent(MapLocationActivity.class));
        assertNotNull(findAny(root(map), "地址选择"));
        assertNotNull(findAny(root(map), "定位中"));
        // A width above zero shows the search box was laid out with space.
        assertTrue(map.findViewById(R.id.amap_edit).getWidth() > 0);   // the search box has room
        click(map.findViewById(R.id.btn_title_right));
        waitForToast("请选择地址");
        // Without a chosen address, confirming only shows a toast and the screen stays open.
        assertFalse(map.isFinishing());

        click(map.findViewById(R.id.ll_loactong_));
        // Picking the third city item sets the city label and records it in the history, which is
        // saved as a JSON array string.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        waitFor(() -> true);
        assertEquals("上海", ((TextView) map.findViewById(R.id.tv_loactin_name)).getText().toString());
        assertEquals("[\"上海\"]", SPUtils.getString(map, "HISTORYLIST", ""));
    }

    // ---- J30 strategic territory ----

    @SuppressWarnings("unchecked")
    private static List<String> markers(LdActivity ld) throws Exception {
        // The activity keeps its markers in a private list, which is read by reflection; a null
        // list counts as no markers.
        Field field = LdActivity.class.getDeclaredField("zlldList");
        field.setAccessible(true);
        List<String> names = new ArrayList<>();
        List<ZlldData.DataBean> list = (List<ZlldData.DataBean>) field.get(ld);
        if (list != null) for (ZlldData.DataBean bean : list) names.add(bean.getMerchantName());
        return names;
    }

    @Test
    public void territoryMap() throws Exception {
        signIn(PROVIDER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LdActivity ld = start(LdActivity.class, intent(LdActivity.class).putExtra("TITLE", "战略领地"));
        // no fix yet: nothing is asked
        click(ld.findViewById(R.id.allMerchant));
        // With no location fix yet, the query is never sent, so the list stays empty even after
        // waiting.
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue(markers(ld).isEmpty());

        // the fix the location client would deliver (it gets none on this machine)
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.909);
        fix.setLongitude(116.397);
        fix.setCity("北京市");
        // The fix is delivered straight to the activity's listener, which supplies the coordinates
        // and city the queries need.
        ld.onLocationChanged(fix);
        click(ld.findViewById(R.id.myMerchant));
        waitFor(() -> {
            try {
                return markers(ld).size() == 3;
            } catch (Exception e) {
                // The lambda cannot throw the checked reflection exception, so it is wrapped.
                throw new RuntimeException(e);
            }
        });
        assertTrue(markers(ld).contains("晨曦书店"));

        click(ld.findViewById(R.id.tvScanType));
        // Filtering by the quality type and searching leaves a single marker.
        click(popup(), "优质");
        click(ld.findViewById(R.id.btn_scak));
        waitFor(() -> {
            try {
                return markers(ld).size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("星光咖啡", markers(ld).get(0));

        // navigate: Gaode Maps missing, then installed
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        NavUtil.goNaviByGaoDeMap(ld, "39.908722", "116.459793", "0", "0");
        waitForToast("抱歉，请先安装高德地图");
        // The resolve info must match the exact intent the app builds, including its URI, default
        // category and package, or the start still fails.
        Intent navi = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://navi?sourceApplication=Test&lat=39.908722&lon=116.459793&dev=0&style=0"))
                .addCategory(Intent.CATEGORY_DEFAULT).setPackage("com.autonavi.minimap");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.autonavi.minimap";
        app.activityInfo.name = "com.autonavi.map.activity.NewMapActivity";
        shadowOf(ld.getPackageManager()).addResolveInfoForIntent(navi, app);
        NavUtil.goNaviByGaoDeMap(ld, "39.908722", "116.459793", "0", "0");
        // Once the intent resolves, the navigation URI is started unchanged.
        assertEquals(navi.getData(), startedIntent().getData());
    }
}
