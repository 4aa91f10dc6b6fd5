package com.lansafen.mobile.features.wishlist

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** The wishlist tab's jobs against the shop server, for Anna Muster and signed out. */
class WishlistTest : AppTest() {

    private val anna get() = server.customer("anna.muster@example.com")!!

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun startMain() {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { compose.onAllNodesWithTag("ui_main_tab_label_wishlist", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openWishlist() =
        compose.onNodeWithTag("ui_main_tab_label_wishlist", useUnmergedTree = true).performClick()

    /** Anna's wishlist holds the body lotion and the cleansing gel; she signs in as the app does. */
    private fun openAnnasWishlist() {
        anna.wishlist = mutableListOf("1008", "1001")
        startMain()
        val auth = get<AuthManager>(AuthManager::class.java)
        auth.login(LoginData.CustomSignInData("anna.muster@example.com", "Passwort123!"))
        waitFor(20_000) { auth.isUserLoggedIn() }
        openWishlist()
        waitFor(20_000) { shows("Bodylotion Sheabutter") && shows("Hydra Reinigungsgel") }
    }

    @Test
    fun signedInWishlistShowsHerProducts() {
        openAnnasWishlist()
        assertEquals(2, compose.onAllNodesWithTag("products_item", useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    @Test
    fun removingAProductTakesItOffHerWishlist() {
        openAnnasWishlist()
        compose.onAllNodesWithTag("wishlist_remove_button", useUnmergedTree = true).onFirst().performClick()
        waitFor { anna.wishlist.size == 1 }
    }

    @Test
    fun addAllToCartMovesTheProductsIntoHerCart() {
        openAnnasWishlist()
        anna.cart.items.clear()
        compose.onNodeWithText("Add all to cart", useUnmergedTree = true).performClick()
        waitFor { anna.cart.items.map { it.product.sku }.toSet() == setOf("DM-1008", "AQ-1001") }
    }

    @Test
    fun signedOutWishlistAsksToSignIn() {
        startMain()
        openWishlist()
        waitFor(20_000) { shows("Sign in to see your wishlist") }
        compose.onNodeWithText("Sign in to see your wishlist", useUnmergedTree = true).performClick()
        waitFor { shows("Sign in or register") }
    }
}
