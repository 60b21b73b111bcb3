/*
 * Has no fields, so an instance carries nothing beyond its own type.
 */
package com.telveria.ykt.network.entity;

/**
 * description ：日历课程刷新
 */
public class CalendarCourseListReload {

    public CalendarCourseListReload() {
    }

}
