/*
 * Maps each AnalyticsEvent to a shared event name and parameter map, and names the user and
 * default parameters, for the Adjust, Bloomreach and Firebase managers to read. Each when has no
 * else branch, so a new subtype does not compile until it is handled here. Product events share
 * one shape: the item map, nested as a one-element list under "items". A review's Float rating is
 * widened to Double and a search's Int result count to Long, so that every value stays within the
 * allowed types.
 */
package com.lansafen.mobile.features.analytics

import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.AnalyticsProductItem
import com.lansafen.mobile.features.analytics.model.DefaultEventParameter
import com.lansafen.mobile.features.analytics.model.UserParameter

/**
 * Event names and parameters shared by the providers: Firebase's recommended names where Firebase
 * has one, snake case otherwise. Null values are left out.
 */
internal val AnalyticsEvent.eventName: String
    get() = when (this) {
        is AnalyticsEvent.ScreenViewedEvent -> "screen_view"
        is AnalyticsEvent.PullToRefreshEvent -> "pull_to_refresh"
        is AnalyticsEvent.AccountDeletedEvent -> "account_deleted"
        is AnalyticsEvent.ShareEvent -> "share"
        is AnalyticsEvent.UserConsentEvent -> "user_consent"
        is AnalyticsEvent.AppReviewRequestEvent.AppReviewRequestTriggeredEvent -> "app_review_request_triggered"
        is AnalyticsEvent.AppReviewRequestEvent.AppReviewRequestAcceptedEvent -> "app_review_request_accepted"
        is AnalyticsEvent.AppReviewRequestEvent.AppReviewRequestDeclinedEvent -> "app_review_request_declined"
        is AnalyticsEvent.AppReviewRequestEvent.AppReviewRequestPostponedEvent -> "app_review_request_postponed"
        is AnalyticsEvent.AddToCart -> "add_to_cart"
        is AnalyticsEvent.RemoveFromCart -> "remove_from_cart"
        is AnalyticsEvent.AddToWishList -> "add_to_wishlist"
        is AnalyticsEvent.RemoveFromWishList -> "remove_from_wishlist"
        // BeginCheckout is a data object, so it is matched by equality and not with is.
        AnalyticsEvent.BeginCheckout -> "begin_checkout"
        is AnalyticsEvent.ShippingInfoEvent -> "add_shipping_info"
        is AnalyticsEvent.PaymentInfoEvent -> "add_payment_info"
        is AnalyticsEvent.PurchaseEvent -> "purchase"
        is AnalyticsEvent.ProductViewEvent -> "view_item"
        is AnalyticsEvent.ItemListViewEvent -> "view_item_list"
        is AnalyticsEvent.ProductReviewAdded -> "product_review_added"
        is AnalyticsEvent.Search -> "search"
        is AnalyticsEvent.DeepLinkEvent -> "deep_link"
        is AnalyticsEvent.OpenPushNotificationEvent -> "open_push_notification"
    }

/**
 * Values are String, Double, Long, Boolean or, under "items", a list of item maps.
 */
