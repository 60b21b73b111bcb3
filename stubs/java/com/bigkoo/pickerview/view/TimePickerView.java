// Stand-in for Android-PickerView (not served here): a dialog with a date wheel; confirming hands
// the chosen date and the view the picker was shown for to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final DatePicker datePicker;
    private final PickerDialog picker;
    private View shownFor;

    public TimePickerView(Context context, OnTimeSelectListener listener, int submitColor,
                          int cancelColor, int titleBgColor) {
        datePicker = new DatePicker(context);
        picker = new PickerDialog(context, datePicker, submitColor, cancelColor, titleBgColor);
        picker.submit.setOnClickListener(v -> {
            picker.dialog.dismiss();
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onTimeSelect(c.getTime(), shownFor);
        });
    }

    public void setDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public void show(View v) {
        shownFor = v;
        picker.dialog.show();
    }

    /**
     * The dialog always exists here, while the library creates one only when the picker is set to
     * dialog mode and otherwise returns null.
     */
    public Dialog getDialog() {
        return picker.dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return picker.container;
    }
}
