/*
 * Holds app review prompt settings: an on/off switch, a trigger delay, web page triggers,
 * postponed and declined retry intervals, and cart, wishlist and rating thresholds.
 */
package com.lansafen.mobile.features.remote_config.model

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
data class AppReviewConfig(
    val isEnabled: Boolean,
    val triggerDelaySeconds: Int,
    val webPageTriggers: List<String>,
    val postponedRequestIntervalSeconds: Long,
    val declinedRequestIntervalSeconds: Long,
    val addToCartTriggerThreshold: Int,
    val addToWishlistTriggerThreshold: Int,
    val productRatingTriggerThreshold: Int,
)
