/*
 * Binds the views of a CabinetActivity layout into that activity's fields and clears them again.
 * The constructor looks up each view by id inside the source view and casts it to the field's
 * type. unbind() sets the same fields to null and drops the target. Call the constructor once,
 * then unbind() at most once, because a second call throws.
 */
package com.elberel.sjdl.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class CabinetActivity_ViewBinding<T extends CabinetActivity> implements Unbinder {
  protected T target;

  public CabinetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at bind time, not later, when an id is absent or
    // its view has another type. The quoted field name is used only in that error message.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvSnType = Utils.findRequiredViewAsType(source, R.id.tvSnType, "field 'tvSnType'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", TextView.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    target.tvCanLend = Utils.findRequiredViewAsType(source, R.id.tv_can_lend, "field 'tvCanLend'", TextView.class);
    target.tvCanReturn = Utils.findRequiredViewAsType(source, R.id.tv_can_return, "field 'tvCanReturn'", TextView.class);
    target.tv_lock_num = Utils.findRequiredViewAsType(source, R.id.tv_lock_num, "field 'tv_lock_num'", TextView.class);
    target.recyclerveiw = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerveiw'", RecyclerView.class);
    target.llItmeClick = Utils.findRequiredViewAsType(source, R.id.ll_itme_click, "field 'llItmeClick'", LinearLayout.class);
    target.typeChange = Utils.findRequiredViewAsType(source, R.id.typeChange, "field 'typeChange'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run. Throwing here turns a repeated unbind into a
    // visible error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvSnType = null;
    target.tvSn = null;
    target.tvOnlineStatus = null;
    target.tvCanLend = null;
    target.tvCanReturn = null;
    target.tv_lock_num = null;
    target.recyclerveiw = null;
    target.llItmeClick = null;
    target.typeChange = null;

    // Dropping the reference ends this binding's hold on the activity and arms the check above for
    // any later call.
    this.target = null;
  }
}
