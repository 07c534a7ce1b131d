/*
 * Binds the maintenance screen's back arrow, title, right title button, three radio buttons, radio
 * group and fragment container into the activity's fields, then clears them on unbind.
 */
package com.elberel.sjdl.ui.equipment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class EquipmentMaintainActivity_ViewBinding<T extends EquipmentMaintainActivity> implements Unbinder {
  protected T target;

  public EquipmentMaintainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing from the layout or the view
    // does not match the given type, so layout errors show up as soon as the binding is made.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.rbLost = Utils.findRequiredViewAsType(source, R.id.rbLost, "field 'rbLost'", RadioButton.class);
    target.rbLack = Utils.findRequiredViewAsType(source, R.id.rbLack, "field 'rbLack'", RadioButton.class);
    target.rbRemedy = Utils.findRequiredViewAsType(source, R.id.rbRemedy, "field 'rbRemedy'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The fragment container is bound as a field even though the activity refers to it by id when
    // switching fragments.
    target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.rbLost = null;
    target.rbLack = null;
    target.rbRemedy = null;
    target.rg = null;
    target.flShow = null;

    // Dropping the target last ensures the guard above rejects any later unbind.
    this.target = null;
  }
}
