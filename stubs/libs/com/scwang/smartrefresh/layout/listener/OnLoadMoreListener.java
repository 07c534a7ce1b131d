/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): called when a load-more starts
 * (pull-up at the end of the content, or SmartRefreshLayout.autoLoadMore()).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
