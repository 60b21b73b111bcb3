package com.telveria.ykt.web.bean

import com.google.gson.annotations.SerializedName

//H5 播放
data class WebPlayerBean
(
        @SerializedName("playState")
        var playState: Boolean = false,

        @SerializedName("src")
        var src: String = "",

        @SerializedName("time")
        var time: Int = 0,


        @SerializedName("voiceState")
        var voiceState: Boolean = false
)
