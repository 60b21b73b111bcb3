package com.telveria.ykt.playback.base;

import com.telveria.ykt.playback.ui.activity.PlaybackCallback;

/**
 * A presenter of the replay room's panels. The room hands it its callback (the room, closing
 * sheets); a presenter that has no use for it ignores it.
 */
public interface PlaybackMvpPresenter {
    /**
     * Has an empty default body, so overriding it is optional.
     */
    default void setCallback(PlaybackCallback callback) {
    }
}
