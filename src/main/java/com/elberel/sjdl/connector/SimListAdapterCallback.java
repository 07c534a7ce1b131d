/*
 * One-method listener passing a row position and its new checked state.
 */
package com.elberel.sjdl.connector;

/**
 * 流量账单列表勾选回调
 */
public interface SimListAdapterCallback {
    void callback(int position, boolean b);
}
