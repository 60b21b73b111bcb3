/*
 * Holds three result codes as strings, so they match only by string equality.
 */
package com.telveria.ykt.common.constant

object ResultCodes {
    const val RESULT_CODE_400 = "1100400"
    const val RESULT_CODE_401 = "1100401"
    const val RESULT_CODE_402 = "1100402"
}
