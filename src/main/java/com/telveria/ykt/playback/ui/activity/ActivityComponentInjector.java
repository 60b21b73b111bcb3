package com.telveria.ykt.playback.ui.activity;

/**
 * inject receives the activity to inject into.
 */
public interface ActivityComponentInjector {
    void inject(PBRoomActivity activity);
}
