package com.telveria.ykt.bjy.ui.speakerspanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The live room's award layer above the speakers panel.
 */
public class AwardView extends FrameLayout {

    public AwardView(Context context) {
        super(context);
    }

    /**
     * Inflation from layout XML calls this constructor; the one-argument form serves creation in
     * code.
     */
    public AwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
