/*
 * Drives the shared HTTP helper against the test backend and checks which of the two callback
 * methods an answer reaches, with what code and tag. The anonymous callback writes the method
 * name, code, tag and, on failure, the message into the shared got array. await polls until the
 * first slot is set, so each step clears got[0] before its next request.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;

import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** net/HttpUtils under BigHttpUtils: which callback an answer reaches, with which code and tag */
public class NetTest extends AppTestBase {

    /**
     * Slot 0 holds the callback method name, 1 the code, 2 the tag and 3 the failure message;
     * got[0] also serves as the done flag for await.
     */
    private final String[] got = new String[4];

    private final HttpRequestCallback callback = new HttpRequestCallback() {
        @Override
        public void onResponse(String response, String code, String tag) {
            got[0] = "onResponse";
            got[1] = code;
            got[2] = tag;
        }

        @Override
        public void onFailure(String msg, String code, String tag) {
            got[0] = "onFailure";
            got[1] = code;
            got[2] = tag;
            got[3] = msg;
        }
    };

    private void await() {
        waitFor(() -> got[0] != null);
    }

    @Test
    public void answersReachTheCallbackWithTheCallersTag() {
        // The stored version is above the app version set next, so the version request is answered
        // through onResponse with 204.
        backend.store().section("version").addProperty("versionNumber", "1.1");
        AppConfig.APPVERSION = "1.0";
        BigHttpUtils.getBigHttpUtils().getVersion(RuntimeEnvironment.getApplication(), "my-tag", callback);
        await();
        assertEquals("onResponse 204 my-tag", got[0] + " " + got[1] + " " + got[2]);

        got[0] = null;
        // A wrong password answers with code 500 and the server's error text, which lands in slot
        // 3.
        BigHttpUtils.getBigHttpUtils().loginByPwd(RuntimeEnvironment.getApplication(), "login", "wrong1", PROVIDER, callback);
        await();
        assertEquals("onFailure 500 login 手机号或密码错误", got[0] + " " + got[1] + " " + got[2] + " " + got[3]);

        got[0] = null;
        // With the backend stopped no answer arrives, and the code passed on is -1 rather than an
        // HTTP status.
        backend.stop();
        BigHttpUtils.getBigHttpUtils().getVersion(RuntimeEnvironment.getApplication(), "down", callback);
        await();
        assertEquals("onFailure -1 down", got[0] + " " + got[1] + " " + got[2]);
    }

    @Test
    public void notLoggedInOpensTheLoginScreen() {
        // No signIn here, so the refresh meets a 401, which also starts the login screen.
        BigHttpUtils.getBigHttpUtils().refreshAppUser(RuntimeEnvironment.getApplication(), "refresh", callback);
        await();
        assertEquals("onFailure 401 refresh", got[0] + " " + got[1] + " " + got[2]);
        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());
    }
}
