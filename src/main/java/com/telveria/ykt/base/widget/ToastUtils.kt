/*
 * Lets widget code use the toast package's ToastUtils by this name.
 */
package com.telveria.ykt.base.widget

typealias ToastUtils = com.telveria.ykt.base.widget.toast.ToastUtils
