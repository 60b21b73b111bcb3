/*
 * Holds one status code, read by Gson from the JSON key code, defaulting to zero.
 */
package com.telveria.ykt.cashout.data.entity

import com.google.gson.annotations.SerializedName

data class WithDrawCodeBean(
    @SerializedName("code")
    var code: Int = 0
)
