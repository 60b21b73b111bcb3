/*
 * Injection entry point that Hilt_MineFragment casts its component to.
 */
package com.telveria.ykt.user.ui.mine;

public interface MineFragmentComponent {
    void inject(MineFragment mineFragment);
}
