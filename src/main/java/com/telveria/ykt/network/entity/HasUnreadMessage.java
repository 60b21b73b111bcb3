/*
 * Fieldless; an instance tells a receiver nothing beyond its type.
 */
package com.telveria.ykt.network.entity;

/**
 * description ：消息页面展示是否有未读消息
 */
public class HasUnreadMessage {

    public HasUnreadMessage() {

    }

}
