/*
 * Every field is nullable with a null default, so either response shape fills only its own fields
 * and leaves the others null.
 */
package com.telveria.ykt.network

/**
 * 授权结果：oauth/token 接口直接返回 access_token/refresh_token，
 * 登录接口在 BaseEntity.data 中返回 token/refreshToken 与注册标记
 */
data class TokenRefreshResult(
    var access_token: String? = null,
    var refresh_token: String? = null,
    var token: String? = null,
    var refreshToken: String? = null,
    var user_id: String? = null,
    var extend: Extend? = null
) {
    data class Extend(var newReg: String? = null)
}
