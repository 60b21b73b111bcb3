/*
 * Presenter for the group contact activity; its constructor builds a GroupContactModel from the
 * Context, and nothing else is defined here.
 */
package com.telveria.ykt.view.presenter;

import android.content.Context;

import com.telveria.ykt.framework.mvp.BasePresenter;
import com.telveria.ykt.view.contract.IActivityGroupContactContract;
import com.telveria.ykt.view.model.GroupContactModel;

public class GroupContactPresenter extends BasePresenter<IActivityGroupContactContract.View>
        implements IActivityGroupContactContract.Presenter {

    private GroupContactModel model;

    public GroupContactPresenter(Context context) {
        model = new GroupContactModel(context);
    }

}
