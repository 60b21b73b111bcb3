/*
 * Injection entry point that Hilt_ClipHeaderActivity casts its component to.
 */
package com.telveria.ykt.user.ui.personal;

public interface ClipHeaderActivityComponent {
    void inject(ClipHeaderActivity clipHeaderActivity);
}
