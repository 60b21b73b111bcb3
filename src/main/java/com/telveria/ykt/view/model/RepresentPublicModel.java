/*
 * Model for the IActivityRepresentPublicContract screen, which only stores the given Context and
 * declares no other members.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.view.contract.IActivityRepresentPublicContract;

public class RepresentPublicModel implements IActivityRepresentPublicContract.Model {
    private Context context;

    public RepresentPublicModel(Context context){
        this.context = context;
    }
}
