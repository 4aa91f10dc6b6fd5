/*
 * Drives the app from its start to a product page the way a user reaches it: the Search tab, then
 * the category path, then the product's card. The test then checks what the page shows and what it
 * sends. openProduct holds that path and its two options: signing in through the AuthManager, and
 * allowing only the YouTube service in the consent settings. Every tap is followed by settle
 * before the next await. Checks read the shop server's state and the names of the operations it
 * received. Tests that add reviews remove them again afterwards.
 */
package com.lansafen.mobile.features.product_details

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import kotlin.math.abs
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.widgets.youtube.YouTubePlayerActivity
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.robolectric.shadows.ShadowAlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.shopserver.ReviewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** The product page, opened from a category's product list as the app does, against the shop server. */
@Config(qualifiers = "w411dp-h891dp")
class ProductDetailsTest : AppTest() {


    /** Scrolls the screen's list to a node matching [matcher]; false while there is none. */
    private fun scrollsTo(matcher: SemanticsMatcher) =
        runCatching { compose.onNode(hasScrollAction() and !hasAnyAncestor(hasScrollAction())).performScrollToNode(matcher) }.isSuccess

    /**
     * True when at least one node in the merged tree matches. Unlike onNode, it never fails on
     * zero or several matches.
     */
    private fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun row(name: String) = hasTestTag("category_detail_category") and hasText(name)

    /**
     * The tag of the product name; its presence marks the product page as shown.
     */
    private val productName = hasTestTag("product_details_product_name")

    private fun back() {
        // Back is dispatched inside the activity, then settle lets the change apply.
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle()
    }

    /**
     * Search tab -> category path -> the product's card in the list; [signedIn]: Anna signs in first, through the AuthManager;
     * [youTube]: the consent banner's settings layer allows the YouTube service only.
     */
    private fun openProduct(vararg categories: String, product: String, signedIn: Boolean = false, youTube: Boolean = false) {
        startMain()
        if (youTube) {
            // The neutral button of the consent dialog opens its settings layer as a second
            // dialog, which the main looper must run before that dialog can be found.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val settings = ShadowAlertDialog.getLatestAlertDialog()
            // single fails unless exactly one entry of the settings list is YouTube Video.
            val index = (0 until settings.listView.adapter.count).single { settings.listView.adapter.getItem(it) == "YouTube Video" }
            // Clicking the row selects that one service, and the positive button confirms the
            // choice.
            settings.listView.performItemClick(null, index, index.toLong())
            settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The wait ends only once the ConsentProvider reports the service as enabled, so the
            // video can show later.
            waitFor { get<ConsentProvider>(ConsentProvider::class.java).isServiceEnabled(ConsentService.YOUTUBE_SERVICE) }
        }
        await { has(hasTestTag("ui_main_tab_label_search")) }
        if (signedIn) {
            signInWithAuthManager()
        }
        compose.onNodeWithTag("ui_main_tab_label_search").performClick()
        settle()
        for (category in categories) {
            await { has(row(category)) }
            // performScrollTo brings rows below the fold into view. onNode fails if the name
            // matches more than one node.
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
        // The price with comma decimals and the article number show that the product's data
        // loaded, not just its name.
        await { has(hasText("5,95 €")) && has(hasText("Article number: AQ-1002")) }
    }

    @Test
    fun choosingASwatchSwitchesTheVariant() {
        openProduct("Gesicht", "Make-up", product = "Nagellack")
        await { has(hasText("Rot")) }
        val caption = compose.onNode(hasText("Rot")).fetchSemanticsNode().boundsInRoot
        // the swatches: the row of click targets right under the selected swatch's caption
        val plain = SemanticsMatcher("no text") { !it.config.contains(SemanticsProperties.Text) && !it.config.contains(SemanticsProperties.ContentDescription) }
        // Nodes are kept if their top lies within 200 px below the caption and they are nearly
        // square, with width and height differing by less than 2 px. They are sorted left to
        // right, so index 1 is the middle swatch.
        val swatches = compose.onAllNodes(hasClickAction() and plain).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top >= caption.bottom && it.boundsInRoot.top < caption.bottom + 200 && abs(it.boundsInRoot.width - it.boundsInRoot.height) < 2 }
            .sortedBy { it.boundsInRoot.left }
        assertTrue("swatches: ${swatches.size}", swatches.size == 3)
        // the page's checkout bar lies over the lower part of the scrolling sections
        compose.onNode(SemanticsMatcher("swatch Nude") { it.id == swatches[1].id }).performSemanticsAction(SemanticsActions.OnClick)
        settle()

        // The caption switches from Rot to Nude, and a text containing LU-1012-NUDE shows.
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
        // Back leaves the product page, and the list shows the next product to open.
        await { has(hasText("Hydra Reinigungsgel")) && !has(productName) }
        compose.onNode(hasText("Hydra Reinigungsgel")).performClick()
        settle()

        await {
            // The seen-products section of the second page holds the first product.
            has(productName and hasText("Hydra Reinigungsgel")) &&
                has(hasTestTag("product_details_seen_products") and hasAnyDescendant(hasText("Mizellenwasser Sensitiv")))
        }
    }

