package com.telveria.ykt.bjy.ui.activity;

import com.baijiayun.livecore.LiveRoom;

/**
 * What the live-room activity hands the presenters of its panels once the room data is bound.
 */
public interface ActivityCallback {

    /** Class start, "yyyy-MM-dd HH:mm:ss". */
    String getClassStartTime();

    /** The room entered. */
    LiveRoom getLiveRoom();

    /** Opens the question-answer panel. */
    void showQuestionAnswer();
}
