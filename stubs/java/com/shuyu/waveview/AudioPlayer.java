// Stand-in for the waveview library's AudioPlayer (not served): plays a url or file with
// android.media.MediaPlayer and reports to the handler as the library does: what 2 the duration,
// what 1 the position, what 0 the end of play, -28 a failure.
package com.shuyu.waveview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

public class AudioPlayer {
    private final Handler handler;
    private MediaPlayer player;

    public AudioPlayer(Context context, Handler handler) {
        this.handler = handler;
    }

    public void playUrl(String url) {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            handler.obtainMessage(2, mp.getDuration()).sendToTarget();
            handler.obtainMessage(1, 0).sendToTarget();
        });
        player.setOnCompletionListener(mp -> handler.sendEmptyMessage(0));
        player.setOnErrorListener((mp, what, extra) -> {
            handler.sendEmptyMessage(-28);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            handler.sendEmptyMessage(-28);
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void pause() {
        if (isPlaying()) player.pause();
    }

    public void stop() {
        if (player == null) return;
        player.release();
        player = null;
    }
}
