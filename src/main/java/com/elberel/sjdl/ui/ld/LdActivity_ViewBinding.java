/*
 * Binds LdActivity's views from a source view, wires their clicks to its handlers, and later
 * undoes both. The constructor finds each view by id with Utils, casts it to the field's type and
 * stores it on the target. Each clickable view is also kept in a private field and gets a
 * DebouncingOnClickListener that forwards to datePick, tabClicked, typeSelect, updateLocation or
 * searchMerchant. unbind may run once after construction: it nulls the target's fields, removes
 * the listeners through the kept views, and drops the target.
 */
package com.elberel.sjdl.ui.ld;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.DdSpotMarkerView;

/**
 * T lets the same binding class serve LdActivity or a subclass. target stays set until unbind
 * runs, and unbind uses its null value to detect a second call.
 */
public class LdActivity_ViewBinding<T extends LdActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds one view that got a click listener, so unbind can remove that
   * listener. Views bound only as fields need no such reference.
   */
  private View view2131296506;

  private View view2131296504;

  private View view2131296785;

  private View view2131296831;

  private View view2131296335;

  private View view2131297143;

  private View view2131296587;

  private View view2131296406;

  public LdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // A view that is both a field and a click target is looked up once. The same instance is then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.dateStart, "field 'dateStart' and method 'datePick'");
    target.dateStart = Utils.castView(view, R.id.dateStart, "field 'dateStart'", TextView.class);
    view2131296506 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches datePick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both date views share datePick and pass the clicked view. datePick must tell dateStart
        // from dateEnd by the view it receives.
        target.datePick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateEnd, "field 'dateEnd' and method 'datePick'");
    target.dateEnd = Utils.castView(view, R.id.dateEnd, "field 'dateEnd'", TextView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.datePick(p0);
      }
    });
    target.localImg = Utils.findRequiredViewAsType(source, R.id.local_img, "field 'localImg'", DdSpotMarkerView.class);
    // merchantDetail and nav stay plain View, so no cast is done and any view class under these
    // ids is accepted.
    target.merchantDetail = Utils.findRequiredView(source, R.id.merchantDetail, "field 'merchantDetail'");
    target.info1 = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1'", TextView.class);
    target.info2 = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.nav = Utils.findRequiredView(source, R.id.nav, "field 'nav'");
    view = Utils.findRequiredView(source, R.id.myMerchant, "field 'myMerchant' and method 'tabClicked'");
    target.myMerchant = Utils.castView(view, R.id.myMerchant, "field 'myMerchant'", TextView.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three merchant tabs share tabClicked, which receives the tapped view to know which
        // tab was chosen.
        target.tabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.partnerMerchant, "field 'partnerMerchant' and method 'tabClicked'");
    target.partnerMerchant = Utils.castView(view, R.id.partnerMerchant, "field 'partnerMerchant'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allMerchant, "field 'allMerchant' and method 'tabClicked'");
    target.allMerchant = Utils.castView(view, R.id.allMerchant, "field 'allMerchant'", TextView.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'typeSelect'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // typeSelect, updateLocation and searchMerchant take no argument, so the clicked view is
        // not passed on.
        target.typeSelect();
      }
    });
    // get_my_loc and btn_scak are bound only for their click handlers; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.get_my_loc, "method 'updateLocation'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scak, "method 'searchMerchant'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchMerchant();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it can call setOnClickListener on the already nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the view tree be collected even if the activity object
    // outlives it.
    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.mapView = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.localImg = null;
    target.merchantDetail = null;
    target.info1 = null;
    target.info2 = null;
    target.address = null;
    target.nav = null;
    target.myMerchant = null;
    target.partnerMerchant = null;
    target.allMerchant = null;
    target.tvScanType = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target and would otherwise keep the activity reachable from its view.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
