/*
 * Gathers the Koin modules of the listed features, plus this feature's own implModule, into one
 * flat list for the app to start dependency injection with. Nested feature lists and single
 * modules are joined with plus, and the single modules are wrapped in listOf so that each term
 * joined is a list.
 */
package com.lansafen.mobile.features.main.api.di

import com.lansafen.mobile.app_config.api.di.appConfigModule
import com.lansafen.mobile.features.account.api.di.accountModules
import com.lansafen.mobile.features.address_suggestions.api.di.addressSuggestionsModules
import com.lansafen.mobile.features.app_review.api.di.appReviewModules
import com.lansafen.mobile.features.auth.api.di.authModules
import com.lansafen.mobile.features.cart.api.di.cartModules
import com.lansafen.mobile.features.cms.api.di.cmsModules
import com.lansafen.mobile.features.cookie_consent.api.di.cookieConsentModule
import com.lansafen.mobile.features.deep_link_manager.api.di.deepLinkManagerModules
import com.lansafen.mobile.features.discover.api.di.discoverModule
import com.lansafen.mobile.features.in_app_notification.api.di.inAppNotificationModules
import com.lansafen.mobile.features.in_stock_subscription_manager.api.di.inStockSubscriptionManagerModules
import com.lansafen.mobile.features.last_seen_products.api.di.lastSeenProductsModules
import com.lansafen.mobile.features.main.impl.di.implModule
import com.lansafen.mobile.features.push_notifications.api.di.pushNotificationsModule
import com.lansafen.mobile.features.search_suggestions.api.di.searchSuggestionsModule
import com.lansafen.mobile.features.store_config.di.storeConfigModule
import com.lansafen.mobile.features.wishlist.api.di.wishlistModules
import org.koin.core.module.Module

/**
 * The parenthesised chain is built first and then appended after implModule, so implModule comes
 * first and the feature modules follow in the written order. Keep a module's position in mind when
 * moving it: if two modules declared the same type, the order would decide which definition Koin
 * keeps.
 */
val apiModules: List<Module> = implModule + (
    storeConfigModule +
        authModules +
        cmsModules +
        accountModules +
        listOf(
            discoverModule
        ) +
        wishlistModules +
        listOf(
            appConfigModule
        ) +
        searchSuggestionsModule +
        listOf(
            cookieConsentModule
        ) +
        addressSuggestionsModules +
        cartModules +
        inAppNotificationModules +
        appReviewModules +
        deepLinkManagerModules +
        listOf(
            pushNotificationsModule
        ) +
        lastSeenProductsModules +
        inStockSubscriptionManagerModules
    )
