/*
 * Generic one-method listener reporting only the position of the tapped row.
 */
package com.elberel.sjdl.connector;

/**
 * 列表条目点击回调
 */
public interface ItmeApadterCallback {
    void apadterCallback(int position);
}
