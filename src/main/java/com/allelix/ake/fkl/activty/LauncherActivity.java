/*
 * Runs the startup sequence before the main screen. It fetches ad configuration from the server
 * and copies it into AppInfo's static fields, then initialises analytics and the ad SDK, may show
 * a splash ad, and finally opens MainActivity. initView resets AdActivity's timing state and calls
 * fetchAdConfig. A valid response, an invalid one, or the last failed retry all lead to
 * onAdConfigLoaded, which waits 500 ms and then calls initAdSdk. Ads turned off, SDK failure,
 * splash load or render failure, and the splash being closed each end in goToMain, which starts
 * the main screen and finishes this one with no transition.
 */
package com.allelix.ake.fkl.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import io.reactivex.rxjava3.observers.DefaultObserver;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.allelix.ake.fkl.App;
import com.allelix.ake.fkl.MainActivity;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.ad.AdActivity;
import com.allelix.ake.fkl.ad.AppInfo;
import com.allelix.ake.fkl.ad.RecommendPrefs;
import com.allelix.ake.fkl.ad.ScreenUtils;
import com.allelix.ake.fkl.base.BaseActivity;
import com.allelix.ake.fkl.entity.AdConfigModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    /**
     * Holds the splash ad view. It is made visible only after an ad renders successfully.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @BindView(R.id.tv_record_number)
    TextView tvRecordNumber;

    /**
     * Counts fetch attempts. It starts at 1 and is raised before each retry, so the request is
     * sent at most three times. Trace: the first error sets it to 2 and retries, the second sets
     * it to 3 and retries, and the third error finds 3 > 2 and gives up.
     */
    private int retryCount = 1;

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Removes the splash ad view from its container before this screen finishes.
        if (mSplashContainer != null) mSplashContainer.removeAllViews();
        finish();
    }

    private void initUmeng() {
        // Uses AppInfo.umengId, which the server response may have replaced. That is why this runs
        // from initAdSdk, after the config step.
        UMConfigure.init(this, AppInfo.umengId, getString(R.string.app_channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    //初始化广告sdk
    private void initAdSdk() {
        // When ads are off, this early return also skips initUmeng, so analytics is not
        // initialised on this path.
        if (AppInfo.adClosed) {
            goToMain();
            return;
        }

        initUmeng();
        Log.i("广告TAG", "开始初始化");
        // On success, the splash ad is loaded unless the config asked to skip it, in which case
        // the main screen opens directly. On failure, AppInfo.adClosed is set so later ad code
        // sees ads as off, and the launch moves on.
        RecommendPrefs.initSdk(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("广告TAG", "初始化成功");
                if (!AppInfo.skipSplashAd) {
                    loadSplashAd();
                } else {
                    runOnUiThread(LauncherActivity.this::goToMain);
                }
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("广告TAG", "初始化失败");
                AppInfo.adClosed = true;
                runOnUiThread(LauncherActivity.this::goToMain);
            }
        });
    }

    //加载开屏广告
    private void loadSplashAd() {
        // Image ads are offered the full screen size in pixels. Express views get the float size
        // that ScreenUtils derives from the screen width and height.
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        float widthFloat = ScreenUtils.getExpressWidth(this);
        float heightFloat = ScreenUtils.getExpressHeight(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppInfo.getSplashCodeId())
                .setExpressViewAcceptedSize(widthFloat, heightFloat)
                .setImageAcceptedSize(width, height)
                .build();
        TTAdNative adNative = RecommendPrefs.getAdManager().createAdNative(this);
        // The trailing 3500 is the timeout in milliseconds handed to the SDK for this splash
        // request.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) return;
                mSplashContainer.setVisibility(View.VISIBLE);
                // Once shown in the container, the ad stays on screen until its close callback
                // moves on to the main screen.
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        goToMain();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);
    }

    /**
     * Posts the package name, built from a fixed prefix plus the build's channel string, to the
     * ad-config endpoint. RxLife.toMain delivers results on the main thread and ties the
     * subscription to this activity's lifecycle.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryAdIdByPackage");
        request.add("packageName", "com.allelix.ake.fkl." + App.getInstance().getString(R.string.app_channel));
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel model) {
                        // A response counts as valid only when code is 200 and status is 1.
                        // Otherwise only the close-ad flag is applied, and every other AppInfo
                        // value keeps what it held.
                        if (model.getCode() == 200 && 1 == model.getStatus()) {
                            AppInfo.setAdAppId(model.getAdAppId());
                            AppInfo.setSplashCodeId(model.getSplashCodeId());
                            AppInfo.setVideoCodeId(model.getVideoCodeId());
                            AppInfo.setDialogCodeId(model.getDialogCodeId());
                            AppInfo.setBannerCodeId(model.getBannerCodeId());
                            AppInfo.setFeedCodeId(model.getFeedCodeId());
                            AppInfo.setBannerCodeId600x150(model.getBannerCodeId_600x150());
                            AppInfo.setSplashCodeIdOther(model.getSplashCodeId_other());

                            // For the build's channel, ads are switched off when the server's
                            // value for that channel equals "1.2.0". For example, channel "three"
                            // with getThree() returning "1.2.0" sets adClosed to true, while
                            // "1.1.0" sets it to false. An unlisted channel leaves adClosed
                            // unchanged here.
                            switch (App.getInstance().getString(R.string.app_channel)) {
                                case "tecent":
                                    AppInfo.adClosed = "1.2.0".equalsIgnoreCase(model.getTencent());
                                    break;
                                case "honor":
                                    AppInfo.adClosed = "1.2.0".equalsIgnoreCase(model.getHonor());
                                    break;
                                case "oppo":
                                    AppInfo.adClosed = "1.2.0".equalsIgnoreCase(model.getOppo());
                                    break;
                                case "baidu":
                                    AppInfo.adClosed = "1.2.0".equalsIgnoreCase(model.getBaidu());
                                    break;
                                case "huawei":
                                    AppInfo.adClosed = "1.2.0".equalsIgnoreCase(model.getHuawei());
                                    break;
                                case "vivo":
                                    AppInfo.adClosed = "1.2.0".equalsIgnoreCase(model.getVivo());
                                    break;
                                case "xiaomi":
                                    AppInfo.adClosed = "1.2.0".equalsIgnoreCase(model.getXiaomi());
                                    break;
                                case "three":
                                    AppInfo.adClosed = "1.2.0".equalsIgnoreCase(model.getThree());
                                    break;
                                default:
                                    break;
                            }

                            // This check runs after the channel switch, so a closeAd of 1 forces
                            // ads off even when the channel check cleared the flag.
                            if (model.getCloseAd() == 1) {
                                AppInfo.adClosed = true;
                            }
                            AppInfo.adMode =  model.getVacation();
                            AppInfo.adMode =  model.getAdMode();
                            // A server flag of 1 means show. Any other value, including 0, sets
                            // the matching skip flag to true.
                            AppInfo.skipSplashAd = 1 != model.getIsShowSplashAd();
                            AppInfo.skipVideoAd = 1 != model.getIsShowVideoAd();
                            // A Umeng id of five characters or fewer is ignored, and the existing
                            // AppInfo.umengId is kept.
                            if (model.getUmengId() != null && model.getUmengId().length() > 5) {
                                AppInfo.umengId = model.getUmengId();
                            }
                            if (!TextUtils.isEmpty(model.getRecordNumber())) {
                                AppInfo.recordNumber = model.getRecordNumber();
                            }
                        } else {
                            AppInfo.adClosed = 1 == model.getCloseAd();
                        }
                        // Reached for both valid and invalid responses, so the launch continues
                        // either way.
                        onAdConfigLoaded();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failed request, the launch continues with whatever
                        // configuration AppInfo already holds.
                        if (retryCount > 2) {
                            onAdConfigLoaded();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }
                });
    }

    private void onAdConfigLoaded() {
        // The record number is shown only when the server supplied one or AppInfo already held a
        // non-empty value.
        if (!TextUtils.isEmpty(AppInfo.recordNumber)) {
            tvRecordNumber.setText(AppInfo.recordNumber);
        }

        // Without a splash code id no splash can be requested. Ads are then treated as closed, and
        // initAdSdk goes straight to the main screen.
        if (TextUtils.isEmpty(AppInfo.getSplashCodeId())) {
            AppInfo.adClosed = true;
        }
        // new Handler() binds to the looper of the calling thread. The calling thread is the main
        // thread, because results arrive there through RxLife.toMain, so initAdSdk runs on the
        // main thread half a second later.
        new Handler().postDelayed(LauncherActivity.this::initAdSdk, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * 第一次安装时，通过icon启动程序，进入splashAty
     * 如果此后进入的splashAty，
     * 说明程序已经启动，不从头再来
     * 直接退出
     */
    @Override
    protected void initView() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets AdActivity's shared timing fields and marks this as a fresh launch before any ad
        // screen can read them.
        AdActivity.lastShowTime = 0;
        AdActivity.lastLoadTime = 0;
        AdActivity.isFirstLaunch = true;
        fetchAdConfig();
    }

    @Override
    public void finish() {
        super.finish();
        //界面退出时， 无过渡动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features only take effect before content is set, so the no-title request and the
        // fullscreen flag are applied ahead of super.onCreate.
        super.onCreate(savedInstanceState);
    }
}
