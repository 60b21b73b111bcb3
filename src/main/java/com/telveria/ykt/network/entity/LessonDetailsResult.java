/*
 * Groups the parts of one lesson detail result: a performance flag, the homework info, the lesson
 * info object and the playback data. Each object is set independently through its setter and may
 * be null, while the boolean defaults to false until set.
 */
package com.telveria.ykt.network.entity;

import com.telveria.ykt.study.data.bean.PlayBackInfo;

public class LessonDetailsResult {

    /**
     * 此单节课是否存在课堂表现，存在则为true
     */
    private boolean existsPerformance;
    /**
     * Homework data for this lesson, stored as given and possibly null.
     */
    private HomeworkInfo homeworkInfo;
    /**
     * 课时详情对象
     */
    private LessonInfo offeringChapterInfo;
    /**
     * 回放数据
     */
    private PlayBackInfo playback;

    public HomeworkInfo getHomeworkInfo() {
        return homeworkInfo;
    }

    public void setHomeworkInfo(HomeworkInfo homeworkInfo) {
        this.homeworkInfo = homeworkInfo;
    }

    public boolean isExistsPerformance() {
        return existsPerformance;
    }

    public void setExistsPerformance(boolean existsPerformance) {
        this.existsPerformance = existsPerformance;
    }

    public LessonInfo getOfferingChapterInfo() {
        return offeringChapterInfo;
    }

    public void setOfferingChapterInfo(LessonInfo offeringChapterInfo) {
        this.offeringChapterInfo = offeringChapterInfo;
    }

    public PlayBackInfo getPlayback() {
        return playback;
    }

    public void setPlayback(PlayBackInfo playback) {
        this.playback = playback;
    }
}
