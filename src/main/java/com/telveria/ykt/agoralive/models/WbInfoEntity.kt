/*
 * Pairs an event name with the QueryEntity that qualifies it.
 */
package com.telveria.ykt.agoralive.models

data class WbInfoEntity(val event: String, val query: QueryEntity)
