/*
 * Fills ArticleDetailActivity's top bar, progress web view and banner container from the inflated
 * layout. Each view is looked up by id and cast to its field's type, and a missing or mistyped
 * view throws at bind time. unbind does no work, so the fields keep their references afterwards.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }

}
