package com.telveria.ykt.playback.base;

import com.telveria.ykt.playback.ui.activity.ReceiverListener;

/**
 * A presenter of the replay room's dialogs and tabs: it knows the room screen and follows its
 * view's life.
 */
public interface PlaybackDialogPresenter extends PlaybackMvpPresenter {
    /**
     * Receives the room screen, or null.
     */
    void attachActivity(ReceiverListener activity);

    void start();

    void pause();

    void release();

    /**
     * Drops the view and room references so that a closed dialog is not kept alive.
     */
    void detachView();
}
