/*
 * One-method listener reporting which address row, by position, was picked.
 */
package com.elberel.sjdl.connector;

/**
 * 地图地址列表点击回调
 */
public interface AmapAdapterCallback {
    void Callback(int position);
}
