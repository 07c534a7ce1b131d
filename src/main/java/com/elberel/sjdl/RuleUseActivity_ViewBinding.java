/*
 * Butter Knife binder for RuleUseActivity. The constructor looks up four required views by id in
 * source and writes them into the target's fields. unbind nulls those fields and the target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.elberel.sjdl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RuleUseActivity_ViewBinding<T extends RuleUseActivity> implements Unbinder {
  protected T target;

  public RuleUseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvContent = null;

    this.target = null;
  }
}
