/*
 * Registers the wishlist feature's Koin bindings: one shared navigation component and a view model
 * factory. The factory pulls its managers and analytics from other modules, so those must be
 * loaded alongside this one.
 */
package com.lansafen.mobile.features.wishlist.impl.di

import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.wishlist.api.component.WishlistComponent
import com.lansafen.mobile.features.wishlist.impl.component.WishlistComponentImpl
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistMavericksState
import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistViewModel
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import org.koin.dsl.module

internal val implModule = module {

    // As a single, every request for WishlistComponent gets the same instance.
    single<WishlistComponent> {
        WishlistComponentImpl()
    }

    // As a factory, each request builds a new view model starting from a fresh default
    // WishlistMavericksState; a missing dependency fails when the view model is requested.
    factory<WishlistViewModel> {
        WishlistViewModel(
            initialState = WishlistMavericksState(),
            wishlistManager = get<WishlistTaskManager>(),
            cartManager = get<ShoppingCartManager>(),
            inAppNotificationManager = get<InAppNotificationManager>(),
            inStockSubscriptionManager = get<InStockSubscriptionManager>(),
            analytics = get<Analytics>(),
        )
    }
}
