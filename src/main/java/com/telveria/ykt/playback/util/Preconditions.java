/*
 * Null checks that return their argument so it can be used inline, and both throw
 * NullPointerException on null.
 */
package com.telveria.ykt.playback.util;

import java.util.Objects;

public class Preconditions {
    public static <T> T checkNotNull(T t) {
        return Objects.requireNonNull(t);
    }

    public static <T> T checkNotNull(T t, Object message) {
        if (t == null) {
            // String.valueOf turns a null message into "null".
            throw new NullPointerException(String.valueOf(message));
        } else {
            return t;
        }
    }
}
