/*
 * Stand-in for the Baijiayun SDK's download task states (the SDK is not served).
 */
package com.baijiayun.download.constant;

public enum TaskStatus {
    New, Downloading, Pause, Error, Finish, Cancel
}
