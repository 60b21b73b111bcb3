/*
 * Member-injection entry point that the component from generatedComponent is cast to for a
 * CashOutDialogFragment.
 */
package com.telveria.ykt.cashout.ui;

public interface CashOutDialogFragmentInjector {
  void inject(CashOutDialogFragment cashOutDialogFragment);
}
