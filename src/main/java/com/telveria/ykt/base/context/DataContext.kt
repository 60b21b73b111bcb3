package com.telveria.ykt.base.context

/**
 * The app's hosts (API and H5) are kept by [AppEnvironment]; callers know it under this name too.
 */
typealias DataContext = AppEnvironment
