/*
 * Holds a time string and a score string set once by the constructor; the class exposes no
 * accessors.
 */
package com.telveria.ykt.network.entity;

public class SpeakingRecordInfo {
    private String time;
    private String score;

    public SpeakingRecordInfo(String time, String score) {
        this.time = time;
        this.score = score;
    }
}
