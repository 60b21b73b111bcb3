/*
 * Serializable body of three optional strings, each defaulting to null.
 */
package com.telveria.ykt.user.data.bean

import java.io.Serializable

data class UserClientVersionPostBody(
    var appDeviceToken: String? = null,
    var clientType: String? = null,
    var version: String? = null
): Serializable
