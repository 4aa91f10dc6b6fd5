package com.lansafen.mobile.features.product_details.api.di

import com.lansafen.mobile.features.cart_manager.api.di.cartManagerModule
import com.lansafen.mobile.features.product_card.di.productCardModules
import com.lansafen.mobile.features.product_details.impl.di.implModule
import com.lansafen.mobile.features.wishlist_manager.api.di.wishlistManagerModule
import com.lansafen.mobile.repositories.di.repositoryModules

// Every Koin module the product details feature depends on, its own implementation module first.
val modules = implModule + (repositoryModules + (productCardModules + (wishlistManagerModule + cartManagerModule)))
