/*
 * Callbacks for a dialog's two buttons, each given the clicked view.
 */
package com.telveria.ykt.framework.support.dialog;

import android.view.View;

/**
 * 对话框两个按钮的点击处理，由数据绑定的布局调用
 */
public interface DialogClickHandler {
    void onFirstClick(View view);

    void onSecondClick(View view);
}
