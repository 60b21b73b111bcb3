/*
 * Holds an app key and token pair as an immutable data value.
 */
package com.telveria.ykt.login.data.bean

data class LoginBean(val appKey:String,val token:String) {
}
