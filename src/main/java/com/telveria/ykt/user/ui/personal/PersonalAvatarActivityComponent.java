/*
 * Injection entry point that Hilt_PersonalAvatarActivity casts its component to.
 */
package com.telveria.ykt.user.ui.personal;

public interface PersonalAvatarActivityComponent {
    void inject(PersonalAvatarActivity personalAvatarActivity);
}
