// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView; no registry here serves it).
// The library draws a wheel of the items; this stand-in lists them in the platform's single-choice dialog and
// reports the picked index to the listener (second and third columns are always 0).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption) {
        this.context = context;
        this.listener = listener;
        this.selectOption = selectOption;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<>() : optionsItems;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selectOption, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onOptionsSelect(which, 0, 0, null);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
