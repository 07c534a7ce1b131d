/*
 * Stand-in for CityPicker's OnPickListener (com.zaaach.citypicker.adapter): the answer of the
 * city picker.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    /** position: the row of the picked city in the list shown. */
    void onPick(int position, City data);

    /** The user asked to locate the current city. */
    void onLocate();

    void onCancel();
}
