/*
 * Stand-in for the Baijiayun SDK's network change listener of the download manager (the SDK is
 * not served).
 */
package com.baijiayun.download;

public interface OnNetChangeListener {
    void onWifi();

    void onMobile();

    void onDisConnect();

    void onNoAvailable();
}
