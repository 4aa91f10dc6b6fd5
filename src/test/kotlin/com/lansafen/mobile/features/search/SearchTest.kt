package com.lansafen.mobile.features.search

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent.SearchMethod
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.features.search.impl.ui.QuerySearchScreen
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** Product lists of the Search tab and of a text search, against the shop server. */
class SearchTest : AppTest() {

    private fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun row(name: String) = hasTestTag("category_detail_category") and hasText(name)

    /** From the program's start: Search tab, then the category tree down to [leaf]'s product list. */
    private fun openCategoryProducts(parent: String, leaf: String) {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { has(hasTestTag("ui_main_tab_label_search")) }
        compose.onNodeWithTag("ui_main_tab_label_search").performClick()
        waitFor(20_000) { has(row(parent)) }
        compose.onNode(row(parent)).performClick()
        rowDelay()
        waitFor(20_000) { has(row(leaf)) }
        compose.onNode(row(leaf)).performClick()
        rowDelay()
    }

    /** Category rows hand the tap on 150 ms later; let the main looper's clock pass it. */
    private fun rowDelay() {
        compose.mainClock.advanceTimeBy(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** A text search on its own screen: nothing in the program's screens opens it yet. */
    private fun showQuerySearch(term: String) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            QuerySearchScreen(
                modifier = Modifier, query = term, onBackClick = {}, onProductClick = {}, openCmsPage = {},
                route = "search/{query}/{method}", searchMethod = SearchMethod.QUERY_SEARCH.value,
            )
        }
    }

    @Test
    fun textSearchShowsProductCardsWithTheItemCount() {
        showQuerySearch("shampoo")

        waitFor(20_000) { has(hasText("Filter and sort (2)")) }
        waitFor { has(hasText("Shampoo Repair")) && has(hasText("Shampoo Volumen")) }
    }

    @Test
    fun termWithoutHitsShowsTheEmptyView() {
        showQuerySearch("zahnpasta")

        waitFor(20_000) { has(hasText("No results for \"zahnpasta\"")) }
    }

    @Test
    fun categorySortingChangesTheOrder() {
        openCategoryProducts("Gesicht", "Pflege")
        waitFor(20_000) { has(hasText("Feuchtigkeitscreme 24h")) && has(hasText("Nachtcreme Regeneration")) }
        // popularity first: the 24h cream (90) before the night cream (70)
        assertTrue(top("Feuchtigkeitscreme 24h") < top("Nachtcreme Regeneration"))

        compose.onNodeWithText("Filter and sort (3)").performClick()
        waitFor { has(hasText("Sort by")) }
        compose.onNodeWithText("Sort by").performClick()
        waitFor { has(hasText("Preis absteigend", substring = true)) }
        compose.onNodeWithText("Preis absteigend", substring = true).performClick()

        waitFor(20_000) { has(hasText("Nachtcreme Regeneration")) && top("Nachtcreme Regeneration") < top("Feuchtigkeitscreme 24h") }
    }

    @Test
    fun productCardOpensTheProduct() {
        openCategoryProducts("Gesicht", "Reinigung")
        waitFor(20_000) { has(hasText("Hydra Reinigungsgel")) }
        server.receivedOperations.clear()

        compose.onNodeWithText("Hydra Reinigungsgel").performClick()
        waitFor(20_000) { "ProductDetails" in server.receivedOperations && !has(hasText("Filter and sort (2)")) }
        waitFor { has(hasText("Hydra Reinigungsgel", substring = true)) }
    }
}