internal val AnalyticsEvent.parameters: Map<String, Any>
    get() = when (this) {
        is AnalyticsEvent.ScreenViewedEvent -> mapOf("screen_name" to screenName)
        is AnalyticsEvent.PullToRefreshEvent -> mapOf("screen_name" to screenName)
        is AnalyticsEvent.AccountDeletedEvent -> mapOf("reason" to reason)
        is AnalyticsEvent.ShareEvent -> mapOf(
            "method" to share.channel,
            "item_id" to share.itemId,
            "content_type" to share.contentType.name.lowercase(),
        )
        is AnalyticsEvent.UserConsentEvent -> with(userConsent) {
            // with(userConsent) brings the consent flags into scope. Each of the eleven flags goes
            // in as a Boolean under its own key.
            mapOf(
                "firebase_crashlytics" to isFirebaseCrashlyticsEnabled,
                "facebook_sdk" to isFacebookSdkEnabled,
                "amazon_sdk" to isAmazonSdkEnabled,
                "youtube_service" to isYoutubeServiceEnabled,
                "firebase_analytics" to isFirebaseAnalyticsEnabled,
                "bloomreach_analytics" to isBloomreachAnalyticsEnabled,
                "adjust_analytics" to isAdjustAnalyticsEnabled,
                "datadog_tracking" to isDatadogTrackingEnabled,
                "firebase_ab_testing" to isFirebaseAbTestingEnabled,
                "google_ads" to isGoogleAdsEnabled,
                "google_ads_remarketing" to isGoogleAdsRemarketingEnabled,
            )
        }
        is AnalyticsEvent.AppReviewRequestEvent -> mapOf("trigger" to trigger)
        is AnalyticsEvent.AddToCart -> product.itemParameters()
        is AnalyticsEvent.RemoveFromCart -> product.itemParameters()
        is AnalyticsEvent.AddToWishList -> product.itemParameters()
        is AnalyticsEvent.RemoveFromWishList -> product.itemParameters()
        // BeginCheckout carries no data, so only its name is sent.
        AnalyticsEvent.BeginCheckout -> emptyMap()
        is AnalyticsEvent.ShippingInfoEvent -> mapOf("currency" to currency, "items" to items.map { it.parameters() })
        is AnalyticsEvent.PaymentInfoEvent -> mapOf("currency" to currency, "items" to items.map { it.parameters() })
        is AnalyticsEvent.PurchaseEvent -> mapOf(
            "value" to value,
            "currency" to currency,
            "transaction_id" to transactionId,
            "affiliation" to affiliation,
            "payment_type" to paymentType,
            "order_type" to orderType,
            "hashed_order_email" to hashedOrderEmail,
            "items" to items.map { it.parameters() },
        )
        is AnalyticsEvent.ProductViewEvent -> mapOf("value" to totalValue) + item.itemParameters()
        is AnalyticsEvent.ItemListViewEvent -> mapOf("items" to items.map { it.parameters() })
        is AnalyticsEvent.ProductReviewAdded ->
            product.itemParameters() + listOfNotNull(rating?.let { "rating" to it.toDouble() })
        is AnalyticsEvent.Search -> mapOf(
            "search_term" to query,
            "number_of_results" to numberOfResults.toLong(),
            "screen_name" to screenName,
            "search_method" to searchMethod.value,
        )
        is AnalyticsEvent.DeepLinkEvent -> mapOf(
            "url" to url,
            "type" to type,
            "is_payback_deep_link" to isPayBackDeepLink,
        ) + listOfNotNull(param?.let { "param" to it })
        is AnalyticsEvent.OpenPushNotificationEvent -> listOfNotNull(
            medium?.let { "medium" to it },
            campaign?.let { "campaign" to it },
            source?.let { "source" to it },
        ).toMap()
    }

/**
 * Wraps one product the way the list events send many. For example, AddToCart gives a map whose
 * only key is "items", holding a list with one item map.
 */
private fun AnalyticsProductItem.itemParameters(): Map<String, Any> = mapOf("items" to listOf(parameters()))

/**
 * item_name and item_id are always present, and every other key appears only when its field is
 * set. quantity is widened to Long, and listName is sent as its value string. For example, a
 * product with only a name, a sku and a price gives three keys: item_name, item_id and price.
 */
internal fun AnalyticsProductItem.parameters(): Map<String, Any> = listOfNotNull(
    "item_name" to name,
    "item_id" to sku,
    price?.let { "price" to it },
    brand?.let { "item_brand" to it },
    variant?.let { "item_variant" to it },
    listName?.let { "item_list_name" to it.value },
    category?.let { "item_category" to it },
    secondCategory?.let { "item_category2" to it },
    thirdCategory?.let { "item_category3" to it },
    fourthCategory?.let { "item_category4" to it },
    quantity?.let { "quantity" to it.toLong() },
).toMap()

/**
 * For Custom the key is read from the parameter rather than fixed here; every other subtype has a
 * constant key.
 */
internal val UserParameter.name: String
    get() = when (this) {
        is UserParameter.CustomerId -> "customer_id"
        is UserParameter.Email -> "email"
        is UserParameter.Currency -> "currency"
        is UserParameter.Language -> "language"
        is UserParameter.Country -> "country"
        is UserParameter.LoginStatus -> "login_status"
        is UserParameter.HasNewsletterSubscription -> "has_newsletter_subscription"
        is UserParameter.Custom -> name
    }

/**
 * ShopCountry is the only default parameter, and because the when has no else, a new subtype will
 * not compile without a key here.
 */
internal val DefaultEventParameter.name: String
    get() = when (this) {
        is DefaultEventParameter.ShopCountry -> "shop_country"
    }
