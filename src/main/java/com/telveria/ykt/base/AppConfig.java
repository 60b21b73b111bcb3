/*
 * Compile-time constants for a release build: debug and logging are off, and the flavor is empty.
 */
package com.telveria.ykt.base;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";

    public static final boolean LOG_ENABLED = false;

}
