/*
 * Stand-in for the Baijiayun player SDK's debug snapshot of a player (the SDK is not served).
 */
package com.baijiayun.constant;

public class MediaPlayerDebugInfo {
}
