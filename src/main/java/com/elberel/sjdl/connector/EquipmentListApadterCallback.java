/*
 * One-method listener: row position, popup x and y, and a state string.
 */
package com.elberel.sjdl.connector;

/**
 * 设备管理列表条目回调：条目位置、弹窗坐标和状态
 */
public interface EquipmentListApadterCallback {
    void apadterCallback(int position, int x, int y, String state);
}
