/*
 * Component contract that fills a CourseListFragment's injected fields when called.
 */
package com.telveria.ykt.study.ui.main;

public interface CourseListFragmentInjector {
    void inject(CourseListFragment fragment);
}
