/*
 * Mutable request body of three strings, each null until its setter is called; there is no
 * constructor or validation, so the caller must set all three before sending.
 */
package com.telveria.ykt.network.entity;

/**
 * 设置新密码的请求体（附带客户端类型与版本）
 */
public class NewPasswordPostBody {
    private String newPassword;
    private String clientType;
    private String version;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
