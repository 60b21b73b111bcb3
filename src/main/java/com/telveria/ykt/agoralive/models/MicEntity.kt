/*
 * Pairs a display name with a numeric user id; equality compares both.
 */
package com.telveria.ykt.agoralive.models

data class MicEntity(val name: String, val userId: Int) {
}
