/*
 * Screen whose data, listener and observer hooks are empty; only view setup does work, passing the
 * activity to ViewInjector.
 */
package com.telveria.ykt.ui.login

import com.telveria.ykt.framework.activity.BaseActivity

class PreLoginActivity : BaseActivity() {
    override fun initData() {

    }

    override fun initView() {
        ViewInjector.inject(this)
    }

    override fun initListener() {

    }

    override fun initObserver() {

    }
}
