/*
 * ButterKnife binder for FragmenTransfeRecord. The constructor looks up the three views by id in
 * the source view and assigns them to the target's fields. unbind clears those fields and the
 * target reference.
 */
package com.elberel.sjdl.fragment.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class FragmenTransfeRecord_ViewBinding<T extends FragmenTransfeRecord> implements Unbinder {
  protected T target;

  public FragmenTransfeRecord_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is absent or has a different type,
    // naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T t = this.target;
    // Because target is nulled at the end of unbind, a second call on the same binder throws here.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");

    t.refreshLayout = null;
    t.container = null;
    t.recyclerview = null;

    this.target = null;
  }
}
