/*
 * Looks up the home screen's views in an inflated layout, stores them in the fragment's fields and
 * wires debounced click listeners that forward taps to the fragment's showView, datePick and
 * onViewClicked handlers. Every lookup is required, so the layout must contain each referenced id
 * with a view of the expected class. Views that only carry a listener are kept in private fields
 * so unbind can detach them later. unbind reverses both steps and works once; a second call
 * throws.
 */
package com.elberel.sjdl.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.elberel.sjdl.R;

public class FragmentHome_ViewBinding<T extends FragmentHome> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each click field keeps a view whose listener was set, including views such as ll_mywallet that
   * have no fragment field, so unbind can remove the listener without looking the view up again.
   */
  private View clickRankList;

  private View clickDateStart;

  private View clickDateEnd;

  private View clickMyWallet;

  private View clickRlMag;

  private View clickAllCommercialRank;

  private View clickMyCommercialData;

  private View clickRankListTop;

  /**
   * target is final because the anonymous listeners capture it; a missing id or a wrong view class
   * raises an exception quoting the description string, such as "field 'rvHome'".
   */
  public FragmentHome_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.rvHome1 = Utils.findRequiredViewAsType(source, R.id.rv_home1, "field 'rvHome1'", RecyclerView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    target.tvMyIncome = Utils.findRequiredViewAsType(source, R.id.tvMyIncome, "field 'tvMyIncome'", TextView.class);
    target.tvagentIncome = Utils.findRequiredViewAsType(source, R.id.tvagentIncome, "field 'tvagentIncome'", TextView.class);
    target.tvPartnerIncome = Utils.findRequiredViewAsType(source, R.id.tvPartnerIncome, "field 'tvPartnerIncome'", TextView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llTotalBenefit = Utils.findRequiredViewAsType(source, R.id.ll_total_benefit, "field 'llTotalBenefit'", LinearLayout.class);
    target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
    target.llEarning = Utils.findRequiredViewAsType(source, R.id.ll_home_earning, "field 'llEarning'", LinearLayout.class);
    target.tvDistributionSell = Utils.findRequiredViewAsType(source, R.id.tv_distribution_sell, "field 'tvDistributionSell'", TextView.class);
    target.tvDistributionBenefit = Utils.findRequiredViewAsType(source, R.id.tv_distribution_benefit, "field 'tvDistributionBenefit'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SegmentTabLayout.class);
    // rank_list is both a RecyclerView field and a click source, so it is found once untyped, then
    // cast and stored.
    view = Utils.findRequiredView(source, R.id.rank_list, "field 'rank_list' and method 'showView'");
    target.rank_list = Utils.castView(view, R.id.rank_list, "field 'rank_list'", RecyclerView.class);
    clickRankList = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, so a fast double tap reaches showView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
    // dateStart and dateEnd share datePick, so that handler has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.dateStart, "field 'dateStart' and method 'datePick'");
    target.dateStart = Utils.castView(view, R.id.dateStart, "field 'dateStart'", TextView.class);
    clickDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.datePick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateEnd, "field 'dateEnd' and method 'datePick'");
    target.dateEnd = Utils.castView(view, R.id.dateEnd, "field 'dateEnd'", TextView.class);
    clickDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.datePick(p0);
      }
    });
    target.time_select_layout = Utils.findRequiredView(source, R.id.time_select_layout, "field 'time_select_layout'");
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    // ll_mywallet and rl_mag have no fragment field; both route to onViewClicked, which gets the
    // clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_mywallet, "method 'onViewClicked'");
    clickMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mag, "method 'onViewClicked'");
    clickRlMag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Counting rank_list, four views route to showView, so its argument can be any of these four.
    view = Utils.findRequiredView(source, R.id.all_commercial_rank, "method 'showView'");
    clickAllCommercialRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_commercial_data, "method 'showView'");
    clickMyCommercialData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_list_top, "method 'showView'");
    clickRankListTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second call, since the last line of the first call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, fragment code reading these fields gets null rather than a view from the
    // discarded layout.
    target.container = null;
    target.rvHome = null;
    target.rvHome1 = null;
    target.tvTotalIncome = null;
    target.tvMyIncome = null;
    target.tvagentIncome = null;
    target.tvPartnerIncome = null;
    target.tvUnreadCount = null;
    target.llTop = null;
    target.llTotalBenefit = null;
    target.llDistribution = null;
    target.llEarning = null;
    target.tvDistributionSell = null;
    target.tvDistributionBenefit = null;
    target.tabLayout = null;
    target.rank_list = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.time_select_layout = null;
    target.ivNotification = null;

    // Removing the listeners drops the anonymous objects that captured the fragment, so the
    // detached views no longer keep it reachable.
    clickRankList.setOnClickListener(null);
    clickRankList = null;
    clickDateStart.setOnClickListener(null);
    clickDateStart = null;
    clickDateEnd.setOnClickListener(null);
    clickDateEnd = null;
    clickMyWallet.setOnClickListener(null);
    clickMyWallet = null;
    clickRlMag.setOnClickListener(null);
    clickRlMag = null;
    clickAllCommercialRank.setOnClickListener(null);
    clickAllCommercialRank = null;
    clickMyCommercialData.setOnClickListener(null);
    clickMyCommercialData = null;
    clickRankListTop.setOnClickListener(null);
    clickRankListTop = null;

    // Cleared last, so if an earlier step throws the binding still counts as bound.
    this.target = null;
  }
}
