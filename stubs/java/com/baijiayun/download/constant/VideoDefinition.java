/*
 * Stand-in for the Baijiayun SDK's older download definitions (the SDK is not served): the
 * qualities a replay may be downloaded in.
 */
package com.baijiayun.download.constant;

public enum VideoDefinition {
    Audio, SD, HD, SHD, _720P, _1080P
}
