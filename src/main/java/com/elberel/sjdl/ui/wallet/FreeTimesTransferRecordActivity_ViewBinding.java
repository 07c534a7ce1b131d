/*
 * Binds FreeTimesTransferRecordActivity's five view fields from the given root by id, and each
 * lookup is required and cast to the stated class. unbind clears those fields and the target, and
 * throws IllegalStateException if it is called again.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class FreeTimesTransferRecordActivity_ViewBinding<T extends FreeTimesTransferRecordActivity> implements Unbinder {
  protected T target;

  public FreeTimesTransferRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references stops the binding from holding the activity's views after
    // unbinding.
    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
