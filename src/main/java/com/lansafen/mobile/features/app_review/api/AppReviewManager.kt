/*
 * Contract for deciding when to ask the user for an app review and for recording their answer.
 * Callers supply remote config through updateConfig, report user actions through requestReview
 * with a Trigger, and report the user's answer through decline, postpone or accept. The UI
 * collects events to learn when to show a prompt or start the in-app review flow.
 */
package com.lansafen.mobile.features.app_review.api

import com.lansafen.mobile.features.remote_config.model.AppReviewConfig
import kotlinx.coroutines.flow.Flow

interface AppReviewManager {

    fun updateConfig(config: AppReviewConfig?)

    fun requestReview(trigger: Trigger)

    fun decline(trigger: Trigger)

    fun postpone(trigger: Trigger)

    fun accept(trigger: Trigger)

    val events: Flow<AppReviewEvent>

    /**
     * Each trigger's name is a fixed label used in analytics and logs. ProductRating carries the
     * rating that is compared with a threshold, and it keeps the generated data-class toString,
     * which includes that rating.
     */
    sealed interface Trigger {

        val name: String

        data object AddToCart : Trigger {

            override val name: String
                get() = "AddToCart"

            override fun toString(): String = "AddToCart"
        }

        data object AddToWishlist : Trigger {

            override val name: String
                get() = "AddToWishlist"

            override fun toString(): String = "AddToWishlist"
        }

        data class ProductRating(val rating: Int) : Trigger {

            override val name: String
                get() = "ProductRating"
        }

        data object Checkout : Trigger {

            override val name: String
                get() = "Checkout"

            override fun toString(): String = "Checkout"
        }
    }

}
