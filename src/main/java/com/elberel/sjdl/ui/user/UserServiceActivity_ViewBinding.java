/*
 * Butter Knife binding for UserServiceActivity. The constructor looks up every annotated view in
 * source, stores it in the activity's fields and attaches a debouncing listener to the three
 * clickable rows, each forwarding to onViewClicked; unbind reverses all of it. The clickable views
 * are also kept in private fields, so unbind can detach their listeners after the activity's own
 * fields have been nulled.
 */
package com.elberel.sjdl.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class UserServiceActivity_ViewBinding<T extends UserServiceActivity> implements Unbinder {
  protected T target;

  /**
   * These are the binding's own references to the clickable views, needed because unbind clears
   * the target's fields before it removes the listeners.
   */
  private View clickableCallPhone;
  private View clickableWX;
  private View clickableQQ;

  @UiThread
  public UserServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from the layout or has a different view class, so the layout and these fields must stay in
    // step.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    // The lookup and the cast are split because the same view serves as a field and as a click
    // source; the description string appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tvCallPhone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    clickableCallPhone = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap dials or copies
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWX, "field 'tvWX' and method 'onViewClicked'");
    target.tvWX = Utils.castView(view, R.id.tvWX, "field 'tvWX'", TextView.class);
    clickableWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQQ, "field 'tvQQ' and method 'onViewClicked'");
    target.tvQQ = Utils.castView(view, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    clickableQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast here instead of dereferencing the already-nulled click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvCallPhone = null;
    target.tvWX = null;
    target.tvQQ = null;
    target.container = null;

    clickableCallPhone.setOnClickListener(null);
    clickableCallPhone = null;
    clickableWX.setOnClickListener(null);
    clickableWX = null;
    clickableQQ.setOnClickListener(null);
    clickableQQ = null;

    // Clearing target last marks the binding as used up for the check above.
    this.target = null;
  }
}
