/*
 * Groups string identifiers for message categories together with further string keys; values are
 * compared as exact strings, so the camel case in saltScore matters.
 */
package com.telveria.ykt.common.constant

/**
 * Message type constants
 */
object MessageTypes {
    const val COURSE = "course"
    const val TRADE = "trade"
    const val EXCHANGE = "exchange"
    const val HOMEWORK = "homework"
    const val WITHDRAW = "withdraw"
    const val SALT_SCORE = "saltScore"
    const val SYSTEM = "system"
    const val COURSEWARE = "courseware"
    const val UPDATE_MESSAGE_LIST = "updateMessageList"

    const val KEY_UNREAD_MESSAGE = "keyUnReadMessage"

    const val COURSE_MESSAGE_RELOAD = "courseMessageReload"
    /**
     * Unlike the camel-case values above, this one uses an underscore.
     */
    const val NEXT_ACTION = "next_action"
}
