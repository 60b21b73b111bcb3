package com.telveria.ykt.commerce

import com.telveria.ykt.shop.ui.MarketFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's JS bridge rule that needs no Hilt graph: the cart opens only for a signed-in user,
 * others are sent to sign in. (The tab itself is injected; its screen test comes with the app shell.)
 */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    @Test
    fun theCartAsksASignedOutUserToSignIn() {
        val user = CommerceTests.signIn()
        CommerceTests.routes()
        val shop = MarketFragment.newInstance().apply { mLoginProvide = user.session }

        user.session.loading.value = false
        shop.openCart("/m-shop/cart")
        assertEquals(1, user.session.refreshes)

        user.session.loading.value = true
        shop.openCart("/m-shop/cart")
        assertEquals(1, user.session.refreshes)
    }
}
