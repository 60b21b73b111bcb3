/*
 * Shared slots holding whichever WebView file-chooser callback is waiting for a result.
 */
package com.telveria.ykt.common.webview

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback

var fileCallback: ValueCallback<Array<Uri>>? = null

var uriCallback: ValueCallback<Uri>? = null
