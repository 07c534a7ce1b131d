/*
 * One-method listener reporting the tapped member row's position and nothing else.
 */
package com.elberel.sjdl.connector;

/**
 * 店员列表点击回调
 */
public interface MemberListApadterCallback {
    void apadterCallback(int position);
}
