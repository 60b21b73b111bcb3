/*
 * Sorts lesson pairs into three lists, for in progress, ended and not enrolled, beside a count of
 * ended classes. The lists start null and the count starts at 0 until their setters run.
 */
package com.telveria.ykt.network.entity;

import java.util.List;

public class LessonGroupResult {
    /**
     * Stored apart from ends, and nothing here keeps it equal to ends.size().
     */
    private int endClassNum;//结束课程数量
    private List<LessonGroupInfo> studyings;//进行中
    private List<LessonGroupInfo> ends;//结束
    private List<LessonGroupInfo> unEnrolls;//未入学
    public void setEndClassNum(int endClassNum){
        this.endClassNum = endClassNum;
    }
    public int getEndClassNum() {
        return endClassNum;
    }
    public List<LessonGroupInfo> getStudyings() {
        return studyings;
    }

    public void setStudyings(List<LessonGroupInfo> studyings) {
        this.studyings = studyings;
    }

    public List<LessonGroupInfo> getEnds() {
        return ends;
    }

    public void setEnds(List<LessonGroupInfo> ends) {
        this.ends = ends;
    }

    public List<LessonGroupInfo> getUnEnrolls() {
        return unEnrolls;
    }

    public void setUnEnrolls(List<LessonGroupInfo> unEnrolls) {
        this.unEnrolls = unEnrolls;
    }
}
