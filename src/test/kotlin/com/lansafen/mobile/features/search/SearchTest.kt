package com.lansafen.mobile.features.search

import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.product_card.vm.ProductCardViewModel
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The Search tab's search field, suggestions and product lists, from the program's start against the shop server. */
@Config(qualifiers = "w411dp-h891dp")
class SearchTest : AppTest() {


    private fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun row(name: String) = hasTestTag("category_detail_category") and hasText(name)

    private fun openSearchTab(afterStart: () -> Unit = {}) {
        startMain()
        afterStart()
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

    /**
     * "ml" is in all 22 products (the ten travel sizes, popularity 10 down to 1, last): the first page
     * holds 21 of them, and scrolling to the list's end brings the next page with "Reiseprobe 01".
     */
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        openSearchTab()
        server.receivedOperations.clear()
        search("ml")
        await { has(hasText("Filter and sort (22)")) && has(hasText("Duschgel Zitrus")) }
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(10)
        settle()
        await { has(hasText("Reiseprobe 02")) && has(hasText("Reiseprobe 01")) }
        assertEquals(2, server.receivedOperations.count { it == "QueryProductSearch" })
    }

    /** The product names in the grid's order: row by row, left to right. */
    private fun gridOrder(vararg names: String) = names.sortedWith(compareBy(
        { compose.onNode(hasText(it)).fetchSemanticsNode().boundsInRoot.top.toInt() / 10 },
        { compose.onNode(hasText(it)).fetchSemanticsNode().boundsInRoot.left },
    ))

    /** Gesicht > Pflege: best sellers first (the store's default), then "Name A-Z" from the sort section. */
    private val pflege = arrayOf("Feuchtigkeitscreme 24h", "Nachtcreme Regeneration", "Vitamin C Serum")

    /** Search tab > Gesicht > Pflege, its three products shown. */
    private fun openPflege() {
        openSearchTab()
        compose.onNode(row("Gesicht")).performScrollTo().performClick()
        settle()
        await { has(row("Pflege")) }
        compose.onNode(row("Pflege")).performScrollTo().performClick()
        settle()
        await { pflege.all { has(hasText(it)) } }
    }

    /** In the filter and sort panel, opens the section [title]: with the check box on its title row. */
    private fun openSection(title: String) {
        await { has(hasText(title)) }
        val bounds = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot
        val opener = compose.onAllNodes(isToggleable()).fetchSemanticsNodes()
            .first { it.boundsInRoot.top < bounds.bottom && it.boundsInRoot.bottom > bounds.top }
        compose.onNode(SemanticsMatcher("$title section") { it.id == opener.id }).performScrollTo().performClick()
        settle()
    }

    @Test
    fun choosingASortOrderChangesTheCategoryListOrder() {
        openPflege()
        val products = pflege
        assertTrue(server.receivedOperations.contains("CategorySearchSorting"))
        assertEquals(listOf("Feuchtigkeitscreme 24h", "Vitamin C Serum", "Nachtcreme Regeneration"), gridOrder(*products))

        compose.onNodeWithText("Filter and sort (3)").performClick()
        settle()
        openSection("Sort by")
        await { has(hasText("Name A-Z") and hasClickAction()) }
        compose.onNode(hasText("Name A-Z") and hasClickAction()).performClick()
        settle()

        await { products.all { has(hasText(it)) } && gridOrder(*products) == listOf("Feuchtigkeitscreme 24h", "Nachtcreme Regeneration", "Vitamin C Serum") }
    }

    /** Gesicht > Pflege filtered by the brand Lumena: only the Vitamin C Serum stays, and the count follows. */
    @Test
    fun choosingAFilterValueChangesTheListAndTheCount() {
        openPflege()
        compose.onNodeWithText("Filter and sort (3)").performClick()
        settle()
        openSection("Marke")
        await { has(hasText("Lumena (1)") and hasClickAction()) }
        compose.onNode(hasText("Lumena (1)") and hasClickAction()).performClick()
        settle()
        await { has(hasText("Show 1 results", ignoreCase = true) and hasClickAction()) }
        assertTrue(server.receivedOperations.contains("QueryCategorySearchItemCount"))
        compose.onNode(hasText("Show 1 results", ignoreCase = true) and hasClickAction()).performScrollTo().performClick()
        settle()

        await { has(hasText("Filter and sort (1)")) && has(hasText("Vitamin C Serum")) }
        assertFalse(has(hasText("Feuchtigkeitscreme 24h")) || has(hasText("Nachtcreme Regeneration")))
    }

    private val anna get() = server.customer("anna.muster@example.com")!!

    /**
     * The product card's view-model factory keeps the managers it met first in static lazies, and
     * here every test starts a new Koin in the same JVM: it is pointed at this test's managers.
     */
    private fun cardFactoryUsesThisKoin() {
        mapOf("wishlistManager" to WishlistTaskManager::class.java, "inStockSubscriptionManager" to InStockSubscriptionManager::class.java)
            .forEach { (name, type) ->
                val lazy = ProductCardViewModel::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
                lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, get<Any>(type))
            }
    }

    /** The card's back-in-stock bell: the button beside its add-to-cart button, where the card offers one. */
    private fun bell(): SemanticsNode? {
        val cart = compose.onAllNodes(hasText("Add to cart", ignoreCase = true) and hasClickAction()).fetchSemanticsNodes().singleOrNull()?.boundsInRoot ?: return null
        return compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .singleOrNull { it.boundsInRoot.left >= cart.right && it.boundsInRoot.top < cart.bottom && it.boundsInRoot.bottom > cart.top }
    }

    /** Taps the bell as found now: its node changes with the button's state. */
    private fun tapBell() = bell()?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()

    /** She agrees to the consent banner (the bell needs Bloomreach), signs in if [signIn], and searches the out-of-stock serum. */
    private fun findTheOutOfStockSerum(signIn: Boolean) {
        cardFactoryUsesThisKoin()
        openSearchTab {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await { get<ConsentProvider>(ConsentProvider::class.java).isServiceEnabled(ConsentService.BLOOMREACH_ANALYTICS) }
            if (signIn) {
                signInWithAuthManager()
            }
        }
        search("vitamin")
        await { has(hasText("Vitamin C Serum")) && bell() != null }
    }

    /**
     * Taps the bell until [done] holds: after a change it shows its success for a second (the main
     * looper's clock is moved on), and taps in that time do nothing.
     */
    private fun tapBellUntil(done: () -> Boolean) = await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done() || run { tapBell(); false }
    }

    @Test
    fun backInStockBellOnAnOutOfStockCardSubscribesAndUnsubscribes() {
        anna.subscriptions.clear()
        findTheOutOfStockSerum(signIn = true)
        tapBellUntil { anna.subscriptions == listOf("LU-1005") }
        tapBellUntil { anna.subscriptions.isEmpty() }
    }

    /** The shop has forgotten the subscription: taking it back fails, and the bell answers the next tap. */
    @Test
    fun afterAFailedUnsubscribeTheBellAnswersAgain() {
        anna.subscriptions.clear()
        findTheOutOfStockSerum(signIn = true)
        tapBellUntil { anna.subscriptions == listOf("LU-1005") }
        anna.subscriptions.clear()
        val removes = { server.receivedOperations.count { it == "removeProductStockNotification" } }
        val before = removes()
        tapBellUntil { removes() == before + 1 }
        tapBellUntil { removes() == before + 2 }
    }

    @Test
    fun signedOutTheBellAsksToSignIn() {
        findTheOutOfStockSerum(signIn = false)
        tapBell()
        await { shows("Sign in or register") }
    }
}
