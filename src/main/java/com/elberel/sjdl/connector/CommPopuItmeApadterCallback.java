/*
 * One-method listener passing both the chosen preset text and its row position.
 */
package com.elberel.sjdl.connector;

/**
 * 商户弹窗预设项点击回调
 */
public interface CommPopuItmeApadterCallback {
    void apadterCallback(String str, int position);
}
