/*
 * Lets code in this package reach the log package's LogUtils by this name.
 */
package com.telveria.ykt.base.utils

typealias LogUtils = com.telveria.ykt.base.utils.log.LogUtils
