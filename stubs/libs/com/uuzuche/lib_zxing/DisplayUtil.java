/*
 * Stand-in for lib_zxing's DisplayUtil (com.uuzuche.lib_zxing): dp to pixel conversion.
 */
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
