/*
 * Holds one file record, with each field mapped from a JSON key by Gson's SerializedName, and lets
 * it pass between Android components through a Parcel. writeToParcel writes the thirteen fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so both
 * lists must change together.
 */
package com.telveria.ykt.agoralive.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveFileBean(
    @SerializedName("agLiveId")
    var agLiveId: Int = 0,

    @SerializedName("baseUrl")
    var baseUrl: String = "",

    @SerializedName("convertType")
    var convertType: Int = 0,

    @SerializedName("convertedUrl")
    var convertedUrl: String = "",

    @SerializedName("convertedZipUrl")
    var convertedZipUrl: String = "",

    @SerializedName("coursewareType")
    var coursewareType: Int = 0,

    @SerializedName("cover")
    var cover: String = "",

    @SerializedName("fileName")
    var fileName: String = "",

    @SerializedName("fileSuffix")
    var fileSuffix: String = "",

    @SerializedName("fileType")
    var fileType: Int = 0,

    @SerializedName("fileUrl")
    var fileUrl: String = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("size")
    var size: Int = 0
):Parcelable {

    /**
     * Ints and strings are interleaved here, so reordering or skipping one field shifts every
     * later read to the wrong type and value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(agLiveId)
        parcel.writeString(baseUrl)
        parcel.writeInt(convertType)
        parcel.writeString(convertedUrl)
        parcel.writeString(convertedZipUrl)
        parcel.writeInt(coursewareType)
        parcel.writeString(cover)
        parcel.writeString(fileName)
        parcel.writeString(fileSuffix)
        parcel.writeInt(fileType)
        parcel.writeString(fileUrl)
        parcel.writeInt(id)
        parcel.writeInt(size)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveFileBean> {
        override fun createFromParcel(parcel: Parcel): LiveFileBean {
            // Each readString()!! throws NullPointerException if a null string was written for
            // that field.
            return LiveFileBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Slots start null, as the Parcelable contract allows.
         */
        override fun newArray(size: Int): Array<LiveFileBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable machinery
         * looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveFileBean> = Creator()
    }
}
