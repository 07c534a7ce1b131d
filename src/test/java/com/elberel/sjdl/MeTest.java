/*
 * Covers the Me tab and the account screens reached from it. Each test signs in one of the base
 * class's accounts (PROVIDER, PARTNER or NEW_AGENT) and drives one screen at a time. Screens are
 * opened directly with open, or reached by pressing a row and taking the resulting intent with
 * follow or started, so a test can check which screen a click opened before building it. press
 * clears old toasts and runs the main looper, so checks made on the device can be asserted right
 * after a click, while server answers are awaited with waitForToast or waitFor. Results are read
 * from widgets, the static AppConfig session fields and the backend's agent records, which are
 * looked up by phone.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.fragment.FragmentUser;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.InviteAgencyOrPartnerActivity;
import com.elberel.sjdl.ui.autonym.AutonymOneActivity;
import com.elberel.sjdl.ui.autonym.AutonymTowActivity;
import com.elberel.sjdl.ui.user.AutonymDetailActivity;
import com.elberel.sjdl.ui.user.AutonymNewPhoneOneActivity;
import com.elberel.sjdl.ui.user.AutonymNewPhoneTowActivity;
import com.elberel.sjdl.ui.user.SettingActivity;
import com.elberel.sjdl.ui.user.SysActivity;
import com.elberel.sjdl.ui.user.UserDetailsActivity;
import com.elberel.sjdl.ui.user.UserEditNameActivity;
import com.elberel.sjdl.ui.user.UserEditPayOneActivity;
import com.elberel.sjdl.ui.user.UserEditPayPwdTowActivity;
import com.elberel.sjdl.ui.user.UserEditPayPwdTreeActivity;
import com.elberel.sjdl.ui.user.UserEditPhoneActivity;
import com.elberel.sjdl.ui.user.UserEditPhoneTowActivity;
import com.elberel.sjdl.ui.user.UserEditPwdActivity;
import com.elberel.sjdl.ui.user.UserRelationActivity;
import com.elberel.sjdl.ui.user.UserServiceActivity;
import com.elberel.sjdl.utils.SPUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Me tab and account settings (J3, J11-J24). */
public class MeTest extends AppTestBase {

    /**
     * Set before each test; it is the context used for preferences, permissions, the clipboard and
     * the cache directory.
     */
    private Application app;
    /**
     * The controller of the last MainActivity built by openMeTab, kept so a test can pause and
     * resume it to make the Me tab refresh.
     */
    private ActivityController<MainActivity> mainController;

    /**
     * Marks the agreement as accepted before every test, so a MainActivity start does not stop at
     * the agreement dialog.
     */
    @Before
    public void agreed() {
        app = RuntimeEnvironment.getApplication();
        SPUtils.putBoolean(app, "CHECK_AGREEMENT", true);
    }

    // ---- helpers ----

    private JsonObject agent(String phone) {
        // Reads the agent record from the backend store, matched on its cellphone field; tests use
        // it to see what a screen actually saved.
        return backend.store().find("agents", "cellphone", phone);
    }

