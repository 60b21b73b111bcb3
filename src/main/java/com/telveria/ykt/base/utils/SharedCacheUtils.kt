package com.telveria.ykt.base.utils

/**
 * The app's saved settings (tokens, login, user, hosts) are kept by [AppPreferences]; callers know
 * it under this name too.
 */
typealias SharedCacheUtils = AppPreferences
