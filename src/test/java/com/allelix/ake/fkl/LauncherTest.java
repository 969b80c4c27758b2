/*
 * Checks what launching does with different config answers. Each test looks at which screen opens
 * next, whether ads are closed, which ad requests are made, and which record number and analytics
 * key end up in use.
 */
package com.allelix.ake.fkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.allelix.ake.fkl.ad.AppInfo;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class LauncherTest extends AppTestBase {

    /**
     * Reads the record number label from the launcher activity that launch stored.
     */
    private String recordNumberShown() {
        return ((TextView) launcher.findViewById(R.id.tv_record_number)).getText().toString();
    }

    @Test
    public void startFetchesTheConfigShowsTheRecordNumberAndOpensMain() throws Exception {
        serve();
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertEquals("备案号：京ICP备00000000号-1A", recordNumberShown());
        assertFalse(AppInfo.adClosed);
        // With the unchanged config, exactly one request is made, for the splash ad.
        assertEquals("[splash]", TTAdNative.requests.toString());
        assertEquals(BUILT_IN_UMENG_ID, AppInfo.umengId);
        // Launching also leaves the database file in place.
        assertTrue(app.getDatabasePath("data.db").exists());
    }

    @Test
    public void theSplashAdIsAskedForOnlyWhenTheConfigSaysSo() throws Exception {
        serve("isShowSplashAd", 0);
        launch();
        assertFalse(AppInfo.adClosed);
        // The splash request is skipped while ads stay open, unlike in the cases below.
        assertTrue(TTAdNative.requests.isEmpty());
    }

    @Test
    public void anAnswerOtherThanCode200AndStatus1AppliesNothingAndClosesAds() throws Exception {
        serve("status", 0);
        launch();
        assertNull(AppInfo.getSplashCodeId());
        assertEquals("", recordNumberShown());
        assertTrue(AppInfo.adClosed);
        assertTrue(TTAdNative.requests.isEmpty());
    }

    @Test
    public void theChannelsVersionCloseAdAndAnEmptySplashIdEachCloseAds() throws Exception {
        Object[][] closing = {{"vivo", "1.2.0"}, {"closeAd", 1}, {"splashCodeId", ""}};
        for (Object[] override : closing) {
            // The @Before and @After methods run once per test, so each round resets the settings
            // and stops its server by hand.
            resetAdSettings();
            serve(override);
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
            assertTrue(override[0] + " closes ads", AppInfo.adClosed);
            assertTrue(TTAdNative.requests.isEmpty());
            stopServer();
        }
    }

    @Test
    public void onlyAnAnalyticsKeyLongerThanFiveCharactersReplacesTheBuiltInOne() throws Exception {
        // Five characters is the boundary: "12345" keeps the built-in key, and "123456" replaces
        // it.
        serve("umengId", "12345");
        launch();
        assertEquals(BUILT_IN_UMENG_ID, AppInfo.umengId);
        stopServer();
        serve("umengId", "123456");
        launch();
        assertEquals("123456", AppInfo.umengId);
    }

    @Test
    public void aFailingServerIsAskedThreeTimesThenTheAppGoesOn() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        failing.createContext("/", exchange -> {
            asked.incrementAndGet();
            // Every request gets status 500; a length of -1 means no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The property is set directly rather than through serve, so the server field stays null
        // and the finally block stops this server.
        System.setProperty("rxhttp.baseUrl", "http://localhost:" + failing.getAddress().getPort() + "/");
        try {
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
            // There are three attempts in all, after which the launcher still opens main, with ads
            // closed.
            assertEquals(3, asked.get());
            assertTrue(AppInfo.adClosed);
        } finally {
            failing.stop(0);
        }
    }
}
