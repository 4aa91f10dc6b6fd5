/*
 * Combines the cart implementation module with the wishlist manager and checkout modules it needs,
 * so all three can be loaded as one set.
 */
package com.lansafen.mobile.features.cart.api.di

import com.lansafen.mobile.features.cart.impl.di.cartImplModule
import com.lansafen.mobile.features.checkout.api.di.checkoutModule
import com.lansafen.mobile.features.wishlist_manager.api.di.wishlistManagerModule

val dependencyModules = wishlistManagerModule + checkoutModule

val cartModules = cartImplModule + dependencyModules
