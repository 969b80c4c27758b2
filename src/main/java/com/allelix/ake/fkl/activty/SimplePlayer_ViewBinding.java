/*
 * Fills SimplePlayer's top bar and video view fields from the layout found under source.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;

public class SimplePlayer_ViewBinding implements Unbinder {
  @UiThread
  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
    // A missing id or a view of another type makes the lookup throw, naming the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
  }

}
