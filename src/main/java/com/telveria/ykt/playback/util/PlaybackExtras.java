/*
 * String keys for the Intent extras that PlaybackLauncher writes when it starts PBRoomActivity;
 * any code that reads them must use these same constants.
 */
package com.telveria.ykt.playback.util;

public class PlaybackExtras {
    // 回放
    public static final String ROOM_ID = "pb_room_id";
    public static final String ROOM_TOKEN = "pb_room_token";
    public static final String ROOM_DEPLOY = "pb_room_deploy";
    public static final String ROOM_SESSION_ID = "pb_room_session_id";
    public static final String ROOM_TITLE = "pb_room_title";
    public static final String ROOM_VIDEO_FILE_PATH = "pb_room_video_file_path";
    public static final String ROOM_SIGNAL_FILE_PATH = "pb_room_signal_file_path";
    public static final String ROOM_RECORD_TYPE = "pb_room_record_type";
    public static final String VIDEO_DOWNLOAD_MODEL = "videoDownloadModel";
    public static final String SIGNAL_DOWNLOAD_MODEL = "signalDownloadModel";

    /**
     * Each value must stay distinct, since two keys with the same string would overwrite each
     * other in one Intent.
     */
    public static final String OFFERING_CHAPTER_ID = "offeringChapterId";
    public static final String IS_OFFLINE = "isOffline";


}
