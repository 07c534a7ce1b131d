/*
 * One-method listener passing the tapped row's position together with its title text.
 */
package com.elberel.sjdl.connector;

/**
 * 弹窗列表点击回调
 */
public interface PoputApadterCallback {
    void apadterCallback(int position, String title);
}
