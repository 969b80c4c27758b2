package com.allelix.ake.wallpaper.util;

import android.app.Application;

import f.f.i.o;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {
    public NetworkInitializer() {
    }

    static {
        new OkHttpClient.Builder()
                .build();
    }

    public static void init(Application application) {
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write timeouts are all 10 seconds. Cookies persist in RxHttpCookie
        // under the external cache dir.
        OkHttpClient client = (new OkHttpClient.Builder())
                .cookieJar(new f.f.e.a(cookieDir))
                .connectTimeout((long) 10, TimeUnit.SECONDS)
                .readTimeout((long) 10, TimeUnit.SECONDS)
                .writeTimeout((long) 10, TimeUnit.SECONDS)
                .build();
        // init runs from App.onCreate, so requests made afterwards use this client.
        o.m(client);
        o.p(true, true);
        f.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, f.f.b.b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        f.e_2.j("time");
    }
}
