/*
 * Actions that the playback screen's parts ask their host to carry out: rotating the screen,
 * clearing it, saving screenshots, picking the definition or playback rate, and showing chat
 * images.
 */
package com.ixtavan.playbackui.activity;

public interface PBRouterListener {
    /**
     * 切换横竖屏
     */
    boolean changeOrientation();

    /**
     * 清屏切换
     */
    void clearScreen();

    /**
     * 保存bmp到本地文件
     */
    void realSaveBmpToFile(byte[] data);


    /**
     * 显示保存图片的dialog
     */
    void showSavePicDialog(byte[] bmpByte);
    /**
     * 展示清晰度选择dialog
     */
    void showChoseDefinitionDlg();

    /**
     * 展示速度设置选择dialog
     */
    void showChoseRateDlg();

    /**
     * 选择清晰度
     */
    void selectDefinition(String definition, int definitionIndex);

    /**
     * 显示聊天区大图
     */
    void showBigChatPic(final String createUrl);
}
