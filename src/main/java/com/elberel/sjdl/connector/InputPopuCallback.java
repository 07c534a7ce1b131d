/*
 * One-method listener handing back the text entered in the input popup.
 */
package com.elberel.sjdl.connector;

/**
 * 输入弹窗确认回调
 */
public interface InputPopuCallback {
    void apadterCallback(String content);
}
