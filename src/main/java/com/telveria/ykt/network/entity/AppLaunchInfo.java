/*
 * Holds the list of launch image strings, which stays null until it is set.
 */
package com.telveria.ykt.network.entity;

import java.util.List;

public class AppLaunchInfo {

    private List<String> appLaunchImg;

    public List<String> getAppLaunchImg() {
        return appLaunchImg;
    }

    public void setAppLaunchImg(List<String> appLaunchImg) {
        this.appLaunchImg = appLaunchImg;
    }
}
