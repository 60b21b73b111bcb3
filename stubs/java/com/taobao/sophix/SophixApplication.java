package com.taobao.sophix;

import android.app.Application;

/**
 * Stand-in for Aliyun Sophix (hot-fix service, not served): the stub application class an app
 * names in its manifest so that patches load before its real application. Here it is a plain
 * Application; no patch service exists to load from.
 */
public class SophixApplication extends Application {
}
