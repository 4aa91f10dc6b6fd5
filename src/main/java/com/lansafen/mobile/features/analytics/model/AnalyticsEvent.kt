package com.lansafen.mobile.features.analytics.model

import com.lansafen.mobile.features.cookie_consent.api.model.UserConsent

/**
 * Every event the app tracks. AnalyticsManagerImpl hands each one to the providers that consent
 * allows; each provider maps it to its own event name and parameters.
 */
sealed interface AnalyticsEvent {

    data class ScreenViewedEvent(val screenName: String) : AnalyticsEvent

    data class PullToRefreshEvent(val screenName: String) : AnalyticsEvent

    data class AccountDeletedEvent(val reason: String) : AnalyticsEvent

    data class ShareEvent(val share: AnalyticsShare) : AnalyticsEvent

    data class UserConsentEvent(val userConsent: UserConsent) : AnalyticsEvent

    /**
     * trigger is the name of the AppReviewManager trigger that asked for the review.
     */
    sealed interface AppReviewRequestEvent : AnalyticsEvent {
        val trigger: String

        data class AppReviewRequestTriggeredEvent(override val trigger: String) : AppReviewRequestEvent
        data class AppReviewRequestAcceptedEvent(override val trigger: String) : AppReviewRequestEvent
        data class AppReviewRequestDeclinedEvent(override val trigger: String) : AppReviewRequestEvent
        data class AppReviewRequestPostponedEvent(override val trigger: String) : AppReviewRequestEvent
    }

    data class AddToCart(val product: AnalyticsProductItem) : AnalyticsEvent

    data class RemoveFromCart(val product: AnalyticsProductItem) : AnalyticsEvent

    data class AddToWishList(val product: AnalyticsProductItem) : AnalyticsEvent

    data class RemoveFromWishList(val product: AnalyticsProductItem) : AnalyticsEvent

    data object BeginCheckout : AnalyticsEvent

    data class ShippingInfoEvent(val currency: String, val items: List<AnalyticsProductItem>) : AnalyticsEvent

    data class PaymentInfoEvent(val currency: String, val items: List<AnalyticsProductItem>) : AnalyticsEvent

    data class PurchaseEvent(
        val value: Double,
        val currency: String,
        val transactionId: String,
        val affiliation: String,
        val paymentType: String,
        val orderType: String,
        val hashedOrderEmail: String,
        val items: List<AnalyticsProductItem>,
    ) : AnalyticsEvent

    data class ProductViewEvent(val totalValue: Double, val item: AnalyticsProductItem) : AnalyticsEvent

    data class ItemListViewEvent(val items: List<AnalyticsProductItem>) : AnalyticsEvent

    data class ProductReviewAdded(val product: AnalyticsProductItem, val rating: Float?) : AnalyticsEvent

    data class Search(
        val query: String,
        val numberOfResults: Int,
        val screenName: String,
        val searchMethod: SearchMethod,
    ) : AnalyticsEvent

    /**
     * value is what search routes carry as their "method" argument.
     */
    enum class SearchMethod(val value: String) {
        QUERY_SEARCH("search_query"),
        PRODUCT_SUGGESTION("product_suggestion"),
    }

    /**
     * type is the kind of link ("openPDP", "search", ... or "nothing"); param its key value.
     */
    data class DeepLinkEvent(
        val url: String,
        val type: String,
        val param: String?,
        val isPayBackDeepLink: Boolean,
    ) : AnalyticsEvent

    data class OpenPushNotificationEvent(
        val medium: String?,
        val campaign: String?,
        val source: String?,
    ) : AnalyticsEvent
}
