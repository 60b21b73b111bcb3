/*
 * Pairs a word's text with its score, both kept as strings and null until their setters run; the
 * score is never parsed or checked.
 */
package com.telveria.ykt.network.entity;

public class WordsScore {
    private String wordContent;
    private String wordScore;

    public String getWordScore() {
        return wordScore;
    }

    public void setWordScore(String wordScore) {
        this.wordScore = wordScore;
    }

    public String getWordContent() {
        return wordContent;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
    }
}
