/*
 * Model for the about screen that only stores the context it is built with.
 */
package com.telveria.ykt.ui.setting.about;

import android.content.Context;

public class AboutModel implements AboutContract.AboutModelContract {
    private Context context;

    public AboutModel(Context context) {
        this.context = context;
    }
}
