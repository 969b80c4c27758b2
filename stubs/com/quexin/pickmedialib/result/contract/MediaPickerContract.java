// Replacement for the maker's private media-picker library: asks the system picker for the kind
// and count that the parameter gives.
package com.quexin.pickmedialib.result.contract;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.model.PickerResult;
import com.quexin.pickmedialib.param.PickerParameter;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerContract extends ActivityResultContract<PickerParameter, PickerResult> {

    @Override
    public Intent createIntent(Context context, PickerParameter input) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.getMimeType())
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.getMax() > 1);
    }

    @Override
    public PickerResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (intent != null && resultCode == android.app.Activity.RESULT_OK) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        return new PickerResult(uris);
    }
}
