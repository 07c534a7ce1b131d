/*
 * Declares one callback that receives a Context and any number of string values.
 */
package com.elberel.sjdl.base;

import android.content.Context;

public interface ActivityCallback {
    public void getActivityState(Context context, String... array);
}
