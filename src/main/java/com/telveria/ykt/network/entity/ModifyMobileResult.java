/*
 * Keeps the raw code, msg and data of the mobile-change reply as strings; isSuccess derives the
 * outcome from code alone.
 */
package com.telveria.ykt.network.entity;

/**
 * 修改手机号结果
 */
public class ModifyMobileResult {
    private String code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * "0" is success, as in BaseEntity.
     */
    public boolean isSuccess() {
        // The literal comes first, so a null code gives false instead of throwing.
        return "0".equals(code);
    }
}
