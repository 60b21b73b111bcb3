package com.telveria.ykt.common.bean.dto

/**
 * 数据字典项：type 是字典类型（如 grade、subject），value 是类型内的编码，label 是显示文字。
 */
data class DictionaryDTO(
    var id: Long = 0,
    var value: String? = "",
    var label: String? = "",
    var type: String? = "",
    var description: String? = "",
    var sort: Int? = 0,
    var createTime: String? = "",
    var updateTime: String? = "",
    var remarks: String? = "",
    var delFlag: String? = ""
)
