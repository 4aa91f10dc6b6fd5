package com.lansafen.mobile.features.app_review.impl

import android.app.Activity
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.app_review.api.InAppReviewProvider
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the Play in-app review flow. attach() fetches a ReviewInfo when none is held, and launchReviewFlow()
 * shows it after the remotely configured delay.
 */
class InAppReviewProviderImpl(
    remoteConfigurationProvider: RemoteConfigurationProvider
) : InAppReviewProvider {

    var reviewInfo: ReviewInfo? = null
    /**
     * Read once at construction. With no review config the delay is 0, so the flow launches right
     * away.
     */
    val triggerDelaySeconds = remoteConfigurationProvider.getRemoteConfiguration().appReviewConfig?.triggerDelaySeconds ?: 0
    val scope = CoroutineScope(Dispatchers.Default)
    var launchJob: Job? = null

    override fun attach(context: Activity) {
        // A ReviewInfo is kept until a launch uses it, so attaches before then skip the request.
        if (reviewInfo != null) {
            return
        }

        // Prefer the application context so the manager does not hold the activity, and fall back
        // to the activity if it is null.
        val appContext = context.applicationContext ?: context
        ReviewManagerFactory.create(appContext)
            .requestReviewFlow()
            .addOnCompleteListener(ReviewFlowCallback(this))
    }

    override fun launchReviewFlow(
        activity: Activity,
        onLaunched: () -> Unit
    ) {
        if (reviewInfo == null) {
            ABLogger.debug("\u0421an not launch review flow because 'reviewInfo' is not initialized, that can happen when requestReviewFlow() did not get called before or it has failed")
            return
        }
        // Only the latest call waits out the delay, so repeated calls within the delay show one
        // flow.
        if (launchJob?.isActive == true) {
            launchJob?.cancel()
        }
        launchJob = scope.launch {
            // Wait the remotely configured delay before showing the review flow
            delay(triggerDelaySeconds.seconds)
            val info = reviewInfo ?: return@launch
            reviewInfo = null
            val appContext = activity.applicationContext ?: activity

            ReviewManagerFactory.create(appContext)
                .launchReviewFlow(activity, info).apply {
                    // The complete listener fires on success and failure alike, so onLaunched
                    // always runs.
                    addOnCompleteListener { onLaunched() }
                    addOnFailureListener(ReviewFlowCallback(this@InAppReviewProviderImpl))
                }
        }
    }
}
