/*
 * Injection entry point that Hilt_NameModifyActivity casts its component to.
 */
package com.telveria.ykt.user.ui.personal;

public interface NameModifyActivityComponent {
    void inject(NameModifyActivity nameModifyActivity);
}
