/*
 * Injection entry point that Hilt_PersonalInfoEditActivity casts its component to.
 */
package com.telveria.ykt.user.ui.personal;

public interface PersonalInfoEditActivityComponent {
    void inject(PersonalInfoEditActivity personalInfoEditActivity);
}
