/*
 * Periods for driving data (day, week and month), each tied to a string resource used as its
 * label.
 */
package com.quariria.nokey.ui.v2.map;

import androidx.annotation.StringRes;

import com.quariria.nokey.R;

public enum DrivingPeriod {
    DAY(R.string.app_drivingData_day),//日
    WEEK(R.string.app_drivingData_week),//周
    MONTH(R.string.app_drivingData_month);//月

    private final @StringRes
    int labelId;

    DrivingPeriod(@StringRes int labelId) {
        this.labelId = labelId;
    }

    public final int getLabelId() {
        return labelId;
    }
}
