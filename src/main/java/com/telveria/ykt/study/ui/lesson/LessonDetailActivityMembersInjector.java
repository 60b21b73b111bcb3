/*
 * Fills the four injected fields of a LessonDetailActivity from javax.inject providers. The
 * providers are passed to the constructor or to the static create factory, and they are kept for
 * the injector's lifetime. injectMembers delegates to injectActivity, which calls get on each
 * provider and writes the result through the matching static setter. Each injection call asks
 * every provider again, so whether an activity gets a fresh object or a shared one depends on how
 * each provider is bound.
 */
package com.telveria.ykt.study.ui.lesson;

import com.telveria.ykt.common.provider.DownloadCallback;
import com.telveria.ykt.common.provider.PageNavigator;
import com.telveria.ykt.common.provider.StudyReportCallback;
import com.telveria.ykt.common.provider2.TeacherDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailActivityMembersInjector implements MembersInjector<LessonDetailActivity> {
    private final Provider<StudyReportCallback> agoraLiveProvide;

    private final Provider<DownloadCallback> bjyPlaybackProvide;

    private final Provider<PageNavigator> evaluationProvide;

    private final Provider<TeacherDao> teacherProvide;

    public LessonDetailActivityMembersInjector(Provider<StudyReportCallback> agoraLiveProvide,
                                               Provider<DownloadCallback> bjyPlaybackProvide,
                                               Provider<PageNavigator> evaluationProvide,
                                               Provider<TeacherDao> teacherProvide) {
        this.agoraLiveProvide = agoraLiveProvide;
        this.bjyPlaybackProvide = bjyPlaybackProvide;
        this.evaluationProvide = evaluationProvide;
        this.teacherProvide = teacherProvide;
    }

    /**
     * Factory that returns the interface type, so callers depend only on MembersInjector; it does
     * nothing beyond calling the constructor.
     */
    public static MembersInjector<LessonDetailActivity> create(Provider<StudyReportCallback> agoraLiveProvide,
      Provider<DownloadCallback> bjyPlaybackProvide, Provider<PageNavigator> evaluationProvide,
      Provider<TeacherDao> teacherProvide) {
        return new LessonDetailActivityMembersInjector(agoraLiveProvide, bjyPlaybackProvide, evaluationProvide, teacherProvide);
    }

    @Override
  public void injectMembers(LessonDetailActivity instance) {
         injectActivity(instance);
  }

  /**
   * Injects the injections into the {@link LessonDetailActivity#mAgoraLiveProvide} field.
   */
  public static void setAgoraLiveProvide(LessonDetailActivity instance,
      StudyReportCallback mAgoraLiveProvide) {
    // Static and needs no injector instance, so any caller holding the activity and a value can
    // set this single field directly.
    instance.mAgoraLiveProvide = mAgoraLiveProvide;
  }

  /**
   * Injects the injections into the {@link LessonDetailActivity#mBJYPlaybackProvide} field.
   */
  public static void setBJYPlaybackProvide(LessonDetailActivity instance,
      DownloadCallback mBJYPlaybackProvide) {
    instance.mBJYPlaybackProvide = mBJYPlaybackProvide;
  }

  /**
   * Injects the injections into the {@link LessonDetailActivity#mEvaluationProvide} field.
   */
  public static void setEvaluationProvide(LessonDetailActivity instance,
      PageNavigator mEvaluationProvide) {
    instance.mEvaluationProvide = mEvaluationProvide;
  }

  /**
   * Injects the injections into the {@link LessonDetailActivity#mTeacherProvide} field.
   */
  public static void setTeacherProvide(LessonDetailActivity instance, TeacherDao mTeacherProvide) {
    instance.mTeacherProvide = mTeacherProvide;
  }

    /**
     * Fields are assigned in a fixed order: StudyReportCallback, DownloadCallback, PageNavigator,
     * then TeacherDao. If one provider's get throws, the fields before it are already written and
     * the fields after it stay unset.
     */
    public void injectActivity(LessonDetailActivity instance) {
        setAgoraLiveProvide(instance, agoraLiveProvide.get());
        setBJYPlaybackProvide(instance, bjyPlaybackProvide.get());
        setEvaluationProvide(instance, evaluationProvide.get());
        setTeacherProvide(instance, teacherProvide.get());
    }
}
