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
}
