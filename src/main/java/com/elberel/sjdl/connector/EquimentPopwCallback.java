/*
 * One-method listener reporting a chosen option position together with an id.
 */
package com.elberel.sjdl.connector;

/**
 * 操作弹窗选项回调
 */
public interface EquimentPopwCallback {
    void EmptyResponse(int position, int id);
}
