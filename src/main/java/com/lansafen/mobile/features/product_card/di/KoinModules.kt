/*
 * Registers a factory that builds a fresh ProductCardViewModel each time one is requested. The
 * initial state comes from the caller's parameters, while the wishlist, cart and in-stock
 * subscription managers are resolved from other Koin modules.
 */
package com.lansafen.mobile.features.product_card.di

import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.product_card.vm.ProductCardMavericksState
import com.lansafen.mobile.features.product_card.vm.ProductCardViewModel
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import org.koin.core.module.Module
import org.koin.dsl.module

val productCardModules: Module = module {
    factory {
        // it.get reads the initial state by type from the parameters given at the call site, so
        // resolution fails unless a ProductCardMavericksState is passed.
        ProductCardViewModel(
            initialState = it.get<ProductCardMavericksState>(),
            wishlistManager = get<WishlistTaskManager>(),
            shoppingCartManager = get<ShoppingCartManager>(),
            inStockSubscriptionManager = get<InStockSubscriptionManager>()
        )
    }
}
