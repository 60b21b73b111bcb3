/*
 * Login error carrying a server code; isCodeFailed is true only for the three codes declared here,
 * e.g. 1100401 gives true and 1100403 false.
 */
package com.telveria.ykt.framework.network;

public class LoginFailThrowable extends Throwable {
    private static final int CODE_NEED = 1100400;
    private static final int CODE_ERROR = 1100401;
    private static final int CODE_AGAIN = 1100402;

    private int code;

    public LoginFailThrowable(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

    public boolean isCodeFailed() {
        return code == CODE_NEED || code == CODE_ERROR || code == CODE_AGAIN;
    }
}
