// Replacement for BigImageViewPager (not served): the full-screen preview with close and download.
package cc.shinichi.library.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.image.DownloadPictureUtil;
import cc.shinichi.library.view.listener.OnDownloadClickListener;

public class ImagePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        // Only the first image is shown in this stub, and the download listener always gets
        // position 0, unlike BigImageViewPager, which pages through the whole list.
        String url = preview.getImageInfoList().get(0).getOriginUrl();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        Glide.with(this).load(url).into(image);
        Button close = button(root, "关闭", Gravity.TOP | Gravity.END);
        close.setVisibility(preview.isShowCloseButton() ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());
        Button down = button(root, "下载", Gravity.BOTTOM | Gravity.END);
        down.setVisibility(preview.isShowDownButton() ? View.VISIBLE : View.GONE);
        down.setOnClickListener(v -> {
            OnDownloadClickListener listener = preview.getDownloadClickListener();
            if (listener != null && listener.isInterceptDownload()) {
                listener.onClick(this, v, 0);
            } else {
                DownloadPictureUtil.downloadPicture(this, url);
            }
        });
        setContentView(root);
    }

    private Button button(FrameLayout root, String text, int gravity) {
        Button button = new Button(this);
        button.setText(text);
        root.addView(button, new FrameLayout.LayoutParams(-2, -2, gravity));
        return button;
    }
}
