/*
 * Holds the run's ad switches, analytics key, record number and ad slot ids as static state.
 * AdHelper and RecommendPrefs read it, and the tests reset it before each case.
 */
package com.allelix.ake.fkl.ad;

/**
 * The ad and analytics settings of this run: built-in values, replaced by the fetched ad config.
 */
public class AppInfo {
    /**
     * When true, no banner is requested and AdFragment.refreshData goes straight to onLazyLoad;
     * LauncherTest shows it set by a failed or rejected config.
     */
    public static boolean adClosed;
    public static int adMode;
    public static boolean skipSplashAd;
    public static boolean skipVideoAd;
    /** The built-in analytics key; a server value longer than five characters replaces it. */
    public static String umengId = "umeng-app-key";
    /**
     * Null until a config supplies it; LauncherTest shows the launcher displaying it, and an empty
     * label when the config is rejected.
     */
    public static String recordNumber;

    /**
     * The slot ids stay null until a config is applied; AdHelper passes the dialog and banner ids
     * straight to the SDK.
     */
    private static String adAppId;
    private static String splashCodeId;
    private static String videoCodeId;
    private static String dialogCodeId;
    private static String bannerCodeId;
    private static String feedCodeId;
    private static String bannerCodeId600x150;
    private static String splashCodeIdOther;

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String id) {
        adAppId = id;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String id) {
        splashCodeId = id;
    }

    public static void setVideoCodeId(String id) {
        videoCodeId = id;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String id) {
        dialogCodeId = id;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String id) {
        bannerCodeId = id;
    }

    public static void setFeedCodeId(String id) {
        feedCodeId = id;
    }

    public static void setBannerCodeId600x150(String id) {
        bannerCodeId600x150 = id;
    }

    public static void setSplashCodeIdOther(String id) {
        splashCodeIdOther = id;
    }
}
