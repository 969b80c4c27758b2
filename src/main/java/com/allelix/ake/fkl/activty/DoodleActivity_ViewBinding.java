/*
 * Connects DoodleActivity's four annotated fields to the views of its layout. The constructor
 * finds each id under source and casts the view to the field's type.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;

public class DoodleActivity_ViewBinding implements Unbinder {
  @UiThread
  public DoodleActivity_ViewBinding(DoodleActivity target, View source) {
    // findRequiredViewAsType throws, naming the field, when the id is absent or holds a view of
    // another type, so the layout must keep all four ids.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.canvas = Utils.findRequiredViewAsType(source, R.id.canvas, "field 'canvas'", FrameLayout.class);
    target.template = Utils.findRequiredViewAsType(source, R.id.template, "field 'template'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }

}
