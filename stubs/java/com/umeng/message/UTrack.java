// Stand-in for Umeng push (served, but its classes fail the JVM's verifier here; an analytics
// service is not rebuilt): counts the tracked message clicks and sends nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private static UTrack instance;
    private final List<String> trackedClicks = new ArrayList<>();

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage message) {
        trackedClicks.add(message.msg_id);
    }

    public List<String> getTrackedClicks() {
        return trackedClicks;
    }
}
