/*
 * Carries no data; only its type tells a receiver what happened.
 */
package com.telveria.ykt.network.entity;

/**
 * description ：消息页面未读消息清零
 */
public class ClearUnreadMessage {

    public ClearUnreadMessage() {
    }
}
