// Replacement for the maker's private media-picker library: the picked items.
package com.quexin.pickmedialib.model;

import android.net.Uri;

import java.util.List;

public class PickerResult {
    private final List<Uri> data;

    public PickerResult(List<Uri> data) {
        this.data = data;
    }

    public List<Uri> getData() {
        return data;
    }
}
