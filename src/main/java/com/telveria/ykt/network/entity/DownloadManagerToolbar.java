/*
 * Holds a title and a tab-menu flag. With no setters, both keep the values passed to the
 * constructor.
 */
package com.telveria.ykt.network.entity;

//  设置ToolBar内容及菜单按钮可否点击
public class DownloadManagerToolbar {

    private boolean isShowTabMenu;
    private String  title;

    public DownloadManagerToolbar(boolean isShowTabMenu, String title) {
        this.isShowTabMenu = isShowTabMenu;
        this.title = title;
    }

    public boolean isShowTabMenu() {
        return isShowTabMenu;
    }

    public String getTitle() {
        return title;
    }
}
