/*
 * Stand-in for the Baijiayun player SDK's description of the video a player holds (the SDK is
 * not served): its id, its definitions and the one playing.
 */
package com.baijiayun.videoplayer.bean;

import com.baijiayun.constant.VideoDefinition;

import java.util.List;

public class BJYVideoInfo {
    private final long videoId;
    private final List<VideoDefinition> supportedDefinitionList;
    private VideoDefinition definition;

    public BJYVideoInfo(long videoId, List<VideoDefinition> supportedDefinitionList, VideoDefinition definition) {
        this.videoId = videoId;
        this.supportedDefinitionList = supportedDefinitionList;
        this.definition = definition;
    }

    public long getVideoId() {
        return videoId;
    }

    public List<VideoDefinition> getSupportedDefinitionList() {
        return supportedDefinitionList;
    }

    public VideoDefinition getDefinition() {
        return definition;
    }

    public void setDefinition(VideoDefinition definition) {
        this.definition = definition;
    }
}
