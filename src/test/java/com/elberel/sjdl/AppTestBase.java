package com.elberel.sjdl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.entity.UserData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.SPUtils;
import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("sjdl.backend", backend.url());
        AppConfig.TICKET = "";
        AppConfig.LOGIN_ID = "";
    }

    @After
    public void stopBackend() {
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

    /** the next activity the app started, or null */
    public static Intent startedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** waits for a toast with this text */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
