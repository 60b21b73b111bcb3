/*
 * Describes one student record as a Gson-mapped data class. Each property binds to the JSON key in
 * its SerializedName, so renaming a Kotlin property leaves the JSON key unchanged.
 */
package com.telveria.ykt.user.data.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties default to empty strings or zero, so Student() builds a blank record, which
 * StudentInfo uses as its default.
 */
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
    var userId: Int = 0
)
