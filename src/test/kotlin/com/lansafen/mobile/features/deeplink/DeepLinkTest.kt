/*
 * Opens links while the main screen runs. Each test starts main, waits for the home page and
 * launches DeepLinkActivity with an ACTION_VIEW intent. It then checks that this activity starts
 * MainActivity with reorder-to-front. Robolectric only records the started intent, so the main
 * scenario is moved to resumed by hand. Product, category, search, CMS and cart links are judged
 * by what the main screen shows next. Unknown links are judged by a further Url query with the
 * home page still in place. The last test starts with Remote Config's order-status flag on, so a
 * link passes that handler before the shop's Url lookup.
 */
package com.lansafen.mobile.features.deeplink

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.deeplink.DeepLinkActivity
import com.lansafen.mobile.features.remote_config.launchWithRemoteConfig
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/**
 * Links handed to DeepLinkActivity while the main screen runs: the activity stores the link and brings
 * the main screen to the front, which resolves it and opens the screen it names.
 */
class DeepLinkTest : AppTest() {

    private fun openMainScreen() {
        startMain()
        waitFor { hasTag("ui_main_tab_label_cart") }
        // The home page's "Versandkostenfrei" text is what the unknown-link tests expect to
        // remain.
        waitFor(20_000) { shows("Versandkostenfrei") }
    }

    /** The host opens DeepLinkActivity with the link; the main screen it reorders to the front resumes. */
    private fun openLink(link: String) {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<DeepLinkActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, DeepLinkActivity::class.java)
        )
        // Takes the intent DeepLinkActivity started; it is only recorded, not launched.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The reorder flag brings the running main screen to the front instead of starting a
        // second one.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        // Steps through STARTED to RESUMED, as a return to the front would.
        main.moveToState(Lifecycle.State.STARTED)
        main.moveToState(Lifecycle.State.RESUMED)
    }

    @Test
    fun productLinkOpensTheProductPageAndKeepsThePaybackId() {
        openMainScreen()
        openLink("https://www.webshop.example/vitamin-c-serum.html?scrid=4711")

        waitFor(20_000) {
            compose.onAllNodes(hasTestTag("product_details_product_name") and hasText("Vitamin C Serum"), useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }
        // The product was resolved through the shop's Url query.
        assertTrue(server.receivedOperations.contains("Url"))
        // the link's scrid is the customer's Payback id, kept by the cart manager
        assertEquals("4711", get<SharedPreferencesManager>(SharedPreferencesManager::class.java).getString("PAYBACK_USER_ID_KEY", ""))
    }

    @Test
    fun categoryLinkOpensTheCategoryProducts() {
        openMainScreen()
        openLink("lansafen://haare/shampoo")

        // The count of 2 and both shampoo names show the category's full product list.
        waitFor(20_000) { shows("Filter and sort (2)") && shows("Shampoo Repair") && shows("Shampoo Volumen") }
    }

    @Test
    fun searchLinkOpensTheSearchResults() {
        openMainScreen()
        openLink("lansafen://search?q=shampoo")

        waitFor(20_000) { shows("Filter and sort (2)") }
    }

    @Test
    fun webShopLinkOfACmsPageOpensThePage() {
        openMainScreen()
        openLink("https://www.webshop.example/versand")

        // the page's title, as the CMS screen loads it (Url, then CmsPageContent)
        waitFor(20_000) { compose.onAllNodesWithText("Versand", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun cartLinkSelectsTheCartTab() {
        openMainScreen()
        openLink("lansafen://cart")

        waitFor(20_000) { shows("Your cart is empty") }
    }

    @Test
    fun unknownLinkLeavesTheHomeScreen() {
        openMainScreen()
        // A baseline, so only Url queries caused by this link are counted.
        val urlQueries = server.receivedOperations.count { it == "Url" }
        openLink("lansafen://no-such-page")

        // A new Url query shows the link was looked up.
        waitFor { server.receivedOperations.count { it == "Url" } > urlQueries }
        waitFor { true }
        assertTrue(shows("Versandkostenfrei"))
        // No listing screen opened for the unknown link.
        assertFalse(shows("Filter and sort"))
    }

    @Test
    fun linkWithoutAPathGoesOnToTheShopWhileOrderStatusLinksAreOn() {
        // The store is set and the flag supplied before MainActivity starts, so the app reads both
        // at startup.
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        launchWithRemoteConfig(mapOf("ff_order_status_push_notification" to "true"))
        main = launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor(20_000) { shows("Versandkostenfrei") }
        val urlQueries = server.receivedOperations.count { it == "Url" }
        openLink("lansafen://no-such-page")

        // the order status handler declines the link, and the shop's Url lookup gets it next
        waitFor { server.receivedOperations.count { it == "Url" } > urlQueries }
        // The home page stays after the order-status handler and the Url lookup both decline the
        // link.
        assertTrue(shows("Versandkostenfrei"))
    }
}
