/*
 * Builds a dialog around the caller's view with no title and a transparent window background. It
 * is stretched to the full screen width and is as tall as its content. The location value only
 * changes the window's gravity, and TOP pins it to the top edge. Cancel behaviour is set
 * afterwards through the two setter wrappers.
 */
package com.elberel.sjdl.popu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog holding a given view across the full width of the screen, placed at the edge that
 * LocationView names.
 */
public class BoxDialog extends Dialog {

    public BoxDialog(Context context, View view, LocationView location) {
        super(context);
        Window window = getWindow();
        // 去掉标题，背景透明
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // The content view is set only after the no-title feature has been requested, because
        // window features must be requested before any content is added.
        setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        switch (location) {
            case TOP:
                params.gravity = Gravity.TOP;
                break;
        }
        // Writing the edited attributes back to the window is what applies the width, height and
        // gravity.
        window.setAttributes(params);
    }

    /**
     * 是否可取消
     */
    public void setisCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * 点击空白处是否能关闭
     */
    public void setisCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * 弹窗位置
     */
    public enum LocationView {
        TOP
    }
}
