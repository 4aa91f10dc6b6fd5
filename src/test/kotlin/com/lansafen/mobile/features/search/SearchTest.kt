package com.lansafen.mobile.features.search

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.Config
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** The Search tab's search field, suggestions and product lists, from the program's start against the shop server. */
@Config(qualifiers = "w411dp-h891dp")
class SearchTest : AppTest() {

    /** waitFor, printing the screen's semantics when the condition is not met. */
    private fun await(timeoutMs: Long = 20_000, done: () -> Boolean) = try {
        waitFor(timeoutMs, done)
    } catch (e: IllegalStateException) {
        compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEach { root ->
            println(compose.onNode(SemanticsMatcher("root ${root.id}") { it.id == root.id }).printToString(maxDepth = 40))
        }
        throw e
    }

    private fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun row(name: String) = hasTestTag("category_detail_category") and hasText(name)

    private fun openSearchTab() {
        startMain()
        await { has(hasTestTag("ui_main_tab_label_search")) }
        compose.onNodeWithTag("ui_main_tab_label_search").performClick()
        settle()
        await(30_000) { has(row("Gesicht")) }
    }

    private fun type(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        settle()
    }

    private fun search(term: String) {
        type(term)
        compose.onNode(hasSetTextAction()).performImeAction()
        settle()
    }

    @Test
    fun textSearchFromTheSearchFieldShowsProductCardsWithTheItemCount() {
        openSearchTab()
        search("shampoo")

        await { has(hasText("Filter and sort (2)")) }
        await { has(hasText("Shampoo Repair")) && has(hasText("Shampoo Volumen")) }
    }

    @Test
    fun termWithoutHitsShowsTheEmptyView() {
        openSearchTab()
        search("zahnpasta")

        await { has(hasText("No results for \"zahnpasta\"")) }
    }

    @Test
    fun suggestionsComeFromThreeCharactersAndShowAllOpensTheTextSearch() {
        openSearchTab()
        server.receivedOperations.clear()
        type("sh")
        assertFalse(server.receivedOperations.contains("SearchSuggestions"))

        type("a")
        await { has(hasText("Show all 2 results", ignoreCase = true)) }
        assertTrue(server.receivedOperations.contains("SearchSuggestions"))
        compose.onNodeWithText("Show all 2 results", ignoreCase = true).performClick()
        settle()

        await { has(hasText("Filter and sort (2)")) }
        await { has(hasText("Shampoo Repair")) && has(hasText("Shampoo Volumen")) }
    }

    /** The product names in the grid's order: row by row, left to right. */
    private fun gridOrder(vararg names: String) = names.sortedWith(compareBy(
        { compose.onNode(hasText(it)).fetchSemanticsNode().boundsInRoot.top.toInt() / 10 },
        { compose.onNode(hasText(it)).fetchSemanticsNode().boundsInRoot.left },
    ))

    /** Gesicht > Pflege: best sellers first (the store's default), then "Name A-Z" from the sort section. */
    @Test
    fun choosingASortOrderChangesTheCategoryListOrder() {
        openSearchTab()
        compose.onNode(row("Gesicht")).performScrollTo().performClick()
        settle()
        await { has(row("Pflege")) }
        compose.onNode(row("Pflege")).performScrollTo().performClick()
        settle()
        val products = arrayOf("Feuchtigkeitscreme 24h", "Nachtcreme Regeneration", "Vitamin C Serum")
        await { products.all { has(hasText(it)) } }
        assertTrue(server.receivedOperations.contains("CategorySearchSorting"))
        assertEquals(listOf("Feuchtigkeitscreme 24h", "Vitamin C Serum", "Nachtcreme Regeneration"), gridOrder(*products))

        compose.onNodeWithText("Filter and sort (3)").performClick()
        settle()
        await { has(hasText("Sort by")) }
        // the section opens with the check box on its title row
        val title = compose.onNodeWithText("Sort by").fetchSemanticsNode().boundsInRoot
        val opener = compose.onAllNodes(isToggleable()).fetchSemanticsNodes()
            .first { it.boundsInRoot.top < title.bottom && it.boundsInRoot.bottom > title.top }
        compose.onNode(SemanticsMatcher("sort section") { it.id == opener.id }).performClick()
        settle()
        await { has(hasText("Name A-Z") and hasClickAction()) }
        compose.onNode(hasText("Name A-Z") and hasClickAction()).performClick()
        settle()

        await { products.all { has(hasText(it)) } && gridOrder(*products) == listOf("Feuchtigkeitscreme 24h", "Nachtcreme Regeneration", "Vitamin C Serum") }
    }
}
