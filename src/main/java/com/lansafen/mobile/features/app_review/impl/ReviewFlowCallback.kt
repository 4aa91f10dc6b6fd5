/*
 * Handles Play review task results for InAppReviewProviderImpl: attach() registers it for the
 * review-flow request, and launchReviewFlow() registers it for launch failures. A successful
 * request stores the ReviewInfo on the provider, and a failed launch is logged and cancels the
 * provider's pending coroutines.
 */
package com.lansafen.mobile.features.app_review.impl

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.cancelChildren

class ReviewFlowCallback(
    val provider: InAppReviewProviderImpl
) : OnCompleteListener<ReviewInfo>, OnFailureListener {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            ABLogger.debug("InAppReview flow is initialised successfully")
            // Storing the result makes later attach() calls skip the request and lets
            // launchReviewFlow() go ahead.
            provider.reviewInfo = task.result
        } else {
            // On failure reviewInfo stays null, so the next attach() requests it again.
            ABLogger.errorWithThrowable(
                message = "InAppReview flow initialization failed.",
                throwable = task.exception ?: Exception("unknown error")
            )
        }
    }

    override fun onFailure(throwable: Exception) {
        ABLogger.errorWithThrowable(
            message = "Failed to launch an InAppReview flow.",
            throwable = throwable
        )
        // Cancelling the scope's children stops any pending launch started from it; the scope stays usable.
        provider.scope.coroutineContext.cancelChildren()
    }
}
