package com.telveria.ykt.network.entity;

import java.util.List;

/**
 * A question's analysis, sent as JSON text in QuizQuestions.questionAnalysis: its images and its
 * files (the first file is the standard audio).
 */
public class QuestionAnalysis {
    private List<ImgInfo> img;
    private List<ImgInfo> file;

    public List<ImgInfo> getImg() {
        return img;
    }

    /**
     * May be null or empty; check its size before treating the first entry as the standard audio.
     */
    public List<ImgInfo> getFile() {
        return file;
    }
}
