/*
 * Reports the OS release, brand and model from Build through one lazily created instance, turning
 * null values into empty strings.
 */
package com.telveria.ykt.base.utils

import android.os.Build

/**
 * 设备信息：系统版本、品牌与型号
 */
class DeviceUtils private constructor() {

    fun getReleaseVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getBrand(): String = Build.BRAND ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    companion object {
        val instance: DeviceUtils by lazy { DeviceUtils() }
    }
}
