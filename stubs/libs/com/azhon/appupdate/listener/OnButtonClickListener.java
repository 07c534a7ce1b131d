/*
 * Stand-in for AppUpdate's OnButtonClickListener (com.azhon.appupdate.listener): told which
 * button of the update dialog was clicked.
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    /** The upgrade button. */
    int UPDATE = 0;
    /** The cancel button. */
    int CANCEL = 1;

    void onButtonClick(int id);
}
