package com.telveria.ykt.playback.base;

/**
 * A dialog or tab of the replay room.
 */
public interface PlaybackDialogView<T extends PlaybackDialogPresenter> extends PlaybackMvpView<T> {
}
