package com.lansafen.mobile.features.product_details

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import kotlin.math.abs
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import com.lansafen.shopserver.ReviewData
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.Config
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** The product page, opened from a category's product list as the app does, against the shop server. */
@Config(qualifiers = "w411dp-h891dp")
class ProductDetailsTest : AppTest() {

    /** waitFor, printing the screen's semantics when the condition is not met. */
    private fun await(timeoutMs: Long = 20_000, done: () -> Boolean) = try {
        waitFor(timeoutMs, done)
    } catch (e: IllegalStateException) {
        compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEach { root ->
            println(compose.onNode(SemanticsMatcher("root ${root.id}") { it.id == root.id }).printToString(maxDepth = 40))
        }
        throw e
    }

    /** The screens of one test stay out of the next one's compose idling. */
    @After
    fun closeMain() {
        if (::main.isInitialized) main.close()
    }

    /** Scrolls the screen's list to a node matching [matcher]; false while there is none. */
    private fun scrollsTo(matcher: SemanticsMatcher) =
        runCatching { compose.onNode(hasScrollAction() and !hasAnyAncestor(hasScrollAction())).performScrollToNode(matcher) }.isSuccess

    private fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun row(name: String) = hasTestTag("category_detail_category") and hasText(name)

    private val productName = hasTestTag("product_details_product_name")

    private fun settle() {
        compose.mainClock.advanceTimeBy(400)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private lateinit var main: ActivityScenario<MainActivity>

    private fun back() {
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle()
    }

    /** Search tab -> category path -> the product's card in the list. */
    private fun openProduct(vararg categories: String, product: String) {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        main = launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        await { has(hasTestTag("ui_main_tab_label_search")) }
        compose.onNodeWithTag("ui_main_tab_label_search").performClick()
        settle()
        for (category in categories) {
            await { has(row(category)) }
            compose.onNode(row(category)).performScrollTo().performClick()
            settle()
        }
        await { has(hasText(product)) }
        compose.onNode(hasText(product)).performScrollTo().performClick()
        settle()
        await { has(productName) }
    }

    @Test
    fun productCardOpensTheProductPageWithNameAndPrice() {
        openProduct("Gesicht", "Reinigung", product = "Mizellenwasser Sensitiv")

        await { has(productName and hasText("Mizellenwasser Sensitiv")) }
        await { has(hasText("5,95 €")) && has(hasText("Article number: AQ-1002")) }
    }

    @Test
    fun choosingASwatchSwitchesTheVariant() {
        openProduct("Gesicht", "Make-up", product = "Nagellack")
        await { has(hasText("Rot")) }
        val caption = compose.onNode(hasText("Rot")).fetchSemanticsNode().boundsInRoot
        // the swatches: the row of click targets right under the selected swatch's caption
        val plain = SemanticsMatcher("no text") { !it.config.contains(SemanticsProperties.Text) && !it.config.contains(SemanticsProperties.ContentDescription) }
        val swatches = compose.onAllNodes(hasClickAction() and plain).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top >= caption.bottom && it.boundsInRoot.top < caption.bottom + 200 && abs(it.boundsInRoot.width - it.boundsInRoot.height) < 2 }
            .sortedBy { it.boundsInRoot.left }
        assertTrue("swatches: ${swatches.size}", swatches.size == 3)
        // the page's checkout bar lies over the lower part of the scrolling sections
        compose.onNode(SemanticsMatcher("swatch Nude") { it.id == swatches[1].id }).performSemanticsAction(SemanticsActions.OnClick)
        settle()

        await { has(hasText("Nude")) && !has(hasText("Rot")) && has(hasText("LU-1012-NUDE", substring = true)) }
    }

    @Test
    fun recommendationsCarouselShowsTheRecommendedProducts() {
        openProduct("Gesicht", "Reinigung", product = "Mizellenwasser Sensitiv")

        await { has(hasText("Similar products")) && has(hasText("Hydra Reinigungsgel")) }
    }

    @Test
    fun openedProductIsRecordedAndShownAsLastSeen() {
        openProduct("Gesicht", "Reinigung", product = "Mizellenwasser Sensitiv")
        back()
        await { has(hasText("Hydra Reinigungsgel")) && !has(productName) }
        compose.onNode(hasText("Hydra Reinigungsgel")).performClick()
        settle()

        await {
            has(productName and hasText("Hydra Reinigungsgel")) &&
                has(hasTestTag("product_details_seen_products") and hasAnyDescendant(hasText("Mizellenwasser Sensitiv")))
        }
    }

    @Test
    fun writeAReviewShowsMandatoryFieldErrorsThenSendsAddReview() {
        openProduct("Körper", "Duschen", product = "Duschöl Mandel")
        await { has(hasTestTag("product_details_add_review")) }
        compose.onNodeWithTag("product_details_add_review").performScrollTo().performClick()
        settle()
        await { has(hasText("Submit review", ignoreCase = true)) }

        compose.onNode(hasText("Submit review", ignoreCase = true) and hasClickAction()).performScrollTo().performClick()
        settle()
        await { has(hasText("Please fill in Title")) && has(hasText("Please fill in Nickname")) && has(hasText("Please fill in Review")) }

        fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label, substring = true))
        field("Nickname").performTextInput("Paula")
        field("Title").performTextInput("Zart")
        field("Review").performTextInput("Duftet nach Mandeln.")
        settle()
        compose.onNode(hasText("Submit review", ignoreCase = true) and hasClickAction()).performScrollTo().performClick()
        settle()

        await { server.state.reviews.any { it.productId == "1007" && it.title == "Zart" && it.nickname == "Paula" && it.detail == "Duftet nach Mandeln." } }
        assertTrue(server.receivedOperations.contains("AddReview"))
        server.state.reviews.removeAll { it.productId == "1007" && it.title == "Zart" }
    }
}
