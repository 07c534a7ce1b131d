/*
 * Binds the shopping screen's ProgressBar, WebView and RelativeLayout container into the
 * fragment's fields, with no click listeners. Each lookup is required and throws if the id is
 * missing or the view class differs. unbind nulls the three fields and works only once.
 */
package com.elberel.sjdl.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class FragmentShopping_ViewBinding<T extends FragmentShopping> implements Unbinder {
  protected T target;

  public FragmentShopping_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.webView = null;
    target.container = null;

    this.target = null;
  }
}
