// Replacement for RxHttp (not served): the cache mode the app uses.
package rxhttp.wrapper.cahce;

/**
 * Only one mode exists in this stub; RxHttp's enum also has network-only and cache-only modes,
 * among others.
 */
public enum CacheMode {
    /** Ask the network; when that fails, answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
