package com.telveria.ykt.network.entity;

/**
 * One word of a scored answer: the word (w), its score out of 100 (sc) and where it begins in the
 * recording, in milliseconds (beg).
 */
public class SpeakingScore {
    private String w;
    /**
     * Primitive ints: a missing sc or beg reads as 0, not null.
     */
    private int sc;
    private int beg;

    public String getW() {
        return w;
    }

    public int getSc() {
        return sc;
    }

    public int getBeg() {
        return beg;
    }
}
