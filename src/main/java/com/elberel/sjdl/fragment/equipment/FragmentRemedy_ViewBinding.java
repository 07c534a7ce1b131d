/*
 * Connects the views of FragmentRemedy's layout to its fields and sends clicks on four of them to
 * target.onClick. The constructor looks up each id in the source view with Utils, which fails if a
 * required view is absent or has the wrong type. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.elberel.sjdl.fragment.equipment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class FragmentRemedy_ViewBinding<T extends FragmentRemedy> implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The four clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131296703;

  private View view2131296953;

  private View view2131297296;

  private View view2131296369;

  /**
   * Every id looked up here must be present in source; the text arguments only name the field or
   * method for the error message when one is missing.
   */
  public FragmentRemedy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    view2131296703 = view;
    // DebouncingOnClickListener ignores clicks that come again before the first has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are assigned to fields only and get no click handling.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvCompensationCount = Utils.findRequiredViewAsType(source, R.id.tv_compensation_count, "field 'tvCompensationCount'", TextView.class);
    target.tvTransportationCost = Utils.findRequiredViewAsType(source, R.id.tv_transportation_cost, "field 'tvTransportationCost'", TextView.class);
    target.baoType = Utils.findRequiredViewAsType(source, R.id.baoType, "field 'baoType'", TextView.class);
    target.iv_device = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'iv_device'", ImageView.class);
    target.webGif = Utils.findRequiredViewAsType(source, R.id.webGif, "field 'webGif'", WebView.class);
    target.old_bao = Utils.findRequiredViewAsType(source, R.id.old_bao, "field 'old_bao'", RadioButton.class);
    target.color_bao = Utils.findRequiredViewAsType(source, R.id.color_bao, "field 'color_bao'", RadioButton.class);
    target.bian_bao = Utils.findRequiredViewAsType(source, R.id.bian_bao, "field 'bian_bao'", RadioButton.class);
    target.radio_g = Utils.findRequiredViewAsType(source, R.id.radio_g, "field 'radio_g'", RadioGroup.class);
    // tv_remedy_order and bt_submit get only a click handler and no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_remedy_order, "method 'onClick'");
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAddAddress = null;
    target.rlAddress = null;
    target.tvName = null;
    target.tvAddress = null;
    target.etCount = null;
    target.tvCompensationCount = null;
    target.tvTransportationCost = null;
    target.baoType = null;
    target.iv_device = null;
    target.webGif = null;
    target.old_bao = null;
    target.color_bao = null;
    target.bian_bao = null;
    target.radio_g = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
