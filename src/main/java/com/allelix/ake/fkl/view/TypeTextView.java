/*
 * Sets a font loaded from the app's assets on every instance, in place of the theme's typeface.
 */
package com.allelix.ake.fkl.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's asset font.
 */
public class TypeTextView extends AppCompatTextView {

    public TypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is loaded anew for each view.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/创客贴金刚体.ttf"));
    }
}
