/*
 * Carries one lesson's ids, names, schedule strings, progress counts and live-room entry details
 * as a Serializable bean. The status field is a free string that callers can compare with the five
 * LESSON_STATUS_ constants, and nothing here enforces that match. Setters store values as given,
 * except the long overload of setRoomId, which turns the number into its decimal text. Getters
 * return the stored value unchanged.
 */
package com.telveria.ykt.network.entity;

import java.io.Serializable;

public class LessonInfo implements Serializable {

	/**
	 * Part of the serialized form; changing it makes instances written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2633508586404777130L;

	/**
	 * Java string equality is case-sensitive, so "Living" compared with equals does not match
	 * LESSON_STATUS_LIVING.
	 */
	public static final String LESSON_STATUS_NOSTART = "noStart";
	public static final String LESSON_STATUS_LIVING = "living";
	public static final String LESSON_STATUS_PLAYBACKING = "playbacking";
	public static final String LESSON_STATUS_END = "end";
	public static final String LESSON_STATUS_UNENROLL = "unenroll";

    /**
     * A boxed Long, unlike the other ids, so it reads null when never set, and unboxing that null
     * into a long throws NullPointerException.
     */
    private Long speakingQuizId;
    private long offeringId;
    private long chapterId;
    private long offeringChapterId;
    private String offeringName;
    private String chapterName;
    private long teacherId;
    private long tutorId;
    private String teacherName;
    private String tutorName;
    /**
     * Not checked against the LESSON_STATUS_ constants; setStatus accepts any value, null
     * included.
     */
    private String status;
    private String subject;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * setter runs; endTime starts the same way, while startDate and endDate stay null.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * startDate, startDateStr and endDate are separate strings, with no conversion or check
     * between them.
     */
    private String startDate;
    /**
     * chapterNumber and chapterNumberFinished both start at 0, and nothing here keeps the finished
     * count at or below the total.
     */
    private int chapterNumber;
    private int chapterNumberFinished;
    private String roomId;
    /**
     * courseId and liveId are int while the other ids are long, so values above 2147483647 do not
     * fit in them.
     */
    private int courseId;
    private long liveEnterCode;
    private String liveEnterUrl;
    private String startDateStr;
		private int liveId;
    private String liveType;
    
    private String endDate;
    
    public Long getSpeakingQuizId() {
        return speakingQuizId;
    }
    
    public void setSpeakingQuizId(Long speakingQuizId) {
        this.speakingQuizId = speakingQuizId;
    }

    public long getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(long offeringId) {
        this.offeringId = offeringId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getOfferingChapterId() {
        return offeringChapterId;
    }

    public void setOfferingChapterId(long offeringChapterId) {
        this.offeringChapterId = offeringChapterId;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public long getTutorId() {
        return tutorId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }   

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    
    public String getStartTime() {
		return startTime;
	}
    
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public int getChapterNumber() {
		return chapterNumber;
	}
	
	public void setChapterNumber(int chapterNumber) {
		this.chapterNumber = chapterNumber;
	}
	
	public int getChapterNumberFinished() {
		return chapterNumberFinished;
	}

	public void setChapterNumberFinished(int chapterNumberFinished) {
		this.chapterNumberFinished = chapterNumberFinished;
	}
	
    public String getRoomId() {
		return roomId;
	}
    
    /**
     * Stores the number as decimal text, e.g. 1024L becomes "1024", so getRoomId returns a String
     * whichever overload set it.
     */
    public void setRoomId(long roomId) {
		this.roomId = roomId+"";
	}
    
    /**
     * Keeps the reference as given, so null stays null; the long overload can never store null.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

	public long getLiveEnterCode() {
		return liveEnterCode;
	}

	public void setLiveEnterCode(long liveEnterCode) {
		this.liveEnterCode = liveEnterCode;
	}
	
	public String getLiveEnterUrl() {
		return liveEnterUrl;
	}

	public void setLiveEnterUrl(String liveEnterUrl) {
		this.liveEnterUrl = liveEnterUrl;
	}
	
	public String getStartDateStr() {
		return startDateStr;
	}
	
	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
	}
	
	public int getCourseId() {
		return courseId;
	}
	
	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}
	
	public int getLiveId() {
		return liveId;
	}
	
	public void setLiveId(int liveId) {
		this.liveId = liveId;
	}
	
	public String getLiveType() {
		return liveType;
	}
	
	public void setLiveType(String liveType) {
		this.liveType = liveType;
	}
	
	public String getEndDate() {
		return endDate;
	}
	
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
