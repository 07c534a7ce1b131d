/*
 * Walks the app's first screens in a single Robolectric test and captures each one. It starts the
 * backend, publishes its url as a system property, builds MainActivity, accepts the first dialog,
 * then follows each started intent into the next activity. Every capture goes through show: it
 * idles the main looper, then write draws the decor view, and any showing dialog, into a PNG while
 * collect gathers the visible text from the view tree.
 */
package com.elberel.sjdl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elberel.sjdl.ui.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The program's start (README): starts the backend stand-in, opens the launcher MainActivity under
 * Robolectric (the phone here) and writes what each screen shows, a PNG of the window and its
 * visible text, under target/start/. A new user accepts the first-run agreement and lands on the
 * login screen; with -Dphone=... (and -Dpassword=..., default abc123) it logs in there and shows
 * MainActivity with its four tabs. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * A relative path, resolved against the working directory of the test run.
     */
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        // Integer.getInteger returns 0 when sjdl.port is unset or not a number.
        Backend backend = Backend.start(Integer.getInteger("sjdl.port", 0));
        System.setProperty("sjdl.backend", backend.url());
        out.mkdirs();
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits for the first-run dialog so the first capture includes it.
            AppTestBase.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            show("1-main", main);
            click(DialogInterface.BUTTON_POSITIVE);

            AppTestBase.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = AppTestBase.startedIntent();
            // If MainActivity went anywhere but the login screen, the main window is captured
            // again and the run ends.
            if (!LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                show("2-main", main);
                return;
            }
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            // Dismisses the login screen's dialog, if one is showing, before the capture.
            click(DialogInterface.BUTTON_POSITIVE);
            show("2-login", login);

            String phone = System.getProperty("phone", "");
            // Without -Dphone the run ends after the login capture.
            if (phone.isEmpty()) return;
            ((TextView) login.findViewById(R.id.txtPhoneLogin)).setText(phone);
            ((TextView) login.findViewById(R.id.txtPasswordLogin)).setText(System.getProperty("password", "abc123"));
            login.findViewById(R.id.btn_confirm).performClick();
            AppTestBase.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity home = Robolectric.buildActivity(MainActivity.class, AppTestBase.startedIntent()).setup().get();
            // The wait condition is time-based, so the main looper keeps running for about two
            // seconds while the home tabs load.
            long settled = System.currentTimeMillis() + 2000;
            AppTestBase.waitFor(() -> System.currentTimeMillis() > settled);
            show("3-main", home);
        } finally {
            // In finally, so the backend stops even when a step throws or the run returns early.
            backend.stop();
        }
    }

    private static void click(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog is clicked; with none, the call does nothing.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(which).performClick();
            AppTestBase.waitFor(() -> true);
        }
    }

    /** writes the activity's window (and a dialog over it) as PNG and its visible text */
    private void show(String name, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // let the screen's animations end
        StringBuilder text = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        write(name, activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("== dialog\n");
            // The dialog gets its own name-dialog.png, and its text is appended under "== dialog".
            write(name + "-dialog", dialog.getWindow().getDecorView(), text);
        }
        Files.write(new File(out, name + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("[start] " + name + ": " + new File(out, name + ".png").getAbsolutePath() + "\n" + text);
    }

    private void write(String name, View view, StringBuilder text) throws Exception {
        // A view that was never laid out measures 0×0, which Bitmap.createBitmap rejects, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // A white fill keeps areas the view leaves undrawn from being transparent in the PNG.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        collect(view, text);
    }

    private static void collect(View view, StringBuilder text) {
        // An INVISIBLE or GONE view skips its whole subtree, including children that are
        // themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence s = ((TextView) view).getText();
            // Empty texts are skipped; texts are appended depth-first in view-tree order.
            if (s != null && s.length() > 0) text.append(s).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
