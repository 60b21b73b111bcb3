/*
 * Mutable action record in which every field defaults to an empty string.
 */
package com.telveria.ykt.agoralive.models

data class ActionModel(
        var action:String="",
        var url :String="",//幻灯片url
        var name:String="",//文件名称
        var type :String="",//类型
        var ct:String=""
)
