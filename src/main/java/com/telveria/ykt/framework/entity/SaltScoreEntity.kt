/*
 * Immutable pairing of a numeric score with its message.
 */
package com.telveria.ykt.framework.entity

data class SaltScoreEntity(val score: Int, val message: String)
