/*
 * Re-exports the cart manager's implementation Koin module under its API package.
 */
package com.lansafen.mobile.features.cart_manager.api.di

import com.lansafen.mobile.features.cart_manager.impl.di.implModule

val cartManagerModule = implModule
