package com.telveria.ykt.push

/**
 * Result of the push registration: the device token, or the SDK's error code and message.
 */
interface PushCallback {
    fun onSuccess(deviceToken: String)
    /**
     * Both values are passed on from the SDK unchanged.
     */
    fun onFailure(errorCode: String, errorMessage: String)
}
