/*
 * One-method listener reporting only the position of the tapped order row.
 */
package com.elberel.sjdl.connector;

/**
 * 订单列表点击回调
 */
public interface OrderListApadterCallback {
    void apadterCallback(int position);
}
