/*
 * Component contract for filling a LessonDownloadedActivity's injected fields on inject.
 */
package com.telveria.ykt.study.ui.lessondownload.downloaded;

public interface LessonDownloadedActivityInjector {
  void inject(LessonDownloadedActivity activity);
}
