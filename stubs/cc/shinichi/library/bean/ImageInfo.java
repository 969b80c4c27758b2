// Replacement for BigImageViewPager (not served): one previewed image.
package cc.shinichi.library.bean;

/**
 * Only the origin URL is kept here; the library's ImageInfo also carries a thumbnail URL.
 */
public class ImageInfo {
    private final String originUrl;

    public ImageInfo(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
