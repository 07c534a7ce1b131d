/*
 * One-method listener passing a row position and an extra info string.
 */
package com.elberel.sjdl.connector;

/**
 * 设备下发/回收列表回调
 */
public interface EquipmentIssueListApadterCallback {
    void adapterCallback(int position, String info);
}
