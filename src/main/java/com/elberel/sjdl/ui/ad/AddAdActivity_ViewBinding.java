/*
 * Connects AddAdActivity's view fields and its two click actions to views found under a root view.
 * The constructor looks up each required id, assigns the six fields, and routes the save and
 * add-resource buttons to saveAd and selectAd. ButterKnife's findRequiredView helpers throw if an
 * id is missing or has the wrong type. unbind clears the fields and listeners, and it may run only
 * once.
 */
package com.elberel.sjdl.ui.ad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class AddAdActivity_ViewBinding<T extends AddAdActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296967;

  private View view2131296929;

  public AddAdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.selected_ad = Utils.findRequiredViewAsType(source, R.id.selected_ad, "field 'selected_ad'", RecyclerView.class);
    target.ad_name = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'ad_name'", EditText.class);
    target.ad_time = Utils.findRequiredViewAsType(source, R.id.ad_time, "field 'ad_time'", EditText.class);
    target.ad_validity_time = Utils.findRequiredViewAsType(source, R.id.ad_validity_time, "field 'ad_validity_time'", EditText.class);
    target.ad_eq_type = Utils.findRequiredViewAsType(source, R.id.ad_eq_type, "field 'ad_eq_type'", Spinner.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_ad, "method 'saveAd'");
    view2131296967 = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // fast double tap calls saveAd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.resource_add, "method 'selectAd'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAd();
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selected_ad = null;
    target.ad_name = null;
    target.ad_time = null;
    target.ad_validity_time = null;
    target.ad_eq_type = null;
    target.text_title = null;

    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;

    this.target = null;
  }
}
