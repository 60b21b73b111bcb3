/*
 * Stand-in for the Baijiayun player SDK's player factory (the SDK is not served). The player it
 * builds renders nothing: it holds a source, walks through the player states, and moves its
 * position by the play rate once a second of the main looper's clock while started, reporting
 * the position to its listeners. A local source must be an existing file; an online one needs a
 * token. The duration is the download model's video duration (seconds), or the length set by the
 * room it is bound to; 0 means unknown.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoPlayerFactory {

    public static class Builder {
        private boolean looping;
        private boolean breakPointPlay;
        private Lifecycle lifecycle;

        public Builder setSupportBackgroundAudio(boolean support) {
            return this;
        }

        public Builder setSupportLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean support, Context context) {
            this.breakPointPlay = support;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public IBJYVideoPlayer build() {
            return new ClockPlayer(looping, lifecycle);
        }
    }

    /** The player: a clock over the source's duration. */
    public static class ClockPlayer implements IBJYVideoPlayer {
        private final boolean looping;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<OnPlayerStatusChangeListener> statusListeners = new ArrayList<>();
        private final List<OnPlayingTimeChangeListener> timeListeners = new ArrayList<>();
        private final List<OnBufferedUpdateListener> bufferListeners = new ArrayList<>();
        private PlayerStatus status = PlayerStatus.STATE_IDLE;
        private BJYVideoInfo videoInfo;
        private int duration;
        private float position;
        private float rate = 1f;
        private boolean pausedByLifecycle;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (status != PlayerStatus.STATE_STARTED) return;
                position += rate;
                if (duration > 0 && position >= duration) {
                    position = duration;
                    if (looping) {
                        position = 0;
                    } else {
                        setStatus(PlayerStatus.STATE_PLAYBACK_COMPLETED);
                    }
                }
                reportTime();
                if (status == PlayerStatus.STATE_STARTED) handler.postDelayed(this, 1000);
            }
        };

        ClockPlayer(boolean looping, Lifecycle lifecycle) {
            this.looping = looping;
            if (lifecycle != null) {
                lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_PAUSE && isPlaying()) {
                        pausedByLifecycle = true;
                        pause();
                    } else if (event == Lifecycle.Event.ON_RESUME && pausedByLifecycle) {
                        pausedByLifecycle = false;
                        play();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        release();
                    }
                });
            }
        }

        @Override
        public void setupOnlineVideoWithId(long videoId, String token) {
            if (videoId <= 0 || token == null || token.isEmpty()) {
                setStatus(PlayerStatus.STATE_ERROR);
                return;
            }
            open(new BJYVideoInfo(videoId, Arrays.asList(VideoDefinition.SD, VideoDefinition.HD), VideoDefinition.SD), duration);
        }

        @Override
        public void setupLocalVideoWithDownloadModel(DownloadModel model) {
            if (model == null || !new File(model.targetFolder, model.targetName).isFile()) {
                setStatus(PlayerStatus.STATE_ERROR);
                return;
            }
            VideoDefinition definition = model.definition == null ? VideoDefinition.SD : model.definition;
            open(new BJYVideoInfo(model.videoId == 0 ? model.roomId : model.videoId, Arrays.asList(definition), definition),
                    (int) model.videoDuration);
        }

        /** The length in seconds of the source, when something else than the source knows it. */
        public void setDuration(int seconds) {
            duration = seconds;
            reportTime();
        }

        private void open(BJYVideoInfo info, int seconds) {
            handler.removeCallbacks(tick);
            videoInfo = info;
            duration = seconds;
            position = 0;
            setStatus(PlayerStatus.STATE_INITIALIZED);
            setStatus(PlayerStatus.STATE_PREPARED);
            for (OnBufferedUpdateListener l : new ArrayList<>(bufferListeners)) l.onBufferedPercentageChange(100);
        }

        private void setStatus(PlayerStatus status) {
            this.status = status;
            for (OnPlayerStatusChangeListener l : new ArrayList<>(statusListeners)) l.onStatusChange(status);
        }

        private void reportTime() {
            for (OnPlayingTimeChangeListener l : new ArrayList<>(timeListeners)) l.onPlayingTimeChange((int) position, duration);
        }

        @Override
        public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
            statusListeners.add(listener);
        }

        @Override
        public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
            timeListeners.add(listener);
        }

        @Override
        public void addOnBufferUpdateListener(OnBufferedUpdateListener listener) {
            bufferListeners.add(listener);
        }

        @Override
        public void play() {
            if (videoInfo == null || status == PlayerStatus.STATE_ERROR || status == PlayerStatus.STATE_STARTED) return;
            if (status == PlayerStatus.STATE_PLAYBACK_COMPLETED) position = 0;
            setStatus(PlayerStatus.STATE_STARTED);
            handler.postDelayed(tick, 1000);
        }

        @Override
        public void pause() {
            if (status != PlayerStatus.STATE_STARTED) return;
            handler.removeCallbacks(tick);
            setStatus(PlayerStatus.STATE_PAUSED);
        }

        @Override
        public void seek(int seconds) {
            position = Math.max(0, duration > 0 ? Math.min(seconds, duration) : seconds);
            reportTime();
        }

        @Override
        public boolean isPlaying() {
            return status == PlayerStatus.STATE_STARTED;
        }

        @Override
        public int getCurrentPosition() {
            return (int) position;
        }

        @Override
        public int getDuration() {
            return duration;
        }

        @Override
        public float getPlayRate() {
            return rate;
        }

        @Override
        public void setPlayRate(float rate) {
            this.rate = rate;
        }

        @Override
        public PlayerStatus getPlayerStatus() {
            return status;
        }

        @Override
        public BJYVideoInfo getVideoInfo() {
            return videoInfo;
        }

        @Override
        public void changeDefinition(VideoDefinition definition) {
            if (videoInfo != null && videoInfo.getSupportedDefinitionList().contains(definition)) {
                videoInfo.setDefinition(definition);
            }
        }

        @Override
        public void release() {
            handler.removeCallbacks(tick);
            if (status != PlayerStatus.STATE_IDLE) setStatus(PlayerStatus.STATE_STOPPED);
            statusListeners.clear();
            timeListeners.clear();
            bufferListeners.clear();
        }
    }
}
