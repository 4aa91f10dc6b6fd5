/*
 * Registers the cart feature's Koin bindings: fourteen repository interfaces, each mapped to its
 * implementation, and one shopping cart manager that receives all of those repositories plus seven
 * other dependencies. Koin resolves each get() from the type the receiving parameter expects, so
 * the repositories are built and passed into the manager's constructor the first time the manager
 * is requested. None of these definitions is usable until this module is loaded into a started
 * Koin application.
 */
package com.lansafen.mobile.features.cart_manager.impl.di

import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cart_manager.impl.ShoppingCartManagerImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddAllToShoppingCartRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddAllToShoppingCartRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackCodeRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackCodeRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackCouponRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackCouponRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackUserIdRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddPaybackUserIdRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddToShoppingCartRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.AddToShoppingCartRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.ApplyCouponRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.ApplyCouponRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.CancelCouponRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.CancelCouponRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.CartItemsCountRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.CartItemsCountRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.CartRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.CartRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.LeftForFreeShipmentRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.LeftForFreeShipmentRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemoveFromShoppingCartRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemoveFromShoppingCartRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemovePaybackCodeRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemovePaybackCodeRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemovePaybackCouponRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.RemovePaybackCouponRepositoryImpl
import com.lansafen.mobile.features.cart_manager.impl.repositories.UpdateCartItemRepository
import com.lansafen.mobile.features.cart_manager.impl.repositories.UpdateCartItemRepositoryImpl

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Kept as a top-level val so the same Module object can be listed wherever the app assembles its
 * Koin modules; it holds definitions only and creates nothing until something resolves them.
 */
val implModule: Module = module {

        // factory builds a new instance on every resolution and keeps no reference to it. Each
        // binding is keyed by the interface in angle brackets, so callers must ask for the
        // interface, because the Impl class alone is not registered. The lone get() supplies
        // whatever the implementation's constructor takes, and that type must itself be declared
        // in some loaded module or resolution fails.
        factory<LeftForFreeShipmentRepository> { LeftForFreeShipmentRepositoryImpl(get()) }
        factory<AddToShoppingCartRepository> { AddToShoppingCartRepositoryImpl(get()) }
        factory<AddAllToShoppingCartRepository> { AddAllToShoppingCartRepositoryImpl(get()) }
        factory<RemoveFromShoppingCartRepository> { RemoveFromShoppingCartRepositoryImpl(get()) }
        factory<CartItemsCountRepository> { CartItemsCountRepositoryImpl(get()) }
        factory<CartRepository> { CartRepositoryImpl(get()) }
        factory<UpdateCartItemRepository> { UpdateCartItemRepositoryImpl(get()) }
        factory<ApplyCouponRepository> { ApplyCouponRepositoryImpl(get()) }
        factory<CancelCouponRepository> { CancelCouponRepositoryImpl(get()) }
        factory<AddPaybackCodeRepository> { AddPaybackCodeRepositoryImpl(get()) }
        factory<RemovePaybackCodeRepository> { RemovePaybackCodeRepositoryImpl(get()) }
        factory<AddPaybackCouponRepository> { AddPaybackCouponRepositoryImpl(get()) }
        factory<RemovePaybackCouponRepository> { RemovePaybackCouponRepositoryImpl(get()) }
        factory<AddPaybackUserIdRepository> { AddPaybackUserIdRepositoryImpl(get()) }

        // single creates the manager lazily on first request and hands back that same instance
        // afterwards, so every consumer shares one object. As a result, the factory repositories
        // injected below are built once for it; fresh repository instances appear only when other
        // code requests them directly.
        single<ShoppingCartManager> {
            // Named arguments make the order independent of the constructor's, and each get()
            // infers its type from the parameter. networkConnectivityObserver, authManager,
            // inAppNotificationManager, appReviewManager, analytics, sharedPrefManager and
            // storeConfigurationProvider have no definition in this module, so another module
            // loaded alongside it must provide them, or Koin throws when the manager is first
            // resolved.
            ShoppingCartManagerImpl(
                addToShoppingCartRepository = get(),
                removeFromShoppingCartRepository = get(),
                leftForFreeShipmentRepository = get(),
                cartItemsCountRepository = get(),
                addAllToShoppingCartRepository = get(),
                cartRepository = get(),
                updateCartItemRepository = get(),
                applyCouponRepository = get(),
                cancelCouponRepository = get(),
                networkConnectivityObserver = get(),
                authManager = get(),
                addPaybackCodeRepository = get(),
                removePaybackCodeRepository = get(),
                addPaybackCouponRepository = get(),
                removePaybackCouponRepository = get(),
                inAppNotificationManager = get(),
                appReviewManager = get(),
                analytics = get(),
                addPaybackUserIdRepository = get(),
                sharedPrefManager = get(),
                storeConfigurationProvider = get()
            )
        }
    }
