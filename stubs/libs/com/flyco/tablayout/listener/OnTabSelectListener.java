/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): told when the user taps a tab of a
 * SegmentTabLayout, onTabSelect for another tab and onTabReselect for the one already selected.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
