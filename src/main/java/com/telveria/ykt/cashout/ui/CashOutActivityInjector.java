/*
 * Member-injection entry point that the component from generatedComponent is cast to for a
 * CashOutActivity.
 */
package com.telveria.ykt.cashout.ui;

public interface CashOutActivityInjector {
  void inject(CashOutActivity cashOutActivity);
}
