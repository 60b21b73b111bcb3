// Stand-in for Umeng verify (not served here): a token result parsed from its JSON text.
package com.umeng.umverify.model;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }
}
