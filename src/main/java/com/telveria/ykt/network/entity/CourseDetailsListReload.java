/*
 * Fieldless, so each instance is interchangeable with any other.
 */
package com.telveria.ykt.network.entity;

/**
 * description ：课程包课程刷新
 */
public class CourseDetailsListReload {

    public CourseDetailsListReload() {
    }
}
