/*
 * One-method listener reporting only the position of the tapped record row.
 */
package com.elberel.sjdl.connector;

/**
 * 记录列表点击回调
 */
public interface RecordListApadterCallback {
    void apadterCallback(int position);
}
