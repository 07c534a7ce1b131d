/*
 * Supplies the activity_batch_recycling layout to BaseActivity; initView and initData are empty,
 * so the screen shows only that layout.
 */
package com.elberel.sjdl.ui.equipment;

import android.os.Bundle;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;

public class BatchRecyclingActivity extends BaseActivity {
    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_batch_recycling;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
