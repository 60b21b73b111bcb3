package com.telveria.ykt.web.bean

import com.google.gson.annotations.SerializedName

//webview 右上角菜单
data class RightMenuBean
(
        @SerializedName("imageUrl")
        var imageUrl: String? = null,

        @SerializedName("itemTitle")
        var itemTitle: String? = null,

        @SerializedName("itemTitleColor")
        var itemTitleColor: String? = null,

        @SerializedName("targetAction")
        var targetAction: String? = null
)
