/*
 * Robolectric tests of the ad screens. Each test signs in, builds an activity, drives it with
 * clicks and typed text, and checks the rows and toasts it shows as well as what the shared
 * backend store holds afterwards. Activities that a screen starts are not run by Robolectric. The
 * tests read the started intent, build the next activity from it, and hand results back with
 * receiveResult. Helpers open the manager's tab fragments by tag, pick materials, and write
 * picture or sized files into the cache directory for uploads.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

import com.daimajia.slider.library.SliderLayout;
import com.elberel.sjdl.ui.ad.AdDeviceSelectActivity;
import com.elberel.sjdl.ui.ad.AdManagerActivity;
import com.elberel.sjdl.ui.ad.AdPublishActivity;
import com.elberel.sjdl.ui.ad.AdResourceSelectActivity;
import com.elberel.sjdl.ui.ad.AddAdActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

public class AdTest extends AppTestBase {

    private AdManagerActivity openManager() {
        signIn(PROVIDER);
        // setup() runs create, start and resume, so the manager's tab fragments exist when rows()
        // looks them up.
        return Robolectric.buildActivity(AdManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdManagerActivity.class).putExtra("TITLE", "广告推送")).setup().get();
    }

    /** the list of the manager's tab fragment with this tag, once it shows rows */
    private static RecyclerView rows(AdManagerActivity activity, String tag) {
        // Each tab is a fragment tagged "1", "2" or "3", and the tag chooses which tab's list is
        // read.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recyclerview);
        // Waits until each adapter item has a child view, so callers can index rows with
        // getChildAt. An empty list satisfies this at 0 == 0.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /** an item of the row's option popup */
    private static View menuItem(int index) {
        // The popup is read through the application shadow's latest popup window, so this is
        // always the most recently shown option menu.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // Waits until the item at this index has been laid out.
        waitFor(() -> menu.getChildCount() > index);
        return menu.getChildAt(index).findViewById(R.id.ll_itme_click);
    }

    /** J88: devices by type and SN, sub-devices, view the program, take it down */
    @Test
    public void adDevices() {
        AdManagerActivity activity = openManager();
        RecyclerView list = rows(activity, "1");
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("QR20000001", text(row, R.id.eqSn));
        assertEquals("门店展示", text(row, R.id.adName));
        row.findViewById(R.id.subEqBtn).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.subEqLayout).getVisibility());
        assertEquals("QR20000001-1 , QR20000001-2", text(row, R.id.subEq));

        // The same list is reused for the other device type, so the wait keys on the first row's
        // SN rather than on a row count.
        activity.findViewById(R.id.rbAdM).performClick();
        waitFor(() -> "AD10000001".equals(text(list.getChildAt(0), R.id.eqSn)));
        ((TextView) activity.findViewById(R.id.filter_edit)).setText("0002");
        // The filter text applies only when the search button is clicked; "0002" leaves AD10000002
        // as the single row.
        click(activity.findViewById(R.id.btn_scak));
        waitFor(() -> list.getChildCount() == 1 && "AD10000002".equals(text(list.getChildAt(0), R.id.eqSn)));
        // This row's option button is hidden, while the unfiltered first row below has one.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_ad_option).getVisibility());

        ((TextView) activity.findViewById(R.id.filter_edit)).setText("");
        click(activity.findViewById(R.id.btn_scak));
        waitFor(() -> list.getChildCount() == 2);
        // With the filter cleared, row 0 is AD10000001, the device whose program is viewed and
        // then taken down.
        View withProgram = list.getChildAt(0);
        withProgram.findViewById(R.id.btn_ad_option).performClick();
        menuItem(0).performClick();
        // The publish screen itself is not run; only the intent that item 0 started is checked for
        // the program id and view mode.
        Intent view = startedIntent();
        assertEquals(AdPublishActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("1", view.getStringExtra("id"));
        assertTrue(view.getBooleanExtra("viewMode", false));

        withProgram.findViewById(R.id.btn_ad_option).performClick();
        menuItem(1).performClick();
        // Confirming the take-down dialog sends the request; a programId of 0 in the store
        // afterwards means the device has no program.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitForToast("下架成功");
        assertEquals(0, backend.store().find("adDevices", "adSn", "AD10000001").get("programId").getAsInt());
    }

    /** J89: the program tab lists name, device type and device count; a program is deleted */
    @Test
    public void adPrograms() {
        AdManagerActivity activity = openManager();
        click(activity.findViewById(R.id.rb_ad));
        RecyclerView list = rows(activity, "2");
        View row = list.getChildAt(0);
        assertEquals("名称：春季促销", text(row, R.id.ad_name));
        assertEquals("适用设备：一体机", text(row, R.id.ad_type));
        assertEquals("已发布设备：1", text(row, R.id.ad_eq_num));
        // The second program's label differs from the first, so the label follows each program's
        // device type.
        assertEquals("适用设备：大码机", text(list.getChildAt(1), R.id.ad_type));

        click(row.findViewById(R.id.edit_ad));
        Intent edit = startedIntent();
        assertEquals(AddAdActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("id"));
        click(row.findViewById(R.id.ad_publish));
        assertEquals(AdPublishActivity.class.getName(), startedIntent().getComponent().getClassName());

        // Deleting program 1 removes it from the store and also clears programId on AD10000001,
        // which was showing it.
        click(row.findViewById(R.id.del_ad));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitForToast("删除成功");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, backend.store().byId("adPrograms", 1));
        assertEquals(0, backend.store().find("adDevices", "adSn", "AD10000001").get("programId").getAsInt());
    }

    /** the materials AdResourceSelectActivity hands back after checking the first n rows (0: all) */
    private static Intent pickMaterials(int n) {
        // Built without extras, unlike openMaterials, which uses the intent the program screen
        // sends.
        AdResourceSelectActivity picker = Robolectric.buildActivity(AdResourceSelectActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 0);
        // For n = 0 select_all checks every row; otherwise the first n rows are clicked and must
        // already be on screen.
        if (n == 0) click(picker.findViewById(R.id.select_all));
        for (int i = 0; i < n; i++) list.getChildAt(i).performClick();
        click(picker.findViewById(R.id.use_resource));
        // This is the result intent that use_resource sets; callers feed it to receiveResult.
        return shadowOf(picker).getResultIntent();
    }

    /**
     * All three fields are set on each call, so each validation below is tried with only one field
     * wrong.
     */
    private static void fill(AddAdActivity screen, String name, String validity, String interval) {
        ((TextView) screen.findViewById(R.id.ad_name)).setText(name);
        ((TextView) screen.findViewById(R.id.ad_validity_time)).setText(validity);
        ((TextView) screen.findViewById(R.id.ad_time)).setText(interval);
    }

    /** J90: a new program from the ad tab, with the checks that show a message and send nothing */
    @Test
    public void createProgram() {
        AdManagerActivity manager = openManager();
        click(manager.findViewById(R.id.rb_ad));
        rows(manager, "2");
        click(manager.findViewById(R.id.add_new_ad));
        // The add button's started intent is used to build the form, just as the manager would
        // launch it.
        AddAdActivity screen = Robolectric.buildActivity(AddAdActivity.class, startedIntent()).setup().get();
        // With no materials chosen the save is refused before any field is checked.
        click(screen.findViewById(R.id.save_ad));
        assertEquals("请选择素材", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.resource_add));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AdResourceSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The result is delivered against the form's own request intent, so it reaches the form as
        // if the picker had returned.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, pickMaterials(2));
        RecyclerView chosen = screen.findViewById(R.id.selected_ad);
        waitFor(() -> chosen.getChildCount() == 2);

        // A name of a single space counts as empty.
        fill(screen, " ", "30", "5");
        click(screen.findViewById(R.id.save_ad));
        assertEquals("请输入节目名称", ShadowToast.getTextOfLatestToast());
        fill(screen, "夏日特惠", "", "5");
        click(screen.findViewById(R.id.save_ad));
        assertEquals("请输入有效时间", ShadowToast.getTextOfLatestToast());
        fill(screen, "夏日特惠", "30", "");
        click(screen.findViewById(R.id.save_ad));
        assertEquals("请输入图片间隔", ShadowToast.getTextOfLatestToast());
        // The store still has only its 2 programs, so none of the refused saves sent a request.
        assertEquals(2, backend.store().list("adPrograms").size());

        fill(screen, "夏日特惠", "30", "8");
        ((Spinner) screen.findViewById(R.id.ad_eq_type)).setSelection(1);
        click(screen.findViewById(R.id.save_ad));
        waitForToast("保存成功");
        assertTrue(screen.isFinishing());
        JsonObject program = backend.store().find("adPrograms", "programName", "夏日特惠");
        assertEquals(2, program.get("eqType").getAsInt());
        assertEquals(30, program.get("days").getAsInt());
        assertEquals(8, program.get("intervalTime").getAsInt());
        // Materials 1 and 2, the picker's first two rows, are stored in the order they were
        // picked.
        assertEquals("[1,2]", program.get("matterIds").toString());
    }

    /** J90 edit: the program's values are shown, a material already in it is not added twice,
     * saving changes that program; more than 10 materials are refused */
    @Test
    public void editProgram() {
        signIn(PROVIDER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAdActivity.class).putExtra("id", "1");
        AddAdActivity screen = Robolectric.buildActivity(AddAdActivity.class, intent).setup().get();
        EditText name = screen.findViewById(R.id.ad_name);
        // The form is filled asynchronously from the program's data, so the test waits on the name
        // before reading other fields.
        waitFor(() -> "春季促销".equals(name.getText().toString()));
        assertEquals("节目编辑", text(screen.getWindow().getDecorView(), R.id.text_title));
        assertEquals("30", text(screen.getWindow().getDecorView(), R.id.ad_validity_time));
        assertEquals(0, ((Spinner) screen.findViewById(R.id.ad_eq_type)).getSelectedItemPosition());
        RecyclerView chosen = screen.findViewById(R.id.selected_ad);
        waitFor(() -> chosen.getChildCount() == 2);

        // Adds 9 materials (m4 to m12) to the store, so the picker lists 12.
        for (int i = 4; i <= 12; i++) {
            JsonObject matter = new JsonObject();
            matter.addProperty("agentId", 1);
            matter.addProperty("matterName", "m" + i);
            matter.addProperty("matterType", 0);
            backend.store().add("adMatters", matter);
        }
        click(screen.findViewById(R.id.resource_add));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickMaterials(0));
        // 2 materials already in the program plus 12 picked, minus the 2 duplicates, gives 12;
        // picking an existing material does not add it again.
        waitFor(() -> chosen.getAdapter().getItemCount() == 12);
        click(screen.findViewById(R.id.save_ad));
        // 12 materials exceed the limit of 10, so the save is refused with a toast.
        assertEquals("单个节目图片素材不能超过10张", ShadowToast.getTextOfLatestToast());

        // Ten deletions at index 2 take the list from 12 to 2 items, keeping materials 1 and 2.
        // The second wait condition makes sure a row 2 exists before the next click, and that none
        // is left after the last one.
        for (int left = 11; left >= 2; left--) {
            click(chosen.getChildAt(2).findViewById(R.id.del));
            int count = left;
            waitFor(() -> chosen.getAdapter().getItemCount() == count && chosen.getChildCount() > 2 == count > 2);
        }
        name.setText("春季促销2");
        click(screen.findViewById(R.id.save_ad));
        waitForToast("保存成功");
        // The count stays at 2, so saving changed program 1 rather than adding a program.
        assertEquals(2, backend.store().list("adPrograms").size());
        assertEquals("春季促销2", backend.store().byId("adPrograms", 1).get("programName").getAsString());
        assertEquals("[1,2]", backend.store().byId("adPrograms", 1).get("matterIds").toString());
    }

    /** J93: the showcase slider cycles through its three pictures */
    @Test
    public void showcaseBanner() {
        AdManagerActivity activity = openManager();
        click(activity.findViewById(R.id.rb_ad_publish));
        // The slider is in the fragment of the third tab.
        SliderLayout slider = activity.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.ad_slider);
        Set<String> urls = new LinkedHashSet<>();
        // Four steps over three pictures wrap around once, and the set keeps only distinct URLs,
        // so a size of 3 shows the slider cycles through exactly three pictures.
        for (int i = 0; i < 4; i++) {
            urls.add(slider.getCurrentSlider().getUrl());
            slider.moveNextPosition(false);
        }
        assertEquals(3, urls.size());
        assertTrue(urls.iterator().next().startsWith("https://img.zcool.cn/"));
    }

    /** the materials screen as the program screen opens it */
    private AdResourceSelectActivity openMaterials() {
        signIn(PROVIDER);
        // The program screen is opened without an id, and its resource_add intent opens the picker
        // just as a new program would.
        AddAdActivity program = Robolectric.buildActivity(AddAdActivity.class).setup().get();
        click(program.findViewById(R.id.resource_add));
        Intent intent = shadowOf(program).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AdResourceSelectActivity.class, intent).setup().get();
    }

    /** picks a file in the system picker the add button opens */
    private static void pickFile(AdResourceSelectActivity screen, File file) {
        click(screen.findViewById(R.id.add_new_resource));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The system picker is answered with a file Uri, as if the user had chosen that file.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** a picture of random dots (so it compresses badly), side x side pixels */
    private static File picture(String name, int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) image.setRGB(x, y, random.nextInt());
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives a file of exactly size bytes. Only its size and extension matter to
            // the screen.
            out.setLength(size);
        }
        return file;
    }

    /** J91: the quota, then uploads: a picture, a large picture (compressed), a video with its
     * cover; a video of 20 MB and a file of another kind are refused without a request */
    @Test
    public void uploadMaterials() throws Exception {
        // External storage is marked mounted before the screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AdResourceSelectActivity screen = openMaterials();
        // The store holds 3 materials, so the quota toast reports 10 − 3 = 7 remaining.
        waitForToast("您总可上传素材数量为：10\n您剩余可上传素材个数为：7");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("春季海报.png", text(list.getChildAt(0), R.id.mat_name));

        File picture = picture("shop.png", 40);
        pickFile(screen, picture);
        waitFor(() -> list.getChildCount() == 4);
        JsonObject saved = backend.store().find("adMatters", "matterName", "shop.png");
        assertEquals(0, saved.get("matterType").getAsInt());
        // The downloaded upload has the same byte length as the file, so this small picture is
        // sent unchanged.
        assertEquals(picture.length(), new URL(saved.get("matterUrl").getAsString()).openStream().readAllBytes().length);

        File poster = picture("poster.png", 700);
        assertTrue(poster.length() > 512000);
        pickFile(screen, poster);
        waitFor(() -> list.getChildCount() == 5);
        // The large picture is stored under a .jpg name and below the 512000 bound, so it was
        // recompressed before upload.
        assertTrue(backend.store().find("adMatters", "matterName", "poster.jpg").get("matterSize").getAsInt() < 512000);

        File video = file("clip.mp4", 1024);
        // The shadow retriever returns this 16×9 frame for the video path at time 1; the screen
        // uses it as the video's cover.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        pickFile(screen, video);
        waitFor(() -> list.getChildCount() == 6);
        JsonObject clip = backend.store().find("adMatters", "matterName", "clip.mp4");
        assertEquals(1, clip.get("matterType").getAsInt());
        assertTrue(clip.get("matterCoverUrl").getAsString().endsWith(".jpg"));
        // Only the video row, the sixth, shows the video mark.
        assertEquals(View.VISIBLE, list.getChildAt(5).findViewById(R.id.isVideo).getVisibility());

        // The zero-filled video is refused on size alone, the text file on its kind.
        pickFile(screen, file("big.mp4", 20971520));
        assertEquals("文件过大", ShadowToast.getTextOfLatestToast());
        pickFile(screen, file("notes.txt", 10));
        assertEquals("文件不符", ShadowToast.getTextOfLatestToast());
        // Still 6 materials (3 in the store plus 3 uploads), so neither refused file was uploaded.
        assertEquals(6, backend.store().list("adMatters").size());
    }

    /** J91: delete checked materials; "use" needs a checked one; no picker once the quota is used */
    @Test
    public void materialRules() {
        AdResourceSelectActivity screen = openMaterials();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 3);
        click(screen.findViewById(R.id.use_resource));
        assertEquals("请选择素材", ShadowToast.getTextOfLatestToast());
        // Without a checked row, "use" only shows a toast and sets no result.
        assertEquals(null, shadowOf(screen).getResultIntent());

        list.getChildAt(1).performClick();
        click(screen.findViewById(R.id.del_resource));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(null, backend.store().byId("adMatters", 2));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The total is lowered to 2 while 2 materials remain, leaving none to upload. A fresh
        // screen is built so the quota is read again.
        backend.store().section("adQuota").addProperty("matterTotalNumber", 2);
        screen = Robolectric.buildActivity(AdResourceSelectActivity.class).setup().get();
        waitFor(() -> ShadowToast.showedToast("抱歉，您可上传的素材次数已用完，请删除素材再重新添加"));
        click(screen.findViewById(R.id.add_new_resource));
        // Once the quota is used up, the add button starts no picker.
        assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
    }

    private static AdPublishActivity openPublish(Intent intent) {
        return Robolectric.buildActivity(AdPublishActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), AdPublishActivity.class)).setup().get();
    }

    /** J92: publish a program to chosen devices with a volume; devices must be chosen */
    @Test
    public void publishProgram() {
        signIn(PROVIDER);
        AdPublishActivity screen = openPublish(new Intent().putExtra("id", "1"));
        // A notice dialog appears on opening; only part of its message is checked.
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("凌晨3点"));
        View window = screen.getWindow().getDecorView();
        waitFor(() -> "春季促销".equals(text(window, R.id.ad_name)));
        assertEquals("一体机", text(window, R.id.ad_eq_type));
        assertEquals("50%", text(window, R.id.progress));
        click(screen.findViewById(R.id.save_ad));
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.btn_select_eq));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The device picker receives the program's type as "1", matching spinner position 0 on the
        // program form.
        assertEquals("1", pick.intent.getStringExtra("eqType"));
        AdDeviceSelectActivity devices = Robolectric.buildActivity(AdDeviceSelectActivity.class, pick.intent).setup().get();
        RecyclerView list = devices.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        click(devices.findViewById(R.id.bt_confirm));
        // Confirming with nothing checked is refused. After row 1 is checked, the count reads 1
        // and the result's "sns" holds that device's SN.
        assertEquals("请添选择设备", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).findViewById(R.id.ll_itme_click).performClick();
        assertEquals("1", text(devices.getWindow().getDecorView(), R.id.tvCheNumber));
        click(devices.findViewById(R.id.bt_confirm));
        Intent chosen = shadowOf(devices).getResultIntent();
        assertEquals("AD10000002", chosen.getStringExtra("sns"));

        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        ((SeekBar) screen.findViewById(R.id.volume)).setProgress(70);
        click(screen.findViewById(R.id.save_ad));
        waitForToast("发布成功");
        JsonObject device = backend.store().find("adDevices", "adSn", "AD10000002");
        assertEquals(1, device.get("programId").getAsInt());
        assertEquals(70, device.get("sound").getAsInt());
    }

    /** J92: the device tab's view-only mode; a missing program id closes the screen */
    @Test
    public void viewProgramOnly() {
        signIn(PROVIDER);
        // viewMode hides the device section and the save button and disables the volume bar.
        AdPublishActivity screen = openPublish(new Intent().putExtra("id", "2").putExtra("viewMode", true));
        View window = screen.getWindow().getDecorView();
        waitFor(() -> "门店展示".equals(text(window, R.id.ad_name)));
        assertEquals("节目信息", text(window, R.id.text_title));
        assertEquals(View.GONE, screen.findViewById(R.id.eqLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.save_ad).getVisibility());
        assertEquals(false, screen.findViewById(R.id.volume).isEnabled());
        SliderLayout slider = screen.findViewById(R.id.ad_slider);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("/files/ad-seed-3.png"));

        // With no id extra, the screen shows a toast and finishes.
        screen = openPublish(new Intent());
        assertEquals("节目信息异常", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