    /**
     * Builds the screen from a bare intent made by the base class, for screens a test enters
     * directly instead of through a click.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return start(type, intent(type));
    }

    /** clicks a view after dropping earlier toasts, so a toast seen next is this click's */
    private static void press(View view) {
        // settle runs first so that work left over from earlier steps, and its toasts, finishes
        // before the reset. Idling the main looper afterwards runs whatever the click posted, so
        // any toast from a check on the device has been shown by the time press returns.
        settle();
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /** logs in with the app's password login; the answer's code */
    private static int login(String phone, String password) {
        // A one-element array lets the anonymous callback, which can only capture effectively
        // final locals, hand back the code; success and failure both record it.
        String[] code = new String[1];
        BigHttpUtils.getBigHttpUtils().loginByPwd(RuntimeEnvironment.getApplication(), "login", password, phone,
                new HttpRequestCallback() {
                    @Override
                    public void onResponse(String response, String c, String tag) {
                        code[0] = c;
                    }

                    @Override
                    public void onFailure(String msg, String c, String tag) {
                        code[0] = c;
                    }
                });
        // The call answers asynchronously, so the test polls until a code is set; parseInt then
        // gives the number that tests compare with 200 or 500.
        waitFor(() -> code[0] != null);
        return Integer.parseInt(code[0]);
    }

    /** signs in, starts MainActivity and shows the Me tab once its refresh has arrived */
    private FragmentUser openMeTab(String phone) {
        signIn(phone);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Clicking the bottom-navigation item shows the fragment tagged user; idling the looper
        // lets that fragment transaction run before the fragment is looked up.
        main.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentUser user = (FragmentUser) main.getSupportFragmentManager().findFragmentByTag("user");
        TextView bonus = user.getView().findViewById(R.id.tv_equipment_bonus);
        // The share ratio only ends in a percent sign once the refresh has filled it in, so the
        // wait also signals that the profile has loaded.
        waitFor(() -> bonus.getText().toString().endsWith("%"));
        // drop what MainActivity started itself (its permission request)
        while (startedIntent() != null) {
        }
        // The drain loop above ends only because each startedIntent call takes one intent off the
        // queue; once it is empty, later calls in a test see only what that test's own presses
        // started.
        return user;
    }

    // ---- J3 ----

    @Test
    public void newAgentCompletesProfileOnFirstLogin() {
        // NEW_AGENT has no completed profile, so MainActivity raises a dialog that cannot be
        // cancelled and whose positive button leads to the completion screen.
        signIn(NEW_AGENT);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("首次登陆需要完善个人信息"));
        assertFalse(shadowOf(dialog).isCancelable());
        press(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        AutonymTowActivity tow = follow(AutonymTowActivity.class);
        // The back control is hidden and the phone is filled in from the session.
        assertEquals(View.GONE, tow.findViewById(R.id.backward).getVisibility());
        assertEquals(NEW_AGENT, text(tow, R.id.tvPhone));

        // The confirm checks run in order: real name, then SMS code, then login password format;
        // new_pass fails the format and newpass1 passes.
        press(tow, R.id.btn_confirm);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(tow, R.id.ceName, "王五");
        type(tow, R.id.ceIdentity, "110101199001011237");
        press(tow, R.id.btn_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        press(tow, R.id.btnGetCode);
        waitForToast("验证码发送成功");
        type(tow, R.id.ceCode, smsCode(NEW_AGENT));
        type(tow, R.id.ceLoginPwd, "new_pass");
        type(tow, R.id.cePayPwd, "654321");
        press(tow, R.id.btn_confirm);
        assertEquals(app.getString(R.string.login_psw_hint), ShadowToast.getTextOfLatestToast());
        type(tow, R.id.ceLoginPwd, "newpass1");
        press(tow, R.id.btn_confirm);
        waitForToast("修改成功!");
        assertTrue(tow.isFinishing());
        // The backend record now shows the ID verified and holds the card number and pay password
        // as typed, and the new login password works.
        JsonObject agent = agent(NEW_AGENT);
        assertEquals("1", agent.get("isIdAuth").getAsString());
        assertEquals("110101199001011237", agent.get("cardNum").getAsString());
        assertEquals("654321", agent.get("payPassword").getAsString());
        assertEquals(200, login(NEW_AGENT, "newpass1"));

        // back on the main screen the refresh reports the profile complete: no dialog again
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Blanking ISIDAUTH before the pause and resume means the wait can only end once a fresh
        // refresh has set it back to 1; the unchanged dialog count then shows that no completion
        // dialog appeared again.
        AppConfig.ISIDAUTH = "";
        main.pause().resume();
        waitFor(() -> "1".equals(AppConfig.ISIDAUTH) && "1".equals(AppConfig.PAYPWDFLAG));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // AutonymOneActivity (never started by the app): name and ID, then the same completion screen
        AutonymOneActivity one = open(AutonymOneActivity.class);
        press(one, R.id.btn_confirm);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(one, R.id.ceName, "王五");
        type(one, R.id.ceIdentity, "110101199001011237");
        press(one, R.id.btn_confirm);
        // AutonymOneActivity passes the typed name on as the name extra of the completion screen's
        // intent.
        assertEquals("王五", started(AutonymTowActivity.class).getStringExtra("name"));

        // a name and ID number already on record are shown locked, the ID starred
        signIn(PROVIDER);
        // PROVIDER's 18-digit ID shows its first four and last four digits with ten stars between,
        // and the name field is disabled.
        AutonymTowActivity known = open(AutonymTowActivity.class);
        assertEquals("1101**********1234", text(known, R.id.ceIdentity));
        assertFalse(known.findViewById(R.id.ceName).isEnabled());
    }

    // ---- J11 ----

    @Test
    public void meTabShowsProfileCardAndShareRatios() {
        // openMeTab has waited for the refresh, so these values come from PROVIDER's backend
        // record: nickname, account type and both share ratios.
        View v = openMeTab(PROVIDER).getView();
        assertEquals("张三", ((TextView) v.findViewById(R.id.tvNeckName)).getText().toString());
        assertEquals("服务商", ((TextView) v.findViewById(R.id.tvUserType)).getText().toString());
        assertEquals("30%", ((TextView) v.findViewById(R.id.tv_equipment_bonus)).getText().toString());
        assertEquals("20%", ((TextView) v.findViewById(R.id.tv_line_bonus)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_itme_click3).getVisibility());
        // the feedback row (J21) stays hidden
        assertEquals(View.GONE, v.findViewById(R.id.ll_itme_click).getVisibility());

        // a partner sees its own ratios and no invite rows
        v = openMeTab(PARTNER).getView();
        assertEquals("合伙人", ((TextView) v.findViewById(R.id.tvUserType)).getText().toString());
        assertEquals("15%", ((TextView) v.findViewById(R.id.tv_equipment_bonus)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.ll_itme_click3).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_itme_click4).getVisibility());
    }

    // ---- J12 ----

    @Test
    public void incomePushSwitchIsKeptByTheBackend() {
        // The switch starts checked for PROVIDER; each press toggles it, and the backend's
        // pushButton follows from 1 to 0 and back to 1, confirmed by the server's toast.
        Switch push = openMeTab(PROVIDER).getView().findViewById(R.id.sw_benefit_remind_push);
        assertTrue(push.isChecked());
        press(push);
        waitForToast("关闭成功");
        assertEquals(0, agent(PROVIDER).get("pushButton").getAsInt());
        press(push);
        waitForToast("开启成功");
        assertEquals(1, agent(PROVIDER).get("pushButton").getAsInt());
    }

    // ---- J13 ----

    @Test
    public void accountDetailsShowTheProfileAndOpenTheEditScreens() {
        FragmentUser user = openMeTab(PROVIDER);
        // The details screen is reached from the Me tab row. rows and screens are parallel arrays,
        // and each press must have started the matching screen, taken with started.
        press(user.getView().findViewById(R.id.lldetails));
        UserDetailsActivity details = follow(UserDetailsActivity.class);
        assertEquals("张三", text(details, R.id.tvName));
        assertEquals(PROVIDER, text(details, R.id.tvPhoen));
        assertEquals("2023-03-01 09:30:00", text(details, R.id.tvTime));
        assertEquals("张三", text(details, R.id.tvAutonym));
        int[] rows = {R.id.llName, R.id.llPhoen, R.id.llLoginPwd, R.id.llPayPwd, R.id.llAutonym};
        Class<?>[] screens = {UserEditNameActivity.class, UserEditPhoneActivity.class, UserEditPwdActivity.class,
                UserEditPayOneActivity.class, AutonymDetailActivity.class};
        for (int i = 0; i < rows.length; i++) {
            press(details, rows[i]);
            started(screens[i]);
        }
    }

    // ---- J14 ----

    @Test
    public void newNicknameAppearsOnTheMeTab() {
        FragmentUser user = openMeTab(PROVIDER);
        UserEditNameActivity edit = open(UserEditNameActivity.class);
        // An empty nickname is refused on the device; a filled one is sent, the screen closes and
        // the backend keeps the new value.
        press(edit, R.id.btn_title_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.filter_edit, "小张");
        press(edit, R.id.btn_title_right);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("小张", agent(PROVIDER).get("nickname").getAsString());
        // Pausing and resuming the kept MainActivity makes the Me tab reload, and the new nickname
        // appears once that refresh arrives.
        mainController.pause().resume();
        TextView nick = user.getView().findViewById(R.id.tvNeckName);
        waitFor(() -> "小张".equals(nick.getText().toString()));
    }

    // ---- J15 ----

    @Test
    public void loginPasswordChangedBySmsLogsIn() {
        signIn(PROVIDER);
        UserEditPwdActivity edit = open(UserEditPwdActivity.class);
        assertEquals(PROVIDER, text(edit, R.id.tvPhone));
        // Checks come in order: empty password, then format (abc_12 fails, xyz789 passes), then
        // empty code.
        press(edit, R.id.btn_confirm);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ceNewPwd, "abc_12");
        press(edit, R.id.btn_confirm);
        assertEquals(app.getString(R.string.login_psw_hint), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ceNewPwd, "xyz789");
        press(edit, R.id.btn_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // the code button counts down 180 s, then can be used again
        Button getCode = edit.findViewById(R.id.btnGetCode);
        // After sending, the button is disabled and already reads 179 seconds. It is still
        // disabled 170 s later; after 185 s in total the 180 s count has run out and the label is
        // back.
        press(getCode);
        waitForToast("验证码发送成功");
        assertFalse(getCode.isEnabled());
        assertEquals("179秒后重新获取", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(170));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(getCode.isEnabled());
        assertEquals("获取", getCode.getText().toString());

        // a wrong code keeps the user on the screen; the right one changes the password
        type(edit, R.id.ceCode, "000000x");
        press(edit, R.id.btn_confirm);
        waitForToast("验证码错误");
        assertFalse(edit.isFinishing());
        type(edit, R.id.ceCode, smsCode(PROVIDER));
        press(edit, R.id.btn_confirm);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals(200, login(PROVIDER, "xyz789"));
        assertEquals(500, login(PROVIDER, PASSWORD));

        // a code request that fails (no network) gives the button back
        edit = open(UserEditPwdActivity.class);
        // The backend stops only after this screen has opened, so the code request is the call
        // that fails.
        backend.stop();
        Button again = edit.findViewById(R.id.btnGetCode);
        press(again);
        waitFor(() -> again.isEnabled());
        assertEquals("获取", again.getText().toString());
    }

    // ---- J16 ----

    @Test
    public void payPasswordChangesInThreeStepsCarryingTheToken() {
        signIn(PROVIDER);
        UserEditPayOneActivity one = open(UserEditPayOneActivity.class);
        assertEquals(PROVIDER, text(one, R.id.tv_phone));
        // Step one needs the SMS code; a good one closes it and starts step two, which is taken
        // with follow.
        press(one, R.id.btn_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        press(one, R.id.btnGetCode);
        waitForToast("验证码发送成功");
        type(one, R.id.ceCode, smsCode(PROVIDER));
        press(one, R.id.btn_confirm);
        waitForToast("验证成功!");
        assertTrue(one.isFinishing());

        UserEditPayPwdTowActivity tow = follow(UserEditPayPwdTowActivity.class);
        type(tow, R.id.ceName, "张三");
        press(tow, R.id.btn_confirm);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // The wrong ID number passes the checks on the device, but the server refuses it and the
        // screen stays; the matching one moves on to step three.
        type(tow, R.id.ceIdentity, "110101199003070000");
        press(tow, R.id.btn_confirm);
        waitForToast("姓名或身份证号不正确");
        assertFalse(tow.isFinishing());
        type(tow, R.id.ceIdentity, "110101199003071234");
        press(tow, R.id.btn_confirm);
        waitForToast("验证成功!");
        UserEditPayPwdTreeActivity tree = follow(UserEditPayPwdTreeActivity.class);
        type(tree, R.id.cePwd1, "112233");
        press(tree, R.id.btn_confirm);
        // An empty confirmation is caught on the device before any request.
        assertEquals("请确认新支付密码", ShadowToast.getTextOfLatestToast());
        // no client-side equality check: the backend refuses and the user stays
        type(tree, R.id.cePed2, "445566");
        press(tree, R.id.btn_confirm);
        waitForToast("两次输入的支付密码不一致");
        assertFalse(tree.isFinishing());
        type(tree, R.id.cePed2, "112233");
        press(tree, R.id.btn_confirm);
        waitForToast("修改成功");
        assertTrue(tree.isFinishing());
        assertEquals("112233", agent(PROVIDER).get("payPassword").getAsString());
    }

    // ---- J17 ----

    @Test
    public void phoneChangedWithCodesToOldAndNewPhone() {
        signIn(PROVIDER);
        UserEditPhoneActivity one = open(UserEditPhoneActivity.class);
        // Step one verifies the old phone with its own SMS code before step two opens.
        press(one, R.id.btn_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        press(one, R.id.btnGetCode);
        waitForToast("验证码发送成功");
        type(one, R.id.ceCode, smsCode(PROVIDER));
        press(one, R.id.btn_confirm);
        waitForToast("验证成功!");

        UserEditPhoneTowActivity tow = follow(UserEditPhoneTowActivity.class);
        // Asking for a code with no phone typed is refused at once, before any request.
        press(tow, R.id.btnGetCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // a phone that already has an account is refused
        type(tow, R.id.cePhone, PARTNER);
        // Any code will do here: the refusal asserted next is the toast for a phone that already
        // has an account.
        type(tow, R.id.ceCode, "123456");
        press(tow, R.id.btn_confirm);
        waitForToast("该手机号已注册");
        type(tow, R.id.cePhone, "13900009999");
        press(tow, R.id.btnGetCode);
        waitForToast("验证码发送成功");
        type(tow, R.id.ceCode, smsCode("13900009999"));
        press(tow, R.id.btn_confirm);
        waitForToast("修改成功!");
        assertTrue(tow.isFinishing());
        // Success updates the session phone and the backend login: the new phone signs in with the
        // old password and the old phone no longer does.
        assertEquals("13900009999", AppConfig.LOGINPHONE);
        assertEquals(200, login("13900009999", PASSWORD));
        assertEquals(500, login(PROVIDER, PASSWORD));
    }

    // ---- J18 ----

    @Test
    public void phoneChangedByRealNameCheckClosesTheChain() {
        signIn(PROVIDER);
        UserEditPhoneActivity phone = open(UserEditPhoneActivity.class);
        // tvNewPhone leads to the real-name route instead of an old-phone code; started returns
        // the intent so the result can later be paired with it.
        press(phone, R.id.tvNewPhone);
        Intent toOne = started(AutonymNewPhoneOneActivity.class);
        AutonymNewPhoneOneActivity one = start(AutonymNewPhoneOneActivity.class, toOne);
        press(one, R.id.btn_confirm);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(one, R.id.ceName, "李四");
        type(one, R.id.ceIdentity, "110101199003071234");
        // A wrong name with the right ID is refused by the server; with the correct name the next
        // screen starts only after the answer, so that start is awaited.
        press(one, R.id.btn_confirm);
        waitForToast("姓名或身份证号不正确");
        type(one, R.id.ceName, "张三");
        press(one, R.id.btn_confirm);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toTow = started(AutonymNewPhoneTowActivity.class);

        AutonymNewPhoneTowActivity tow = start(AutonymNewPhoneTowActivity.class, toTow);
        type(tow, R.id.cePhone, "13900008888");
        press(tow, R.id.btn_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        press(tow, R.id.btnGetCode);
        waitForToast("验证码发送成功");
        type(tow, R.id.ceCode, smsCode("13900008888"));
        press(tow, R.id.btn_confirm);
        waitForToast("修改成功!");
        // Step two sets RESULT_OK for its caller, and the backend record can now be found under
        // the new phone.
        assertEquals(Activity.RESULT_OK, shadowOf(tow).getResultCode());
        assertEquals("13900008888", agent("13900008888").get("cellphone").getAsString());
        assertEquals("13900008888", AppConfig.LOGINPHONE);

        // the OK result closes step one and the change-phone screen
        shadowOf(one).receiveResult(toTow, Activity.RESULT_OK, null);
        assertTrue(one.isFinishing());
        shadowOf(phone).receiveResult(toOne, Activity.RESULT_OK, null);
        assertTrue(phone.isFinishing());
    }

    // ---- J19 ----

    @Test
    public void realNameInfoShowsNameAndMaskedId() {
        signIn(PROVIDER);
        AutonymDetailActivity detail = open(AutonymDetailActivity.class);
        assertEquals("张三", text(detail, R.id.tv_credit_card_name));
        assertEquals("1101**********1234", text(detail, R.id.tv_credit_card_account));
    }

    // ---- J20 ----

    @Test
    public void customerServiceDialsAndCopiesIds() {
        FragmentUser user = openMeTab(PROVIDER);
        press(user.getView().findViewById(R.id.ll_itme_click2));
        UserServiceActivity service = follow(UserServiceActivity.class);
        // CALL_PHONE is granted before the press; the intent that follows is ACTION_DIAL with a
        // tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        press(service, R.id.tvCallPhone);
        Intent dial = startedIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        press(service, R.id.tvWX);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The older android.text.ClipboardManager is read. Each copy replaces the clip, so after
        // the QQ press it holds the QQ number.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12345678900", clipboard.getText().toString());
        press(service, R.id.tvQQ);
        assertEquals("123456789", clipboard.getText().toString());
    }

    // ---- J21 ----

    @Test
    public void feedbackScreenAsksForContent() {
        // Opened directly because the feedback row on the Me tab stays hidden; an empty submission
        // is refused on the device.
        UserRelationActivity feedback = open(UserRelationActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.text_title));
        press(feedback, R.id.btn_confirm);
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
    }

    // ---- J22 ----

    @Test
    public void clearCacheEmptiesTheCacheDirsAndShowsTheVersion() throws Exception {
        // A 2048-byte file in a subfolder of the cache directory gives the size shown in settings:
        // 2048 / 1024 = 2.00KB.
        File cached = new File(app.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        signIn(PROVIDER);
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("1.0", text(settings, R.id.tv_app_version));
        assertEquals("2.00KB", text(settings, R.id.tvTime));
        press(settings, R.id.llCache);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要清除缓存吗?", shadowOf(confirm).getMessage().toString());
        press(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // After confirming, the size reads 0K and the file is gone, while the cache directory
        // itself remains.
        assertEquals("0K", text(settings, R.id.tvTime));
        assertFalse(cached.exists());
        assertTrue(app.getCacheDir().exists());
    }

    // ---- J23 ----

    @Test
    public void settingsOpenTheSystemPermissionPage() {
        signIn(PROVIDER);
        SettingActivity settings = open(SettingActivity.class);
        // The three edit rows are checked like the detail rows; then the permission row opens
        // SysActivity, whose button opens the system app-details page for this package.
        int[] rows = {R.id.llEditLoginPwd, R.id.llEditPayPwd, R.id.llEditPhone};
        Class<?>[] screens = {UserEditPwdActivity.class, UserEditPayOneActivity.class, UserEditPhoneActivity.class};
        for (int i = 0; i < rows.length; i++) {
            press(settings, rows[i]);
            started(screens[i]);
        }
        press(settings, R.id.sysPermission);
        SysActivity sys = follow(SysActivity.class);
        press(sys, R.id.phone_right_set);
        Intent intent = startedIntent();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.elberel.sjdl", intent.getDataString());
    }

    // ---- J24 ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the PNG poster decoded, a real JPEG written
    public void invitePosterShowsSharesAndSaves() throws Exception {
        FragmentUser user = openMeTab(PROVIDER);
        // The invite row passes the account type in the type extra, and the screen builds its
        // title from it.
        press(user.getView().findViewById(R.id.ll_itme_click4));
        Intent intent = started(InviteAgencyOrPartnerActivity.class);
        assertEquals("服务商", intent.getStringExtra("type"));
        InviteAgencyOrPartnerActivity invite = start(InviteAgencyOrPartnerActivity.class, intent);
        assertEquals("邀请服务商", text(invite, R.id.text_title));
        ImageView poster = invite.findViewById(R.id.iv_invite);
        // A GlideBitmapDrawable on the image view shows that the poster has been loaded and
        // decoded; the backend's upload directory holds the PNG under its expected name.
        waitFor(() -> poster.getDrawable() instanceof GlideBitmapDrawable);
        assertTrue(Files.exists(backend.store().uploadDir().resolve("invite-1-1.png")));

        // share: the WeChat SDK finds no WeChat app, so nothing is started
        press(invite, R.id.tv_share);
        assertNull(startedIntent());

        // save: a second tap within a second is ignored; later it writes the JPEG
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // mkdirs returning true shows that DCIM did not exist before, so any file found in it
        // later was written by the save.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM"); // as on a phone
        assertTrue(dcim.mkdirs());
        press(invite, R.id.tv_save);
        Thread.sleep(1100); // the guard reads the wall clock
        shadowOf(Looper.getMainLooper()).idle();
        // The first press, even after waiting past a second, leaves no toast and no file; only the
        // following press saves.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, dcim.list().length);
        press(invite, R.id.tv_save);
        waitForToast("保存成功");
        // Only files ending in .JPEG are counted; exactly one must exist, and it must decode to a
        // bitmap of positive width.
        File[] saved = dcim.listFiles((d, n) -> n.endsWith(".JPEG"));
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals((byte) 0xD8, bytes[1]); // a JPEG: FF D8
        assertTrue(jpeg.getWidth() > 0);
    }
}
