package com.lansafen.mobile.features.account.api.di

import com.lansafen.mobile.features.account.impl.di.implModule
import com.lansafen.mobile.features.auth.api.di.modules as authModules
import com.lansafen.mobile.features.orders.api.di.module as ordersModule
import com.lansafen.mobile.features.profile.api.di.modules as profileModules
import com.lansafen.mobile.features.reviews.api.di.module as reviewsModule

/**
 * Hands the profile, auth, orders and reviews modules to implModule.loadModules, so the account
 * module list depends on those features.
 */
val modules =
    implModule.loadModules(
        profileModules +
            authModules +
            ordersModule +
            reviewsModule
    )
