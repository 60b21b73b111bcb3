/*
 * Holds a single mutable int used as a timer value, exposed through a plain getter and setter.
 */
package com.telveria.ykt.agoralive.models;

public class SignModel {

    // 时间计时
    private int timeValue;

    public int getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(int timeValue) {
        this.timeValue = timeValue;
    }
}
