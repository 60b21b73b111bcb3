/*
 * Stand-in for the Baijiayun player SDK's entry (the SDK is not served): makes replay rooms.
 */
package com.baijiayun;

import android.content.Context;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;

public class BJYPlayerSDK {
    public static PBRoom newPlayBackRoom(Context context, long roomId, long sessionId, String token) {
        return new PBRoom(context, roomId, sessionId, token);
    }

    public static PBRoom newPlayBackRoom(Context context, DownloadModel videoModel, DownloadModel signalModel) {
        return new PBRoom(context, videoModel, signalModel);
    }
}
