/*
 * Stand-in for the Baijiayun replay SDK's error (the SDK is not served).
 */
package com.baijiayun.playback.context;

public class LPError {
    private final String message;

    public LPError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
