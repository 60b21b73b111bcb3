/*
 * Stand-in for the Baijiayun player SDK's position listener (the SDK is not served): seconds.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnPlayingTimeChangeListener {
    void onPlayingTimeChange(int currentTime, int duration);
}
