/*
 * Binds SettingActivity's view fields to views found in a source view, and routes clicks on seven
 * views to SettingActivity.onViewClicked through ButterKnife debouncing listeners. The constructor
 * must run against a view that already holds every required id. unbind reverses the constructor:
 * it nulls the target's fields, detaches each listener and drops the target. Binding works only
 * once, since a second unbind throws IllegalStateException.
 */
package com.elberel.sjdl.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the guard in unbind checks to reject a second
   * call.
   */
  protected T target;

  /**
   * Each of these fields keeps one clicked view only so that unbind can remove its listener later.
   */
  private View view2131296674;

  private View view2131296676;

  private View view2131296677;

  private View view2131296670;

  private View view2131296673;

  private View view2131296391;

  private View view2131297047;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found once, cast into the target's field,
    // saved in its own field, and then given a listener.
    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEditLoginPwd, "field 'llEditLoginPwd' and method 'onViewClicked'");
    target.llEditLoginPwd = Utils.castView(view, R.id.llEditLoginPwd, "field 'llEditLoginPwd'", LinearLayout.class);
    view2131296674 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not open two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEditPayPwd, "field 'llEditPayPwd' and method 'onViewClicked'");
    target.llEditPayPwd = Utils.castView(view, R.id.llEditPayPwd, "field 'llEditPayPwd'", LinearLayout.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEditPhone, "field 'llEditPhone' and method 'onViewClicked'");
    target.llEditPhone = Utils.castView(view, R.id.llEditPhone, "field 'llEditPhone'", LinearLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.llCache, "field 'llCache'", LinearLayout.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCut, "field 'llCut' and method 'onViewClicked'");
    target.llCut = Utils.castView(view, R.id.llCut, "field 'llCut'", LinearLayout.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // sysPermission is bound for its click only, so the target has no field for it and this
    // binding keeps the only reference.
    view = Utils.findRequiredView(source, R.id.sysPermission, "method 'onViewClicked'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.llEditLoginPwd = null;
    target.llEditPayPwd = null;
    target.llEditPhone = null;
    target.tvTime = null;
    target.llCache = null;
    target.llCut = null;
    target.btnBack = null;
    target.tvAppVersion = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;

    // Dropping the target last makes any later unbind call throw instead of running twice.
    this.target = null;
  }
}
