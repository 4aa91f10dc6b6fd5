package com.lansafen.mobile.features.cart

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The cart tab's jobs against the shop server; the cart is the guest session's cart. */
class CartTest : AppTest() {

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun hasTag(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** From the program's start with the German store to the cart tab, showing the empty cart. */
    private fun openEmptyCart() {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { hasTag("ui_main_tab_label_cart") }
        compose.onNodeWithTag("ui_main_tab_label_cart").performClick()
        waitFor(20_000) { shows("Your cart is empty") }
    }

    @Test
    fun emptyCartShowsTheEmptyView() {
        openEmptyCart()
        assertFalse(hasTag("test_tag_cart_checkout_button"))
    }
}
