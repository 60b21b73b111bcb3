/*
 * Fills two fields of a CourseDetailActivity when injectActivity runs: mEvaluationProvide with a
 * PageNavigator and mTeacherProvide with a TeacherDao, each from its own provider. The static
 * setters let the fields be written without an injector instance.
 */
package com.telveria.ykt.study.ui.course;

import com.telveria.ykt.common.provider.PageNavigator;
import com.telveria.ykt.common.provider2.TeacherDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivityMembersInjector implements MembersInjector {
  private final Provider<PageNavigator> evaluationProvider;

  private final Provider<TeacherDao> teacherProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((CourseDetailActivity) instance);
  }

  public CourseDetailActivityMembersInjector(Provider<PageNavigator> evaluationProvider,
      Provider<TeacherDao> teacherProvider) {
    this.evaluationProvider = evaluationProvider;
    this.teacherProvider = teacherProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(
      Provider<PageNavigator> evaluationProvider, Provider<TeacherDao> teacherProvider) {
    return new CourseDetailActivityMembersInjector(evaluationProvider, teacherProvider);
  }

  public void injectActivity(CourseDetailActivity instance) {
    // The navigator is resolved and set before the teacher DAO. Each provider is asked exactly
    // once per injection.
    injectEvaluationLauncher(instance, evaluationProvider.get());
    injectTeacherProvider(instance, teacherProvider.get());
  }

  public static void injectEvaluationLauncher(CourseDetailActivity instance,
      PageNavigator evaluationProvide) {
    instance.mEvaluationProvide = evaluationProvide;
  }

  public static void injectTeacherProvider(CourseDetailActivity instance,
      TeacherDao teacherProvider) {
    instance.mTeacherProvide = teacherProvider;
  }
}
