/*
 * Has no fields; any instance is identical to another in content.
 */
package com.telveria.ykt.network.entity;

/**
 * description ：消息中心页面刷新
 */
public class CourseMessageReload {

    public CourseMessageReload() {
    }
}
