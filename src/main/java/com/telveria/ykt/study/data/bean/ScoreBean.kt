/*
 * Holds a message and an integer score, each bound to its same-named JSON key for Gson.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName

data class ScoreBean(
    @SerializedName(value = "message")
    var message: String = "",
    @SerializedName(value = "score")
    var score: Int = 0)
