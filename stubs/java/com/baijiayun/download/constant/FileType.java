/*
 * Stand-in for the Baijiayun SDK's kinds of downloaded file (the SDK is not served).
 */
package com.baijiayun.download.constant;

public enum FileType {
    Video, Signal
}
