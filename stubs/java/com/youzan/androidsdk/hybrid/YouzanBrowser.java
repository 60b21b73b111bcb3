// Stand-in for the Youzan shop SDK's web view (com.youzan:androidsdk, a shop and sign-in service that
// can't be had here): a plain WebView that keeps the sign-in synced to it and walks the page history
// back; nothing goes to the shop's servers.
package com.youzan.androidsdk.hybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;

public class YouzanBrowser extends WebView {
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Signs the shop pages of this view in with the token. */
    public void sync(YouzanToken youzanToken) {
        // The token is only kept; no cookie is set on the pages.
        token = youzanToken;
    }

    /** Goes one page back; false when there is none. */
    public boolean pageGoBack() {
        if (!canGoBack()) {
            return false;
        }
        goBack();
        return true;
    }
}
