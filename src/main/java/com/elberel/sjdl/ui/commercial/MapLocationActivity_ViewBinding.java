/*
 * Connects a MapLocationActivity to its inflated layout through Butter Knife's Unbinder contract.
 * The constructor looks up each view by resource id, stores it in the activity's fields, and wires
 * two clickable views to the activity's onViewClicked(View). unbind undoes both steps. After
 * unbind runs, the binding is spent and cannot be used again.
 */
package com.elberel.sjdl.ui.commercial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.DdSpotMarkerView;

public class MapLocationActivity_ViewBinding<T extends MapLocationActivity> implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including
   * ll_loactong_, which has no matching field on the activity.
   */
  private View btnTitleRightView;

  private View llLoactongView;

  @UiThread
  public MapLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method given in the description string, so a layout missing any of these views fails at
    // construction.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    btnTitleRightView = view;
    // Both listeners call the same onViewClicked(View) and pass the clicked view, so the activity
    // must tell the title button from the ll_loactong_ row by that view; DebouncingOnClickListener
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.amapEdit = Utils.findRequiredViewAsType(source, R.id.amap_edit, "field 'amapEdit'", EditText.class);
    target.amapRec = Utils.findRequiredViewAsType(source, R.id.amap_rec, "field 'amapRec'", RecyclerView.class);
    target.localImg = Utils.findRequiredViewAsType(source, R.id.local_img, "field 'localImg'", DdSpotMarkerView.class);
    target.tv_loactin_name = Utils.findRequiredViewAsType(source, R.id.tv_loactin_name, "field 'tv_loactin_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loactong_, "method 'onViewClicked'");
    llLoactongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check with a null target and throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.mapView = null;
    target.amapEdit = null;
    target.amapRec = null;
    target.localImg = null;
    target.tv_loactin_name = null;
    target.tv_address = null;

    // Removing the listeners releases the anonymous classes, which capture target.
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;
    llLoactongView.setOnClickListener(null);
    llLoactongView = null;

    this.target = null;
  }
}
