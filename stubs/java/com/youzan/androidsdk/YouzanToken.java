// Stand-in for the Youzan shop SDK's sign-in token (com.youzan:androidsdk, a shop and sign-in
// service that can't be had here): the access token and the cookie the shop pages know the user by.
package com.youzan.androidsdk;

public class YouzanToken {
    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }
}
