/*
 * Watches wishlist task events; when a task other than a wishlist refresh fails as
 * unauthenticated, it saves the task on the view model and asks the screen for sign-in.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.SearchViewEvent
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.features.wishlist_manager.api.model.WishlistTaskEvent
import kotlinx.coroutines.flow.FlowCollector

internal class WishlistEventCollector(
    private val viewModel: SearchViewModel,
) : FlowCollector<WishlistTaskEvent> {
    override suspend fun emit(value: WishlistTaskEvent) {
        if (value is WishlistTaskEvent.TaskFailure) {
            val failedTask = value.task
            // Failures of RefreshWishlist, and failures for any other reason, are ignored.
            if (
                failedTask != WishlistTaskManager.Task.RefreshWishlist
                && value.reason is WishlistTaskEvent.TaskFailure.Reason.Unauthenticated
            ) {
                // The failed task is saved on the view model before the authentication event is
                // sent.
                viewModel.wishlistTask = failedTask
                viewModel.eventChannel.trySend(
                    SearchViewEvent.AuthenticationRequired(
                        SearchViewEvent.AuthenticationRequired.Reason.ADD_TO_WISHLIST
                    )
                )
            }
        }
    }
}
