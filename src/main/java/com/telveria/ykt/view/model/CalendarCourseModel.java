/*
 * Backs the course calendar. getCalendarSchemes downloads the lesson list, caches it, and turns
 * each lesson start date into a day marker keyed by that day. getLessonsByStartDate then filters
 * the cached lessons for one date without another request, so it depends on an earlier successful
 * getCalendarSchemes. getLiveInfo separately fetches live details for a lesson id.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.haibin.calendarview.Calendar;
import com.telveria.ykt.framework.utils.DateFormatUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;
import com.telveria.ykt.network.entity.MyLessonResult;
import com.telveria.ykt.view.contract.IActivityCalendarCourseContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ActivityCalendarCourse相关Model
 */
public class CalendarCourseModel implements IActivityCalendarCourseContract.Model {

    private Context context;
    /**
     * Lessons from the latest getCalendarSchemes response. The list is empty until that call
     * succeeds, and each new response replaces it.
     */
    private List<LessonInfo> lessonInfos = new ArrayList<>();

    public CalendarCourseModel(Context context) {
        this.context = context;
    }

    /**
     * Runs the network check and result check, then flatMaps the result into the marker map, which
     * also refreshes the lesson cache.
     */
    @Override
    public Observable<Map<String, Calendar>> getCalendarSchemes(int pageNum, int pageSize, long siteCourseId, String command) {
        return Network.checkNetwork(context, Network.getApis(context).getMyLessons(pageNum, pageSize, siteCourseId, command, false))
                .compose(Network.check())
                .flatMap(this::filterCalendarSchemes);
    }

    @Override
    public Observable<List<LessonInfo>> getLessonsByStartDate(String startDate) {
        // Matches startDate exactly against each cached lesson's start string, so the caller must
        // pass the same text the server returned. No match yields an empty list, not an error.
        List<LessonInfo> filterLessonInfos = new ArrayList<>();
        for (LessonInfo lessonInfo : lessonInfos) {
            if (lessonInfo.getStartDate().equals(startDate)) {
                filterLessonInfos.add(lessonInfo);
            }
        }
        return Observable.just(filterLessonInfos);
    }

    @Override
    public Observable<LiveInfo> getLiveInfo(long id) {
        return Network.checkNetwork(context, Network.getApis(context).getLiveInfo(id))
                .compose(Network.check());
    }

    /**
     * A null result leaves the cache unchanged and emits an empty map. Lessons that fall on the
     * same day produce one marker, because the key is the marker's string form and only the first
     * one is stored.
     */
    private Observable<Map<String, Calendar>> filterCalendarSchemes(MyLessonResult myLessonResult) {
        Map<String, Calendar> schemes = new HashMap<>();
        if (myLessonResult != null) {
            lessonInfos = myLessonResult.getRecords();
            for (LessonInfo lessonInfo : lessonInfos) {
                String startDate = lessonInfo.getStartDate();
                if (!schemes.containsKey(getSchemeCalendar(startDate).toString())) {
                    schemes.put(getSchemeCalendar(startDate).toString(), getSchemeCalendar(startDate));
                }
            }
        }
        return Observable.just(schemes);
    }

    /**
     * 设置标记
     */
    private Calendar getSchemeCalendar(String startDate) {
        // Reads the start string as "yyyy-MM-dd" and copies year, month and day into the calendar
        // widget's day type.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(DateFormatUtils.getFormatDate(startDate, "yyyy-MM-dd"));
        int year = calendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar counts months from 0, so adding 1 turns January's 0 into 1.
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        Calendar schemeCalendar = new Calendar();
        schemeCalendar.setYear(year);
        schemeCalendar.setMonth(month);
        schemeCalendar.setDay(day);
        return schemeCalendar;
    }
}
