/*
 * An immutable record where userId and groupName are Ints, while name and avatar are required
 * strings.
 */
package com.telveria.ykt.agoralive.models

data class StudentGrabEntity(
    val name: String,
    val userId: Int,
    val groupName: Int,
    val avatar: String
)
