/*
 * Review manager events: ask for a prompt for a trigger, or launch in-app review.
 */
package com.lansafen.mobile.features.app_review.api

sealed interface AppReviewEvent {

    data object LaunchInAppReviewFlow : AppReviewEvent

    data class RequestAppReview(val trigger: AppReviewManager.Trigger) : AppReviewEvent

}
