/*
 * Exposes the last-seen-products Koin bindings under the app-wide module name.
 */
package com.lansafen.mobile.features.last_seen_products.api.di

import com.lansafen.mobile.features.last_seen_products.impl.di.implModule

val lastSeenProductsModules = implModule
