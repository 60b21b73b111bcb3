/*
 * Holds a mutable pair of long values, first and second, set through the constructor or the
 * setters, with no further logic.
 */
package com.telveria.ykt.playback.util;

public class PlaybackRoomManager {
    private long first;
    private long second;

    public PlaybackRoomManager(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public long getFirst() {
        return first;
    }

    public void setFirst(long first) {
        this.first = first;
    }
}
