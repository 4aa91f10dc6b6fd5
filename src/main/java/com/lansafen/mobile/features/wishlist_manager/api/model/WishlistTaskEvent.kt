/*
 * Models the outcome of a WishlistTaskManager task as success, failure with a reason, or
 * cancellation, and each event exposes its task.
 */
package com.lansafen.mobile.features.wishlist_manager.api.model

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager

/**
 * task is open so that each data subclass overrides it, which makes it part of that subclass's
 * equals.
 */
sealed class WishlistTaskEvent(open val task: WishlistTaskManager.Task) {
    data class TaskSuccess(override val task: WishlistTaskManager.Task) : WishlistTaskEvent(task)
    data class TaskFailure(override val task: WishlistTaskManager.Task, val reason: Reason) : WishlistTaskEvent(task) {
        sealed interface Reason {
            data object Unauthenticated : Reason
            /**
             * The exception is nullable, so an Error can carry no DataSourceException.
             */
            data class Error(val exception: DataSourceException?) : Reason
        }
    }

    data class TaskCanceled(override val task: WishlistTaskManager.Task) : WishlistTaskEvent(task)
}
