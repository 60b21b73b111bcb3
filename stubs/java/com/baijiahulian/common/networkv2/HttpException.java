/*
 * Stand-in for the Baijiayun SDK's network error (the SDK is not served): why a download failed.
 */
package com.baijiahulian.common.networkv2;

public class HttpException extends Exception {
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
