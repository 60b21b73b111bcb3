/*
 * An empty type whose instances hold no state at all.
 */
package com.telveria.ykt.network.entity;

/**
 * description ：课程包页面banner刷新
 */
public class CourseFragmentBannerReload {

    public CourseFragmentBannerReload() {
    }
}
