/*
 * Assigns ImageMoreActivity's top bar and recycler view from the inflated layout by id. Each
 * view's type is checked, and the call throws if a view is missing. unbind leaves both references
 * in place.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;

public class ImageMoreActivity_ViewBinding implements Unbinder {
  @UiThread
  public ImageMoreActivity_ViewBinding(ImageMoreActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }

}
