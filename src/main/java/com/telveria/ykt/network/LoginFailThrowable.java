/*
 * Login failure carrying a server code; isCodeFailed is true only for the three listed codes, so a
 * code such as 0 gives false.
 */
package com.telveria.ykt.network;

/**
 * @description: 登录失败，分为校验码异常，需要重新登录
 */
public class LoginFailThrowable extends Throwable {
    private int code;
    private static final int CODE_NEED = 1100400;
    private static final int CODE_ERROR = 1100401;
    private static final int CODE_AGAIN = 1100402;

    public LoginFailThrowable(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public boolean isCodeFailed() {
        return code == CODE_NEED || code == CODE_ERROR || code == CODE_AGAIN;
    }
}
