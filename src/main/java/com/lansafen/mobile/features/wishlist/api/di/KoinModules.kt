/*
 * Joins the wishlist implementation module and the wishlist manager module into one list of Koin
 * modules.
 */
package com.lansafen.mobile.features.wishlist.api.di

import com.lansafen.mobile.features.wishlist.impl.di.implModule
import com.lansafen.mobile.features.wishlist_manager.api.di.wishlistManagerModule

val wishlistModules = implModule + wishlistManagerModule
