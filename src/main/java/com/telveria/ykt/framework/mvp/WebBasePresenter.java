package com.telveria.ykt.framework.mvp;

/**
 * 承载网页的页面（WebBaseView）所用的 Presenter 基类
 */
public abstract class WebBasePresenter<V> extends BasePresenter<V> {
}
