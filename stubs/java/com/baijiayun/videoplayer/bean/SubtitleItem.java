/*
 * Stand-in for the Baijiayun player SDK's subtitle track of a video (the SDK is not served).
 */
package com.baijiayun.videoplayer.bean;

import java.io.Serializable;

public class SubtitleItem implements Serializable {
    public String url;
}
