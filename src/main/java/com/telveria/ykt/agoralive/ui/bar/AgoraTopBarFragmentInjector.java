/*
 * Type the fragment's Hilt component is cast to so it can inject AgoraTopBarFragment.
 */
package com.telveria.ykt.agoralive.ui.bar;

public interface AgoraTopBarFragmentInjector {
    void inject(AgoraTopBarFragment fragment);
}
