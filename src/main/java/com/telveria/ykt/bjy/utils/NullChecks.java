/*
 * Helpers that return their argument unchanged or throw NullPointerException; the second uses
 * String.valueOf(message) as the exception text.
 */
package com.telveria.ykt.bjy.utils;

import java.util.Objects;

public class NullChecks {

    public static <T> T requireNonNull(T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }


    public static <T> T requireNonNullWithMessage(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}
