/*
 * Butter Knife binding for FlowDetailActivity. The constructor fills its nine view fields from
 * source, and unbind nulls them; no click listeners are involved. Field names and ids here must
 * match the activity's @BindView annotations and the layout, because every lookup is required.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class FlowDetailActivity_ViewBinding<T extends FlowDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlowDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException with the quoted field description if
    // a view is missing or has another class.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tv_flow_type, "field 'tvFlowType'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvFlowNum = Utils.findRequiredViewAsType(source, R.id.tv_flow_num, "field 'tvFlowNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding cannot be unbound again; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvFlowType = null;
    target.tvSum = null;
    target.tvOrderNum = null;
    target.tvFlowNum = null;
    target.tvCreateTime = null;
    target.tvComment = null;

    // Dropping the target lets the activity be collected even if this binding object is still
    // referenced.
    this.target = null;
  }
}
