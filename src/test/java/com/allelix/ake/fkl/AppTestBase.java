/*
 * Gives the Robolectric app tests a common setup. AppInfo's static state is put back before each
 * test, and serve publishes a config answer and sets rxhttp.baseUrl to its address. await, start
 * and launch run the main looper so asynchronous work finishes before assertions. texts flattens a
 * view tree into one string for comparing what a screen shows.
 */
package com.allelix.ake.fkl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelix.ake.fkl.ad.AppInfo;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

import adconfig.AdConfigServer;

/** Shared setup: fresh ad settings, the ad-config stand-in, and ways to wait, start and look. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Read once when the class loads, before any test changes AppInfo.umengId, so it keeps the
     * built-in key.
     */
    protected static final String BUILT_IN_UMENG_ID = AppInfo.umengId;
    protected Application app;
    protected Activity launcher;
    private AdConfigServer server;

    @Before
    public void resetAdSettings() {
        app = RuntimeEnvironment.getApplication();
        // AppInfo's fields are static and keep their values from one test to the next, so each
        // launch starts from the built-in settings.
        AppInfo.adClosed = false;
        AppInfo.adMode = 0;
        AppInfo.skipSplashAd = false;
        AppInfo.umengId = BUILT_IN_UMENG_ID;
        AppInfo.recordNumber = null;
        AppInfo.setSplashCodeId(null);
        // TTAdNative.requests records the ad requests the tests inspect; clearing it means each
        // test sees only its own.
        TTAdNative.requests.clear();
    }

    /** Also runs what a test left queued, such as ButterKnife's re-enabling of clicks. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        // server is null when a test never called serve, as with the failing server in
        // LauncherTest.
        if (server != null) server.stop();
    }

    /** Serves stubs/adconfig/config.json with the app's entry changed by key, value pairs. */
    protected void serve(Object... overrides) throws Exception {
        JsonObject all = JsonParser.parseString(Files.readString(new File("stubs/adconfig/config.json").toPath())).getAsJsonObject();
        JsonObject entry = all.getAsJsonObject("com.allelix.ake.fkl.vivo");
        // Arguments come in pairs: serve("status", 0) sets the entry's status to the number 0, and
        // an odd count throws.
        for (int i = 0; i < overrides.length; i += 2) {
            entry.add((String) overrides[i], new Gson().toJsonTree(overrides[i + 1]));
        }
        File file = File.createTempFile("adconfig", ".json");
        Files.writeString(file.toPath(), all.toString());
        // Port 0 lets the system pick a free port. A second serve call replaces the reference, so
        // the previous server must be stopped first.
        server = new AdConfigServer(0, file);
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
    }

    /** Runs the main looper (with its clock) until the value is there, for ten seconds at most. */
    protected <T> T await(Supplier<T> value) throws InterruptedException {
        // 200 rounds of 50 ms on the looper clock make ten seconds; the 20 ms real sleep gives
        // background threads, such as network calls, time to answer.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T t = value.get();
            // Null and Boolean.FALSE both count as not there yet, so a Supplier<Boolean> waits for
            // true.
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(20);
        }
        throw new AssertionError("waited in vain");
    }

    protected Intent nextStarted() throws InterruptedException {
        // getNextStartedActivity hands out each started intent once, so successive calls see
        // successive starts.
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    /** Starts the launcher as the launcher intent does, and returns the activity it opens. */
    protected Intent launch() throws InterruptedException {
        launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return nextStarted();
    }

    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and becoming visible.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(new Intent(app, type));
    }

    protected void click(RecyclerView list, int position) {
        // Idling first lets the list lay out; with no holder at that position the lookup gives
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** All texts shown in the view and below it, each in brackets. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof QMUIQQFaceView) out.append('[').append(((QMUIQQFaceView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            // The walk is depth first in child order: a group holding TextView A and a group with
            // B gives [A][B].
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
