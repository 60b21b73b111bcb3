/*
 * Dagger Factory for AReplayRecordProvide. Each get() or newInstance() call builds a new instance,
 * while create() always hands back the one shared factory kept in InstanceHolder.
 */
package com.telveria.ykt.common.db.provide;

import dagger.internal.Factory;

public final class AReplayRecordProvide_Factory implements Factory<AReplayRecordProvide> {
  @Override
  public AReplayRecordProvide get() {
    return newInstance();
  }

  public static AReplayRecordProvide_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AReplayRecordProvide newInstance() {
    return new AReplayRecordProvide();
  }

  private static final class InstanceHolder {
    private static final AReplayRecordProvide_Factory INSTANCE = new AReplayRecordProvide_Factory();
  }
}
