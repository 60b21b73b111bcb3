/*
 * Injection entry point for PBRoomActivity, called from Hilt_PBRoomActivity.inject before
 * creation.
 */
package com.telveria.ykt.playback.ui.activity;

public interface PBRoomActivityInjector {
    void inject(PBRoomActivity activity);
}
