/*
 * Holds two static int constants: _all at 0 and dialog at 23.
 */
package com.telveria.ykt;

public class BR {
    public static final int _all = 0;

    public static final int dialog = 23;
}
