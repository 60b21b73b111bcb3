/*
 * Hosts the replay's main views and turns touches into events for the screen. Touches go first to
 * a GestureDetector, whose taps reach the external callback only while gestures are enabled and a
 * callback is set; otherwise the touch falls through to FrameLayout's own handling. Events from
 * the screen go through sendEvent, which shows at most one retry layout at a time and forwards
 * only -80006 to the component listener. canEnterRoom stays false from the moment the error layout
 * is inflated until its retry button is pressed.
 */
package com.telveria.ykt.playback.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.playback.PBRoom;
import com.telveria.ykt.playback.ui.databinding.LayoutErrorComponentBinding;
import com.telveria.ykt.playback.ui.listener.OnReceiverEventListener;
import com.telveria.ykt.playback.ui.listener.PlaybackRoomListener;
import com.telveria.ykt.playback.ui.listener.RetryEnterRoomListener;

/**
 * The replay's main area (courseware and player): with gestures on, a tap asks the screen to show
 * or hide its bars (-90001) and a double tap to play or pause (-90002); a failed room entry
 * (-80018) shows the error with a retry.
 */
public class BJYPlaybackContainer extends FrameLayout {

    private OnReceiverEventListener componentEventListener;
    private PlaybackRoomListener externalCallback;
    private RetryEnterRoomListener retryListener;
    private PBRoom room;
    private boolean gestureEnabled;
    private LayoutErrorComponentBinding error;
    private final GestureDetector gestures;

    public BJYPlaybackContainer(Context context) {
        this(context, null);
    }

    public BJYPlaybackContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return dispatchExternal(-90001);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return dispatchExternal(-90002);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // The detector's answer to the down event becomes this view's answer in
                // onTouchEvent. Declining it while gestures are off leaves the down to
                // FrameLayout, which for a non-clickable view means the rest of that touch does
                // not arrive here.
                return gestureEnabled;
            }
        });
    }

    private boolean dispatchExternal(int code) {
        if (!gestureEnabled || externalCallback == null) return false;
        externalCallback.onReceiverEvent(code, null);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; FrameLayout handles an event only when the detector
        // does not consume it.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setComponentEventListener(OnReceiverEventListener listener) {
        componentEventListener = listener;
    }

    public void setExternalComponentCallback(PlaybackRoomListener callback) {
        externalCallback = callback;
    }

    public void setRetryEnterRoomCallback(RetryEnterRoomListener listener) {
        retryListener = listener;
    }

    public void setGestureEnable(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void attachRoom(PBRoom room) {
        this.room = room;
    }

    /** The room may be entered unless its entry failed and waits for a retry. */
    public boolean canEnterRoom() {
        return error == null;
    }

    public void addMainView(View view, ViewGroup.LayoutParams params) {
        // Index 0 puts the main view below every other child, such as the error layout.
        addView(view, 0, params);
    }

    /** Events from the screen: -80018 the room could not be entered. */
    public void sendEvent(int code, Bundle bundle) {
        // The null check keeps repeated -80018 events from stacking a second error layout.
        if (code == -80018 && error == null) {
            error = LayoutErrorComponentBinding.inflate(LayoutInflater.from(getContext()), this, true);
            error.retryButton.setOnClickListener(v -> {
                // Removing the layout and clearing error before the callback lets canEnterRoom
                // return true during the retry, and lets a later failure show the layout again.
                removeView(error.getRoot());
                error = null;
                if (retryListener != null) retryListener.retryEnterRoom();
            });
        }
        if (componentEventListener != null && code == -80006) {
            componentEventListener.onReceiverEvent(code, bundle);
        }
    }

    public void release() {
        room = null;
        componentEventListener = null;
        externalCallback = null;
    }
}
