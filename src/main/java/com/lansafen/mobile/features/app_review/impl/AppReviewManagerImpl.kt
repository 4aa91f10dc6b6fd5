/*
 * Decides when to ask for an app review. It combines remote config, persisted counters, timestamps
 * and the last reviewed version, then announces its decision through a shared event flow.
 * requestReview passes a trigger through three gates in turn: the enabled flag, a version check,
 * and a debounce interval. After those, a per-trigger threshold applies. A passing request is
 * delayed and then emitted as RequestAppReview. The user's answer feeds back through decline or
 * postpone, which store the next debounce interval, or through accept, which records the version
 * and emits LaunchInAppReviewFlow.
 */
package com.lansafen.mobile.features.app_review.impl

import com.lansafen.mobile.common.utils.app_info.AppInfo
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.strings.parseIntOrNull
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.app_review.api.AppReviewEvent
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.remote_config.model.AppReviewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class AppReviewManagerImpl(
    private val preferences: SharedPreferencesManager,
    private val analytics: Analytics,
    private val appInfo: AppInfo,
) : AppReviewManager {

    /**
     * Until a config enables the feature, requestReview returns early. The MAX_VALUE defaults make
     * the thresholds unreachable and the intervals never elapse.
     */
    private var enabled: Boolean = false
    private var triggerDelayMillis: Long = Long.MAX_VALUE
    private var postponedIntervalMillis: Long = Long.MAX_VALUE
    private var declinedIntervalMillis: Long = Long.MAX_VALUE
    private var addToCartThreshold: Int = Int.MAX_VALUE
    private var addToWishlistThreshold: Int = Int.MAX_VALUE
    private var productRatingThreshold: Int = Int.MAX_VALUE

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds the single pending delayed request, so a newer trigger replaces an older one that has
     * not yet fired.
     */
    private var requestJob: Job? = null

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event. An event emitted while nobody collects is dropped.
     */
    private val eventFlow: MutableSharedFlow<AppReviewEvent> = MutableSharedFlow()
    override val events: Flow<AppReviewEvent> = eventFlow.asSharedFlow()

    companion object {
        private const val LAST_TRIGGER_TIMESTAMP_KEY = "LAST_TRIGGER_TIMESTAMP_KEY"
        private const val LAST_REVIEWED_VERSION_KEY = "LAST_REVIEWED_VERSION_KEY"
        private const val ADD_TO_CART_TRIGGER_COUNTER_KEY = "ADD_TO_CART_TRIGGER_COUNTER_KEY"
        private const val ADD_TO_WISHLIST_TRIGGER_COUNTER_KEY = "ADD_TO_WISHLIST_TRIGGER_COUNTER_KEY"
        private const val TRIGGER_INTERVAL_SECONDS_KEY = "TRIGGER_INTERVAL_SECONDS_KEY"
    }

    /**
     * A null config keeps all current values. A disabled config only clears enabled and leaves the
     * earlier numbers in place. Seconds become milliseconds, for example 30 becomes 30000.
     */
    override fun updateConfig(config: AppReviewConfig?) {
        if (config == null) return
        enabled = config.isEnabled
        if (!enabled) return
        triggerDelayMillis = config.triggerDelaySeconds * 1000L
        postponedIntervalMillis = config.postponedRequestIntervalSeconds * 1000L
        declinedIntervalMillis = config.declinedRequestIntervalSeconds * 1000L
        addToCartThreshold = config.addToCartTriggerThreshold
        addToWishlistThreshold = config.addToWishlistTriggerThreshold
        productRatingThreshold = config.productRatingTriggerThreshold
    }

    override fun requestReview(trigger: AppReviewManager.Trigger) {
        if (!enabled) {
            ABLogger.debug("AppReviewManager is disabled.")
            return
        }

        val currentVersion = appInfo.versionName()
        val lastReviewedVersion = preferences.getString(LAST_REVIEWED_VERSION_KEY, "")

        // Prompt again only when the current version parses as newer than the reviewed one.
        val isCurrentVersionNewer = lastReviewedVersion != currentVersion && (
            lastReviewedVersion.isEmpty() || run {
                // Only the text before the first dot is compared as an integer. For example, last
                // "2.5.1" and current "3.0" give 2 < 3, so the prompt is allowed, but "3.0" and
                // "3.1" give equal majors, so it is not. A major that does not parse also blocks
                // the prompt.
                val lastVersionInt = parseIntOrNull(lastReviewedVersion.split('.').first())
                val currentVersionInt = parseIntOrNull(currentVersion.split('.').first())
                lastVersionInt != null && currentVersionInt != null && lastVersionInt < currentVersionInt
            }
            )

        if (isCurrentVersionNewer) {
            // A value of -1 means no prompt has been emitted yet, so the debounce check is
            // skipped.
            val lastTriggerTimestamp = preferences.getLong(LAST_TRIGGER_TIMESTAMP_KEY, -1)

            if (lastTriggerTimestamp != -1L) {
                val currentTimeMillis = System.currentTimeMillis()
                // The stored interval is in milliseconds and is whatever decline or postpone last
                // saved. Before any answer, the declined interval is used. For example, with an
                // interval of 86400000 and a last trigger 50000000 ms ago, the check fails and the
                // method returns.
                val debounceIntervalElapsed =
                    preferences.getLong(
                        TRIGGER_INTERVAL_SECONDS_KEY,
                        declinedIntervalMillis,
                    ) <= currentTimeMillis - lastTriggerTimestamp

                if (!debounceIntervalElapsed) {
                    ABLogger.debug("Trigger debounce interval has not yet passed.")
                    return
                }
            }

            // Counters advance only after the version and debounce gates pass. A rating is
            // compared directly with its threshold, and Checkout always schedules a request.
            when (trigger) {
                is AppReviewManager.Trigger.ProductRating ->
                    if (productRatingThreshold <= trigger.rating)
                        showReviewRequest(trigger)

                AppReviewManager.Trigger.AddToCart -> {
                    // Nothing in this class resets these counters. With a threshold of 3, the
                    // third counted AddToCart schedules a request, and so does every later one
                    // that passes the gates.
                    preferences.incrementCounter(ADD_TO_CART_TRIGGER_COUNTER_KEY)
                    if (addToCartThreshold <= preferences.getInt(ADD_TO_CART_TRIGGER_COUNTER_KEY))
                        showReviewRequest(trigger)
                }

                AppReviewManager.Trigger.AddToWishlist -> {
                    preferences.incrementCounter(ADD_TO_WISHLIST_TRIGGER_COUNTER_KEY)
                    if (addToWishlistThreshold <= preferences.getInt(ADD_TO_WISHLIST_TRIGGER_COUNTER_KEY))
                        showReviewRequest(trigger)
                }

                AppReviewManager.Trigger.Checkout ->
                    showReviewRequest(trigger)

            }
        } else {
            ABLogger.debug("This app version has already been reviewed.")
        }
    }

    private fun showReviewRequest(trigger: AppReviewManager.Trigger) {

        // Cancelling the previous job discards its pending emission, timestamp and analytics, so
        // only the latest trigger is announced.
        if (requestJob?.isActive == true) requestJob?.cancel()
        requestJob = scope.launch {
            delay(triggerDelayMillis)
            eventFlow.emit(AppReviewEvent.RequestAppReview(trigger))
            // The timestamp is saved only after emit returns, and it starts the next debounce
            // window.
            val timestamp = System.currentTimeMillis()
            preferences.saveLong(LAST_TRIGGER_TIMESTAMP_KEY, timestamp)
            analytics.trackEvent(
                event = AnalyticsEvent.AppReviewRequestEvent.AppReviewRequestTriggeredEvent(
                    trigger = trigger.name,
                ),
            )
        }
    }

    override fun decline(trigger: AppReviewManager.Trigger) {
        analytics.trackEvent(
            event = AnalyticsEvent.AppReviewRequestEvent.AppReviewRequestDeclinedEvent(
                trigger = trigger.name,
            ),
        )
        ABLogger.debug("App review request triggered by ${trigger.name} is declined.")
        // Decline does not record the reviewed version, so prompts can return once the declined
        // interval passes.
        preferences.saveLong(TRIGGER_INTERVAL_SECONDS_KEY, declinedIntervalMillis)
    }

    override fun postpone(trigger: AppReviewManager.Trigger) {
        analytics.trackEvent(
            event = AnalyticsEvent.AppReviewRequestEvent.AppReviewRequestPostponedEvent(
                trigger = trigger.name,
            ),
        )
        ABLogger.debug("App review request triggered by ${trigger.name} is postponed.")
        // The postponed interval replaces any earlier stored interval for the next debounce check.
        preferences.saveLong(TRIGGER_INTERVAL_SECONDS_KEY, postponedIntervalMillis)
    }

    override fun accept(trigger: AppReviewManager.Trigger) {
        analytics.trackEvent(
            event = AnalyticsEvent.AppReviewRequestEvent.AppReviewRequestAcceptedEvent(
                trigger = trigger.name,
            ),
        )
        ABLogger.debug("App review request triggered by ${trigger.name} is accepted.")
        // launch returns at once, so the version below may be saved before the event reaches
        // collectors.
        scope.launch {
            eventFlow.emit(AppReviewEvent.LaunchInAppReviewFlow)
        }
        // Storing the current version blocks further prompts until the major version number rises.
        preferences.saveString(LAST_REVIEWED_VERSION_KEY, appInfo.versionName())
    }

}
