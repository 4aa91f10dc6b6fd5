/*
 * Drives the checkout screen. Construction logs a begin-checkout analytics event and loads web
 * page trigger strings from remote configuration. Each visited path is then matched against those
 * triggers, and a match sets the review flag in state and requests an app review.
 */
package com.lansafen.mobile.features.checkout.impl.checkout.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.checkout.impl.checkout.model.CheckoutMavericksState
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider

import org.koin.java.KoinJavaComponent

internal class CheckoutViewModel(
    initialState: CheckoutMavericksState,
    private val appReviewManager: AppReviewManager,
    remoteConfigurationProvider: RemoteConfigurationProvider,
    analytics: Analytics,
) : MavericksViewModel<CheckoutMavericksState>(initialState) {

    /**
     * Read once at construction, so later remote configuration changes are not seen. It is empty
     * when the review config or its list is null, and then no path ever triggers a review.
     */
    private val webPageTriggers: List<String>

    init {
        analytics.trackEvent(AnalyticsEvent.BeginCheckout)
        val remoteConfiguration = remoteConfigurationProvider.getRemoteConfiguration()
        webPageTriggers = remoteConfiguration.appReviewConfig?.webPageTriggers.orEmpty()
    }

    fun onUrlVisited(websitePath: String) {
        // The match is a case-insensitive substring test: trigger "thank-you" matches path
        // "/checkout/Thank-You". Every matching visit requests a review again.
        if (webPageTriggers.any { trigger -> websitePath.contains(trigger, ignoreCase = true) }) {
            ABLogger.debug("Visiting $websitePath should trigger an app review request.")
            setState { CheckoutMavericksState(triggerAppReview = true) }
            appReviewManager.requestReview(AppReviewManager.Trigger.Checkout)
        }
    }

    companion object : MavericksViewModelFactory<CheckoutViewModel, CheckoutMavericksState> {
        /**
         * Ignores the passed state and takes a fresh instance from Koin, which the module builds
         * with default state.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: CheckoutMavericksState,
        ): CheckoutViewModel = KoinJavaComponent.get(CheckoutViewModel::class.java)
    }
}
