package com.lansafen.mobile.features.cart

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The cart tab's jobs against the shop server; the cart is the guest session's cart. */
class CartTest : AppTest() {

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun hasTag(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** From the program's start with the German store to the cart tab, showing the empty cart. */
    private fun openEmptyCart() {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { hasTag("ui_main_tab_label_cart") }
        compose.onNodeWithTag("ui_main_tab_label_cart", useUnmergedTree = true).performClick()
        waitFor(20_000) { shows("Your cart is empty") }
    }

    /** Adds one Hydra Reinigungsgel (9,95 €) the way other screens do, through the manager. */
    private fun addGel() {
        get<ShoppingCartManager>(ShoppingCartManager::class.java).addToCart(
            1,
            ShoppingCartManager.ShoppingCartProductModel("AQ-1001", 9.95, "Hydra Reinigungsgel", "Gesicht", "Aquéa"),
        )
    }

    private fun openCartWithGel() {
        openEmptyCart()
        addGel()
        waitFor { shows("Hydra Reinigungsgel") }
    }

    @Test
    fun emptyCartShowsTheEmptyView() {
        openEmptyCart()
        assertFalse(hasTag("test_tag_cart_checkout_button"))
    }

    @Test
    fun addToCartFromElsewhereFillsCartBadgeAndFreeShippingHint() {
        openEmptyCart()
        addGel()
        // 9,95 € plus 3,95 € shipping; free shipping starts at 29 €
        waitFor { shows("Hydra Reinigungsgel") && shows("13,90") }
        waitFor { shows("Add more items to get free shipping") }
        waitFor { hasTag("ui_main_tab_counter_badge_cart") }
        assertEquals(1, server.sessions.values.sumOf { s -> s.guestCart.items.count { it.product.sku == "AQ-1001" } })
    }

    @Test
    fun changingTheQuantityUpdatesTheTotals() {
        openCartWithGel()
        compose.onNodeWithTag("number_picker_increase", useUnmergedTree = true).performClick()
        // 2 x 9,95 € + 3,95 € shipping
        waitFor { shows("23,85") }
        assertTrue("UpdateCartItem" in server.receivedOperations)
    }

    @Test
    fun removingAnItemThroughItsSheetEmptiesTheCart() {
        openCartWithGel()
        compose.onNodeWithTag("delete", useUnmergedTree = true).performClick()
        waitFor { shows("Delete") }
        compose.onNodeWithText("Delete", useUnmergedTree = true).performClick()
        waitFor { shows("Your cart is empty") }
        assertTrue("RemoveFromShoppingCart" in server.receivedOperations)
    }

    @Test
    fun validCouponGivesTheDiscount() {
        openCartWithGel()
        compose.onNode(hasContentDescription("coupon_code_input"), useUnmergedTree = true).performTextInput("WELCOME10")
        compose.onNodeWithContentDescription("Apply coupon", useUnmergedTree = true).performClick()
        // 10 % of 9,95 € off: 12,90 €, and the applied code is listed
        waitFor { shows("12,90") && shows("WELCOME10") }
    }

    @Test
    fun refusedCouponShowsTheFailure() {
        openCartWithGel()
        compose.onNode(hasContentDescription("coupon_code_input"), useUnmergedTree = true).performTextInput("NOPE")
        compose.onNodeWithContentDescription("Apply coupon", useUnmergedTree = true).performClick()
        waitFor { shows("The coupon code \"NOPE\" is not valid.") }
    }

    @Test
    fun emptyCouponIsNotSent() {
        openCartWithGel()
        val sent = server.receivedOperations.count { it == "ApplyCouponCode" }
        compose.onNodeWithContentDescription("Apply coupon", useUnmergedTree = true).performClick()
        waitFor { true }
        assertEquals(sent, server.receivedOperations.count { it == "ApplyCouponCode" })
    }
}
