package com.telveria.ykt.agoralive.ui.live;

/**
 * Member injector for AgoraLiveActivity, called from Hilt_AgoraLiveActivity.
 */
public interface AgoraLiveActivityInjector {
  /**
   * The component returned by generatedComponent must implement this, or the cast in inject fails.
   */
  void inject(AgoraLiveActivity activity);
}
