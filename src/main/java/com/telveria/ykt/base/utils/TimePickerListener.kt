/*
 * Writes the time chosen in a TimePickerDialog into the TextView given at construction, as
 * zero-padded hour-of-day and minute text.
 */
package com.telveria.ykt.base.utils

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.widget.TextView
import android.widget.TimePicker

internal class TimePickerListener(private val textView: TextView) : TimePickerDialog.OnTimeSetListener{
    @SuppressLint("SetTextI18n")
    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        var hour = ""
        var min = ""
        // Pads single digits, so 9 and 5 become 09:05, while 14 and 30 give 14:30.
        if (hourOfDay in 0..9) {
            hour = "0$hourOfDay"
        } else {
            hour = hourOfDay.toString() + ""
        }
        if (minute in 0..9) {
            min = "0$minute"
        } else {
            min = minute.toString() + ""
        }
        // 将选择的时间显示到TextView中
        textView.text = "$hour:$min"
    }

}
