/*
 * Holds a notice's text and its link, both as non-null strings.
 */
package com.telveria.ykt.agoralive.models

data class NoticeEntity(val noticeContent: String, val noticeLink: String) {
}
