/*
 * Stand-in for the Baijiayun player SDK's video definitions (the SDK is not served): the
 * qualities a video may be offered in.
 */
package com.baijiayun.constant;

public enum VideoDefinition {
    Audio, SD, HD, SHD, _720P, _1080P
}
