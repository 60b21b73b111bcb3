/*
 * Stand-in for the replay UI's "replay left" event (the player SDK is not served): the room and
 * the position reached, in seconds.
 */
package com.ixtavan.playbackui.progressbar;

public class ReplayFinished {
    private final String roomId;
    private final int currentTime;

    public ReplayFinished(String roomId, int currentTime) {
        this.roomId = roomId;
        this.currentTime = currentTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getCurrentTime() {
        return currentTime;
    }
}
