/*
 * Drives the sign-in journeys against the test backend inherited from AppTestBase. Each test
 * builds a screen with Robolectric, types into its fields and clicks, then checks toasts, the next
 * started intent, the static AppConfig session fields, saved preferences or the backend's stored
 * records. Server answers arrive asynchronously, so they are awaited with waitFor or waitForToast,
 * while checks made on the device are asserted straight after the click. SMS codes are read back
 * with smsCode rather than known in advance. Tests rely on the order in which the app raises
 * dialogs and screens, such as the agreement dialog before the login form.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.ui.ForgetPwdActivity;
import com.elberel.sjdl.ui.LoginActivity;
import com.elberel.sjdl.ui.MobilePhoneLoginActivity;
import com.elberel.sjdl.ui.user.SettingActivity;
import com.elberel.sjdl.utils.SPUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1, J2, J5 to J10: first run, version check, login, SMS login, password reset, agreements, logout */
public class LoginTest extends AppTestBase {

    /** the login screen as the app opens it, its agreement dialog accepted */
    private static LoginActivity openLogin() {
        // setup() takes the activity through create, start and resume; the positive click then
        // accepts the dialog that appears, so callers get the form with nothing over it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        return login;
    }

    @Test
    public void j1AcceptingTheAgreementStartsPushDecliningCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(SPUtils.getBoolean(main, "CHECK_AGREEMENT", false));
        assertFalse(AppConfig.PUSH_DEVICEID.isEmpty());

