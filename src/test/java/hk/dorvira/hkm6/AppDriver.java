package hk.dorvira.hkm6;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user does: from the manifest's launcher, against the
 * replacement server (started in this JVM unless one already serves its port).
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static void startServer() {
        try {
            ReplacementServer.start(ReplacementServer.PORT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts the launcher activity, lets its splash time pass and starts the activity it hands
     * over to, which is returned.
     */
    public static Activity launch() {
        Context app = ApplicationProvider.getApplicationContext();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(splash.isFinishing());
        return start(shadowOf(splash).getNextStartedActivity());
    }

    public static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done holds (server replies arrive there). */
    public static void await(BooleanSupplier done) {
        try {
            InstalledAppTestBase.waitFor(done);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the user's steps while every server call they make is held, then leave, and only then
     * lets the held calls fail as an unreachable server's do, delivering their replies.
     */
    public static void failAfterLeaving(Runnable steps, Runnable leave) {
        CountDownLatch left = new CountDownLatch(1);
        OkHttpClient online = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(online.newBuilder().addInterceptor(chain -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new IOException("offline");
        }).build());
        try {
            steps.run();
            leave.run();
            left.countDown();
            await(() -> online.dispatcher().runningCallsCount() == 0);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            OkHttpUtils.initClient(online);
        }
    }

    /** The newest dialog that still shows, or null. */
    public static AlertDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts on screen in this view, one a line, in layout order. */
    public static String visibleText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown() || v.getWidth() == 0) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
