package com.telveria.ykt.bjy.base;

/**
 * A panel's presenter: it follows its fragment's lifecycle.
 */
public interface BasePresenter extends FragmentLifecycleListener {
}
