/*
 * Mutable event carrier whose setters return this so calls can be chained. code starts at 0, the
 * value of TYPE_DEFAULT; tag and payload start as null, and payload is an untyped Object that
 * receivers must cast.
 */
package com.telveria.ykt.base.event;

public class EventMessage {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALT = 1;

    private int code;
    private String tag;
    private Object payload;

    public EventMessage setCode(int code) {
        this.code = code;
        return this;
    }

    public EventMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EventMessage setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public Object getPayload() {
        return payload;
    }

}
