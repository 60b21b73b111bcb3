/*
 * Carries the server's message and error code as a Throwable, not an Exception, so a catch
 * (Exception e) block does not catch it. isPicCodeRequired is true for exactly three codes.
 */
package com.telveria.ykt.framework.network;

/**
 * 接口返回的业务错误：服务端提示与错误码
 */
public class ApiException extends Throwable {

    private static final int CODE_PIC_NEED = 1100400;
    private static final int CODE_PIC_ERROR = 1100401;
    private static final int CODE_PIC_AGAIN = 1100402;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 需要（重新）输入图片验证码：验证码缺失、错误或需再次校验
     */
    public boolean isPicCodeRequired() {
        return code == CODE_PIC_NEED || code == CODE_PIC_ERROR || code == CODE_PIC_AGAIN;
    }
}
