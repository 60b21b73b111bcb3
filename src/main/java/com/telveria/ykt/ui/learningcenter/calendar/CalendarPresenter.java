/*
 * Connects the calendar view to CalendarModel. Each load method returns at once when no view is
 * attached. Otherwise it applies RxSchedulers to the model's Observable, binds it to the view with
 * bindAutoDispose, and reports the data or the error message through the view's callbacks.
 */
package com.telveria.ykt.ui.learningcenter.calendar;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.framework.network.RxSchedulers;

import java.util.ArrayList;

public class CalendarPresenter extends BasePresenter<CalendarContract.CalendarViewContract>
    implements CalendarContract.CalendarPresenterContract {

  private CalendarModel model;
  /**
   * Months with a request in flight. A second call for the same startDate is ignored until the
   * first one succeeds or fails.
   */
  private final ArrayList<String> loadingDates;

  public CalendarPresenter(Context context) {
    this.model = new CalendarModel(context);
    loadingDates = new ArrayList<>();
  }

  @Override public void loadMonthLessons(int page, int pageSize, long userId, String startDate) {
    if (!isViewAttached() || loadingDates.contains(startDate)) {
      return;
    }
    loadingDates.add(startDate);
    // The loading indicator shown here is hidden in both the success and the error handler.
    view.showLoading();
    model.loadMonthLessons(page, pageSize, userId, startDate)
        .compose(RxSchedulers.applySchedulers())
        .as(view.bindAutoDispose())
        .subscribe(calendarLessonMap -> {
              view.onGetMonthLessons(true, calendarLessonMap, "");
              view.hideLoading();
              // The month is removed in both handlers, so it can be requested again. A month that
              // loaded successfully is then served from the model's cache.
              loadingDates.remove(startDate);
            }, e -> {
              view.onGetMonthLessons(false, null, e.getMessage());
              view.hideLoading();
              loadingDates.remove(startDate);
            }
        );
  }

  @Override public void loadLiveInfo(long courseId) {
    if (!isViewAttached()) {
      return;
    }

    model.getLiveInfo2(courseId)
        .compose(RxSchedulers.ioToMain())
        .as(view.bindAutoDispose())
        .subscribe(info -> view.onGetLiveInfo(true, info, ""), e -> view.onGetLiveInfo(false, null, e.getMessage()));
  }

  @Override public void clear() {
    // Only the model's cache is cleared. loadingDates still holds any month whose request is
    // running.
    model.clear();
  }

  @Override public void loadLessonsByDate(String date) {
    if (!isViewAttached()) {
      return;
    }

    model.getLessonsByDate(date)
        .compose(RxSchedulers.applySchedulers())
        .as(view.bindAutoDispose())
        .subscribe(
            lessons -> view.onGetLessonsByDate(true, lessons, ""),
            e -> view.onGetLessonsByDate(false, null, e.getMessage())
        );
  }
}
