package com.lansafen.mobile.features.wishlist

import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import android.os.Looper
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The wishlist tab's jobs against the shop server, for Anna Muster signed in through the AuthManager. */
class WishlistTest : AppTest() {

    private val anna get() = server.customer("anna.muster@example.com")!!

    private fun count(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().size

    /** From the program's start (German store) to the main screen, then Anna signs in as the sign-in screen does. */
    private fun startSignedIn(wishlist: List<String>) {
        anna.wishlist = wishlist.toMutableList()
        anna.cart.clear()
        startMain()
        waitFor { count("ui_main_tab_label_wishlist") > 0 }
        signInWithAuthManager()
    }

    private fun openWishlist() = compose.onNodeWithTag("ui_main_tab_label_wishlist").performClick()

    /** Her wishlist holds the body lotion (1008) and the cleansing gel (1001). */
    private fun openHerWishlist() {
        startSignedIn(listOf("1008", "1001"))
        openWishlist()
        waitFor(20_000) { shows("Bodylotion Sheabutter") && shows("Hydra Reinigungsgel") }
    }

    @Test
    fun signedInWishlistShowsHerProducts() {
        openHerWishlist()
        assertEquals(2, count("products_item"))
    }

    @Test
    fun emptyWishlistShowsTheEmptyView() {
        startSignedIn(emptyList())
        openWishlist()
        waitFor(20_000) { shows("Your wishlist is empty") }
    }

    @Test
    fun removingAProductTakesItOffHerWishlist() {
        openHerWishlist()
        compose.onAllNodesWithTag("wishlist_remove_button", useUnmergedTree = true).onFirst().performClick()
        waitFor { anna.wishlist.size == 1 }
        waitFor { shows("1 item") }
    }

    /** Category rows hand the tap on 150 ms later; let the main looper's clock pass it. */
    private fun rowDelay() {
        compose.mainClock.advanceTimeBy(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun row(name: String) = hasTestTag("category_detail_category") and hasText(name)

    /** Waits with frames advanced by hand: while the search tab loads, its placeholders never settle. */
    private fun until(done: () -> Boolean) = waitFor(20_000) { compose.mainClock.advanceTimeByFrame(); done() }

    @Test
    fun addingFromAProductCardPutsItOnHerWishlist() {
        startSignedIn(emptyList())
        compose.mainClock.autoAdvance = false
        // Search tab > Gesicht > Reinigung: the cards of Hydra Reinigungsgel (1001) and Mizellenwasser Sensitiv (1002)
        compose.onNodeWithTag("ui_main_tab_label_search").performClick()
        rowDelay()
        until { compose.onAllNodes(row("Gesicht")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(row("Gesicht")).performClick()
        rowDelay()
        until { compose.onAllNodes(row("Reinigung")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(row("Reinigung")).performClick()
        rowDelay()
        until { shows("Hydra Reinigungsgel") && count("wishlist_toggle") > 0 }
        compose.onAllNodesWithTag("wishlist_toggle", useUnmergedTree = true).onFirst().performClick()
        waitFor { anna.wishlist.size == 1 }
        val name = mapOf("1001" to "Hydra Reinigungsgel", "1002" to "Mizellenwasser Sensitiv").getValue(anna.wishlist.single())
        openWishlist()
        until { count("products_item") == 1 && shows(name) }
    }

    @Test
    fun addOneToCartPutsItInHerCart() {
        openHerWishlist()
        compose.onAllNodesWithTag("wishlist_add_to_cart_button", useUnmergedTree = true).onFirst().performClick()
        waitFor { anna.cart.items.size == 1 }
    }

    @Test
    fun addAllPutsTheAvailableProductsInHerCart() {
        openHerWishlist()
        compose.onNodeWithText("Add all to cart", ignoreCase = true).performClick()
        waitFor { anna.cart.items.map { it.product.sku }.toSet() == setOf("DM-1008", "AQ-1001") }
        assertTrue("AddAllToShoppingCart" in server.receivedOperations)
    }

    /** Her wishlist holds only the Vitamin C Serum (1005), which is out of stock. */
    private fun openUnavailableWishlist() {
        startSignedIn(listOf("1005"))
        openWishlist()
        waitFor(20_000) { shows("Vitamin C Serum") }
    }

    @Test
    fun addAllWithNothingAvailableSaysSo() {
        openUnavailableWishlist()
        compose.onNodeWithText("Add all to cart", ignoreCase = true).performClick()
        waitFor { shows("None of these products is available right now.") }
        assertTrue(anna.cart.items.isEmpty())
    }

    /**
     * Taps the back-in-stock bell until [done] holds: after a change it shows its success for a second
     * (the main looper's clock is moved on), and taps in that time do nothing.
     */
    private fun tapBellUntil(done: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done() || run {
            compose.onNodeWithTag("wishlist_in_stock_subscription_button").performSemanticsAction(SemanticsActions.OnClick)
            false
        }
    }

    /** The back-in-stock bell shows once she agrees to the analytics services (the consent banner). */
    @Test
    fun backInStockToggleSubscribesAndUnsubscribes() {
        anna.subscriptions.clear()
        openUnavailableWishlist()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { count("wishlist_in_stock_subscription_button") == 1 }
        tapBellUntil { anna.subscriptions == listOf("LU-1005") }
        // after its second of success the bell answers again and takes the subscription back
        tapBellUntil { anna.subscriptions.isEmpty() }
    }

    @Test
    fun tappingAProductOpensItsPage() {
        openHerWishlist()
        compose.onNodeWithText("Bodylotion Sheabutter").performClick()
        compose.mainClock.advanceTimeBy(400)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor(20_000) {
            compose.onAllNodes(hasTestTag("product_details_product_name") and hasText("Bodylotion Sheabutter")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
