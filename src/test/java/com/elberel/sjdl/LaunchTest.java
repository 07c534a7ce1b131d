/*
 * Checks that a fresh MainActivity start, with no user signed in, hands off to LoginActivity.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elberel.sjdl.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {

    @Test
    public void newUserIsSentFromMainToLogin() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The hand-off need not happen at once, so the test polls the application's
        // started-activity queue before it reads the intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = startedIntent();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
