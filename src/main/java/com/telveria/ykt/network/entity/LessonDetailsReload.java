/*
 * No fields, so any instance is the same as another.
 */
package com.telveria.ykt.network.entity;

/**
 * description: 课时详情界面的刷新
 */
public class LessonDetailsReload {

    public LessonDetailsReload() {
    }
}
