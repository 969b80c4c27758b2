// Replacement for RxHttp (not served): the answer cache, one file a request in a folder.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static List<String> excludeKeys = Arrays.asList();

    /**
     * The mode is ignored here and each answer is weighed alone against maxSize with nothing
     * evicted, unlike RxHttp, whose cache applies the mode and bounds the whole folder.
     */
    public static void setCache(File dir, long size, CacheMode mode) {
        cacheDir = dir;
        maxSize = size;
    }

    /** These parameters are left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys = Arrays.asList(keys);
    }

    private static File cacheFile(String url, Map<String, String> params) {
        Map<String, String> key = new TreeMap<>(params);
        key.keySet().removeAll(excludeKeys);
        return new File(cacheDir, ByteString.encodeUtf8(url + key).md5().hex());
    }

    public static void writeCache(String url, Map<String, String> params, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (cacheDir == null || bytes.length > maxSize) return;
        try {
            cacheDir.mkdirs();
            Files.write(cacheFile(url, params).toPath(), bytes);
        } catch (IOException ignored) {
            // a failed cache write leaves the answer uncached
        }
    }

    public static String readCache(String url, Map<String, String> params) {
        if (cacheDir == null) return null;
        File file = cacheFile(url, params);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
