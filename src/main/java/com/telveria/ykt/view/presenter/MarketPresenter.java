/*
 * Presenter for the market fragment, built on WebBasePresenter; it only creates a MarketModel from
 * the given context and declares no request methods of its own.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.WebBasePresenter;
import com.telveria.ykt.view.contract.IFragmentMarketContract;
import com.telveria.ykt.view.model.MarketModel;

public class MarketPresenter
  extends WebBasePresenter<IFragmentMarketContract.View>
  implements IFragmentMarketContract.Presenter {
  private MarketModel model;
  
  public MarketPresenter(Context context) {
    model = new MarketModel(context);
  }
}
