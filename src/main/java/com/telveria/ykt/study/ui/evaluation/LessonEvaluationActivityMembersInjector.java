/*
 * Fills the mTeacherProvider field of a LessonEvaluationActivity with a TeacherDao from the stored
 * provider. injectMembers and injectActivity both lead to the static setter, which can also be
 * called without an injector instance.
 */
package com.telveria.ykt.study.ui.evaluation;

import com.telveria.ykt.common.provider2.TeacherDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonEvaluationActivityMembersInjector implements MembersInjector {
  private final Provider<TeacherDao> teacherProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((LessonEvaluationActivity) instance);
  }

  public LessonEvaluationActivityMembersInjector(Provider<TeacherDao> teacherProvider) {
    this.teacherProvider = teacherProvider;
  }

  public static MembersInjector<LessonEvaluationActivity> create(
      Provider<TeacherDao> teacherProvider) {
    return new LessonEvaluationActivityMembersInjector(teacherProvider);
  }

  public void injectActivity(LessonEvaluationActivity instance) {
    // The provider is asked once per injection, so whether the DAO is shared depends on its
    // binding.
    injectTeacherProvider(instance, teacherProvider.get());
  }

  public static void injectTeacherProvider(LessonEvaluationActivity instance,
      TeacherDao teacherProvider) {
    instance.mTeacherProvider = teacherProvider;
  }
}
