/*
 * Fills mIAReplayRecordProvide on an AgoraPlayBackActivity that already exists. injectMembers
 * takes a ReplayRecordDao from the provider on each call and passes it to the static setter. The
 * setter writes the field directly, so the field must stay reachable from this package.
 */
package com.telveria.ykt.agoralive.ui.pb;

import com.telveria.ykt.common.provider2.ReplayRecordDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the replay record store of an AgoraPlayBackActivity.
 */
public final class AgoraPlayBackActivityMembersInjector implements MembersInjector<AgoraPlayBackActivity> {
  private final Provider<ReplayRecordDao> replayRecordProvider;

  public AgoraPlayBackActivityMembersInjector(Provider<ReplayRecordDao> replayRecordProvider) {
    this.replayRecordProvider = replayRecordProvider;
  }

  public static MembersInjector<AgoraPlayBackActivity> create(Provider<ReplayRecordDao> replayRecordProvider) {
    return new AgoraPlayBackActivityMembersInjector(replayRecordProvider);
  }

  @Override
  public void injectMembers(AgoraPlayBackActivity instance) {
    injectIAReplayRecordProvide(instance, replayRecordProvider.get());
  }

  public static void injectIAReplayRecordProvide(AgoraPlayBackActivity instance, ReplayRecordDao replayRecordProvide) {
    instance.mIAReplayRecordProvide = replayRecordProvide;
  }
}
