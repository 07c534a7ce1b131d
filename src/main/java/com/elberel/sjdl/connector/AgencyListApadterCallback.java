/*
 * One-method listener: receives a row position, popup x/y and a type string.
 */
package com.elberel.sjdl.connector;

/**
 * 服务商列表条目回调：条目位置、弹窗坐标和附加信息
 */
public interface AgencyListApadterCallback {
    void apadterCallback(int position, int x, int y, String type);
}
