/*
 * Gson model of a student record: each SerializedName fixes the JSON key, and Keep stops shrinking
 * from renaming or removing the class, which would break reflection-based parsing. Because every
 * parameter has a default, Kotlin emits a no-argument constructor, so keys missing from the JSON
 * keep their defaults.
 */
package com.telveria.ykt.main.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Student(
    @SerializedName("address")
    var address: String = "",
    @SerializedName("area")
    var area: String = "",
    @SerializedName("careMan")
    var careMan: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("cityName")
    var cityName: String = "",
    @SerializedName("grade")
    var grade: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("parentPhone")
    var parentPhone: String = "",
    @SerializedName("province")
    var province: String = "",
    @SerializedName("school")
    var school: String = "",
    @SerializedName("staySchool")
    var staySchool: String = "",
    @SerializedName("userId")
    var userId: Int = 0,

    )
