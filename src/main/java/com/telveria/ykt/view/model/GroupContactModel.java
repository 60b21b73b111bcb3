/*
 * Holds the given Context for the group contact screen's contract and declares no methods.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.telveria.ykt.view.contract.IActivityGroupContactContract;

/**
 * Description:communication group contact Model
 */

public class GroupContactModel implements IActivityGroupContactContract.Model {

    private Context context;

    public GroupContactModel(Context context) {
        this.context = context;
    }
}
