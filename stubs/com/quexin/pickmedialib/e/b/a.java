// Replacement for the maker's private media-picker library, under its names as written: shows why
// the permissions are needed, asks for them, then reports granted (b) or refused (a).
package com.quexin.pickmedialib.e.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class a {

    public interface a_2 {
        void b();

        void a();
    }

    public static void a(Activity activity, String reason, a_2 callback, String... permissions) {
        new AlertDialog.Builder(activity)
                .setMessage(reason)
                .setPositiveButton("确定", (d, w) -> request(activity, callback, permissions))
                .setNegativeButton("取消", (d, w) -> callback.a())
                .show();
    }

    private static void request(Activity activity, a_2 callback, String[] permissions) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.b();
        } else if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(new RequestFragment(callback, permissions), "permission").commitNow();
        } else {
            callback.a();
        }
    }

    /** Asks for the permissions once it is added, and answers through the callback. */
    public static class RequestFragment extends Fragment {
        private final a_2 callback;
        private final String[] permissions;

        public RequestFragment(a_2 callback, String[] permissions) {
            this.callback = callback;
            this.permissions = permissions;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) granted &= r == PackageManager.PERMISSION_GRANTED;
            if (granted) callback.b();
            else callback.a();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
