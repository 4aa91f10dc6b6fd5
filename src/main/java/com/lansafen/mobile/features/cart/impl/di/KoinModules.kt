/*
 * Koin bindings for the cart feature: one shared CartComponent and a fresh CartViewModel on every
 * request.
 */
package com.lansafen.mobile.features.cart.impl.di

import com.lansafen.mobile.features.cart.api.component.CartComponent
import com.lansafen.mobile.features.cart.impl.cart.model.CartMavericksState
import com.lansafen.mobile.features.cart.impl.cart.vm.CartViewModel
import com.lansafen.mobile.features.cart.impl.component.CartComponentImpl
import org.koin.dsl.module

val cartImplModule = module {
    // single gives one instance for the app; get() resolves CheckoutComponent, so the checkout
    // module must be loaded as well.
    single<CartComponent> { CartComponentImpl(checkoutComponent = get()) }

    // factory builds a new view model on each resolution, always starting from a default
    // CartMavericksState.
    factory {
        CartViewModel(
            initialState = CartMavericksState(),
            cartManager = get(),
            wishlistTaskManager = get(),
            inAppNotificationManager = get(),
            storeConfigurationProvider = get(),
        )
    }
}
