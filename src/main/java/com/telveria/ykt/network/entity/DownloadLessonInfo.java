/*
 * Describes one downloaded lesson: either a Lesson or an ALesson, plus a downloaded size, a total
 * time and two DownloadInfo entries named video and signal. Each constructor fills only one of the
 * two lesson fields and leaves the other null, so a reader checks getLesson and getALesson to tell
 * which kind it holds.
 */
package com.telveria.ykt.network.entity;

import com.telveria.db.entity.ALesson;
import com.telveria.db.entity.Lesson;
import com.telveria.ykt.ui.download.DownloadInfo;

public class DownloadLessonInfo {

    private Lesson lesson;
    private ALesson alesson;
    private long downloadSize;
    private long totalTime;
    private DownloadInfo videoInfo;
    private DownloadInfo signalInfo;

    /**
     * Stores the lesson in the lesson field; alesson stays null.
     */
    public DownloadLessonInfo(Lesson lesson, long downloadSize, long totalTime, DownloadInfo videoInfo, DownloadInfo signalInfo) {
        this.lesson = lesson;
        this.downloadSize = downloadSize;
        this.totalTime = totalTime;
        this.videoInfo = videoInfo;
        this.signalInfo = signalInfo;
    }

    /**
     * Same fields as the other constructor, but the lesson goes into alesson and the lesson field
     * stays null.
     */
    public DownloadLessonInfo(ALesson lesson, long downloadSize, long totalTime, DownloadInfo videoInfo, DownloadInfo signalInfo) {
        this.alesson = lesson;
        this.downloadSize = downloadSize;
        this.totalTime = totalTime;
        this.videoInfo = videoInfo;
        this.signalInfo = signalInfo;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public ALesson getALesson() {
        return alesson;
    }

    /**
     * Setting one lesson kind does not clear the other, so both can end up non-null.
     */
    public void setALesson(ALesson lesson) {
        this.alesson = lesson;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public DownloadInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(DownloadInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public DownloadInfo getSignalInfo() {
        return signalInfo;
    }

    public void setSignalInfo(DownloadInfo signalInfo) {
        this.signalInfo = signalInfo;
    }
}
