/*
 * versionCode is held as a String, so a caller must parse it before comparing versions
 * numerically.
 */
package com.telveria.ykt.network.entity;

/**
 * 退出登录结果：服务端返回的当前版本号
 */
public class LoginOutResult {
    private String versionCode;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
