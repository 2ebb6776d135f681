// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView; no registry here serves it).
// The library draws wheel columns; this stand-in asks with the platform's date dialog (when year, month or
// day is picked) and then its time dialog (when hours or minutes are picked), and reports the chosen time to
// the listener. Seconds are always 0.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void show() {
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if (has(0) || has(1) || has(2)) {
            new DatePickerDialog(context, (view, year, month, day) -> {
                selected.set(year, month, day);
                pickTimeOrFinish();
            }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTimeOrFinish();
        }
    }

    private void pickTimeOrFinish() {
        if (has(3) || has(4)) {
            new TimePickerDialog(context, (view, hour, minute) -> {
                selected.set(Calendar.HOUR_OF_DAY, hour);
                selected.set(Calendar.MINUTE, minute);
                finish();
            }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(context)).show();
        } else {
            finish();
        }
    }

    private void finish() {
        if (listener != null) listener.onTimeSelect(selected.getTime(), null);
    }

    private boolean has(int column) {
        return type != null && column < type.length && type[column];
    }
}
