/*
 * Queries for a player's current state, buffering, position, timing and rate, which a Receiver
 * reads after being handed one through setDataProvider.
 */
package com.telveria.ykt.playback.ui.listener;

import com.baijiayun.constant.MediaPlayerDebugInfo;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.player.PlayerStatus;

/**
 * 播放器信息
 */
public interface PlayerInfoProvider {


    PlayerStatus getPlayerStatus();

    int getBufferPercentage();

    BJYVideoInfo getVideoInfo();
    
    int getCurrentPosition();
    
    int getDuration();
    
    boolean isPlaying();
    
    MediaPlayerDebugInfo getMediaPlayerDebugInfo();
    
    float getPlayRate();
}
