/*
 * Stand-in for the Baijiayun player SDK's player (the SDK is not served).
 */
package com.baijiayun.videoplayer;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;

public interface IBJYVideoPlayer {
    void setupOnlineVideoWithId(long videoId, String token);

    void setupLocalVideoWithDownloadModel(DownloadModel model);

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void addOnBufferUpdateListener(OnBufferedUpdateListener listener);

    void play();

    void pause();

    void seek(int seconds);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    float getPlayRate();

    void setPlayRate(float rate);

    PlayerStatus getPlayerStatus();

    BJYVideoInfo getVideoInfo();

    void changeDefinition(VideoDefinition definition);

    void release();
}
