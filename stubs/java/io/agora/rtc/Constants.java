/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc.Constants (the served io.agora.rtc:full-sdk needs
 * native libraries and Agora's media service): only the values the live class uses.
 */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
