/*
 * Stand-in for the Baijiayun replay SDK's courseware view (the SDK is not served; it renders
 * nothing): shows the name of the room's current document.
 */
package com.baijiayun.playback.ppt;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baijiayun.playback.PBRoom;

import io.reactivex.disposables.Disposable;

public class PPTView extends FrameLayout {
    private final TextView docName;
    private Disposable docs;

    public PPTView(Context context) {
        super(context);
        docName = new TextView(context);
        addView(docName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void attachRoom(PBRoom room) {
        docs = room.getDocListVM().getObservableOfDocListChanged()
                .subscribe(list -> docName.setText(list.isEmpty() ? "" : list.get(0)));
    }

    public void sizeChange() {
        requestLayout();
    }

    public void destroy() {
        if (docs != null) docs.dispose();
    }
}
