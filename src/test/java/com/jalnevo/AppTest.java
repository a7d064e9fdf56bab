package com.jalnevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Runs the app under Robolectric against the server stand-in, as a user would drive it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        long end = System.currentTimeMillis() + 180000;
        while (server == null) {
            try {
                server = StubServer.start(8080);
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > end) throw busy;
                Thread.sleep(200);
            }
        }
    }

    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** Keeps a copy of what the app prints, for the check that no password reaches the log. */
    @Before
    public void keepPrinted() {
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { printed.write(b); console.write(b); }
            @Override public void write(byte[] b, int off, int len) { printed.write(b, off, len); console.write(b, off, len); }
        }, true));
    }

    /** The user's password, as typed or as sent in an address, appears in no log line and nothing printed. */
    private void noPasswordLogged() {
        System.setOut(console);
        String password = PreferenceManager.getDefaultSharedPreferences(app()).getString("password", "");
        StringBuilder logged = new StringBuilder(printed.toString());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) logged.append(item.msg).append('\n');
        if (!password.isEmpty())
            for (String line : logged.toString().split("\n"))
                if (line.contains(password) || line.contains(Uri.encode(password))) throw new AssertionError("logged: " + line);
    }

    /**
     * Ends the test as the app's process would end: the screens' clock threads stop (they would go on posting into
     * later tests), and the calls still under way (uploads, syncs) finish before the server stops; then no password may
     * stand in what the app logged.
     */
    @After
    public void stopServer() {
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getClass().getName().startsWith("com.jalnevo.")) thread.interrupt();
        settle(500);
        server.stop();
        noPasswordLogged();
    }

    /** Runs the main looper until it has had nothing to do for the given time (at most 10 s): the calls under way have answered. */
    protected static void settle(long quiet) {
        long quietSince = System.currentTimeMillis(), end = quietSince + 10000;
        while (System.currentTimeMillis() - quietSince < quiet && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and waits for background work (server calls, worker threads) until the condition holds. */
    protected static <T> T waitFor(Supplier<T> condition) {
        T value = waitFor(condition, 45000);
        if (value == null) throw new AssertionError("timed out waiting");
        return value;
    }

    /** As waitFor, but gives null when the condition does not hold within the time given. */
    protected static <T> T waitFor(Supplier<T> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            if (System.currentTimeMillis() > end) return null;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Waits for the next activity the app starts and brings it up, as the system would. */
    protected static <A extends Activity> A next(Class<A> type) {
        Intent intent = nextStarted();
        if (!intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next Intent the app starts, passing over its permission requests. */
    protected static Intent nextStarted() {
        return waitFor(() -> {
            Intent started;
            while ((started = shadowOf(app()).getNextStartedActivity()) != null
                    && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) ;
            return started;
        });
    }

    /** The texts the user sees on the screen, in layout order. */
    protected static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
