package com.telveria.ykt.base.utils.time

import okhttp3.Interceptor
import okhttp3.Response
import kotlin.math.abs

/**
 * 说明：根据请求头时间校准
 */
class TimeCalibrationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val dateHeader = originalResponse.headers().getDate("Date")
        if(dateHeader!=null){
            // Example: Date header 10:00:00, calibrated clock 09:58:00 gives 120000. The
            // difference is taken against the calibrated time and added to the current offset.
            val calibration = dateHeader.time - ServerTime.getCalibratedTimeMillis()
            // Date has one-second resolution, so small gaps are ignored to avoid constant
            // re-setting.
            if(abs(calibration)>60000){
                //时间误差大于一分钟 重新设置校准
                ServerTime.setCalibration(ServerTime.getCalibratedTimeMillis() - System.currentTimeMillis() + calibration)
            }
        }
        return originalResponse
    }

}
