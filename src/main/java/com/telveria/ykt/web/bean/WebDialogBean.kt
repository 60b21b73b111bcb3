package com.telveria.ykt.web.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/***
 * webview 弹窗
 */
@Parcelize
data class WebDialogBean(
        @SerializedName("canDismiss") var canDismiss: Boolean = false,
        @SerializedName("cancelJs") var cancelJs: String = "",
        @SerializedName("cancelText") var cancelText: String = "",
        @SerializedName("confirmJs") var confirmJs: String = "",
        @SerializedName("confirmText") var confirmText: String = "",
        @SerializedName("image") var image: String = "",
        @SerializedName("msg") var msg: String = ""
) : Parcelable
