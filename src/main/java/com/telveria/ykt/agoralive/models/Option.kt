/*
 * An answer option where every field is nullable, so any value may be absent.
 */
package com.telveria.ykt.agoralive.models

data class Option(
    var optionId: Int?,
    var optionIsRight: Boolean?,
    var optionTitle: String?,
    var isTrue: Boolean?
) {


}
