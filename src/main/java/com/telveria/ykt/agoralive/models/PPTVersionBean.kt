/*
 * A client version record; numbers default to 0 and text to null, so every field can be omitted.
 */
package com.telveria.ykt.agoralive.models

data class PPTVersionBean(
    var id: Int =0,
    var clientType: String? = null,
    var versionCode: Int = 0,
    var versionName: String? = null,
    var description: String? = null,
    var url: String? = null,
    var forceUpdate: Int=0
) {

}
