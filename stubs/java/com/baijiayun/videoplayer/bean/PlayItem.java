/*
 * Stand-in for the Baijiayun player SDK's playable source of a video (the SDK is not served).
 */
package com.baijiayun.videoplayer.bean;

import java.io.Serializable;

public class PlayItem implements Serializable {
    public String url;
}
