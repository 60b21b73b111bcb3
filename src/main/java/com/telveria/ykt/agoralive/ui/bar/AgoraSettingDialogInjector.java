/*
 * Type the dialog's Hilt component is cast to so it can inject AgoraSettingDialog.
 */
package com.telveria.ykt.agoralive.ui.bar;

public interface AgoraSettingDialogInjector {
    void inject(AgoraSettingDialog dialog);
}
