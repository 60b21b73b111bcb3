/*
 * Mutable bean holding a login token and profile fields, all strings starting as null. It is read
 * and written only through independent getters and setters that accept any value, null or empty
 * included, without validation or formatting.
 */
package com.telveria.ykt.base.data;

public class UserInfo {


    private String token;
    private String userName;
    private String nickName;
    private String avatarUrl;
    private String phone;
    private String email;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