        // The flag is cleared so the second MainActivity shows the agreement dialog again; this
        // time the negative button is pressed and the activity must be finishing.
        SPUtils.putBoolean(main, "CHECK_AGREEMENT", false);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
    }

    @Test
    public void j2AnUpdateIsOfferedAndDownloadedAForcedOneCannotBeSkipped() {
        // The backend now offers 1.1 while the app's settings screen reports 1.0, so an update is
        // due but, with minVersion untouched, not forced.
        backend.store().section("version").addProperty("versionNumber", "1.1");
        signIn(PROVIDER);   // a signed-in user's cold start: the session is restored, no login screen
        AppConfig.LOGIN_ID = "";
        // The agreement flag is set so no agreement dialog comes first, and the first dialog with
        // an upgrade button is the update offer.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "CHECK_AGREEMENT", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级") != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The optional offer keeps a cancel button; pressing upgrade downloads the package into
        // the app's files directory, and the test waits until that file has bytes.
        assertNotNull(withText(update.getWindow().getDecorView(), "取消"));
        click(withText(update.getWindow().getDecorView(), "升级"));
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "example_android.apk");
        waitFor(() -> apk.length() > 0);

        // Raising minVersion to the offered version forces the update; the second dialog is told
        // apart from the first by identity, and it has no cancel button.
        backend.store().section("version").addProperty("minVersion", "1.1");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != update && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级") != null);
        assertNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
    }

    @Test
    public void j5PasswordLoginOpensMainAndAWrongPasswordShowsTheServersMessage() {
        // The server refuses the wrong password and its message shows as a toast; the form stays,
        // so the right password is typed into the same field.
        LoginActivity login = openLogin();
        type(login, R.id.txtPhoneLogin, PROVIDER);
        type(login, R.id.txtPasswordLogin, "wrong1");
        click(login.findViewById(R.id.btn_confirm));
        waitForToast("手机号或密码错误");

        type(login, R.id.txtPasswordLogin, PASSWORD);
        click(login.findViewById(R.id.btn_confirm));
        waitForToast("登录成功!");
        assertEquals(MainActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertEquals("1", AppConfig.MANAGEMENT);
        assertFalse(AppConfig.TICKET.isEmpty());

        // kept for the next start, but the password, real name and ID number not in plain text
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", 0);
        assertFalse(saved.getString("PASSWORD", "").equals(PASSWORD) || saved.getString("NAME", "").equals(AppConfig.NAME) || saved.getString("CARDNUM", "").equals(AppConfig.CARDNUM));
        // The in-memory copies are blanked and then reloaded from the preferences, so a single
        // concatenated comparison proves that all three stored values read back to the originals.
        AppConfig.PASSWORD = AppConfig.NAME = AppConfig.CARDNUM = "";
        SPUtils.setUserDataFromSPCache(RuntimeEnvironment.getApplication());
        assertEquals(PASSWORD + "张三110101199003071234", AppConfig.PASSWORD + AppConfig.NAME + AppConfig.CARDNUM);
    }

    @Test
    public void loginChecksShowTheirMessageAndSendNothing() {
        // The checks fire in a fixed order, one per click: empty phone, empty password, a password
        // such as abc-123 that fails the format hint, then the unticked agreement box. An empty
        // ticket at the end shows that no attempt signed in.
        LoginActivity login = openLogin();
        View confirm = login.findViewById(R.id.btn_confirm);
        click(confirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.txtPhoneLogin, PROVIDER);
        click(confirm);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.txtPasswordLogin, "abc-123");
        click(confirm);
        assertEquals(login.getString(R.string.login_psw_hint), ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) login.findViewById(R.id.chebox)).setChecked(false);
        type(login, R.id.txtPasswordLogin, PASSWORD);
        click(confirm);
        assertEquals("请勾选服务协议及隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.TICKET.isEmpty());
    }

    @Test
    public void j6SmsLoginWithTheCodeFromTheLogAndAWrongCodeIsRefused() {
        // The SMS screen is built from an explicit intent with no extras, and its agreement box is
        // ticked by hand before the code is requested.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobilePhoneLoginActivity.class);
        MobilePhoneLoginActivity sms = Robolectric.buildActivity(MobilePhoneLoginActivity.class, intent).setup().get();
        ((android.widget.CheckBox) sms.findViewById(R.id.chebox)).setChecked(true);
        type(sms, R.id.cePhone, PROVIDER);
        click(sms.findViewById(R.id.btn_get_code));
        waitFor(() -> smsCode(PROVIDER) != null);

        // Picks a code sure to differ from the real one: if the real code is 000000 the test types
        // 111111, otherwise it types 000000.
        type(sms, R.id.cePhoneCode, "000000".equals(smsCode(PROVIDER)) ? "111111" : "000000");
        click(sms.findViewById(R.id.btn_confirm));
        waitForToast("验证码错误");

        type(sms, R.id.cePhoneCode, smsCode(PROVIDER));
        click(sms.findViewById(R.id.btn_confirm));
        waitForToast("登录成功!");
        assertFalse(AppConfig.TICKET.isEmpty());
    }

    @Test
    public void j7ResetPasswordStoresTheNewOne() {
        LoginActivity login = openLogin();
        type(login, R.id.txtPhoneLogin, PROVIDER);
        click(login.findViewById(R.id.tv_forget));
        // The forget screen is built from the intent LoginActivity started, which carries the
        // typed phone into its phone field.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, startedIntent()).setup().get();
        assertEquals(PROVIDER, ((TextView) forget.findViewById(R.id.cePhone)).getText().toString());
        click(forget.findViewById(R.id.btn_get_code));
        waitFor(() -> smsCode(PROVIDER) != null);
        type(forget, R.id.cePhoneCode, smsCode(PROVIDER));
        type(forget, R.id.ceNewPwd, "new123");
        // A mismatched confirmation is caught on the device, so its toast is asserted at once;
        // after a match the backend stores the new password exactly as typed.
        type(forget, R.id.ceComPwd, "new124");
        click(forget.findViewById(R.id.btn_confirm));
        assertEquals("2次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ceComPwd, "new123");
        click(forget.findViewById(R.id.btn_confirm));
        waitForToast("修改成功!");
        assertEquals("new123", backend.store().agentByPhone(PROVIDER).get("password").getAsString());

        // a code request that fails (no network) gives the button back
        backend.stop();
        // A fresh screen is opened only after the backend is stopped, so the code request is the
        // call that fails.
        forget = start(ForgetPwdActivity.class, intent(ForgetPwdActivity.class));
        type(forget, R.id.cePhone, PROVIDER);
        Button again = forget.findViewById(R.id.btn_get_code);
        click(again);
        waitFor(again::isEnabled);
        assertEquals("获取", again.getText().toString());
    }

    @Test
    public void j8AgreementAndRuleScreensOpenFromLogin() {
        LoginActivity login = openLogin();
        // links and screens are parallel arrays: the link at index i must start the screen at
        // index i, and that screen, built from the started intent, must show some text.
        int[] links = {R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_use_rule};
        Class<?>[] screens = {UserAgreementActivity.class, AgreementActivity.class, RuleUseActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(login.findViewById(links[i]));
            Intent intent = startedIntent();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], intent).setup().get();
            assertTrue(((TextView) screen.findViewById(R.id.tv_content)).getText().length() > 0);
        }
    }

    @Test
    public void j9LogoutEndsTheSessionOnTheServerJ10SwitchKeepsIt() {
        // The ticket is kept so the backend can be asked afterwards whether that session still
        // exists.
        signIn(PROVIDER);
        String ticket = AppConfig.TICKET;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Confirming llCut opens LoginActivity but leaves the ticket known to the backend.
        click(settings.findViewById(R.id.llCut));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertNotNull(backend.store().agentForTicket(ticket));

        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Confirming btn_back ends the session. The next start does not happen at once and is
        // awaited; its intent carries from=toLogin, and afterwards the backend no longer knows the
        // ticket.
        click(settings.findViewById(R.id.btn_back));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = startedIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("toLogin", login.getStringExtra("from"));
        assertNull(backend.store().agentForTicket(ticket));
    }
}
