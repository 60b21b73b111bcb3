package com.telveria.ykt.ui.speakingtest.speakingquestion;

import com.telveria.ykt.network.entity.SpeakingScore;

import java.util.Comparator;

/**
 * Orders scored words as they were spoken (by where each begins in the recording), so they can be
 * looked up one after another through the question's text.
 */
public class WordScoreComparator implements Comparator<SpeakingScore> {
    @Override
    public int compare(SpeakingScore a, SpeakingScore b) {
        // Integer.compare avoids the overflow that subtracting two begin offsets could cause.
        return Integer.compare(a.getBeg(), b.getBeg());
    }
}
