package com.telveria.ykt.playback.ui.activity;

import com.baijiayun.playback.PBRoom;

/**
 * Gives the room's panels the PBRoom, and lets them close the answer sheet and the quiz.
 */
public interface PlaybackCallback {

  PBRoom getRoom();

  void onAnswerSheetClosed(boolean activeStopAnswering);

  void dismissQuiz();
}
