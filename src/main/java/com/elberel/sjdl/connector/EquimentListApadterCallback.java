/*
 * One-method listener: row position plus x and y for placing a popup.
 */
package com.elberel.sjdl.connector;

/**
 * 列表条目操作回调：条目位置和弹窗坐标
 */
public interface EquimentListApadterCallback {
    void apadterCallback(int position, int x, int y);
}
