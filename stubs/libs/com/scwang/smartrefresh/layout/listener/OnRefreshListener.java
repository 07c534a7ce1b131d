/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): called when a refresh starts
 * (pull-down at the top of the content, or SmartRefreshLayout.autoRefresh()).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
