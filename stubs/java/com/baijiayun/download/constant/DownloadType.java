/*
 * Stand-in for the Baijiayun SDK's kinds of download task (the SDK is not served).
 */
package com.baijiayun.download.constant;

public enum DownloadType {
    Video, Playback
}
