package com.telveria.ykt.playback.ui.activity;

import com.baijiayun.playback.PBRoom;

/**
 * Gives callers the PBRoom plus full-screen and release controls.
 */
public interface PlaybackCallback {

  PBRoom getRoom();

  void setFullScreen(boolean isFullScreen);

  void releaseRoom();
}
