/*
 * One-method listener passing the tapped row position and an int type.
 */
package com.elberel.sjdl.connector;

/**
 * 选择人员列表回调
 */
public interface SelectRoloListApadterCallback {
    void apadterCallback(int position, int type);
}
