/*
 * Stand-in for the Agora RTC SDK's engine (the served io.agora.rtc:full-sdk needs native libraries
 * and Agora's media service, neither of which can run here). A plain engine that lets the live
 * class run: it keeps the channel, role and local camera state and reports their changes to the
 * handler as the SDK does (join, role switch, local video on/off); no media flows and no remote
 * user ever joins. Renderer views are plain SurfaceViews.
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine instance;

    private IRtcEngineEventHandler handler;
    private String channel;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localVideo = true;
    private VideoCanvas localCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** One engine a process, as in the SDK; a second create returns the same engine. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.leaveChannel();
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        channel = channelName;
        // Reported at once, on the calling thread; the SDK reports a join later, from its own
        // thread.
        if (handler != null) handler.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public int setClientRole(int newRole) {
        int old = role;
        role = newRole;
        if (old != newRole && channel != null && handler != null) handler.onClientRoleChanged(old, newRole);
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideo = enabled;
        if (handler != null) handler.onLocalVideoStateChanged(enabled ? 1 : 0, 0);
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    /**
     * Draws nothing; the SDK renders the user's video into the canvas view.
     */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int removeHandler(IRtcEngineEventHandler h) {
        if (handler == h) handler = null;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int setLocalVideoMirrorMode(int mode) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int setLogFileSize(int fileSizeInKBytes) {
        return 0;
    }
}
