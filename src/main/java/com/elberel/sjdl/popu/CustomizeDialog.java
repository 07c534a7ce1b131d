/*
 * A Dialog whose showDialog sets the given layout resource as its content and then displays it.
 */
package com.elberel.sjdl.popu;

import android.app.Dialog;
import android.content.Context;

public class CustomizeDialog extends Dialog {

    public CustomizeDialog(Context context) {
        super(context);
    }

    public CustomizeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showDialog(int layoutId){
        setContentView(layoutId);
        show();
    }
}
