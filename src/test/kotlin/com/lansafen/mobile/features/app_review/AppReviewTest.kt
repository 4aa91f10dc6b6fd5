/*
 * Drives the in-app review request in two ways. The first test goes through the main screen: with
 * an add-to-cart threshold of 1, one add from the wishlist shows the prompt, and "Rate now" hands
 * over to the review flow. The second test calls the AppReviewManager from Koin directly and
 * checks its emitted events against triggers, postpone, decline and accept. Remote Config arrives
 * as JSON before the activity starts, while the direct test passes an AppReviewConfig to
 * updateConfig. Events are collected in a scope that the After hook cancels.
 */
package com.lansafen.mobile.features.app_review

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.app_review.api.AppReviewEvent
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.app_review.api.AppReviewManager.Trigger
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.features.remote_config.launchWithRemoteConfig
import com.lansafen.mobile.features.remote_config.model.AppReviewConfig
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The in-app review request: its triggers against the Remote Config thresholds, the sheet, and the answers. */
class AppReviewTest : AppTest() {

    /**
     * A getter, so each read returns the server's current record; the !! fails at once if the
     * fixture customer is missing.
     */
    private val anna get() = server.customer("anna.muster@example.com")!!

    /**
     * Searches the unmerged tree, so tags on children merged into a parent still count; 0 means
     * the tag is not on screen yet.
     */
    private fun count(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().size

    /**
     * The collector runs on Default threads, which is why the event list below is synchronized.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun cancelScope() {
        // Ends the collect launched by the manager test; without it the collector would keep
        // running after the test.
        scope.cancel()
    }

    @Test
    fun addToCartAsksForAReviewAndRateNowGoesOnToPlaysReviewFlow() {
        // One wishlist product gives the wishlist tab exactly one add-to-cart button to tap.
        anna.wishlist = mutableListOf("1001")
        // With an empty cart, the wait for one item is met only by this tap.
        anna.cart.clear()
        // The store is chosen before Remote Config and the activity start.
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        // A threshold of 1 and a delay of 0 make the very first add to cart show the prompt at
        // once.
        launchWithRemoteConfig(
            mapOf(
                "rc_app_review_request" to """{"isEnabled":true,"triggerDelaySeconds":0,"webPageTriggers":[],
                    "postponedRequestIntervalSeconds":86400,"declinedRequestIntervalSeconds":864000,
                    "addToCartTriggerThreshold":1,"addToWishlistTriggerThreshold":3,"productRatingTriggerThreshold":4}""",
            ),
        )
        main = launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { count("ui_main_tab_label_wishlist") > 0 }
        signInWithAuthManager()
        compose.onNodeWithTag("ui_main_tab_label_wishlist").performClick()
        waitFor(20_000) { shows("Hydra Reinigungsgel") }

        compose.onAllNodesWithTag("wishlist_add_to_cart_button", useUnmergedTree = true).onFirst().performClick()
        // Confirms the add reached the server before the prompt is awaited.
        waitFor { anna.cart.items.size == 1 }
        waitFor { shows("Enjoying the app?") }
        // Matching the click action as well as the text targets the clickable button rather than
        // the bare label.
        compose.onNode(hasText("Rate now", ignoreCase = true) and hasClickAction()).performClick()

        // Each poll advances the compose clock by one frame, so the sheet's dismissal gets frames
        // to run.
        waitFor { compose.mainClock.advanceTimeByFrame(); !shows("Enjoying the app?") }
        // Play's review flow comes next; without the Play Store here the provider has no ReviewInfo and says so
        waitFor { ABLogger.instance.datadogLogger.entries.any { "launch review flow" in it.message } }
    }

    @Test
    fun thresholdsAndTheIntervalsOfPostponeAndDecline() {
        // The same manager instance the app uses, so updateConfig replaces the thresholds without
        // Remote Config.
        val manager = get<AppReviewManager>(AppReviewManager::class.java)
        manager.updateConfig(
            AppReviewConfig(
                isEnabled = true,
                triggerDelaySeconds = 0,
                webPageTriggers = emptyList(),
                postponedRequestIntervalSeconds = 0,
                declinedRequestIntervalSeconds = 3_600,
                addToCartTriggerThreshold = 2,
                addToWishlistTriggerThreshold = 2,
                productRatingTriggerThreshold = 4,
            ),
        )
        // Appended from the Default-thread collector and read by the test thread.
        val events = Collections.synchronizedList(mutableListOf<AppReviewEvent>())
        // subscribed before the first trigger: the manager's events are not replayed
        scope.launch(start = CoroutineStart.UNDISPATCHED) { manager.events.collect { events += it } }

        // the second wishlist add reaches its threshold of 2; a rating of 3 stays below 4
        manager.requestReview(Trigger.AddToWishlist)
        // A rating of 3 is below the threshold of 4, so it emits nothing.
        manager.requestReview(Trigger.ProductRating(3))
        manager.requestReview(Trigger.AddToWishlist)
        // Waiting for exactly one event and then checking index 0 would also fail if the rating
        // had emitted.
        waitFor { events.size == 1 }
        assertEquals(AppReviewEvent.RequestAppReview(Trigger.AddToWishlist), events[0])

        // "later" keeps the postponed interval (0 s here): the next trigger may ask at once
        manager.postpone(Trigger.AddToWishlist)
        // A rating of 5 meets the threshold of 4, and the postponed interval of 0 s lets it ask.
        manager.requestReview(Trigger.ProductRating(5))
        waitFor { events.size == 2 }
        assertEquals(AppReviewEvent.RequestAppReview(Trigger.ProductRating(5)), events[1])

        // "no, thanks" keeps the declined interval (an hour): no trigger asks within it
        manager.decline(Trigger.ProductRating(5))
        // Checkout and the two cart adds fall inside the declined hour; a cart threshold of 2
        // would otherwise be met by the second add.
        manager.requestReview(Trigger.Checkout)
        manager.requestReview(Trigger.AddToCart)
        manager.requestReview(Trigger.AddToCart)
        // accepting starts Play's review flow
        manager.accept(Trigger.ProductRating(5))
        // Accepting still emits the launch event inside the declined interval.
        waitFor { AppReviewEvent.LaunchInAppReviewFlow in events }
        // The exact list shows that nothing was emitted between the decline and the accept.
        assertEquals(
            listOf(
                AppReviewEvent.RequestAppReview(Trigger.AddToWishlist),
                AppReviewEvent.RequestAppReview(Trigger.ProductRating(5)),
                AppReviewEvent.LaunchInAppReviewFlow,
            ),
            events.toList(),
        )
    }
}
