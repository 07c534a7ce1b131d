/*
 * Wires RemedyActivity's title text, right-hand title button and tab bar to the views in its
 * layout, and clears them again. The constructor assigns the target's fields by id; unbind nulls
 * them and drops the target, so a second unbind throws IllegalStateException.
 */
package com.elberel.sjdl.ui.equipment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.elberel.sjdl.R;

public class RemedyActivity_ViewBinding<T extends RemedyActivity> implements Unbinder {
  protected T target;

  public RemedyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found there has another
    // class.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.btnTitleRight = null;
    target.tabLayout = null;

    this.target = null;
  }
}
