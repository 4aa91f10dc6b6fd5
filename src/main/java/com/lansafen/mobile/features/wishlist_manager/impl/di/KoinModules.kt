/*
 * Wires the wishlist implementation into Koin: three repositories as factories, each wrapping a
 * remote dependency resolved from the graph, and one task manager singleton built from eight
 * resolved dependencies.
 */
package com.lansafen.mobile.features.wishlist_manager.impl.di

import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.features.wishlist_manager.impl.WishlistTaskManagerImpl
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.AddToWishlistRepository
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.AddToWishlistRepositoryImpl
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.ProductsInWishlistRepository
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.ProductsInWishlistRepositoryImpl
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.RemoveFromWishlistRepository
import com.lansafen.mobile.features.wishlist_manager.impl.repositories.RemoveFromWishlistRepositoryImpl
import org.koin.dsl.module

/**
 * Factory scope means each resolution of a repository interface constructs a fresh instance.
 */
val implModule = module {
    // Repositories
    factory<ProductsInWishlistRepository> {
        ProductsInWishlistRepositoryImpl(
            remoteDataSource = get()
        )
    }
    factory<AddToWishlistRepository> {
        AddToWishlistRepositoryImpl(
            wishlistService = get()
        )
    }
    factory<RemoveFromWishlistRepository> {
        RemoveFromWishlistRepositoryImpl(
            wishlistService = get()
        )
    }
    // WishlistTaskManager
    single<WishlistTaskManager> {
        // Built once per Koin container and then reused, so it keeps the repository instances
        // resolved at creation. Each untyped get() takes its type from the constructor parameter
        // in that position.
        WishlistTaskManagerImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
