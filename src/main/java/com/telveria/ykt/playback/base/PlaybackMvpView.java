package com.telveria.ykt.playback.base;

/**
 * A panel of the replay room, given its presenter by the room.
 */
public interface PlaybackMvpView<T extends PlaybackMvpPresenter> {
    /**
     * The view does not build its own presenter; it uses only the one passed here.
     */
    void setPresenter(T presenter);
}
