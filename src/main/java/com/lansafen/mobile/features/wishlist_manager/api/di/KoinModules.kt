/*
 * Exposes the wishlist manager implementation's Koin module under the API package.
 */
package com.lansafen.mobile.features.wishlist_manager.api.di

import com.lansafen.mobile.features.wishlist_manager.impl.di.implModule

val wishlistManagerModule = implModule
