/*
 * Opens the ImagePreview singleton for one image with a close button and an optional download
 * button. Downloads are handled here rather than by the library. The caller's event callback
 * receives a status code: 200 just before a download starts, 2 from the failure callback and 1
 * when no activity is given.
 */
package com.allelix.ake.wallpaper.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.image.DownloadPictureUtil;
import cc.shinichi.library.view.listener.OnDownloadClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePreviewHelper {
    /**
     * Calls start() after configuring, so each call replaces the shared singleton's context, image
     * and listener.
     */
    public static final void showImagePreview(
            Context mContext,
            String image,
            boolean showDownButton,
            Function1<? super Integer, Unit> event
    ) {
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(mContext);
        imagePreview.setImage(image);
        imagePreview.setShowCloseButton(true);
        imagePreview.setShowDownButton(showDownButton);
        imagePreview.setDownloadClickListener(new OnDownloadClickListener() {

            @Override
            public boolean isInterceptDownload() {
                // Returning true keeps the library from running its own download, leaving onClick
                // to handle it.
                return true;
            }

            @Override
            public void onClick(Activity activity, View view, int position) {
                if (activity != null) {
                    com.quexin.pickmedialib.e.b.a.a(
                            activity,
                            "用于实现图片，文件的获取和保存",
                            new com.quexin.pickmedialib.e.b.a.a_2() {
                                @Override
                                public void b() {
                                    // event is invoked before downloadPicture, so 200 means a
                                    // download was started, not that it finished.
                                    event.invoke(200);
                                    // position indexes the singleton's current image list, which
                                    // setImage filled for this preview.
                                    DownloadPictureUtil.downloadPicture(activity, ImagePreview.getInstance().getImageInfoList().get(position).getOriginUrl());
                                }

                                @Override
                                public void a() {
                                    Toast toast = Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT);
                                    toast.show();
                                    event.invoke(2);
                                }

                            },
                            "android.permission.MANAGE_EXTERNAL_STORAGE"
                    );
                } else {
                    event.invoke(1);
                }
            }
        });
        imagePreview.start();
    }
}
