// Stand-in for Umeng verify (not served here): a custom view added to the carrier auth page.
package com.umeng.umverify.view;

import android.view.View;

import com.umeng.umverify.listener.UMCustomInterface;

public class UMAuthRegisterViewConfig {
    /**
     * Every setting is dropped; build() returns an empty config.
     */
    public static class Builder {
        public Builder setView(View view) { return this; }

        public Builder setRootViewId(int id) { return this; }

        public Builder setCustomInterface(UMCustomInterface listener) { return this; }

        public UMAuthRegisterViewConfig build() { return new UMAuthRegisterViewConfig(); }
    }
}
