/*
 * Mirrors wishlist task results into the product details state for the selected child.
 * subscribeForWishlist collects events from the wishlist manager. Successes and cancellations
 * update the in-wishlist flag. Failures other than refreshes either resync that flag and may
 * request sign-in, or show a default error notification when no product id is available.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.in_app_notification.api.pushDefaultErrorNotification
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.features.wishlist_manager.api.model.WishlistTaskEvent

internal suspend fun ProductDetailsViewModel.subscribeForWishlist() {
    wishlistManager.observeEvents().collect { event ->
        val refreshWishlistTask = WishlistTaskManager.Task.RefreshWishlist
        // These lambdas read selectedChild directly, so they are only called inside the branch
        // that has checked selectedChildOrNull.
        val productAddedToWishlist = { product: WishlistTaskManager.Task.AddToWishlist ->
            product.product.id == selectedChild.id
        }
        val productRemovedFromWishlist = { product: WishlistTaskManager.Task.RemoveFromWishlist ->
            product.product.id == selectedChild.id
        }
        when (event) {
            is WishlistTaskEvent.TaskSuccess -> {
                if (selectedChildOrNull != null) {
                    when (val task = event.task) {
                        // A refresh carries no product of its own, so membership is recomputed
                        // from the manager.
                        refreshWishlistTask -> {
                            wishlistManager.containsProduct(selectedChild.id).also(::updateIsInWishlistState)
                        }
                        is WishlistTaskManager.Task.AddToWishlist -> {
                            if (productAddedToWishlist(task)) updateIsInWishlistState(true)
                        }
                        is WishlistTaskManager.Task.RemoveFromWishlist -> {
                            if (productRemovedFromWishlist(task)) updateIsInWishlistState(false)
                        }
                        else -> {}
                    }
                }
            }
            is WishlistTaskEvent.TaskCanceled -> {
                // A cancelled task resyncs the flag to the manager's current contents.
                selectedChildOrNull?.let {
                    wishlistManager.containsProduct(it.id).also(::updateIsInWishlistState)
                }
            }
            is WishlistTaskEvent.TaskFailure -> {
                // Failed refreshes are ignored.
                if (event.task != refreshWishlistTask) {

                    // This is true both when no child is loaded and when its id is empty.
                    if (selectedChildOrNull?.id.isNullOrEmpty()) {
                        inAppNotificationManager.pushDefaultErrorNotification()
                    } else {
                        wishlistManager.containsProduct(selectedChild.id).also(::updateIsInWishlistState)
                        when (event.reason) {
                            is WishlistTaskEvent.TaskFailure.Reason.Unauthenticated -> {
                                // The failed task is kept in wishlistTask and an authentication
                                // request is sent. trySend does not suspend, and its result is not
                                // checked.
                                wishlistTask = event.task
                                actionChannel.trySend(ProductDetailsEvent.AuthenticationRequired(reason = ProductDetailsEvent.AuthenticationRequired.Reason.ADD_TO_WISHLIST))
                            }
                            is WishlistTaskEvent.TaskFailure.Reason.Error -> {}
                        }
                    }

                }
            }
        }
    }
}
