/*
 * One-method listener passing the chosen Storage object itself, not its position.
 */
package com.elberel.sjdl.connector;

import com.elberel.sjdl.entity.Storage;

/**
 * 弹窗列表选中回调
 */
public interface BigPopuAdapterCallback {
    void cloudCallback(Storage storage);
}
