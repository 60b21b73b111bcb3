/*
 * Immutable pair of an event name and its string value.
 */
package com.telveria.ykt.agoralive.models

data class WbEventEntity(val event: String, val value: String)
