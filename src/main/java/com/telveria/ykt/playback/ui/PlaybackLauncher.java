/*
 * Validates the arguments for a playback room and starts PBRoomActivity, passing every value as an
 * Intent extra keyed by a PlaybackExtras constant. startRoom handles online playback and rejects
 * bad input with a toast before it builds any Intent. startOfflineRoom marks the Intent as offline
 * and passes on the downloaded video and signal models without checking them.
 */
package com.telveria.ykt.playback.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.download.DownloadModel;
import com.telveria.ykt.base.widget.toast.ToastUtils;
import com.telveria.ykt.playback.ui.activity.PBRoomActivity;
import com.telveria.ykt.playback.util.PlaybackExtras;

public class PlaybackLauncher {

    /**
     * Single-method callback that delivers one String result.
     */
    public interface Callback {
        void onResult(String result);
    }

    /**
     * 启动回放页面
     *
     * @param context             上下文
     * @param pbRoomId            直播间号，必填
     * @param offeringChapterId   课程章节id
     * @param pbRoomToken         房间校验码，必填
     * @param pbRoomSessionId     课堂校验码
     * @param title               课程名称
     */
    public static void startRoom(Context context,
                                 String pbRoomId,
                                 long offeringChapterId,
                                 String pbRoomToken,
                                 String pbRoomSessionId,
                                 String title) {
        // The room id must parse as a decimal long greater than zero. "0" or "-5" fail the
        // comparison, and null, "" or "abc" make Long.valueOf throw NumberFormatException, which
        // the catch below handles. Each of these cases shows the same toast and returns.
        try {
            if(Long.valueOf(pbRoomId) <= 0){
                ToastUtils.showToast((CharSequence) "invalid room id");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToast((CharSequence) "invalid room id");
            return;        }

        // The token must be non-null and non-empty, while the session id and title pass through
        // unchecked and may be null.
        if (TextUtils.isEmpty(pbRoomToken)){
            ToastUtils.showToast((CharSequence) "invalid room token");
            return;
        }

        Intent intent = new Intent(context, PBRoomActivity.class);
        // The room id is stored as the original String, not as the parsed long.
        intent.putExtra(PlaybackExtras.ROOM_ID, pbRoomId);
        intent.putExtra(PlaybackExtras.OFFERING_CHAPTER_ID, offeringChapterId);
        intent.putExtra(PlaybackExtras.ROOM_TOKEN, pbRoomToken);
        intent.putExtra(PlaybackExtras.ROOM_SESSION_ID, pbRoomSessionId);
        intent.putExtra(PlaybackExtras.ROOM_TITLE, title);
        context.startActivity(intent);
    }


    /**
     * 启动上课页面 播放已下载的课程
     *
     * @param context                        上下文
     * @param videoModel                     视频下载信息
     * @param signalModel                    信令下载信息
     * @param title                          课程名称
     */
    public static void startOfflineRoom(Context context,
                                        DownloadModel videoModel,
                                        DownloadModel signalModel,
                                        String title) {
        Intent intent = new Intent(context, PBRoomActivity.class);
        intent.putExtra(PlaybackExtras.IS_OFFLINE, true);
        // videoModel must not be null, because its recordType is read here before the activity
        // starts.
        intent.putExtra(PlaybackExtras.ROOM_RECORD_TYPE, videoModel.recordType);
        intent.putExtra(PlaybackExtras.VIDEO_DOWNLOAD_MODEL, videoModel);
        intent.putExtra(PlaybackExtras.SIGNAL_DOWNLOAD_MODEL, signalModel);
        intent.putExtra(PlaybackExtras.ROOM_TITLE, title);
        context.startActivity(intent);
    }

}