    @Test
    fun writeAReviewShowsMandatoryFieldErrorsClearsThemWhenFilledThenSendsAddReview() {
        openProduct("Körper", "Duschen", product = "Duschöl Mandel")
        await { has(hasTestTag("product_details_add_review")) }
        compose.onNodeWithTag("product_details_add_review").performScrollTo().performClick()
        settle()
        await { has(hasText("Submit review", ignoreCase = true)) }

        // Submitting the empty form raises one error per mandatory field.
        compose.onNode(hasText("Submit review", ignoreCase = true) and hasClickAction()).performScrollTo().performClick()
        settle()
        await { has(hasText("Please fill in Title")) && has(hasText("Please fill in Nickname")) && has(hasText("Please fill in Review")) }

        fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label, substring = true))
        field("Nickname").performTextInput("Paula")
        settle()
        // a field that became valid loses its error on the next submit, the others keep theirs
        compose.onNode(hasText("Submit review", ignoreCase = true) and hasClickAction()).performScrollTo().performClick()
        settle()
        // Only the nickname's error clears; the title keeps its error because it is still empty.
        await { !has(hasText("Please fill in Nickname")) && has(hasText("Please fill in Title")) }
        field("Title").performTextInput("Zart")
        field("Review").performTextInput("Duftet nach Mandeln.")
        settle()
        compose.onNode(hasText("Submit review", ignoreCase = true) and hasClickAction()).performScrollTo().performClick()
        settle()

        // The server holds a review with all three values for product 1007. It is removed
        // afterwards so that reruns start without it.
        await { server.state.reviews.any { it.productId == "1007" && it.title == "Zart" && it.nickname == "Paula" && it.detail == "Duftet nach Mandeln." } }
        assertTrue(server.receivedOperations.contains("AddReview"))
        server.state.reviews.removeAll { it.productId == "1007" && it.title == "Zart" }
    }

    /** Tapped by its click action: the checkout panel lies over the lower part of the page. */
    private fun tap(matcher: SemanticsMatcher) {
        // performScrollTo brings the node into view. The OnClick action then runs without a touch
        // that the overlaying panel would take.
        compose.onNode(matcher).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    @Test
    fun addToCartFromThePagePutsItInTheCartAndShowsTheFreeShippingHint() {
        openProduct("Gesicht", "Reinigung", product = "Mizellenwasser Sensitiv")
        await { has(hasTestTag("pdp_add_to_cart_click")) }
        // Clicked through its semantics action, as in tap, so no view lying over the button takes
        // the touch.
        compose.onNodeWithTag("pdp_add_to_cart_click").performSemanticsAction(SemanticsActions.OnClick)

        // The guest cart of the last server session must hold exactly one line: AQ-1002 with
        // quantity 1.
        await { server.sessions.values.last().guestCart.items.map { it.product.sku to it.qty } == listOf("AQ-1002" to 1.0) }
        // 29 € - 5,95 €
        await { has(hasText("Only 23,05 € left until free shipping.", substring = true)) }
    }

    @Test
    fun wishlistToggleOnThePagePutsTheProductOnHerWishlist() {
        val anna = server.customer("anna.muster@example.com")!!
        // Emptied first, so the exact comparison below holds whatever earlier tests left.
        anna.wishlist = mutableListOf()
        openProduct("Gesicht", "Reinigung", product = "Mizellenwasser Sensitiv", signedIn = true)
        // the page's own toggle, beside add to cart (the cards of the carousels have theirs)
        val toggle = hasTestTag("wishlist_toggle") and !hasAnyAncestor(hasScrollAction())
        await { has(toggle) }
        compose.onNode(toggle).performSemanticsAction(SemanticsActions.OnClick)

        // Exactly one entry after one tap: the toggle added this product and nothing else.
        await { anna.wishlist == listOf("1002") }
        assertTrue(server.receivedOperations.contains("AddToWishlist"))
    }

    /**
     * Seven reviews of the volume shampoo (1011), "Bewertung 1" the oldest and lowest rated; the page shows the
     * first five (best rated, then newest).
     */
    @Test
    fun reviewsShowTheSummaryAndFiveReviewsAndShowAllPagesThroughTheRest() {
        // Ratings come from (i * 5 + 6) / 7 with integer division, so i = 1 to 7 gives 1, 2, 3, 3,
        // 4, 5, 5, and each review is dated day i. Best rated then newest orders them 7, 6, 5, 4,
        // 3, which leaves 2 and 1 off the page.
        val seeded = (1..7).map { i ->
            ReviewData(id = 900 + i, productId = "1011", nickname = "Kundin $i", title = "Bewertung $i", detail = "Text $i", rating = (i * 5 + 6) / 7, createdAt = "2026-03-0$i 10:00:00")
        }
        server.state.reviews.addAll(seeded)
        // The finally block removes the seeded reviews whatever the outcome, keeping the shared
        // server state as it was.
        try {
            openProduct("Haare", "Shampoo", product = "Shampoo Volumen")
            await { has(hasText("7 reviews")) && has(hasText("Bewertung 7")) && has(hasText("Bewertung 3")) }
            assertTrue(!has(hasText("Bewertung 2")) && !has(hasText("Bewertung 1")))

            // Show all opens the full list, and its summary comes from a ProductReviewsSummary
            // request.
            tap(hasText("Show all") and hasClickAction())
            await { has(hasText("Based on customer reviews")) && has(hasText("Bewertung 7")) }
            assertTrue(server.receivedOperations.contains("ProductReviewsSummary"))
            // Before more reviews are loaded, the lowest-rated review is still absent.
            assertTrue(!has(hasText("Bewertung 1")))
            val loadMore = hasText("Load more reviews", ignoreCase = true) and hasClickAction()
            // scrollsTo returns false until the list holds the button, so await retries it.
            await { scrollsTo(loadMore) }
            compose.onNode(loadMore).performClick()
            settle()

            await { scrollsTo(hasText("Bewertung 1")) }
            // Once all seven reviews are loaded, the button is gone and scrollsTo finds nothing.
            await { !scrollsTo(loadMore) }
        } finally {
            server.state.reviews.removeAll(seeded)
        }
    }

    @Test
    fun tappingTheProductVideoOpensTheYouTubePlayer() {
        openProduct("Körper", "Duschen", product = "Duschgel Zitrus", youTube = true)
        // the gallery at the page's top: the image, then the video
        val carousel = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).fetchSemanticsNodes()
            .filter { it.boundsInRoot.width > 0 }.minBy { it.boundsInRoot.top }
        val inCarousel = SemanticsMatcher("carousel") { it.id == carousel.id }
        // A left swipe moves from the image to the video page.
        compose.onNode(inCarousel).performTouchInput { swipeLeft() }
        settle()
        // the video page: a click target inside the carousel's page
        val video = hasClickAction() and hasParent(hasClickAction() and hasParent(inCarousel))
        await { has(video) }
        compose.onNode(video).performSemanticsAction(SemanticsActions.OnClick)

        var started: Intent? = null
        // The activity's shadow records the intent the activity started, rather than starting it.
        main.onActivity { started = shadowOf(it).nextStartedActivity }
        assertEquals(YouTubePlayerActivity::class.java.name, started!!.component!!.className)
        assertEquals("M7lc1UVf-VE", started!!.getStringExtra("VIDEO_ID"))
        // The recorded intent is launched on its own and closed by use. The player's view must be
        // the library's YouTubePlayerView.
        ActivityScenario.launch<YouTubePlayerActivity>(started!!).use { player ->
            player.onActivity { assertTrue(it.findViewById<View>(R.id.player_view) is YouTubePlayerView) }
        }
    }

    @Test
    fun shareStartsTheChooserWithTheProductLinkAndTheAppThumbnail() {
        openProduct("Gesicht", "Reinigung", product = "Mizellenwasser Sensitiv")
        // the page has finished loading (its recommendations are in)
        await { has(hasText("Similar products")) }
        // the app bar's actions: back on the left, share on the right
        val share = compose.onAllNodes(hasClickAction() and hasAnySibling(hasTestTag("app_bar_title"))).fetchSemanticsNodes()
            .maxBy { it.boundsInRoot.left }
        compose.onNode(SemanticsMatcher("share") { it.id == share.id }).performSemanticsAction(SemanticsActions.OnClick)

        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var chooser: Intent? = null
        // the button's coroutine runs on the composition's dispatcher, which the compose clock drives
        await { compose.mainClock.advanceTimeByFrame(); chooser = app.nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text holds the product name and its page address under the server's url.
        assertTrue(text, text.contains("Mizellenwasser Sensitiv") && text.contains("${server.url}base/mizellenwasser-sensitiv.html"))
        val thumbnail = send.clipData!!.getItemAt(0).uri
        // The thumbnail goes out as a content URI of the app's FileProvider, under files.
        assertEquals("content://com.lansafen.mobile.provider/files/app_thumbnail.png", thumbnail.toString())
        // The file behind that URI exists in filesDir and is not empty.
        assertTrue(java.io.File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "app_thumbnail.png").length() > 0)
    }
}
