/*
 * Declares the single injection entry point that Hilt_LessonReportActivity.injectSelf calls to
 * fill a LessonReportActivity's fields.
 */
package com.telveria.ykt.study.ui.report;

public interface LessonReportComponent {
    void inject(LessonReportActivity injectedReferenceLessonReportActivity);
}
