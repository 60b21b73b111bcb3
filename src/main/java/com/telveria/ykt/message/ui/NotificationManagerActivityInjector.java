/*
 * Injects a NotificationManagerActivity's members; called from
 * Hilt_NotificationManagerActivity.inject().
 */
package com.telveria.ykt.message.ui;

public interface NotificationManagerActivityInjector {
    void injectNotificationManagerActivity(NotificationManagerActivity notificationManagerActivity);
}
