// Replacement for BigImageViewPager (not served): the download button's listener.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnDownloadClickListener {
    /** True: onClick does the download instead of the preview. */
    boolean isInterceptDownload();

    void onClick(Activity activity, View view, int position);
}
