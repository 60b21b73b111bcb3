/*
 * Mutable record of one user in a room: ids, names, group number, role, avatar and device type.
 */
package com.telveria.ykt.agoralive.models

data class UserEntity(
        var userId: String,
        var roomName: String,
        var username: String,
        var realname: String,
        var groupName: Int,
        var role: String,
        var avatar: String,
        var deviceType: String
)
