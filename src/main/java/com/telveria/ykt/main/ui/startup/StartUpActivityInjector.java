/*
 * Contract the activity component fulfils so that Hilt_StartUpActivity.inject can set
 * StartUpActivity's fields.
 */
package com.telveria.ykt.main.ui.startup;

public interface StartUpActivityInjector {
    void inject(StartUpActivity activity);
}
