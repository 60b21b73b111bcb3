/*
 * Extends BaseValue with header strings and LessonBean records, both starting null.
 */
package com.telveria.ykt.study.data.bean

import com.telveria.ykt.base.entity.BaseValue

class MyLessonBean : BaseValue() {
    var headers:List<String>? = null
    var records:List<LessonBean>? = null
}
