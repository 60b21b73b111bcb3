package com.telveria.ykt.study.ui.course;

/**
 * Implemented by the component to fill CourseDetailActivity fields.
 */
public interface CourseDetailActivityInjector {
  /**
   * Injects the dependencies of {@code CourseDetailActivity}.
   */
  void inject(CourseDetailActivity activity);
}
