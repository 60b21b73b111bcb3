/*
 * Contract the activity component fulfils so that Hilt_MainActivity.inject can fill a
 * MainActivity's fields.
 */
package com.telveria.ykt.main.ui.main;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
