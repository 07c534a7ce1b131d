/*
 * One-method listener passing the tapped item's long id, not its row position.
 */
package com.elberel.sjdl.connector;

/**
 * 资讯列表点击回调
 */
public interface ConsultAdapterCallBack {
    void consultAdapterCallback(long id);
}
