/*
 * Type the fragment's Hilt component is cast to so it can inject AgoraBottomBarFragment.
 */
package com.telveria.ykt.agoralive.ui.bar;

public interface AgoraBottomBarFragmentInjector {
    void inject(AgoraBottomBarFragment fragment);
}
