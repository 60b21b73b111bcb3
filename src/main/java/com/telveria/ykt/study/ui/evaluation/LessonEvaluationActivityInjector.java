package com.telveria.ykt.study.ui.evaluation;

/**
 * Implemented by the component to fill LessonEvaluationActivity fields.
 */
public interface LessonEvaluationActivityInjector {
  /**
   * Injects the dependencies of {@code LessonEvaluationActivity}.
   */
  void inject(LessonEvaluationActivity activity);
}
