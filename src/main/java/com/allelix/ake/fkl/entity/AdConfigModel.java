/*
 * Carries one app's entry from the ad config answer. It has only getters, so every value comes
 * from the parsed JSON.
 */
package com.allelix.ake.fkl.entity;

/**
 * The ad config that api/queryAdIdByPackage answers, filled from its JSON by field name.
 */
public class AdConfigModel {
    /**
     * LauncherTest shows the config is applied only when code is 200 and status is 1; otherwise
     * ads close and nothing is set.
     */
    private int code;
    private int status;
    private String adAppId;
    private String splashCodeId;
    private String videoCodeId;
    private String dialogCodeId;
    private String bannerCodeId;
    private String feedCodeId;
    /**
     * The underscores match the JSON keys, and renaming a field changes the key it is filled from.
     */
    private String bannerCodeId_600x150;
    private String splashCodeId_other;
    /**
     * One string per channel; LauncherTest shows a version text in one of them closing ads.
     */
    private String tencent;
    private String honor;
    private String oppo;
    private String baidu;
    private String huawei;
    private String vivo;
    private String xiaomi;
    private String three;
    /**
     * LauncherTest shows closeAd 1 closing ads, and isShowSplashAd 0 skipping the splash request
     * without closing them.
     */
    private int closeAd;
    private int vacation;
    private int adMode;
    private int isShowSplashAd;
    private int isShowVideoAd;
    /**
     * Replaces the built-in analytics key only when it is longer than five characters.
     */
    private String umengId;
    private String recordNumber;

    public int getCode() { return code; }
    public int getStatus() { return status; }
    public String getAdAppId() { return adAppId; }
    public String getSplashCodeId() { return splashCodeId; }
    public String getVideoCodeId() { return videoCodeId; }
    public String getDialogCodeId() { return dialogCodeId; }
    public String getBannerCodeId() { return bannerCodeId; }
    public String getFeedCodeId() { return feedCodeId; }
    public String getBannerCodeId_600x150() { return bannerCodeId_600x150; }
    public String getSplashCodeId_other() { return splashCodeId_other; }
    public String getTencent() { return tencent; }
    public String getHonor() { return honor; }
    public String getOppo() { return oppo; }
    public String getBaidu() { return baidu; }
    public String getHuawei() { return huawei; }
    public String getVivo() { return vivo; }
    public String getXiaomi() { return xiaomi; }
    public String getThree() { return three; }
    public int getCloseAd() { return closeAd; }
    public int getVacation() { return vacation; }
    public int getAdMode() { return adMode; }
    public int getIsShowSplashAd() { return isShowSplashAd; }
    public int getIsShowVideoAd() { return isShowVideoAd; }
    public String getUmengId() { return umengId; }
    public String getRecordNumber() { return recordNumber; }
}
