/*
 * Model behind the about screen; it only keeps the context it is constructed with and offers no
 * data operations.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.view.contract.IActivityAboutContract;

/**
 * ActivityAbout相关Model
 */
public class AboutModel implements IActivityAboutContract.Model {

    private Context context;

    public AboutModel(Context context){
        this.context = context;
    }

}
