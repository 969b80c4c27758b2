// Replacement for the maker's private media-picker library, under its names as written: the folder
// helper that App.getSavePath prints, which makes the folder when it is missing.
package com.quexin.pickmedialib;

import java.io.File;

public class a {
    /** Returns whether the folder exists after it was made where missing. */
    public static boolean a(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
