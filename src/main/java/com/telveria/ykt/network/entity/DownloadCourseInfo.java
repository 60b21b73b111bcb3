/*
 * Pairs a Course with a download count and a downloaded size. All three are set in the constructor
 * and can be changed later through setters.
 */
package com.telveria.ykt.network.entity;

import com.telveria.db.entity.Course;

public class DownloadCourseInfo {

    private Course courseInfo;
    private int downloadNum;
    private long downloadSize;

    /**
     * No checks are made, so a null course or zero values are stored exactly as given.
     */
    public DownloadCourseInfo(Course courseInfo, int downloadNum, long downloadSize) {
        this.courseInfo = courseInfo;
        this.downloadNum = downloadNum;
        this.downloadSize = downloadSize;
    }

    public Course getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(Course courseInfo) {
        this.courseInfo = courseInfo;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
