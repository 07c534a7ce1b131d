/*
 * One-method listener reporting only the position of the tapped overdue order.
 */
package com.elberel.sjdl.connector;

/**
 * 超时订单列表点击回调
 */
public interface TimeOutListApadterCallback {
    void apadterCallback(int position);
}
