/*
 * Describes a dialog shown for a web page, with its JSON field names fixed by Gson annotations,
 * and makes it Parcelable so it can travel in a Parcel. Seven values go out in declaration order,
 * with the boolean first as an int.
 */
package com.telveria.ykt.web.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/***
 * webview 弹窗
 */
data class WebDialogBean(
        @SerializedName("canDismiss") var canDismiss: Boolean = false,
        @SerializedName("cancelJs") var cancelJs: String = "",
        @SerializedName("cancelText") var cancelText: String = "",
        @SerializedName("confirmJs") var confirmJs: String = "",
        @SerializedName("confirmText") var confirmText: String = "",
        @SerializedName("image") var image: String = "",
        @SerializedName("msg") var msg: String = ""
) : Parcelable {
    // Written by hand: this build runs no Parcelize compiler plugin. Reads follow writeToParcel's
    // order.
    companion object CREATOR : Parcelable.Creator<WebDialogBean> {
        /**
         * Null strings come back as empty strings, and any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel) = WebDialogBean(
            parcel.readInt() != 0, parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<WebDialogBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt stores the flag as 1 or 0, and createFromParcel turns it back by comparing with
        // zero.
        parcel.writeInt(if (canDismiss) 1 else 0)
        parcel.writeString(cancelJs)
        parcel.writeString(cancelText)
        parcel.writeString(confirmJs)
        parcel.writeString(confirmText)
        parcel.writeString(image)
        parcel.writeString(msg)
    }
}
