/*
 * Lets the generated component set the dependencies of a MarketFragment.
 */
package com.telveria.ykt.shop.ui;

public interface MarketFragmentInjector {
  void injectMarketFragment(MarketFragment fragment);
}
