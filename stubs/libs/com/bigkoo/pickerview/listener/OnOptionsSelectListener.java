/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): receives the indexes picked in an
 * OptionsPickerView when the user confirms (only the first column exists, the other two are 0);
 * v is the confirm button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
