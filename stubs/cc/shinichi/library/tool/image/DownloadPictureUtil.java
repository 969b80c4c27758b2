// Replacement for BigImageViewPager (not served): fetches a picture through Glide and saves it
// into the pictures folder, with a toast.
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DownloadPictureUtil {

    public static void downloadPicture(Context context, String url) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            boolean saved;
            try {
                File source = Glide.with(app).downloadOnly().load(url).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                String name = Uri.parse(url).getLastPathSegment();
                Files.copy(source.toPath(), new File(dir, System.currentTimeMillis() + "_" + name).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                saved = true;
            } catch (Exception e) {
                saved = false;
            }
            String tip = saved ? "已保存到相册" : "保存失败";
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, tip, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
