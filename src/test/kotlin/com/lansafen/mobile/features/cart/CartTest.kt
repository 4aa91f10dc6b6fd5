package com.lansafen.mobile.features.cart

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.exponea.sdk.Exponea
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The cart tab's jobs against the shop server; the cart is the guest session's cart. The German store
 * has Payback switched on here: the app reads the store configuration once, as it starts (before a
 * test's body runs), so the switch is made for the whole class.
 */
class CartTest : AppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun switchPaybackOn() {
            server.store("lansafen_eur_de").config["payback_enabled"] = "1"
        }

        @JvmStatic
        @AfterClass
        fun switchPaybackOff() {
            server.store("lansafen_eur_de").config["payback_enabled"] = "0"
        }
    }

    /** The coupon block's text field (its content description sits on the column around the field). */
    private fun couponField() =
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasContentDescription("coupon_code_input")), useUnmergedTree = true).performScrollTo()

    /** Taps Apply (by its click action: the free-shipping hint may lie over it). */
    private fun applyCoupon() =
        compose.onNodeWithContentDescription("Apply coupon").performSemanticsAction(SemanticsActions.OnClick)

    /** The guest cart of the session this test's app talks with (each test starts a new app, so a new session). */
    private fun guestCart() = server.sessions.values.last().guestCart

    /** From the program's start with the German store to the cart tab, showing the empty cart. */
    private fun openEmptyCart() {
        startMain()
        waitFor { hasTag("ui_main_tab_label_cart") }
        compose.onNodeWithTag("ui_main_tab_label_cart").performClick()
        waitFor(20_000) { shows("Your cart is empty") }
    }

    /** Adds one Hydra Reinigungsgel (9,95 €) the way the product screens do, through the manager's add. */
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
    fun addedItemShowsWithQuantityAndTotals() {
        openEmptyCart()
        addGel()
        // 9,95 € plus 3,95 € shipping (free shipping starts at 29 €)
        waitFor { shows("Hydra Reinigungsgel") && shows("Order total: 13,90") }
        assertTrue(shows("9,95"))
        compose.onNodeWithTag("number_picker_text", useUnmergedTree = true).assertTextEquals("1")
        assertEquals(listOf("AQ-1001" to 1.0), guestCart().items.map { it.product.sku to it.qty })
    }

    @Test
    fun addShowsTheFreeShippingHint() {
        openEmptyCart()
        addGel()
        // 29 € - 9,95 €
        waitFor { shows("19,05") && shows("free shipping") }
    }

    @Test
    fun changingTheQuantityUpdatesTheTotals() {
        openCartWithGel()
        compose.onNodeWithTag("number_picker_increase", useUnmergedTree = true).performClick()
        // 2 x 9,95 € + 3,95 € shipping
        waitFor { shows("Order total: 23,85") }
        assertEquals(2.0, guestCart().items.single().qty, 0.0)
        assertTrue("UpdateCartItem" in server.receivedOperations)
    }

    @Test
    fun removingAnItemThroughItsSheetEmptiesTheCart() {
        openCartWithGel()
        compose.onNodeWithTag("delete", useUnmergedTree = true).performClick()
        waitFor { shows("Keep in cart") }
        // the free-shipping hint lies over the sheet's lower part, so the button's own click action is used
        compose.onNodeWithText("Delete").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows("Your cart is empty") }
        assertTrue(guestCart().items.isEmpty())
    }

    @Test
    fun validCouponGivesTheDiscount() {
        openCartWithGel()
        couponField().performTextInput("WELCOME10")
        applyCoupon()
        waitFor { guestCart().couponCode == "WELCOME10" }
        // the discount row of the code and a lower total than 13,90 € (9,95 € + 3,95 € shipping)
        waitFor { shows("Rabatt (WELCOME10)") && shows("Order total: ") && !shows("Order total: 13,90") }
    }

    @Test
    fun refusedCouponShowsTheFailure() {
        openCartWithGel()
        couponField().performTextInput("NOPE")
        applyCoupon()
        waitFor { shows("The coupon code \"NOPE\" is not valid.") }
        assertEquals(null, guestCart().couponCode)
    }

    @Test
    fun checkoutOpensTheWebCheckoutWithTheSession() {
        openCartWithGel()
        Exponea.trackedEvents.clear()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { Exponea.trackedEvents.any { it.eventType == "user_consent" } }
        compose.onNodeWithTag("test_tag_cart_checkout_button").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // the checkout screen has no settled state (its page keeps loading here), so frames are advanced by hand
        waitFor { compose.mainClock.advanceTimeByFrame(); Exponea.trackedEvents.any { it.eventType == "begin_checkout" } }
        var loaded: String? = null
        waitFor {
            compose.mainClock.advanceTimeByFrame()
            main.onActivity { activity -> loaded = webViews(activity.window.decorView).firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
            loaded != null
        }
        assertTrue(loaded!!, loaded!!.startsWith(server.url) && "checkout/?mobileAppView" in loaded!!)
        val session = server.sessions.values.last().key
        val cookies = CookieManager.getInstance().getCookie(server.url).orEmpty()
        assertTrue(cookies, "session-key=$session" in cookies)
    }

    /** Types [text] into the Payback text field tagged [tag] (the tag sits on the column around the field). */
    private fun typeInto(tag: String, text: String) =
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag(tag)), useUnmergedTree = true).performScrollTo().performTextInput(text)

    private fun tap(tag: String) = compose.onNodeWithTag(tag).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    /** The Payback row's text [code] (the number or a coupon), not the text typed into a field. */
    private fun rowText(code: String) = hasText(code) and SemanticsMatcher.keyNotDefined(SemanticsProperties.EditableText)

    private fun showsRow(code: String) = compose.onAllNodes(rowText(code), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The close button at the end of the Payback row that shows [code]: the node after its text. */
    private fun closeButtonOf(code: String): SemanticsNodeInteraction {
        val text = compose.onNode(rowText(code), useUnmergedTree = true).fetchSemanticsNode()
        val row = text.parent!!.children
        val button = row[row.indexOfFirst { it.id == text.id } + 1]
        return compose.onNode(SemanticsMatcher("close button of $code") { it.id == button.id }, useUnmergedTree = true)
    }

    private fun registerPaybackNumber() {
        typeInto("payback_customer_number_input", "1234567890")
        tap("payback_register_button")
        waitFor { shows("Your Payback number is registered") && showsRow("1234567890") }
    }

    @Test
    fun paybackNumberIsRegisteredAndRemoved() {
        openCartWithGel()
        waitFor { shows("Enter your Payback number") }
        registerPaybackNumber()
        assertEquals("1234567890", guestCart().paybackNumber)
        closeButtonOf("1234567890").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows("Remove your Payback number from this order?") }
        compose.onNodeWithText("REMOVE").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows("Enter your Payback number") }
        assertEquals(null, guestCart().paybackNumber)
    }

    @Test
    fun paybackCouponsStopAtTheLimitAndAreRemoved() {
        openCartWithGel()
        waitFor { shows("Enter your Payback number") }
        registerPaybackNumber()
        // four coupons on the card already; the fifth is the last one the cart takes
        guestCart().paybackCoupons += listOf("PB-1", "PB-2", "PB-3", "PB-4")
        typeInto("coupon_code_input", "PB-5")
        tap("coupon_addition_button")
        waitFor { showsRow("PB-5") && shows("You can add at most 5 coupons.") }
        assertEquals(listOf("PB-1", "PB-2", "PB-3", "PB-4", "PB-5"), guestCart().paybackCoupons)
        closeButtonOf("PB-5").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { !showsRow("PB-5") && !shows("You can add at most 5 coupons.") }
        assertEquals(listOf("PB-1", "PB-2", "PB-3", "PB-4"), guestCart().paybackCoupons)
    }

    @Test
    fun paybackHowToOpensItsSheet() {
        openCartWithGel()
        compose.onNodeWithText("How do I get Payback coupons?").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows("Activate coupons in the Payback app") }
    }

    /** Signed in, the remove sheet offers to keep the product on the wishlist. */
    @Test
    fun addToWishlistAndDeleteMovesTheItemToHerWishlist() {
        val anna = server.customer("anna.muster@example.com")!!
        anna.wishlist = mutableListOf()
        anna.cart.clear()
        openEmptyCart()
        signInWithAuthManager()
        addGel()
        waitFor { shows("Hydra Reinigungsgel") }
        compose.onNodeWithTag("delete", useUnmergedTree = true).performClick()
        waitFor { shows("Add to wishlist and delete") }
        compose.onNodeWithText("Add to wishlist and delete", ignoreCase = true).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows("Your cart is empty") }
        waitFor { anna.wishlist == listOf("1001") && anna.cart.items.isEmpty() }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
