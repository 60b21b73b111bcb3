package com.telveria.ykt.g2bind

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.DataBinderMapperImpl
import com.telveria.ykt.R
import com.telveria.ykt.SettingActivityBinding
import com.telveria.ykt.SettingActivityBindingImpl
import com.telveria.ykt.ShareBottomPopBinding
import com.telveria.ykt.databinding.ActivityLogoutAccoutBinding
import com.telveria.ykt.framework.databinding.LayoutToolbarBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * DataBinderMapperImpl must find bindings by layout id, by root tag and through another module's
 * mapper, and must refuse a root tagged for a different layout.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun mapsLayoutIdsAndRootTagsToTheirBindings() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        // By layout id, as a binding's own inflate() asks DataBindingUtil.
        val setting = SettingActivityBinding.inflate(inflater)
        // The Impl class is checked because the mapper has to build the concrete binding for this
        // layout.
        assertTrue(setting is SettingActivityBindingImpl)
        assertEquals("设置", setting.titleText.text.toString())
        assertSame(setting.root.findViewById<View>(R.id.tv_login_out), setting.loginOutText)

        // By root tag, as the popups bind the view they inflated themselves.
        val view = inflater.inflate(R.layout.share_bottom_pop, null)
        val share = DataBindingUtil.bind<ShareBottomPopBinding>(view)!!
        assertSame(view.findViewById<View>(R.id.btn_wx), share.wxButton)
        assertSame(view.findViewById<View>(R.id.tv_cancel), share.cancelText)
        // getBinding hands back the binding already attached to the view, not a new one.
        assertSame(share, DataBindingUtil.getBinding<ShareBottomPopBinding>(view))

        // An included layout of another module is bound by that module's mapper, found by package.
        val logout = ActivityLogoutAccoutBinding.inflate(inflater)
        // The toolbar binding comes from the framework module's mapper.
        assertTrue(logout.toolbar is LayoutToolbarBindingImpl)
        assertSame(logout.root.findViewById<View>(R.id.toolbar), logout.toolbar.root)

        // A root whose tag names another layout is refused rather than bound with the wrong class.
        val other = inflater.inflate(R.layout.dialog_sign_out, null)
        assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, other, R.layout.activity_setting)
        }
    }
}
