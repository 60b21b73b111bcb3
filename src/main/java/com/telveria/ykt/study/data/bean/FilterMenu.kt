/*
 * Serializable grade and subject filter state, defaulting to "-1" strings and position 0.
 */
package com.telveria.ykt.study.data.bean

import java.io.Serializable

data class FilterMenu(
        var grade: String = "-1",
        var subject: String = "-1",
        var gradePosition: Int = 0,
        var subjectPosition: Int = 0
) : Serializable
