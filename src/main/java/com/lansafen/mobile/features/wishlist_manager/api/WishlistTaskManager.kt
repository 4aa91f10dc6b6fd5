/*
 * Describes a manager that takes add, remove and refresh tasks through enqueueTask and streams
 * WishlistTaskEvent values through observeEvents. It can also be asked whether a product id is
 * known and for a list of pending products.
 */
package com.lansafen.mobile.features.wishlist_manager.api

import com.lansafen.mobile.features.wishlist_manager.api.model.ProductInWishlist
import com.lansafen.mobile.features.wishlist_manager.api.model.WishlistTaskEvent
import kotlinx.coroutines.flow.Flow

interface WishlistTaskManager {
    fun observeEvents(): Flow<WishlistTaskEvent>
    fun enqueueTask(task: Task)
    fun containsProduct(productId: String): Boolean
    fun getPendingTasks(): List<ProductInWishlist>

    sealed interface Task {
        data class AddToWishlist(val product: WishlistProduct) : Task
        data class RemoveFromWishlist(val product: WishlistProduct) : Task
        // A data object, since refreshing carries no product.
        data object RefreshWishlist : Task
    }

    /**
     * Product details carried by the add and remove tasks.
     */
    data class WishlistProduct(
        val id: String,
        val sku: String,
        val price: Double,
        val name: String,
        val category: String,
        val brand: String
    )
}
