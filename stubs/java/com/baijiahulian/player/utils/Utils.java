/*
 * Stand-in for the Baijiayun player SDK's helpers (the SDK is not served): a failure as the
 * SDK's network error.
 */
package com.baijiahulian.player.utils;

import com.baijiahulian.common.networkv2.HttpException;

public class Utils {
    public static HttpException convertException(Throwable throwable) {
        if (throwable instanceof HttpException) return (HttpException) throwable;
        return new HttpException(-1, throwable == null ? "unknown error" : throwable.getMessage());
    }
}
