/*
 * No-argument listener fired when the title bar's right button is pressed.
 */
package com.elberel.sjdl.connector;

/**
 * 标题栏右侧按钮点击回调
 */
public interface TitleRightBtnCallback {
    void RightBtnCallback();
}
