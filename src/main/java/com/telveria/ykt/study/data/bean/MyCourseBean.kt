/*
 * Extends BaseValue with nullable header strings and CourseInfoBean records.
 */
package com.telveria.ykt.study.data.bean

import com.telveria.ykt.base.entity.BaseValue

class MyCourseBean : BaseValue() {
    var headers:List<String>? = null
    var records:List<CourseInfoBean>? = null
}
