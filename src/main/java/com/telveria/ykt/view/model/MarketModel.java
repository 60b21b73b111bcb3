/*
 * Model for the market fragment that only holds the context it is given and defines no requests.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.view.contract.IFragmentMarketContract;

public class MarketModel implements IFragmentMarketContract.Model {

    private Context context;

    public MarketModel(Context context) {
        this.context = context;
    }
}
