package com.lansafen.mobile.features.account.api.di

import com.lansafen.mobile.features.account.impl.di.implModule
import com.lansafen.mobile.features.auth.api.di.authModules
import com.lansafen.mobile.features.orders.api.di.module as ordersModule
import com.lansafen.mobile.features.profile.api.di.modules as profileModules
import com.lansafen.mobile.features.reviews.api.di.module as reviewsModule

/**
 * Joins implModule with the profile, auth, orders and reviews modules, so the account module list
 * depends on those features.
 */
val accountModules =
    implModule + (
        profileModules +
            authModules +
            ordersModule +
            reviewsModule
    )
