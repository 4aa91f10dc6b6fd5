/*
 * Exposes the in-stock subscription Koin bindings under the app-wide module name.
 */
package com.lansafen.mobile.features.in_stock_subscription_manager.api.di

import com.lansafen.mobile.features.in_stock_subscription_manager.impl.di.implModule

val inStockSubscriptionManagerModules = implModule
