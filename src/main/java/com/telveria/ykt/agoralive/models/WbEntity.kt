/*
 * Immutable record pairing an action and a name with integer slide, timing and id fields.
 */
package com.telveria.ykt.agoralive.models

data class WbEntity(val aId: Int, val action: String, val name: String, val pptId: Int, val sId: Int, val slide: Int, val time: Int, val timeValue: Int, val userId: Int)
