/*
 * Gives a view one method for receiving its presenter, typed T.
 */
package com.telveria.ykt.bjy.base;

public interface BaseView<T extends BasePresenter> {
    void setPresenter(T presenter);
}
