/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the RefreshLayout interface that the
 * refresh and load-more listeners receive. Only the switches the app calls on it are here.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setNoMoreData(boolean noMoreData);
}
