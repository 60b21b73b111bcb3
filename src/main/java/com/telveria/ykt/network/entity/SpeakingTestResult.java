package com.telveria.ykt.network.entity;

import java.util.List;

/**
 * A scored speaking answer, sent as JSON text in QuizSpeakingTestAnswer.answer: the uploaded
 * recording's address (first in file) and the score of each word (sc).
 */
public class SpeakingTestResult {
    private List<String> file;
    private List<SpeakingScore> sc;

    /**
     * May be null or empty; the recording is only its first entry.
     */
    public List<String> getFile() {
        return file;
    }

    public List<SpeakingScore> getSc() {
        return sc;
    }
}
