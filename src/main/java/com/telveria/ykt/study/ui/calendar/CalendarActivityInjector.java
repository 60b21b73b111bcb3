package com.telveria.ykt.study.ui.calendar;

/**
 * Implemented by the component to fill CalendarActivity fields.
 */
public interface CalendarActivityInjector {
  /**
   * Injects the dependencies of {@code CalendarActivity}.
   */
  void inject(CalendarActivity activity);
}
