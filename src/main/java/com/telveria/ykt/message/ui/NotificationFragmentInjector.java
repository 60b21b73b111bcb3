/*
 * Injects a NotificationFragment's members; called from Hilt_NotificationFragment.inject().
 */
package com.telveria.ykt.message.ui;

public interface NotificationFragmentInjector {
    void injectNotificationFragment(NotificationFragment notificationFragment);
}
