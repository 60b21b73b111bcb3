/*
 * Mutable result of a registration: a code with its message, plus a token pair and a cookie name
 * and value on success. isSuccess judges only code, so the other fields are read only after it
 * returns true.
 */
package com.telveria.ykt.network.entity;

/**
 * 注册结果，成功时带回授权 token
 */
public class RegisterResult {
    private String code;
    private String msg;
    /**
     * The token fields keep their underscored names, and so do their getters and setters.
     */
    private String access_token;
    private String refresh_token;
    /**
     * cookieKey and cookieValue form one name/value pair, stored apart from the tokens.
     */
    private String cookieKey;
    private String cookieValue;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    /**
     * "0" is success, as in BaseEntity.
     */
    public boolean isSuccess() {
        // The literal comes first, so a null code counts as failure instead of throwing.
        return "0".equals(code);
    }
}
