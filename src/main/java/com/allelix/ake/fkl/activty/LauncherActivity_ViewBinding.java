/*
 * Finds the splash container and the record-number label by id in the launcher layout and assigns
 * them to LauncherActivity's fields. It throws if either view is missing. unbind clears neither
 * field.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelix.ake.fkl.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.tvRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_record_number, "field 'tvRecordNumber'", TextView.class);
  }

  @Override
  public void unbind() {
  }

}
