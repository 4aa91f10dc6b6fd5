package com.lansafen.mobile.features.product_details

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsManager
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The product page, opened from the home page's bestseller slider as the app does. */
class ProductDetailsTest : AppTest() {

    private val name = "Hydra Reinigungsgel"

    @Before
    fun openProductFromHome() {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        try {
        waitFor(20_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText("Frühlingspflege").fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) { dump(); throw e }
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(name))
        compose.onAllNodesWithText(name)[0].performClick()
        try { waitFor(15_000) { compose.onAllNodesWithTag("product_details_product_name").fetchSemanticsNodes().isNotEmpty() } } catch (e: Throwable) { dump(); throw e }
        dump()
    }

    fun dump() {
        println("DBG ops=" + server.receivedOperations.toList())
        compose.onAllNodes(androidx.compose.ui.test.SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .forEach { println("DUMP " + it.config.toString().take(300)) }
    }

    private fun waitForText(text: String) = waitFor(15_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun showsNamePriceAndAvailability() {
        waitForText(name)
        waitForText("9,95")
        waitForText("Delivery time")
    }

    @Test
    fun addToCartChangesTheCart() {
        compose.onAllNodesWithTag("pdp_add_to_cart_click")[0].performClick()
        waitFor(15_000) {
            runCatching { server.sessions.values.toList() }.getOrDefault(emptyList())
                .any { session -> session.guestCart.items.any { it.product.id == "1001" } }
        }
    }

    @Test
    fun showsRecommendations() {
        waitFor(15_000) { compose.onAllNodesWithTag("product_details_recommendations").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithTag("product_details_recommendations")[0].performScrollTo()
        waitForText("Mizellenwasser Sensitiv")
    }

    @Test
    fun recordsTheProductAsLastSeen() {
        val seen = get<SeenProductsManager>(SeenProductsManager::class.java)
        waitFor(15_000) { seen.getSeenProducts().any { it.name == name } }
    }
}
