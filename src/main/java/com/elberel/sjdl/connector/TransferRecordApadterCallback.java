/*
 * One-method listener reporting only the position of the tapped transfer record.
 */
package com.elberel.sjdl.connector;

/**
 * 转移记录列表点击回调
 */
public interface TransferRecordApadterCallback {
    void apadterCallback(int position);
}
