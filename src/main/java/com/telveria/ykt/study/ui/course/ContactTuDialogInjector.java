package com.telveria.ykt.study.ui.course;

/**
 * Implemented by the component to fill ContactTuDialog fields.
 */
public interface ContactTuDialogInjector {
  /**
   * Injects the dependencies of {@code ContactTuDialog}.
   */
  void inject(ContactTuDialog dialog);
}
