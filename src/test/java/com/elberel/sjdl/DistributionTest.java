/*
 * Exercises the device distribution and maintenance screens: issuing devices to a role or a
 * merchant, batch and scanned recycling, transfer and issue records, offline and short device
 * lists, replacement power-bank orders and delivery addresses. Each test signs in, starts
 * activities with intents from AppTestBase, taps and types into their views, and passes results
 * between activities with receiveResult. It then checks the screens and backend.store(). The
 * helpers lay out RecyclerViews by hand so rows exist before they are tapped. pickRole chains the
 * SelectRoleActivity result back to the screen that opened it.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elberel.sjdl.entity.CommHttpPutData;
import com.elberel.sjdl.ui.equipment.BatchRecyclingActivity;
import com.elberel.sjdl.ui.equipment.EditReceiveAddressActivity;
import com.elberel.sjdl.ui.equipment.EquimentDatilsActivity;
import com.elberel.sjdl.ui.equipment.EquipmentErreActivity;
import com.elberel.sjdl.ui.equipment.EquipmentMaintainActivity;
import com.elberel.sjdl.ui.equipment.EquipmentRecordActivity;
import com.elberel.sjdl.ui.equipment.IssueActivity;
import com.elberel.sjdl.ui.equipment.NotDistributedActivity;
import com.elberel.sjdl.ui.equipment.RecycleActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.equipment.RemedyActivity;
import com.elberel.sjdl.ui.equipment.TransferRecordActivity;
import com.elberel.sjdl.ui.equipment.SelectReceiveAddressActivity;
import com.elberel.sjdl.ui.equipment.SelectRoleActivity;
import com.elberel.sjdl.view.PayPwdView;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class DistributionTest extends AppTestBase {

    // ---- helpers ----

    /** the view of the tab fragment added under tag, or null */
    private static View tab(Activity activity, String tag) {
        // Returns null when no fragment has that tag yet, so waitFor conditions can poll a tab
        // before it is added.
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Finds the view by id in the decor view, which also covers views inside tab fragments.
     */
    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** a tap, then the main looper runs (ButterKnife drops a tap before its re-enable post ran) */
    private static void click(View view, int id) {
        click(view.findViewById(id));
    }

    /** the row view at position, after a layout pass */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions not laid out. An exact
        // 720×4000 measure and layout lays out the rows first, so the position must fall inside
        // those 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    /**
     * Returns -1 while the list has no adapter, so checks such as "> position" or "== 1" stay
     * false until data arrives, and an empty list (0) stays distinct from one not yet loaded.
     */
    private static int rows(View view, int id) {
        RecyclerView list = view.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** presses 确定 on the latest alert */
    private static void confirm() {
        // Settles first so an alert raised by a network answer is already shown. The positive
        // button is then clicked without idling, because the caller's next waitFor idles the
        // looper.
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** opens the receiver picker from the screen, taps row position and hands the pick back */
    private static void pickRole(Activity screen, int position) {
        // The picker's intent is kept, because receiveResult needs the very intent the screen
        // started.
        click(screen, R.id.tvBtnAdd);
        Intent picker = startedIntent();
        SelectRoleActivity select = start(SelectRoleActivity.class, picker);
        // Rows are counted through the adapter, so the tap waits until the picker's list holds at
        // least position + 1 roles.
        waitFor(() -> rows(select, R.id.recyclerview) > position);
        row(select.findViewById(R.id.recyclerview), position).performClick();
        // The row tap is expected to set the picker's result; handing it back fills the chosen
        // role into the screen.
        shadowOf(screen).receiveResult(picker, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    private JsonObject device(String sn) {
        return backend.store().find("devices", "sn", sn);
    }

    // ---- J37 ----

    @Test
    public void issueDevicesToProviderBySnAndRange() {
        // The staging part expects the added SN to show again on a second IssueActivity. Deleting
        // it there clears the count before the real issue starts.
        signIn(PROVIDER);
        // a staged device shows again on a new screen and can be deleted before a role is picked
        IssueActivity staging = start(IssueActivity.class, intent(IssueActivity.class).putExtra("TITLE", "设备下发"));
        pickRole(staging, 0);
        type(staging, R.id.editStrat, "SN50000001");
        click(staging, R.id.tvEquipmentAdd);
        waitFor(() -> "设备数量：1".equals(text(staging, R.id.equipmentNumber)));
        IssueActivity again = start(IssueActivity.class, intent(IssueActivity.class).putExtra("TITLE", "设备下发"));
        waitFor(() -> "设备数量：1".equals(text(again, R.id.equipmentNumber)));
        // tvBtnEdit switches rows to selection. The row is selected through ll_itme_click before
        // tvBtnDelete asks for confirmation.
        click(again, R.id.tvBtnEdit);
        row(again.findViewById(R.id.recycler), 0).findViewById(R.id.ll_itme_click).performClick();
        click(again, R.id.tvBtnDelete);
        confirm();
        waitForToast("删除成功!");
        assertEquals("设备数量：0", text(again, R.id.equipmentNumber));

        // A new screen after the delete must start at zero, which shows the delete reached the
        // backend.
        IssueActivity issue = start(IssueActivity.class, intent(IssueActivity.class).putExtra("TITLE", "设备下发"));
        waitFor(() -> "设备数量：0".equals(text(issue, R.id.equipmentNumber)));

        // Adding before a role is picked shows the role toast.
        click(issue, R.id.tvEquipmentAdd);
        waitForToast("请选择下发角色");

        // Role row 0 is expected to be 王五, shown in tvName.
        pickRole(issue, 0);
        assertEquals("王五", text(issue, R.id.tvName));

        click(issue, R.id.tvEquipmentAdd);
        waitForToast("请输入或扫描设备SN号");
        type(issue, R.id.editStrat, "SN50000001");
        click(issue, R.id.tvEquipmentAdd);
        waitFor(() -> "设备数量：1".equals(text(issue, R.id.equipmentNumber)));

        // rbEquipmentMore switches to a range, which also needs editEnd.
        click(issue, R.id.rbEquipmentMore);
        type(issue, R.id.editStrat, "SN50000002");
        click(issue, R.id.tvEquipmentAdd);
        waitForToast("请输入或扫描截止设备SN号");
        type(issue, R.id.editEnd, "SN50000009");
        click(issue, R.id.tvEquipmentAdd);
        // The range SN50000002 to SN50000009 raises the count from 1 to 3, so it adds two devices.
        waitFor(() -> "设备数量：3".equals(text(issue, R.id.equipmentNumber)));

        click(issue, R.id.tvBtnIssue);
        confirm();
        waitForToast("下发成功!");
        assertTrue(issue.isFinishing());
        // SN50000003 is expected to belong to agent 3 after the issue, the agent behind the picked
        // role.
        assertEquals(3, device("SN50000003").get("agentId").getAsInt());

        // RecordType 2 lists issued records. Two rows are expected, newest first, with the
        // receiver in tvSn and the device count in tvOkNumber.
        EquipmentRecordActivity records = start(EquipmentRecordActivity.class, intent(EquipmentRecordActivity.class).putExtra("RecordType", 2));
        waitFor(() -> rows(records, R.id.recyclerview) == 2);
        View newest = row(records.findViewById(R.id.recyclerview), 0);
        assertEquals("王五", text(newest, R.id.tvSn));
        assertEquals("3", text(newest, R.id.tvOkNumber));
    }

    // ---- J38 ----

    @Test
    public void recycleDevicesFromProviderInBatch() {
        signIn(PROVIDER);
        RecycleActivity recycle = start(RecycleActivity.class, intent(RecycleActivity.class).putExtra("TITLE", "设备回收"));
        // Batch add is refused before a role is picked, and no activity is started.
        click(recycle, R.id.bt_multipleAdd);
        waitForToast("请选择回收角色");
        assertEquals(null, startedIntent());

        pickRole(recycle, 0);
        waitFor(() -> "设备数量：0".equals(text(recycle, R.id.equipmentNumber)));
        click(recycle, R.id.bt_multipleAdd);
        Intent batch = startedIntent();
        // The batch picker is started with type 1.
        assertEquals(1, batch.getIntExtra("type", 0));
        NotDistributedActivity pick = start(NotDistributedActivity.class, batch);
        // The expected row count is every stored device with agentId 3, the role picked at row 0.
        long owned = backend.store().all("devices").stream().filter(d -> d.get("agentId").getAsInt() == 3).count();
        waitFor(() -> rows(pick, R.id.recyclerview) == owned);
        // Confirming with nothing checked shows the toast and keeps the picker open.
        click(pick, R.id.bt_confirm);
        waitForToast("请添加回收设备");
        // the select-all box sits beside 确定 (rows have their own chebox)
        ((CheckBox) ((ViewGroup) pick.findViewById(R.id.bt_confirm).getParent()).findViewById(R.id.chebox)).setChecked(true);
        click(pick, R.id.bt_confirm);
        waitFor(pick::isFinishing);
        // The result carries no data, yet the screen is then expected to show all picked devices.
        shadowOf(recycle).receiveResult(batch, Activity.RESULT_OK, null);
        waitFor(() -> ("设备数量：" + owned).equals(text(recycle, R.id.equipmentNumber)));

        click(recycle, R.id.tvBtnIssue);
        confirm();
        waitForToast("回收成功!");
        // After the recycle, SN50000004 belongs to agent 1, and no stored device has agentId 3.
        assertEquals(1, device("SN50000004").get("agentId").getAsInt());
        assertEquals(0, backend.store().all("devices").stream().filter(d -> d.get("agentId").getAsInt() == 3).count());
    }

    // ---- J38: recycle scan ----

    /** writes a QR picture of this text to a new file (the camera stand-in reads it) */
    private static String qr(String content) throws Exception {
        // Same drawing as DeviceTest.qr, but returns the file path, which is what
        // CaptureFragment.SCAN_IMAGE_PROPERTY takes.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recycleScanAcceptsOnlyTheChosenRolesDevice() throws Exception {
        signIn(PROVIDER);
        // This class has no @Before granting permissions, so the scanner's permissions are granted
        // here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecycleActivity recycle = start(RecycleActivity.class, intent(RecycleActivity.class));
        // Scanning before a role is picked is refused with a toast.
        click(recycle, R.id.ivScan);
        waitForToast("请选择回收角色");
        pickRole(recycle, 0);

        // a device of another owner is refused and the scanner stays open
        click(recycle, R.id.ivScan);
        System.setProperty(CaptureFragment.SCAN_IMAGE_PROPERTY, qr("https://example.com/scan?sn=SN10000001"));
        // SN10000001 is not the picked role's device, so the test expects the refusal toast and
        // the scanner stays open.
        start(SecondActivity.class, shadowOf(recycle).getNextStartedActivityForResult().intent);
        waitForToast("该设备不属于回收对象");

        click(recycle, R.id.ivScan);
        // The second scanner's for-result intent is kept so its result can be handed back.
        Intent scan = shadowOf(recycle).getNextStartedActivityForResult().intent;
        System.setProperty(CaptureFragment.SCAN_IMAGE_PROPERTY, qr("https://example.com/scan?sn=SN50000004"));
        SecondActivity second = start(SecondActivity.class, scan);
        waitFor(second::isFinishing);
        // Nothing in this class clears the property after a test, so it is cleared here once the
        // scan is done.
        System.clearProperty(CaptureFragment.SCAN_IMAGE_PROPERTY);
        shadowOf(recycle).receiveResult(scan, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        // The accepted scan fills editStrat with the SN.
        assertEquals("SN50000004", text(recycle, R.id.editStrat));
    }

    // ---- J39 ----

    @Test
    public void partnerSeesReceivedRecordAndItsSns() {
        // RecordType 1 lists received records. The partner has one, from 张三 as 服务商.
        signIn(PARTNER);
        EquipmentRecordActivity records = start(EquipmentRecordActivity.class, intent(EquipmentRecordActivity.class).putExtra("RecordType", 1));
        waitFor(() -> rows(records, R.id.recyclerview) == 1);
        View record = row(records.findViewById(R.id.recyclerview), 0);
        assertEquals("张三", text(record, R.id.tvSn));
        assertEquals("服务商", text(record, R.id.tvType));
        // btn_Dateils starts EquimentDatilsActivity, which lists the record's SN10000004.
        record.findViewById(R.id.btn_Dateils).performClick();
        EquimentDatilsActivity details = start(EquimentDatilsActivity.class, startedIntent());
        waitFor(() -> rows(details, R.id.recyclerview) == 1);
        assertEquals("SN10000004", text(row(details.findViewById(R.id.recyclerview), 0), R.id.tvSn));

        // the issued tab: the partner issued nothing
        ((RadioButton) records.findViewById(R.id.rvIssue)).setChecked(true);
        // Checking rvIssue adds tab "2". Its empty_view shows because the partner issued nothing.
        waitFor(() -> tab(records, "2") != null && tab(records, "2").findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    // ---- J40, J41 ----

    /** taps the row's 操作 button, then the popup entry at position */
    private static void rowMenu(RecyclerView list, int row, int entry) {
        // Both the row and the popup entry are laid out first, through row(), so the lookups find
        // view holders. No looper idle follows, so callers read startedIntent() directly.
        row(list, row).findViewById(R.id.btn_operation).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup.getContentView().findViewById(R.id.recyclerView), entry).findViewById(R.id.ll_itme_click).performClick();
    }

    @Test
    public void offlineAndShortDevicesWithRowMenus() {
        signIn(PROVIDER);
        // CALL_PHONE is granted so menu entry 3 can start the dial intent the test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        EquipmentMaintainActivity maintain = start(EquipmentMaintainActivity.class, intent(EquipmentMaintainActivity.class).putExtra("TITLE", "设备维护"));
        // One offline device, SN50000005, is expected.
        waitFor(() -> "设备数量：1".equals(text(maintain, R.id.tvEquipmentNumber)));
        RecyclerView lost = maintain.findViewById(R.id.recyclerview);
        assertEquals("SN50000005", text(row(lost, 0), R.id.tvSn));
        // Menu entry 3 is expected to dial the number in the tel: URI. Entry 0 is expected to
        // start a screen with the "sn" extra.
        rowMenu(lost, 0, 3);
        assertEquals("tel:13900000001", startedIntent().getDataString());
        rowMenu(lost, 0, 0);
        assertEquals("SN50000005", startedIntent().getStringExtra("sn"));
        click(maintain.findViewById(R.id.tvState));   // 直属服务商设备: none offline, picked while a refresh is in flight
        // autoRefresh() returning true means a refresh is now running, so the pick below happens
        // while its request is in flight.
        assertTrue(((SmartRefreshLayout) maintain.findViewById(R.id.refreshLayout)).autoRefresh());
        ((LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view)).getChildAt(2).performClick();
        // The list must end empty with count 0. A refresh answer landing after the filter answer
        // would show the old device again.
        waitFor(() -> lost.getChildCount() == 0 && "设备数量：0".equals(text(maintain, R.id.tvEquipmentNumber)));

        ((RadioButton) maintain.findViewById(R.id.rbLack)).setChecked(true);
        // The rbLack tab, tag "2", must have rows. Its first SN is then expected as the "sn" extra
        // of the RegulateActivity that menu entry 0 starts.
        waitFor(() -> tab(maintain, "2") != null && rows(tab(maintain, "2"), R.id.recyclerview) > 0);
        RecyclerView lack = tab(maintain, "2").findViewById(R.id.recyclerview);
        String sn = text(row(lack, 0), R.id.tvSn);
        rowMenu(lack, 0, 0);
        Intent device = startedIntent();
        assertEquals(RegulateActivity.class.getName(), device.getComponent().getClassName());
        assertEquals(sn, device.getStringExtra("sn"));
    }

    // ---- J42, J43, J44 ----

    /** the submit, add and save buttons ignore a tap within 1 s of the last one */
    private static void pause() {
        // 1001 ms is just over the 1 s window, so the next tap is taken.
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Depth-first search returning the first PayPwdView under view, or null when there is none.
     */
    private static PayPwdView payPwdView(View view) {
        if (view instanceof PayPwdView) return (PayPwdView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            PayPwdView found = payPwdView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The count line starts with "可补宝：" only after the remedy tab's first answer is shown.
     */
    private static EquipmentMaintainActivity remedyTab() {
        EquipmentMaintainActivity maintain = start(EquipmentMaintainActivity.class, intent(EquipmentMaintainActivity.class).putExtra("TITLE", "设备维护"));
        ((RadioButton) maintain.findViewById(R.id.rbRemedy)).setChecked(true);
        waitFor(() -> tab(maintain, "3") != null && text(tab(maintain, "3"), R.id.tv_compensation_count).startsWith("可补宝："));
        return maintain;
    }

    @Test
    public void orderReplacementPowerBanksThenTrackOrders() {
        signIn(PROVIDER);
        EquipmentMaintainActivity maintain = remedyTab();
        View remedy = tab(maintain, "3");
        // The provider starts with a quota of 20 power banks.
        assertEquals("可补宝：20", text(remedy, R.id.tv_compensation_count));
        waitFor(() -> "张三  13800000001".equals(text(remedy, R.id.tv_name)));
        assertEquals(View.VISIBLE, remedy.findViewById(R.id.bian_bao).getVisibility());

        pause();
        // A submit with no count shows a toast.
        click(remedy, R.id.bt_submit);
        waitForToast("请输入补宝个数");
        EditText count = remedy.findViewById(R.id.et_count);
        // 50 is clamped to the quota, 20, and 0 is raised to 1. With a count of 20 the shipping
        // line reads 包邮; with 5 it reads 到付.
        count.setText("50");
        assertEquals("20", count.getText().toString());
        assertEquals("快递费用：包邮", text(remedy, R.id.tv_transportation_cost));
        count.setText("0");
        assertEquals("1", count.getText().toString());
        count.setText("5");
        assertEquals("快递费用：到付", text(remedy, R.id.tv_transportation_cost));

        pause();
        click(remedy, R.id.bt_submit);
        Fragment tab = maintain.getSupportFragmentManager().findFragmentByTag("3");
        waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("pwd") != null);
        // The pay-password fragment sits in the tab fragment's child manager. Its PayPwdView is
        // found by searching, not by child index.
        payPwdView(tab.getChildFragmentManager().findFragmentByTag("pwd").getView()).setText("123456");
        waitForToast("提交成功");
        // The agent's stored tonicNum drops from 20 to 15 after ordering 5.
        assertEquals(15, backend.store().byId("agents", 1).get("tonicNum").getAsInt());

        // A successful submit starts RemedyActivity, which lists two orders, the newest showing
        // x5.
        RemedyActivity orders = start(RemedyActivity.class, startedIntent());
        waitFor(() -> rows(orders, R.id.recyclerView) == 2);
        assertEquals("x5", text(row(orders.findViewById(R.id.recyclerView), 0), R.id.tv_device_count));
        ((ViewGroup) orders.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        // The second tab, tag "1", holds one order. tv_copy puts its tracking number on the
        // clipboard.
        waitFor(() -> tab(orders, "1") != null && rows(tab(orders, "1"), R.id.recyclerView) == 1);
        row(tab(orders, "1").findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_copy).performClick();
        waitForToast("快递单号复制成功");
        ClipboardManager clipboard = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getText().toString());
    }

    /** taps row position of the address picker's wheel once it has rows rows */
    private static void wheel(Dialog picker, int wheel, int rows, int position) {
        // Waits until the wheel holds exactly the given number of rows, so a tap does not hit a
        // list still showing the previous level.
        waitFor(() -> rows(picker.getWindow().getDecorView(), wheel) == rows);
        row(picker.findViewById(wheel), position).performClick();
    }

    @Test
    public void addEditDeleteAndPickDeliveryAddresses() {
        signIn(PROVIDER);
        EquipmentMaintainActivity maintain = remedyTab();
        click(tab(maintain, "3"), R.id.rl_address);
        Intent select = startedIntent();
        // The controller is kept so the list can be paused and resumed, which reloads it after the
        // add.
        ActivityController<SelectReceiveAddressActivity> listScreen = Robolectric.buildActivity(SelectReceiveAddressActivity.class, select).setup();
        SelectReceiveAddressActivity list = listScreen.get();
        waitFor(() -> rows(list, R.id.recyclerview) == 1);

        pause();
        click(list, R.id.btn_add_address);
        EditReceiveAddressActivity add = start(EditReceiveAddressActivity.class, startedIntent());
        pause();
        click(add, R.id.btn_save);
        // Saving with no receiver shows a toast before anything is sent.
        waitForToast("收货人不能为空");
        type(add, R.id.ce_receive_name, "李雷");
        type(add, R.id.cePhone, "13912345678");
        type(add, R.id.ceDetailAddress, "科技园1号");
        click(add, R.id.rl_select_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Row 1 of a two-row first wheel, the only row of the second and row 0 of the third give
        // the expected "广东省-深圳市-南山区".
        wheel(picker, R.id.wheelview1, 2, 1);
        wheel(picker, R.id.wheelview2, 1, 0);
        wheel(picker, R.id.wheelview3, 2, 0);
        assertEquals("广东省-深圳市-南山区", text(add, R.id.tv_address));
        pause();
        click(add, R.id.btn_save);
        waitForToast("添加成功");
        // The saved address is looked up in the store by its consignee. Its areaName must be the
        // district picked.
        JsonObject added = backend.store().find("powerAddresses", "consignee", "李雷");
        assertEquals("南山区", added.get("areaName").getAsString());

        listScreen.pause().resume();
        waitFor(() -> rows(list, R.id.recyclerview) == 2);
        row(list.findViewById(R.id.recyclerview), 1).findViewById(R.id.tv_edit).performClick();
        EditReceiveAddressActivity edit = start(EditReceiveAddressActivity.class, startedIntent());
        // Editing the second row prefills the picked region.
        assertEquals("广东省-深圳市-南山区", text(edit, R.id.tv_address));
        type(edit, R.id.ce_receive_name, "韩梅梅");
        pause();
        click(edit, R.id.btn_save);
        waitForToast("修改成功");
        // The same stored JsonObject is read again after the edit, so the test expects the backend
        // to change the record in place.
        assertEquals("韩梅梅", added.get("consignee").getAsString());

        row(list.findViewById(R.id.recyclerview), 1).findViewById(R.id.tv_edit).performClick();
        EditReceiveAddressActivity delete = start(EditReceiveAddressActivity.class, startedIntent());
        // btn_delete asks for confirmation; afterwards one address remains in the store.
        click(delete, R.id.btn_delete);
        confirm();
        waitForToast("删除成功");
        assertEquals(1, backend.store().all("powerAddresses").size());

        // Tapping a row in the list picks it. The pick, handed back to the maintenance screen,
        // fills tv_address.
        row(list.findViewById(R.id.recyclerview), 0).performClick();
        shadowOf(maintain).receiveResult(select, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("北京市北京市朝阳区建国路88号", text(tab(maintain, "3"), R.id.tv_address));
    }

    // ---- checks and roles ----

    @Test
    public void issueToNewMerchantWithPlacementAfterDeletingStaged() {
        signIn(PROVIDER);
        // A merchant passed as the "data" extra targets the issue at that shop, with its name and
        // position.
        CommHttpPutData merchant = new CommHttpPutData();
        merchant.id = "1";
        merchant.name = "星光咖啡";
        merchant.contactor = "赵六";
        merchant.position = "门口";
        IssueActivity issue = start(IssueActivity.class, intent(IssueActivity.class).putExtra("data", merchant));
        waitFor(() -> "设备数量：0".equals(text(issue, R.id.equipmentNumber)));
        assertEquals("星光咖啡", text(issue, R.id.tvShopName));
        // Issuing with no devices added shows a toast.
        click(issue, R.id.tvBtnIssue);
        waitForToast("请添加下发设备");

        click(issue, R.id.rbEquipmentMore);
        type(issue, R.id.editStrat, "SN50000001");
        type(issue, R.id.editEnd, "SN50000002");
        click(issue, R.id.tvEquipmentAdd);
        waitFor(() -> "设备数量：2".equals(text(issue, R.id.equipmentNumber)));
        click(issue, R.id.tvBtnEdit);
        click(issue, R.id.tvBtnDelete);
        // Deleting with no row selected shows a toast. Selecting row 0 and deleting brings the
        // count from 2 to 1.
        waitForToast("请选择需要删除的SN号");
        row(issue.findViewById(R.id.recycler), 0).findViewById(R.id.ll_itme_click).performClick();
        click(issue, R.id.tvBtnDelete);
        confirm();
        waitForToast("删除成功!");
        assertEquals("设备数量：1", text(issue, R.id.equipmentNumber));

        // The list is saved before the issue.
        click(issue, R.id.tvBtnSave);
        click(issue, R.id.tvBtnIssue);
        confirm();
        waitForToast("下发成功!");
        // The deleted SN50000001 keeps merchantId 0. SN50000002 goes to merchant 1 with the
        // merchant's position 门口.
        assertEquals(0, device("SN50000001").get("merchantId").getAsInt());
        assertEquals(1, device("SN50000002").get("merchantId").getAsInt());
        assertEquals("门口", device("SN50000002").get("position").getAsString());
    }

    @Test
    public void partnerPicksOnlyShopsAndCannotOrderWithoutQuotaOrAddress() {
        signIn(PARTNER);
        IssueActivity issue = start(IssueActivity.class, intent(IssueActivity.class).putExtra("TITLE", "设备下发"));
        // A partner cannot pick agents. Shops are preselected, and the picker is started with
        // ROLETYPE 3.
        assertEquals(View.GONE, issue.findViewById(R.id.rbRoleAgency).getVisibility());
        assertTrue(((RadioButton) issue.findViewById(R.id.rbRoleShop)).isChecked());
        click(issue, R.id.tvBtnAdd);
        Intent pick = startedIntent();
        assertEquals(3, pick.getIntExtra("ROLETYPE", 0));
        SelectRoleActivity select = start(SelectRoleActivity.class, pick);
        waitFor(() -> rows(select, R.id.recyclerview) > 0);
        assertEquals("好运便利店", text(row(select.findViewById(R.id.recyclerview), 0), R.id.tvPartnerAddress));
        // Confirming the picker with no role chosen shows a toast.
        click(select, R.id.btn_title_right);
        waitForToast("请选择您要操作的角色");

        EquipmentMaintainActivity maintain = remedyTab();
        View remedy = tab(maintain, "3");
        assertEquals("可补宝：0", text(remedy, R.id.tv_compensation_count));
        // With a quota of 0 the count field is disabled. With no address, ll_add_address shows and
        // submit is refused.
        assertTrue(!remedy.findViewById(R.id.et_count).isEnabled());
        waitFor(() -> remedy.findViewById(R.id.ll_add_address).getVisibility() == View.VISIBLE);
        pause();
        click(remedy, R.id.bt_submit);
        waitForToast("请先选择收货地址");
    }

    // ---- J45: screens nothing starts still open ----

    @Test
    public void prototypeScreensOpen() {
        // Started without signing in. The test only checks that these screens open, and that the
        // transfer list fills with 20 rows.
        TransferRecordActivity transfer = start(TransferRecordActivity.class, intent(TransferRecordActivity.class).putExtra("TITLE", "转移记录"));
        waitFor(() -> rows(transfer, R.id.recyclerview) == 20);
        start(EquipmentErreActivity.class, intent(EquipmentErreActivity.class));
        start(BatchRecyclingActivity.class, intent(BatchRecyclingActivity.class));
    }
}
