/*
 * Follows the app through its first two screens: the package's launch activity, then the activity
 * that screen starts. Each screen is built with Robolectric and given time to load before its
 * visible texts are printed. texts() walks the view tree and records only what is visible.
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

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import adconfig.AdConfigServer;

/**
 * Starts the app as Android would, with Robolectric as its host: the launcher activity from the
 * manifest, the ad-config stand-in on this machine, and each screen the app opens, printed.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 picks a free port. The base URL property is set before any activity starts, so
        // the app's requests go to this server.
        AdConfigServer server = new AdConfigServer(0, new File("stubs/adconfig/config.json"));
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops after two screens, or sooner when a screen starts nothing within its wait.
        for (int screen = 0; screen < 2 && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            intent = null;
            // Up to 200 rounds. Each round runs 50 ms of queued and delayed looper work, then
            // sleeps 20 ms so background threads can deliver, giving at most 10 s of looper time
            // and 4 s of sleep per screen.
            for (int i = 0; i < 200 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null) Thread.sleep(20);
            }
            StringBuilder shown = new StringBuilder();
            texts(activity.getWindow().getDecorView(), shown);
            System.out.println("screen " + activity.getClass().getSimpleName() + ":" + shown);
        }
        server.stop();
    }

    /** The texts on screen: tabs, titles and labels, of the pager's current page only. */
    private static void texts(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof QMUIQQFaceView) {
            out.append(" [").append(((QMUIQQFaceView) view).getText()).append(']');
        } else if (view instanceof QMUIBasicTabSegment) {
            QMUIBasicTabSegment tabs = (QMUIBasicTabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) out.append(" tab[").append(tabs.getTab(i).getText()).append(']');
        }
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Only the child whose left edge equals the pager's scroll offset is the current
                // page, so cached neighbour pages are skipped.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) texts(pager.getChildAt(i), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
