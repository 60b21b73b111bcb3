/*
 * Component contract that fills a LessonDetailActivity's injected fields when called.
 */
package com.telveria.ykt.study.ui.lesson;

public interface LessonDetailActivityInjector {
    void inject(LessonDetailActivity activity);
}
