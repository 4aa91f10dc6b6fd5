/*
 * Starts the app, opens the Search tab and walks its category tree against the shop server. A
 * category with children replaces the list with its own level, and a leaf opens its product list.
 * Every tap on a row is followed by rowDelay, so the delayed handoff has run before the next
 * waitFor checks the screen.
 */
package com.lansafen.mobile.features.discover

import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.koin.java.KoinJavaComponent.get

/** The Search tab's category tree, from the program's start against the shop server. */
@Config(qualifiers = "w411dp-h891dp")
class DiscoverTest : AppTest() {

    /**
     * Matches a category row by its tag and its label. The tag keeps product names or titles with
     * the same text out of the match.
     */
    private fun row(name: String) = hasTestTag("category_detail_category") and hasText(name)

    private fun SemanticsNodeInteractionsProvider.has(matcher: androidx.compose.ui.test.SemanticsMatcher) =
        onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /** Category rows hand the tap on 150 ms later; let the main looper's clock pass it. */
    private fun rowDelay() {
        // Both clocks move 200 ms, past the delay: the compose clock for frames, and the shadowed
        // main looper for tasks posted to it.
        compose.mainClock.advanceTimeBy(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun categoryWithChildrenOpensItsLevelAndALeafOpensItsProductList() {
        startMain()
        waitFor { compose.has(hasTestTag("ui_main_tab_label_search")) }
        compose.onNodeWithTag("ui_main_tab_label_search").performClick()
        rowDelay()

        waitFor(20_000) { compose.has(row("Gesicht")) && compose.has(row("Körper")) }
        compose.onNode(row("Gesicht")).performClick()
        rowDelay()
        // Körper being gone proves that the level replaced the top-level list rather than being
        // added to it.
        waitFor(20_000) { compose.has(row("Reinigung")) && !compose.has(row("Körper")) }

        compose.onNode(row("Reinigung")).performClick()
        rowDelay()
        // the leaf's product list: its two products and their count
        waitFor(20_000) { compose.has(hasText("Filter and sort (2)")) }
        waitFor { compose.has(hasText("Hydra Reinigungsgel")) && compose.has(hasText("Mizellenwasser Sensitiv")) }
    }
}
