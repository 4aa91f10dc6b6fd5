/*
 * Registers one AnalyticsManagerImpl in Koin. It is built with new provider instances and with the
 * push consent manager taken from the graph.
 */
package com.lansafen.mobile.features.analytics.di

import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.AnalyticsManager
import com.lansafen.mobile.features.analytics.AnalyticsManagerImpl
import com.lansafen.mobile.features.analytics.adjust.AdjustAnalyticsManagerImpl
import com.lansafen.mobile.features.analytics.bloomreach.BloomreachAnalyticsManagerImpl
import com.lansafen.mobile.features.analytics.firebase.FirebaseAnalyticsManagerImpl
import com.lansafen.mobile.features.push_notifications.api.BloomreachPushConsentManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.binds
import org.koin.dsl.module

val analyticsModule = module {
    // Because of single and binds, asking for either Analytics or AnalyticsManager returns the
    // same instance, so configuration and parameters set through one interface apply to the other.
    single {
        AnalyticsManagerImpl(
            androidApplication(),
            FirebaseAnalyticsManagerImpl(),
            BloomreachAnalyticsManagerImpl(),
            AdjustAnalyticsManagerImpl(),
            get<BloomreachPushConsentManager>(),
        )
    } binds arrayOf(Analytics::class, AnalyticsManager::class)
}
