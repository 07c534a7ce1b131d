/*
 * Binds UserDetailsActivity's eleven view fields to views found in a source view, and sends clicks
 * on the five editable rows to onViewClicked through ButterKnife debouncing listeners. unbind
 * nulls those fields, detaches the five listeners and drops the target, after which a second call
 * throws IllegalStateException.
 */
package com.elberel.sjdl.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class UserDetailsActivity_ViewBinding<T extends UserDetailsActivity> implements Unbinder {
  /**
   * Cleared by unbind, which uses that null to reject being called a second time.
   */
  protected T target;

  /**
   * Each of these five fields keeps one clickable row only so that unbind can remove its listener.
   */
  private View view2131296684;

  private View view2131296689;

  private View view2131296683;

  private View view2131296688;

  private View view2131296669;

  @UiThread
  public UserDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Rows that are both a field and a click target are found once, cast into the field, saved for
    // unbind, and given a debouncing listener that passes the clicked view on.
    view = Utils.findRequiredView(source, R.id.llName, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.llName, "field 'llName'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTime, llTime and tvPhoen are display-only and get no listener, which matches llTime's
    // absence from the @OnClick list.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvPhoen = Utils.findRequiredViewAsType(source, R.id.tvPhoen, "field 'tvPhoen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPhoen, "field 'llPhoen' and method 'onViewClicked'");
    target.llPhoen = Utils.castView(view, R.id.llPhoen, "field 'llPhoen'", LinearLayout.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLoginPwd, "field 'llLoginPwd' and method 'onViewClicked'");
    target.llLoginPwd = Utils.castView(view, R.id.llLoginPwd, "field 'llLoginPwd'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPayPwd, "field 'llPayPwd' and method 'onViewClicked'");
    target.llPayPwd = Utils.castView(view, R.id.llPayPwd, "field 'llPayPwd'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAutonym is the last row and leads to the real-name detail screen through onViewClicked.
    target.tvAutonym = Utils.findRequiredViewAsType(source, R.id.tvAutonym, "field 'tvAutonym'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAutonym, "field 'llAutonym' and method 'onViewClicked'");
    target.llAutonym = Utils.castView(view, R.id.llAutonym, "field 'llAutonym'", LinearLayout.class);
    view2131296669 = view;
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

    target.ivHeader = null;
    target.tvName = null;
    target.llName = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvPhoen = null;
    target.llPhoen = null;
    target.llLoginPwd = null;
    target.llPayPwd = null;
    target.tvAutonym = null;
    target.llAutonym = null;

    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;

    this.target = null;
  }
}
