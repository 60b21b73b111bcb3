/*
 * Video player screen. onCreate configures the BJYVideoView's player, loads either a downloaded
 * file or an online video from the intent extras, and applies the full-screen layout when the
 * activity starts in landscape. Player events can close the activity or request the opposite
 * orientation. The view is released after the activity is destroyed.
 */
package com.telveria.ykt.playback.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.util.Utils;
import com.telveria.ykt.playback.ui.R;
import com.telveria.ykt.playback.widget.BJYVideoView;

public class VideoPlayActivity extends BaseActivity {

    private BJYVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_video_play);
        videoView = findViewById(R.id.bjyvideoview);
        // The player must be initialised before a video is set up below; it is bound to this
        // activity's lifecycle.
        videoView.initPlayer(new VideoPlayerFactory.Builder()
                .setSupportBackgroundAudio(false)
                .setSupportLooping(true)
                .setSupportBreakPointPlay(true, this)
                .setLifecycle(getLifecycle())
                .build());

        videoView.setComponentEventListener(this::onPlayerEvent);
        // Offline mode needs a DownloadModel under videoDownloadModel. Otherwise videoId defaults
        // to 0 when absent, and token may be null.
        if (getIntent().getBooleanExtra("isOffline", false)) {
            videoView.setupLocalVideoWithDownloadModel((DownloadModel) getIntent().getSerializableExtra("videoDownloadModel"));
        } else {
            videoView.setupOnlineVideoWithId(getIntent().getLongExtra("videoId", 0), getIntent().getStringExtra("token"), true);
        }

        if (isLandscape) {
            onFullScreenChanged(true);
        }
    }

    private void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -80007:
                finish();
                break;
            case -80006:
                // The target orientation comes from isLandscape as captured in onCreate: landscape
                // asks for portrait, and portrait asks for landscape.
                setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }

    @Override
    protected void onFullScreenChanged(boolean isFullScreen) {
        super.onFullScreenChanged(isFullScreen);
        // The cast requires the video view's parent to be a LinearLayout. Outside full screen the
        // height follows 16:9 from the screen width; for example, 1080 px wide gives 1080*9/16 =
        // 607 px after integer division.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        if (isFullScreen) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = Utils.getScreenWidthPixels(this);
            params.height = params.width * 9 / 16;
        }
        videoView.setLayoutParams(params);
        videoView.sendCustomEvent(-80006, BundlePool.obtain(isFullScreen));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.onDestroy();
    }
}
