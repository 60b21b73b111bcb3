/*
 * Fetches a user's lessons one month at a time into an in-memory cache and turns the whole cache
 * into calendar markers, one per day that has a lesson. A repeated month request is answered from
 * the cache with no network call. Each result map covers every cached lesson, not only the
 * requested month. clear empties both the cache and the record of fetched months, so later
 * requests fetch again.
 */
package com.telveria.ykt.ui.learningcenter.calendar;

import android.content.Context;

import com.haibin.calendarview.c_2;
import com.telveria.ykt.framework.utils.DateUtils;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.network.entity.LiveInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarModel implements CalendarContract.CalendarModelContract {

  private List<LessonInfo> lessons = new ArrayList<>();
  /**
   * Start dates whose month has been fetched. They are matched as exact strings, so the same month
   * must arrive with the same startDate text to hit the cache.
   */
  private final ArrayList<String> loadedDates;
  private Context context;

  public CalendarModel(Context context) {
    this.context = context;
    loadedDates = new ArrayList<>();
    lessons = new ArrayList<>();
  }

  @Override public Observable<Map<String, c_2>> loadMonthLessons(int page, int pageSize, long userId,
      String startDate) {
    // Months that were already fetched are answered from the cached lessons
    if (loadedDates.contains(startDate)) {
      return buildMarkMap();
    } else {
      return Network.checkNetwork(context,
          Network.getApis(context).getMyLessonsByMonth(page, pageSize, userId, startDate, false))
          .compose(Network.check())
          .flatMap(r -> {
            // This runs only after a response passes Network.check, so a failed request leaves the
            // month unrecorded and it is fetched again next time.
            loadedDates.add(startDate);
            lessons.addAll(r.getRecords());
            return buildMarkMap();
          });
    }
  }

  @Override public Observable<LiveInfo> getLiveInfo2(long courseId) {
    return Network.checkNetwork(context, Network.getApis(context).getLiveInfo(courseId))
        .compose(Network.check());
  }

  @Override public Observable<List<LessonInfo>> getLessonsByDate(String date) {
    List<LessonInfo> lessonsByDate = new ArrayList<>();
    for (LessonInfo l : lessons) {
      // This is an exact string match, so date must use the same format as the lessons' start
      // dates.
      if (l.getStartDate().equals(date)) {
        lessonsByDate.add(l);
      }
    }
    return Observable.just(lessonsByDate);
  }

  @Override public void clear() {
    loadedDates.clear();
    lessons.clear();
  }

  private Observable<Map<String, c_2>> buildMarkMap() {
    Map<String, c_2> calendarMap = new HashMap<>();
    for (LessonInfo l : lessons) {
      String startDate = l.getStartDate();
      // Several lessons on one day collapse into a single entry, keyed by the c_2 value's
      // toString.
      if (!calendarMap.containsKey(toCalendarDate(startDate).toString())) {
        calendarMap.put(toCalendarDate(startDate).toString(), toCalendarDate(startDate));
      }
    }
    return Observable.just(calendarMap);
  }

  private c_2 toCalendarDate(String date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(DateUtils.parseDate(date, "yyyy-MM-dd"));
    int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based: March reads as 2 and is stored as 3.
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    c_2 c = new c_2();
    c.a(year);
    c.b(month);
    c.c(day);
    return c;
  }
}
