/*
 * Central table of route path strings and of the extra keys passed alongside them, so the sending
 * code and the receiving screen refer to the same constants. Paths are grouped by their first path
 * segment, and the nested object holds the paths and argument keys for the live and playback
 * screens.
 */
package com.telveria.ykt.base.route

/**
 * desc：路由地址
 */
object RouteConstants {

    const val MAIN_PATH = "/main/main"
    const val LOGIN_PATH = "/app/login"
    const val WEB_VIEW_PATH = "/web/webviewActivity"
    const val CASH_OUT_PATH = "/cashout/cash_out"

    /**
     * Argument keys that go with the web view route.
     */
    const val URL_KEY = "url"
    const val WEB_TYPE_KEY = "webType"

    const val IS_TRAN_KEY = "isTran"

    /**
     * 登录之后跳转的目的地标识
     */
    const val NEXT_ACTION_KEY = "next_action"

    const val COUPON_DIALOG_PATH = "/coupon/dialog"
    const val COUPON_LIST_PATH = "/coupon/list"
    const val COUPON_HISTORY_PATH = "/coupon/history"

    const val SET_PWD_PATH = "/login/SetPwdAct"

    const val STUDY_MAIN_PATH = "/study/main"
    const val STUDY_CALENDAR_PATH = "/study/calendar"
    const val STUDY_COURSE_LIST_PATH = "/study/courseList"
    const val STUDY_DOWNLOAD_PATH = "/study/Download"
    const val LESSON_DETAIL_PATH = "/study/LessonDetail"
    const val USER_MINE_PATH = "/user/mine"

    const val MSG_MANAGER_PATH = "/msg/manager"
    const val MSG_MESSAGE_PATH = "/msg/message"

    const val SHOP_MARKET_PATH = "/shop/market"

    const val DEBUG_SWITCH_HOST_PATH = "/debug/switchHost"

    /**
     * 声网直播间使用到的路由
     */
    object AgoraRouteConstants {
        /**
         * 声网直播
         */
        const val AGORA_LIVE_PATH = "/agora_live/AgoraLiveActivity"
        /**
         * 声网回放
         */
        const val AGORA_PLAYBACK_PATH = "/agora_live/AgoraPlaybackActivity"
        /**
         * 声网直播参数传递的 key
         */
        const val PLAY_URL_KEY = "play_url_key"
        /**
         * A sender and a receiver must use the same key string, or the passed value is not found.
         */
        const val APP_ID_KEY = "appId_key"
        const val ROOM_ID_KEY = "roomId_key"
        const val TOKEN_KEY = "token_key"
        const val USER_ID_KEY = "userId_key"
        const val USERNAME_KEY = "username_key"
        const val TEACHER_USER_ID_KEY = "teacherUserId_key"
        /**
         * Unlike the keys around them, these four carry no _key suffix; only the string value, not
         * the constant name, has to match.
         */
        const val GROUP_ID_KEY = "groupId"
        const val ROOM_TYPE_KEY = "roomType"
        const val OFFERING_CHAPTER_ID_KEY = "offeringChapterId"
        const val LIVE_ID_KEY = "liveId"
        const val TYPE_KEY = "type_key"
        /**
         * 聊天室地址
         */
        const val CHAT_ROOM_URL_KEY = "chatRoomUrl_key"
    }

}
