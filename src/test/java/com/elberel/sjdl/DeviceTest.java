/*
 * Drives the device-management screens under Robolectric against the backend that AppTestBase
 * starts for each test, and checks both the screens and the backend's stored records. Each test
 * signs in as the provider or the partner, then opens RegulateActivity, MainActivity or
 * SecondActivity. It acts through row menus, filter popups, pay-password fragments and dialogs,
 * then reads the changed device records back through backend.store(). Before each test the
 * agreement flag is stored and the permissions are granted. After each test the scan-picture
 * property read by CaptureFragment is cleared, so a QR picture set by one test is never scanned in
 * the next.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elberel.sjdl.ui.equipment.CabinetActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.utils.SPUtils;
import com.elberel.sjdl.view.PayPwdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Devices: list, cabinet slots, unbind, placement, partner recycling, QR scan (J4, J31-J36). */
public class DeviceTest extends AppTestBase {

    /**
     * The application, kept so that recyclePartnerDevice can build its intent without looking it
     * up again.
     */
    private Application app;

    @Before
    public void agreed() {
        app = RuntimeEnvironment.getApplication();
        SPUtils.putBoolean(app, "CHECK_AGREEMENT", true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    /**
     * scanOpensDevice and scanChecks set this property, and the property belongs to the whole JVM.
     * Leaving it set would let a later scanner read a stale QR picture.
     */
    @After
    public void noPicture() {
        System.clearProperty(CaptureFragment.SCAN_IMAGE_PROPERTY);
    }

    // ---- helpers ----

    private JsonObject device(String sn) {
        // Looks up the stored device record whose "sn" equals sn. The tests read merchantId,
        // agentId, position and slots from it to see what a request changed.
        return backend.store().find("devices", "sn", sn);
    }

    /** the device list as Home → 设备管理 (or a scan) opens it, on the tab with this tag */
    private static Fragment regulate(Intent intent, String tag) {
        // setup() takes the activity through create, start and resume, so the tab fragments are
        // already added when this returns.
        RegulateActivity activity = Robolectric.buildActivity(RegulateActivity.class, intent).setup().get();
        // The tab tags are "1" for my devices, "2" for partners and "3" for the rb_agency tab.
        // listAndFilter reaches each of them through these tags.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The count line only starts with "设备数量" once a list answer has been shown. Returning
        // earlier would let a caller read an empty list.
        waitFor(() -> fragment.getView() != null && text(fragment.getView(), R.id.tvEquipmentNumber).startsWith("设备数量"));
        return fragment;
    }

    /**
     * No extras are added, so the list is unfiltered and the provider's role tabs show.
     */
    private static Fragment regulate(String tag) {
        return regulate(new Intent(RuntimeEnvironment.getApplication(), RegulateActivity.class), tag);
    }

    /**
     * Only valid once the fragment has a view, which regulate has already waited for.
     */
    private static RecyclerView rows(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    /** waits until the list holds just this device */
    private static void waitForRow(Fragment fragment, String sn) {
        // The helper checks the adapter's item count and also the laid-out child count. A fresh
        // item count can come before the row is bound, and reading tvSn from an unbound row would
        // fail.
        waitFor(() -> rows(fragment).getAdapter() != null && rows(fragment).getAdapter().getItemCount() == 1
                && rows(fragment).getChildCount() == 1 && sn.equals(text(rows(fragment).getChildAt(0), R.id.tvSn)));
    }

    /** waits for the count line to show the number of stored devices that pass the test */
    private void waitForCount(Fragment fragment, Predicate<JsonObject> test) {
        // The expected number is counted from the store once, before the wait begins. For example,
        // three stored devices with agentId 1 make it wait for "设备数量：3", written with the
        // full-width colon that the screen uses.
        long count = backend.store().all("devices").stream().filter(test).count();
        waitFor(() -> ("设备数量：" + count).equals(text(fragment.getView(), R.id.tvEquipmentNumber)));
    }

    /**
     * Builds a predicate on a device's agentId. The filter tests combine it with and() to describe
     * what each filter should leave.
     */
    private static Predicate<JsonObject> owner(long agentId) {
        return d -> d.get("agentId").getAsLong() == agentId;
    }

    /** my device list opened for one SN, as a scan opens it */
    private static Fragment mine(String sn) {
        // The "sn" extra makes the list open the way a scan opens it, on my tab, and the helper
        // then waits until that one device is the only row.
        Fragment mine = regulate(new Intent(RuntimeEnvironment.getApplication(), RegulateActivity.class).putExtra("sn", sn), "1");
        waitForRow(mine, sn);
        return mine;
    }

    /** opens the action menu of a row and picks its item-th entry */
    private static void menu(Fragment fragment, int row, int item) {
        // The popup is read as the latest PopupWindow, and the menu is the RecyclerView inside its
        // content view.
        click(rows(fragment).getChildAt(row).findViewById(R.id.btn_operation));
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // Toasts are cleared before the entry is picked, so a later waitForToast only matches a
        // toast caused by this pick.
        ShadowToast.reset();
        // The entry is clicked directly and the looper is then idled, so the entry's handler and
        // anything it posts run before returning.
        menu.getChildAt(item).findViewById(R.id.ll_itme_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** picks an entry of the FilterDialog opened by the view with this id */
    private static void filter(Fragment fragment, int id, int item) {
        // The tapped view opens a popup whose list_view children are the filter entries; item is
        // the child index, counted from 0.
        click(fragment.getView().findViewById(id));
        LinearLayout list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        click(list.getChildAt(item));
    }

    /** types the pay password into the PwdFragment shown under the tag "pwd" */
    private static void payPassword(FragmentManager manager, String password) {
        // The fragment is added by a transaction and gets its view later, so both conditions are
        // polled.
        waitFor(() -> manager.findFragmentByTag("pwd") != null && manager.findFragmentByTag("pwd").getView() != null);
        LinearLayout view = (LinearLayout) manager.findFragmentByTag("pwd").getView();
        // Cleared before the password is typed, so that waitForToast("支付密码错误") on a second attempt
        // cannot match the first attempt's toast.
        ShadowToast.reset();
        ((PayPwdView) view.getChildAt(2)).setText(password);
    }

    /** writes a QR picture of this text to a new file */
    private static File qr(String content) throws Exception {
        // Encodes the text as a 300×300 module matrix, where true means a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Copies every module into an RGB pixel: black for true and white for false.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The picture goes to a new temporary file, removed when the JVM exits, so repeated calls
        // never overwrite a picture still in use.
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    // ---- J31 ----

    /** J31: my, partners' and providers' devices; status and type filters and the search reach the request */
    @Test
    public void listAndFilter() throws Exception {
        // The provider sees the role tabs. The expected counts are all derived from the store, so
        // the test follows whatever devices the backend holds.
        signIn(PROVIDER);
        Fragment mine = regulate("1");
        waitForCount(mine, owner(1));
        // Status entry 3 is expected to leave only my devices with merchantId 0.
        filter(mine, R.id.tvEquipmentState, 3);
        waitForCount(mine, owner(1).and(d -> d.get("merchantId").getAsInt() == 0));
        // Type entry 1 narrows the list further, to slotType 3, on top of the status filter still
        // chosen.
        filter(mine, R.id.tvEquipmentType, 1);
        waitForCount(mine, owner(1).and(d -> d.get("merchantId").getAsInt() == 0 && d.get("slotType").getAsInt() == 3));
        // Status entry 1 combined with type 1 expects devices with a merchant, slotType 3 and
        // online true.
        filter(mine, R.id.tvEquipmentState, 1);
        waitForCount(mine, owner(1).and(d -> d.get("merchantId").getAsInt() != 0 && d.get("slotType").getAsInt() == 3
                && d.get("online").getAsBoolean()));
        // The status and type filters go back to entry 0 before the scan-type entry is chosen, so
        // only the search text narrows the next request.
        filter(mine, R.id.tvEquipmentState, 0);
        filter(mine, R.id.tvEquipmentType, 0);
        filter(mine, R.id.tvScanType, 1);
        ((TextView) mine.getView().findViewById(R.id.filter_edit)).setText("SN10000001");
        // More than a second passes between the filter taps and the btn_scak tap.
        Thread.sleep(1100);
        click(mine.getView().findViewById(R.id.btn_scak));
        // The search must reach the request: the list shrinks to the searched SN alone.
        waitForRow(mine, "SN10000001");
        View row = rows(mine).getChildAt(0);
        assertEquals("星光咖啡", text(row, R.id.tvName));
        assertEquals("前台收银处", text(row, R.id.tvPos));
        assertEquals("在线", text(row, R.id.tvEquipmentNumber));
        // tvOkNumber on this row shows 4, the same figure the cabinet screen later shows as
        // tv_can_lend.
        assertEquals("4", text(row, R.id.tvOkNumber));

        // The tabs live in the hosting activity, so the role radio buttons are found there and not
        // in the fragment.
        FragmentActivity activity = mine.getActivity();
        click(activity.findViewById(R.id.rb_partner));
        // The partner tab's fragment is looked up only after rb_partner has been clicked.
        Fragment partners = activity.getSupportFragmentManager().findFragmentByTag("2");
        // Partner devices are the stored ones with agentId 2, and the first row names the partner
        // in tv_person.
        waitForCount(partners, owner(2));
        assertEquals("李四", text(rows(partners).getChildAt(0), R.id.tv_person));
        click(activity.findViewById(R.id.rb_agency));
        // The rb_agency tab lists the devices with agentId 3.
        waitForCount(activity.getSupportFragmentManager().findFragmentByTag("3"), owner(3));

        // a partner sees only their own devices, without the role tabs
        signIn(PARTNER);
        // After signing in as the partner, the list counts only agentId 2 devices, and the rg role
        // group is gone.
        Fragment partnerOwn = regulate("1");
        waitForCount(partnerOwn, owner(2));
        assertEquals(View.GONE, partnerOwn.getActivity().findViewById(R.id.rg).getVisibility());
    }

    // ---- J4 ----

    /** J4: the centre button scans a device QR; the device list opens filtered to its SN */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanOpensDevice() throws Exception {
        signIn(PROVIDER);
        // MainActivity is built directly because the scan starts from its centre button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rbAdd));
        // The scanner is started for a result, so its intent is read from the for-result record.
        // It is kept because the result must be handed back with that same intent.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picture path is set before SecondActivity is built, so CaptureFragment has it when
        // the scanner starts.
        System.setProperty(CaptureFragment.SCAN_IMAGE_PROPERTY, qr("https://example.com/scan?sn=SN10000001").getPath());
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, scan).setup().get();
        // The scanner finishes itself once it accepts a device QR; its result code and intent are
        // then passed to MainActivity.
        waitFor(second::isFinishing);
        shadowOf(main).receiveResult(scan, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        // Other activities may have been started before RegulateActivity, so started intents are
        // skipped until its class comes up.
        Intent open = startedIntent();
        while (!RegulateActivity.class.getName().equals(open.getComponent().getClassName())) open = startedIntent();
        // The SN is taken from the QR's "sn" query parameter, here SN10000001.
        assertEquals("SN10000001", open.getStringExtra("sn"));
        waitForRow(regulate(open, "1"), "SN10000001");
    }

    /** J4: a QR without the device form, a device not the user's, then a picture from the album */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanChecks() throws Exception {
        signIn(PROVIDER);
        // A QR whose query carries id and not sn is refused with the invalid-QR toast.
        System.setProperty(CaptureFragment.SCAN_IMAGE_PROPERTY, qr("https://example.com/scan?id=1").getPath());
        // The controller is kept so the scanner can be paused and resumed to scan again.
        ActivityController<SecondActivity> controller = Robolectric.buildActivity(SecondActivity.class).setup();
        SecondActivity second = controller.get();
        waitForToast("无效设备二维码");
        // Here the SN is carried as the last path segment instead of a query. The test expects it
        // to be read, then refused because SN10000004 is stored with agentId 2.
        System.setProperty(CaptureFragment.SCAN_IMAGE_PROPERTY, qr("https://example.com/scan/SN10000004").getPath());
        controller.pause().resume();
        waitForToast("该设备不属于您");
        // A refused device leaves the scanner open, so the user can scan again.
        assertFalse(second.isFinishing());

        // btn_title_right asks for an album picture through ACTION_GET_CONTENT.
        click(second.findViewById(R.id.btn_title_right));
        Intent pick = shadowOf(second).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked picture is returned as a file URI. Decoding it ends the scanner with the SN
        // under "result_string".
        shadowOf(second).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr("https://example.com/scan?sn=SN10000002"))));
        waitFor(second::isFinishing);
        assertEquals("SN10000002", shadowOf(second).getResultIntent().getStringExtra("result_string"));
    }

    // ---- J32, J33 ----

    /** opens the cabinet screen from the first row of my devices */
    private static CabinetActivity cabinet(Fragment mine) {
        // Menu entry 0 of the first row is expected to start CabinetActivity, and its intent is
        // used as is.
        menu(mine, 0, 0);
        CabinetActivity cabinet = Robolectric.buildActivity(CabinetActivity.class, startedIntent()).setup().get();
        RecyclerView slots = cabinet.findViewById(R.id.recyclerview);
        // The screen is ready once the adapter holds 7 slots, the slot count this cabinet is
        // expected to have.
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 7);
        return cabinet;
    }

    /**
     * sequence counts slots from 1, while the stored array counts from 0, so slot 1 is element 0.
     */
    private JsonObject slot(String sn, int sequence) {
        return device(sn).getAsJsonArray("slots").get(sequence - 1).getAsJsonObject();
    }

    /** J32: eject a power bank; code 1008 asks for the pay password and the pop is sent again */
    @Test
    public void ejectPowerBank() {
        signIn(PROVIDER);
        Fragment mine = mine("SN10000001");
        CabinetActivity cabinet = cabinet(mine);
        RecyclerView slots = cabinet.findViewById(R.id.recyclerview);
        // Before the eject, slot 1 holds PB00000101 at 95%, and 4 power banks can be lent.
        assertEquals("sn：PB00000101", text(slots.getChildAt(0), R.id.tv_device));
        assertEquals("电量：95%", text(slots.getChildAt(0), R.id.tv_electric));
        assertEquals("4", text(cabinet.getWindow().getDecorView(), R.id.tv_can_lend));

        // The pop answers with code 1008, which brings up the pay-password fragment. A wrong
        // password leaves the slot's sn unchanged.
        click(slots.getChildAt(0).findViewById(R.id.bt_pop));
        payPassword(cabinet.getSupportFragmentManager(), "000000");
        waitForToast("支付密码错误");
        assertEquals("PB00000101", slot("SN10000001", 1).get("sn").getAsString());

        // After the right password the pop is sent again and the stored slot's sn becomes empty.
        click(slots.getChildAt(0).findViewById(R.id.bt_pop));
        payPassword(cabinet.getSupportFragmentManager(), "123456");
        waitForToast("弹出成功");
        assertEquals("", slot("SN10000001", 1).get("sn").getAsString());
        // The screen changes only after btn_title_right reloads it. The slot line then shows "sn："
        // with nothing after it, and the lendable count drops from 4 to 3.
        click(cabinet.findViewById(R.id.btn_title_right));
        waitFor(() -> "sn：".equals(text(slots.getChildAt(0), R.id.tv_device)));
        assertEquals("3", text(cabinet.getWindow().getDecorView(), R.id.tv_can_lend));
    }

    /** J33: lock a slot in lock mode, behind a pay-password prompt that cannot be cancelled */
    @Test
    public void lockSlot() {
        signIn(PROVIDER);
        Fragment mine = mine("SN10000001");
        CabinetActivity cabinet = cabinet(mine);
        RecyclerView slots = cabinet.findViewById(R.id.recyclerview);
        // Lock mode rebinds each slot row with a lockState switch.
        click(cabinet.findViewById(R.id.lockMode));
        Switch lock = slots.getChildAt(1).findViewById(R.id.lockState);
        // Slot 2 starts unlocked, so its switch is expected to be checked.
        assertTrue(lock.isChecked());
        // Unchecking the switch requests the lock and brings up the pay-password fragment.
        lock.setChecked(false);
        waitFor(() -> cabinet.getSupportFragmentManager().findFragmentByTag("pwd") != null);
        // The fragment is expected not to be cancellable, so the lock cannot be dropped halfway.
        assertFalse(((android.support.v4.app.DialogFragment) cabinet.getSupportFragmentManager().findFragmentByTag("pwd")).isCancelable());
        payPassword(cabinet.getSupportFragmentManager(), "123456");
        waitForToast("设置成功,重启设备后生效");
        // After the password, the stored slotLock of slot 2 becomes 1.
        assertEquals(1, slot("SN10000001", 2).get("slotLock").getAsInt());

        // rebinding the rows for another mode and back sends no lock change
        click(cabinet.findViewById(R.id.popMode));
        click(cabinet.findViewById(R.id.lockMode));
        // settle() lets any such request finish before the stored value is read again.
        settle();
        assertEquals(1, slot("SN10000001", 2).get("slotLock").getAsInt());
    }

    // ---- J34, J35 ----

    /** J34: unbind my device with the pay password; it leaves its merchant */
    @Test
    public void unbindDevice() {
        signIn(PROVIDER);
        Fragment mine = mine("SN10000001");
        // Entry 3 of the row menu unbinds the device. Its pay-password fragment lives in the list
        // fragment's child manager, not the activity's.
        menu(mine, 0, 3);
        payPassword(mine.getChildFragmentManager(), "000000");
        waitForToast("支付密码错误");
        // A wrong password must leave the device with its merchant, merchantId 1.
        assertEquals(1, device("SN10000001").get("merchantId").getAsInt());

        menu(mine, 0, 3);
        payPassword(mine.getChildFragmentManager(), "123456");
        waitForToast("解绑成功");
        // After the unbind, the row stays but its merchant name is empty.
        waitFor(() -> rows(mine).getChildCount() == 1 && text(rows(mine).getChildAt(0), R.id.tvName).isEmpty());
        assertEquals(0, device("SN10000001").get("merchantId").getAsInt());
        JsonArray moves = backend.store().list("deviceMoves");
        // The backend records the unbind as the newest deviceMoves entry, with moveType 3.
        assertEquals(3, moves.get(moves.size() - 1).getAsJsonObject().get("moveType").getAsInt());
    }

    /** J35: placement must not be empty and keeps at most 16 characters */
    @Test
    public void setPlacement() {
        signIn(PROVIDER);
        Fragment mine = mine("SN10000001");
        // Entry 4 opens the placement dialog with ceContent and btnConfirm.
        menu(mine, 0, 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btnConfirm));
        assertEquals("请输入摆放位置", ShadowToast.getTextOfLatestToast());
        // Confirming an empty placement shows a toast and keeps the dialog open.
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.ceContent)).setText("二楼电梯口左侧靠窗位置第三排货架旁边");
        // The text entered is 18 characters long. Only the first 16 reach the row and the store,
        // ending at "货架".
        click(dialog.findViewById(R.id.btnConfirm));
        waitForToast("修改成功");
        waitFor(() -> rows(mine).getChildCount() == 1 && "二楼电梯口左侧靠窗位置第三排货架".equals(text(rows(mine).getChildAt(0), R.id.tvPos)));
        assertEquals("二楼电梯口左侧靠窗位置第三排货架", device("SN10000001").get("position").getAsString());
    }

    // ---- J36 ----

    /** J36: take back a partner's device; the confirm button sends even an empty password */
    @Test
    public void recyclePartnerDevice() {
        signIn(PROVIDER);
        // The roleType "partner" and sn extras open the partners' tab, tag "2", filtered to one
        // device.
        Fragment partners = regulate(new Intent(app, RegulateActivity.class).putExtra("sn", "SN10000004")
                .putExtra("roleType", "partner"), "2");
        waitForRow(partners, "SN10000004");
        // Entry 3 on a partner's device opens a dialog with dialog_input and btnConfirm.
        menu(partners, 0, 3);
        // Tapping confirm with the input empty still sends a request; the backend answers with the
        // wrong-password toast, and agentId stays 2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        waitForToast("支付密码错误");
        assertEquals(2, device("SN10000004").get("agentId").getAsInt());

        menu(partners, 0, 3);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input)).setText("123456");
        // No confirm tap follows the typing. The test expects the six typed digits alone to send
        // the recycle.
        waitForToast("回收成功");
        waitFor(() -> rows(partners).getChildCount() == 0);
        // The recycled device goes back to the provider, agentId 1, and leaves its merchant,
        // merchantId 0; the partner list is then empty.
        assertEquals(1, device("SN10000004").get("agentId").getAsInt());
        assertEquals(0, device("SN10000004").get("merchantId").getAsInt());
    }
}
