/*
 * Component contract that fills a LessonDownloadActivity's injected fields when called.
 */
package com.telveria.ykt.study.ui.lessondownload.list;

public interface LessonDownloadActivityInjector {
    void inject(LessonDownloadActivity activity);
}
