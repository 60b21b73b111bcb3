/*
 * Injection entry point that Hilt_NickNameModifyActivity casts its component to.
 */
package com.telveria.ykt.user.ui.personal;

public interface NickNameModifyActivityComponent {
    void inject(NickNameModifyActivity nickNameModifyActivity);
}
