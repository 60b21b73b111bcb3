/*
 * Type the fragment's Hilt component is cast to so it can inject AgoraChatFragment.
 */
package com.telveria.ykt.agoralive.ui.chat;

public interface AgoraChatFragmentInjector {
  void inject(AgoraChatFragment fragment);
}
