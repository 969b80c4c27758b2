package com.allelix.ake.wallpaper.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cc.shinichi.library.a;

import d.d0.c.l;
import d.v;

public final class ImagePreviewHelper {
    /**
     * Shows a preview of one image. event receives 200 before the image at the tapped position is
     * saved, 2 after the failure toast, or 1 when no activity is given.
     */
    public static final void showImagePreview(
            Context mContext,
            String image,
            boolean showDownButton,
            l<? super Integer, v> event
    ) {
        a imagePreview = a.l();
        imagePreview.F(mContext);
        imagePreview.H(image);
        imagePreview.I(true);
        imagePreview.J(showDownButton);
        imagePreview.G(new cc.shinichi.library.view.a.d_2() {

            @Override
            public boolean a() {
                return true;
            }

            @Override
            public void b(Activity activity, View view, int position) {
                if (activity != null) {
                    com.quexin.pickmedialib.e.b.a.a(
                            activity,
                            "用于实现图片，文件的获取和保存",
                            new com.quexin.pickmedialib.e.b.a.a_2() {
                                @Override
                                public void b() {
                                    event.invoke(200);
                                    // The image is taken from the shared preview instance's list
                                    // at the tapped position, not from the image argument.
                                    cc.shinichi.library.d.c.a.a(activity, cc.shinichi.library.a.l().i().get(position).a());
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
        imagePreview.K();
    }
}
