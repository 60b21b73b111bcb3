/*
 * Parses the string with Color.parseColor; unknown formats throw IllegalArgumentException.
 */
package com.telveria.ykt.base.ui

import android.graphics.Color

fun String.toColor(): Int {
    return Color.parseColor(this)
}
