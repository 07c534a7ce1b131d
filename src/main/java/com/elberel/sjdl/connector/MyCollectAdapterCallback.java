/*
 * One-method listener passing the tapped collected item's long id, not position.
 */
package com.elberel.sjdl.connector;

/**
 * 我的收藏列表点击回调
 */
public interface MyCollectAdapterCallback {
    void myCollectCallBack(long id);
}
