package com.telveria.ykt.agoralive.ui.pb;

/**
 * Member injector for AgoraPlayBackActivity, called from Hilt_AgoraPlayBackActivity.
 */
public interface AgoraPlayBackActivityInjector {
  /**
   * The component returned by generatedComponent must implement this, or the cast in inject fails.
   */
  void inject(AgoraPlayBackActivity activity);
}
