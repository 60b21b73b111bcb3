/*
 * Injection entry point that Hilt_SwitchCourseActivity casts its component to.
 */
package com.telveria.ykt.user.ui.mine;

public interface SwitchCourseActivityComponent {
    void inject(SwitchCourseActivity switchCourseActivity);
}
