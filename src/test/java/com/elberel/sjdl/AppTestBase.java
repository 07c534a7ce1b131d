package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.entity.UserData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import backend.Backend;

/**
 * Starts a fresh backend stand-in for each test and points the app at it (system property
 * sjdl.backend, read by net/HttpUtils). Answers arrive on OkHttp's threads and are posted to the
 * main looper, so tests wait with {@link #waitFor}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    public static final String PROVIDER = "13800000001";
    public static final String PARTNER = "13800000002";
    public static final String NEW_AGENT = "13800000003";
    public static final String PASSWORD = "abc123";

    protected Backend backend;
    private static final Map<String, Object> START = new HashMap<>();
    /** what the backend printed (its log), to read SMS codes as a user would */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void startBackend() throws Exception {
        if (!(System.out instanceof TeePrintStream)) System.setOut(new TeePrintStream(System.out));
        backend = Backend.start(0);
        System.setProperty("sjdl.backend", backend.url());
        // a fresh process: the app's session statics as they start
        for (Field field : AppConfig.class.getFields()) {
            if (Modifier.isFinal(field.getModifiers())) continue;
            if (!START.containsKey(field.getName())) START.put(field.getName(), field.get(null));
            field.set(null, START.get(field.getName()));
        }
        // one request at a time, answered in the order sent, so a late answer to an earlier request
        // can't overwrite a later one by chance
        OkGo.getInstance().getOkHttpClient().dispatcher().setMaxRequestsPerHost(1);
        // ButterKnife's click debounce is re-enabled by a message that the looper reset between
        // tests drops
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * waits until no request is in flight and every answer has been handled, so that a late answer
     * to an earlier step can't land after the next one
     */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lets the network go quiet, then the main looper's clock run on (delayed messages are handled) */
    public static void idleFor(long millis) {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** clicks a view (a ButterKnife-bound one, or a dialog's button) and lets the main looper run */
    public static void click(View view) {
        settle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** clicks a button of the dialog shown last */
    public static void clickDialog(int which) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    @After
    public void stopBackend() {
        OkGo.getInstance().cancelAll();   // no answer to this test lands in the next
        backend.stop();
    }

    /** runs the main looper until the condition holds, at most 10 s */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** the next started activity, which must be of this class */
    public static Intent started(Class<?> type) {
        Intent intent = startedIntent();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** starts the activity the app just started, with that intent */
    public static <T extends Activity> T follow(Class<T> type) {
        return start(type, started(type));
    }

    /** signs in, opens Home and taps the tile; returns the screen it opens */
    public static <T extends Activity> T tile(String phone, String tile, Class<T> type) {
        signIn(phone);
        MainActivity main = start(MainActivity.class, new Intent());
        clickText(root(main), tile);
        Intent intent;
        do {
            intent = startedIntent();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    /** signs in as the login screen does: loginByPwd, then the answer stored by SPUtils */
    public static void signIn(String phone) {
        String[] answer = new String[1];
        BigHttpUtils.getBigHttpUtils().loginByPwd(RuntimeEnvironment.getApplication(), "login", PASSWORD, phone,
                new com.elberel.sjdl.connector.HttpRequestCallback() {
                    @Override
                    public void onResponse(String response, String code, String tag) {
                        answer[0] = response;
                    }

                    @Override
                    public void onFailure(String msg, String code, String tag) {
                        answer[0] = msg;
                    }
                });
        waitFor(() -> answer[0] != null);
        SPUtils.setUserDataFromNetwork(RuntimeEnvironment.getApplication(), new Gson().fromJson(answer[0], UserData.class));
        assertTrue(answer[0], !AppConfig.TICKET.isEmpty());
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** root and every view below it */
    public static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    /** the first TextView below root showing this text; null if none */
    public static View withText(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        }
        return null;
    }

    /** the first shown TextView under root whose text is text; null if none */
    public static TextView find(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** clicks the text's view or its nearest clickable parent */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    /** the last SMS code the backend printed for this phone */
    public static String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(log.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private static class TeePrintStream extends PrintStream {
        TeePrintStream(PrintStream out) {
            super(out, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            log.write(buf, off, len);
        }
    }

    /** the next activity the app started, or null */
    public static Intent startedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** waits for a toast with this text */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
