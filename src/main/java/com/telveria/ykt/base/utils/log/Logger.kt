/*
 * Another name for LogUtils, so Logger calls reach the same object.
 */
package com.telveria.ykt.base.utils.log

typealias Logger = LogUtils
