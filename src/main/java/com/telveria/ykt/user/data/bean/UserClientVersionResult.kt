/*
 * Serializable record: two integer ids default to zero, three strings to null.
 */
package com.telveria.ykt.user.data.bean

import java.io.Serializable

data class UserClientVersionResult(
    var id: Int = 0,
    var userId: Int = 0,
    var clientType: String? = null,
    var version: String? = null,
    var appDeviceToken: String? = null
): Serializable
