/*
 * Orders question entities by stamp, newest first, after casting both arguments to QuestionEntity.
 */
package com.telveria.ykt.agoralive.ui.question

import com.telveria.ykt.agoralive.models.QuestionEntity

class ChildrenStampComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as QuestionEntity).stamp, (a as QuestionEntity).stamp)
    }
}
