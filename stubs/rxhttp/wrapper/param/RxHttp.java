// Replacement for RxHttp (not served): form requests over the app's OkHttpClient. The base URL is
// the setting rxhttp.baseUrl (a system property), by default the ad-config stand-in on this machine.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    final String url;
    final Map<String, String> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs each request and response when debug is on; the second flag (segmented printing) changes nothing here. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttpFormParam postForm(String path) {
        String base = System.getProperty("rxhttp.baseUrl", "http://localhost:8086/");
        return new RxHttpFormParam(path.startsWith("http") ? path : base + path);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }
}
