/*
 * Injects a NotificationMessageActivity's members; called from
 * Hilt_NotificationMessageActivity.inject().
 */
package com.telveria.ykt.message.ui;

public interface NotificationMessageActivityInjector {
    void injectNotificationMessageActivity(NotificationMessageActivity notificationMessageActivity);
}
