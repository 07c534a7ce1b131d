/*
 * Screen that lists withdrawal records for one month at a time. initView labels the title button
 * with the current month and attaches FragmentCarryRecord to fl_show. If the fragment manager
 * already holds an instance under the same tag, that instance is reused instead. Tapping the
 * button opens a year-month picker limited to the last twelve months. A choice relabels the button
 * and passes the stored type, year and month strings to the fragment through ActivityCallback.
 */
package com.elberel.sjdl.ui.wallet;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.ActivityCallback;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.fragment.carry.FragmentCarryRecord;
import com.elberel.sjdl.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 提现记录
 * Hosts FragmentCarryRecord in fl_show. The title button shows the queried month; picking
 * another month hands type, year and month to the fragment through ActivityCallback, which
 * reloads from page 1.
 */
public class WithdrawMoneyRecordActivity extends BaseActivity {

    private TextView btnTitleRight;
    private FragmentCarryRecord fragment;
    /**
     * This is the same object as fragment, held through the ActivityCallback interface that
     * pickTime calls.
     */
    private ActivityCallback callback;
    private TimePickerView pvTime;
    /**
     * Same record type as FragmentCarryRecord's default.
     */
    private String type = "9";

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_money_record;
    }

    @Override
    public void initView() {
        btnTitleRight = findViewById(R.id.btn_title_right);
        // The fragment starts on the current month as well.
        Date now = new Date();
        // The label uses the same year-month format that the picker's callback writes later.
        btnTitleRight.setText(DateUtil.getYearDate(now) + "-" + DateUtil.getMonthDate(now));
        btnTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime();
            }
        });
        initFragment();
    }

    private void initFragment() {
        // After recreation, the fragment manager restores the fragment under this tag. Reusing it
        // avoids adding a second FragmentCarryRecord on top of it.
        FragmentCarryRecord restored = (FragmentCarryRecord) getSupportFragmentManager().findFragmentByTag("FragmentCarryRecord");
        if (restored != null) {
            fragment = restored;
            callback = restored;
            return;
        }
        fragment = new FragmentCarryRecord();
        callback = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_show, fragment, "FragmentCarryRecord");
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved. The add is then not part of the saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    /**
     * 选择月份，可选最近12个月
     */
    private void pickTime() {
        // A picker that is still open is closed before a new one replaces it in pvTime.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The start goes back 11 months, so the range has 12 months including the current one. In
        // March, for example, it runs from April of the previous year through March.
        startDate.add(Calendar.MONTH, -11);
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            String year = DateUtil.getYearDate(date) + "";
            String month = DateUtil.getMonthDate(date) + "";
            btnTitleRight.setText(year + "-" + month);
            if (callback != null) {
                // year and month reach the fragment as strings built from DateUtil's numbers.
                callback.getActivityState(WithdrawMoneyRecordActivity.this, type, year, month);
            }
        }).setRangDate(startDate, endDate).setLabel("年", "月", "", "", "", "").setType(new boolean[]{true, true, false, false, false, false}).setDate(endDate).build();
        // Only the year and month columns are shown, and the picker opens on the current month.
        pvTime.show();
    }
}
