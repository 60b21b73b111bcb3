// Stand-in for Android-PickerView (not served here): builds a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private int submitColor = 0xFF000000;
    private int cancelColor = 0xFF000000;
    private int titleBgColor = 0xFFF0F0F0;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown; the stand-in shows the date. */
    public TimePickerBuilder setType(boolean[] type) { return this; }

    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }

    /**
     * Ignored here; Android-PickerView sets the wheel text size with it.
     */
    public TimePickerBuilder setContentTextSize(int size) { return this; }

    /**
     * Ignored here; Android-PickerView sizes the confirm and cancel text with it.
     */
    public TimePickerBuilder setSubCalSize(int size) { return this; }

    public TimePickerBuilder isDialog(boolean dialog) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, submitColor, cancelColor, titleBgColor);
    }
}
