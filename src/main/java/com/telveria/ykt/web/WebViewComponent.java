/*
 * Declares the single inject call that Hilt_WebViewActivity makes on its component.
 */
package com.telveria.ykt.web;

public interface WebViewComponent {
    void inject(WebViewActivity injectActivity);
}
