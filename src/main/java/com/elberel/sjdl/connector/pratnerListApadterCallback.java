/*
 * One-method listener: row position, popup x and y, and a phone string.
 */
package com.elberel.sjdl.connector;

/**
 * 合伙人/渠道列表条目回调：条目位置、弹窗坐标和电话
 */
public interface pratnerListApadterCallback {
    void apadterCallback(int position, int x, int y, String phone);
}
