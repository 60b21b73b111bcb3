/*
 * Stand-in for the Baijiayun player SDK's buffer listener (the SDK is not served).
 */
package com.baijiayun.videoplayer.listeners;

public interface OnBufferedUpdateListener {
    void onBufferedPercentageChange(int percentage);
}
