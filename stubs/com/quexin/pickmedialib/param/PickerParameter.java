// Replacement for the maker's private media-picker library: what to pick, and how many.
package com.quexin.pickmedialib.param;

public class PickerParameter {
    String mimeType = "*/*";
    int max = 1;

    public PickerParameter image() {
        mimeType = "image/*";
        return this;
    }

    public PickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMax() {
        return max;
    }
}
