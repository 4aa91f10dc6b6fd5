package com.lansafen.mobile.features.wishlist

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.LoginData
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wishlist tab's jobs against the shop server, for Anna Muster signed in through the AuthManager. */
class WishlistTest : AppTest() {

    private val anna get() = server.customer("anna.muster@example.com")!!

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun count(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().size

    /** From the program's start (German store) to the main screen, then Anna signs in as the sign-in screen does. */
    private fun startSignedIn(wishlist: List<String>) {
        anna.wishlist = wishlist.toMutableList()
        anna.cart.clear()
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { count("ui_main_tab_label_wishlist") > 0 }
        val auth = get<AuthManager>(AuthManager::class.java)
        auth.login(LoginData.CustomSignInData("anna.muster@example.com", "Passwort123!"))
        waitFor(20_000) { auth.isUserLoggedIn() }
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
}
