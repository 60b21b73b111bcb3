/*
 * Wraps a video player with an inflated controller layout and wires both directions: the
 * controller's buttons and seek bar drive the player, and the player's status and time listeners
 * update the controller. A player must be given through initPlayer or setupPlayer before
 * setupLocalVideoWithDownloadModel or setupOnlineVideoWithId, because both call it without a null
 * check. Only the back button's event goes out to the component listener. onDestroy releases
 * whichever player was given.
 */
package com.telveria.ykt.playback.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.Utils;
import com.telveria.ykt.playback.ui.R;
import com.telveria.ykt.playback.ui.databinding.LayoutControllerComponentNewBinding;
import com.telveria.ykt.playback.ui.listener.OnReceiverEventListener;

/**
 * The video area of a player: shows its controller (back, play/pause, progress and times) over
 * the player, and hands the controller's events (-80007 back) to the listener.
 */
public class BJYVideoView extends FrameLayout {

    private IBJYVideoPlayer player;
    private OnReceiverEventListener componentEventListener;
    private final LayoutControllerComponentNewBinding controller;
    private boolean fullScreen;

    public BJYVideoView(Context context) {
        this(context, null);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The controller is attached during construction, so it is the first child and any view
        // added later is drawn over it.
        controller = LayoutControllerComponentNewBinding.inflate(LayoutInflater.from(context), this, true);
        controller.backIcon.setOnClickListener(v -> sendEvent(-80007, null));
        controller.playStateIcon.setOnClickListener(v -> {
            // Taps before a player is set do nothing; otherwise the tap pauses or plays depending
            // on the player's current state.
            if (player == null) return;
            if (player.isPlaying()) player.pause(); else player.play();
        });
        controller.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, so dragging does not seek at every step. The
                // progress uses the same units as the time listener's current position, since
                // setupPlayer sets both max and progress from it.
                if (player != null) player.seek(seekBar.getProgress());
            }
        });
    }

    public void initPlayer(IBJYVideoPlayer player) {
        setupPlayer(player, true);
    }

    /** With the controller shown the view follows the player's state and position. */
    public void setupPlayer(IBJYVideoPlayer player, boolean showController) {
        this.player = player;
        controller.getRoot().setVisibility(showController ? VISIBLE : GONE);
        // Only STATE_STARTED picks ic_video_back_pause; every other status picks
        // ic_video_back_play.
        player.addOnPlayerStatusChangeListener(status -> controller.playStateIcon.setImageResource(
                status == PlayerStatus.STATE_STARTED ? R.drawable.ic_video_back_pause : R.drawable.ic_video_back_play));
        player.addOnPlayingTimeChangeListener((current, duration) -> {
            controller.seekBar.setMax(duration);
            controller.seekBar.setProgress(current);
            controller.currTimeText.setText(Utils.formatDuration(current, duration >= 3600));
            controller.totalTimeText.setText(Utils.formatDuration(duration));
        });
    }

    public void setComponentEventListener(OnReceiverEventListener listener) {
        componentEventListener = listener;
    }

    public void setupLocalVideoWithDownloadModel(DownloadModel model) {
        if (model != null) controller.videoTitleText.setText(model.videoName);
        // Throws if no player was set. When model is null the title is left as it was, but the
        // null model still goes to the player.
        player.setupLocalVideoWithDownloadModel(model);
        player.play();
    }

    public void setupOnlineVideoWithId(long videoId, String token, boolean autoPlay) {
        player.setupOnlineVideoWithId(videoId, token);
        if (autoPlay) player.play();
    }

    /** Events from the screen to the components: -80006 tells the full-screen state. */
    public void sendCustomEvent(int code, Bundle bundle) {
        // Ignores other codes and events without a bundle.
        if (code == -80006 && bundle != null) fullScreen = bundle.getBoolean(BundlePool.BOOL_DATA);
    }

    private void sendEvent(int code, Bundle bundle) {
        if (componentEventListener != null) componentEventListener.onReceiverEvent(code, bundle);
    }

    public void onDestroy() {
        // Does nothing when no player was ever set.
        if (player != null) player.release();
    }
}
