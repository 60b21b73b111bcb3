/*
 * Sets the three injected fields of a LessonDownloadedActivity from stored javax.inject providers.
 * injectMembers hands the activity to injectActivity. injectActivity calls get on each provider
 * once per call and passes the value to the matching static setter. The same injector can fill
 * many activities, and each fill asks the providers again.
 */
package com.telveria.ykt.study.ui.lessondownload.downloaded;

import com.telveria.ykt.common.provider.DownloadCallback;
import com.telveria.ykt.common.provider.PageNavigator;
import com.telveria.ykt.common.provider.StudyReportCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDownloadedActivityMembersInjector implements
    MembersInjector<LessonDownloadedActivity> {
  private final Provider<StudyReportCallback> agoraLiveProvide;

  private final Provider<DownloadCallback> bjyPlaybackProvide;

  private final Provider<PageNavigator> evaluationProvide;

  public LessonDownloadedActivityMembersInjector(
      Provider<StudyReportCallback> agoraLiveProvide,
      Provider<DownloadCallback> bjyPlaybackProvide,
      Provider<PageNavigator> evaluationProvide) {
    this.agoraLiveProvide = agoraLiveProvide;
    this.bjyPlaybackProvide = bjyPlaybackProvide;
    this.evaluationProvide = evaluationProvide;
  }

  public static MembersInjector<LessonDownloadedActivity> create(
      Provider<StudyReportCallback> agoraLiveProvide,
      Provider<DownloadCallback> bjyPlaybackProvide,
      Provider<PageNavigator> evaluationProvide) {
    return new LessonDownloadedActivityMembersInjector(agoraLiveProvide, bjyPlaybackProvide, evaluationProvide);
  }

  @Override
  public void injectMembers(LessonDownloadedActivity instance) {
    // This is the entry point reached through the MembersInjector interface; the work lives in
    // injectActivity so that it can also be called directly.
    injectActivity(instance);
  }

  /**
   * Injects the injections into the {@link LessonDownloadedActivity#mAgoraLiveProvide} field.
   */
  public static void setAgoraLiveProvide(LessonDownloadedActivity instance,
      StudyReportCallback mAgoraLiveProvide) {
    // Plain field write with no null check, so a null from the provider is stored as it is.
    instance.mAgoraLiveProvide = mAgoraLiveProvide;
  }

  /**
   * Injects the injections into the {@link LessonDownloadedActivity#mBJYPlaybackProvide} field.
   */
  public static void setBJYPlaybackProvide(LessonDownloadedActivity instance,
      DownloadCallback mBJYPlaybackProvide) {
    instance.mBJYPlaybackProvide = mBJYPlaybackProvide;
  }

  /**
   * Injects the injections into the {@link LessonDownloadedActivity#mEvaluationProvide} field.
   */
  public static void setEvaluationProvide(LessonDownloadedActivity instance,
      PageNavigator mEvaluationProvide) {
    instance.mEvaluationProvide = mEvaluationProvide;
  }

  /**
   * Order is StudyReportCallback, DownloadCallback, then PageNavigator; if a get throws, the later
   * fields keep whatever value they held before.
   */
  public void injectActivity(LessonDownloadedActivity instance) {
    setAgoraLiveProvide(instance, agoraLiveProvide.get());
    setBJYPlaybackProvide(instance, bjyPlaybackProvide.get());
    setEvaluationProvide(instance, evaluationProvide.get());
  }
}
