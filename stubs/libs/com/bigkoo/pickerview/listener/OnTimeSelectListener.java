/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): receives the date picked in a
 * TimePickerView when the user confirms; v is the confirm button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
