/*
 * Model for the web page screen; it only keeps the context passed to its constructor.
 */
package com.telveria.ykt.ui.setting.representpublic;

import android.content.Context;

public class RepresentPublicModel implements RepresentPublicContract.Model {
    private Context context;

    public RepresentPublicModel(Context context) {
        this.context = context;
    }
}
