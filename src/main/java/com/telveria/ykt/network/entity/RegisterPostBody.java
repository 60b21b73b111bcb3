/*
 * Mutable request body carrying phone, password and realname as strings, each null until set; it
 * does no checks, so any format validation has to happen before sending.
 */
package com.telveria.ykt.network.entity;

/**
 * 注册请求体
 */
public class RegisterPostBody {
    private String phone;
    private String password;
    private String realname;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
