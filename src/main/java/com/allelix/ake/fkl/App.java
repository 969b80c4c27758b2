/*
 * Application subclass that stores a static reference to itself and sets up shared services once
 * per process: multidex in attachBaseContext, then in onCreate the LitePal store, swipe-back
 * activity tracking, the RxHttp client, Umeng pre-initialisation and the bundled SQLite database
 * copy.
 */
package com.allelix.ake.fkl;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.a;
import com.allelix.ake.fkl.ad.AppInfo;
import com.allelix.ake.wallpaper.util.DatabaseHelper;
import com.allelix.ake.wallpaper.util.NetworkInitializer;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public String getSavePath() {
        // The result is the public Pictures folder plus the app_name string, e.g.
        // ".../Pictures/<app_name>"; nothing here creates that folder.
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(a.a(savePath));
        return savePath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line runs, and DatabaseHelper's static queries use
        // it to get a Context.
        instance = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        NetworkInitializer.init(this);
        UMConfigure.preInit(this, AppInfo.umengId, getString(R.string.app_channel));
        new DatabaseHelper().openDatabase(App.this);
    }
}
