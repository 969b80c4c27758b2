// Replacement for RxHttp (not served): a POST form whose JSON answer is parsed into a class.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type))
                .subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        if (debug) Log.d("RxHttp", "POST " + url + " " + params);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            String body = response.body().string();
            if (debug) Log.d("RxHttp", url + " -> " + body);
            RxHttpPlugins.writeCache(url, params, body);
            return body;
        } catch (IOException e) {
            // A failed call or non-2xx answer returns the body cached for this URL and form, where
            // RxHttp reads cache only under a set cache mode.
            String cached = RxHttpPlugins.readCache(url, params);
            if (cached == null) throw e;
            return cached;
        }
    }
}
