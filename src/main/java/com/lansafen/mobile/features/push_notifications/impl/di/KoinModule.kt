/*
 * Registers the consent manager in Koin as one shared instance, built from a
 * SharedPreferencesManager resolved from the graph.
 */
package com.lansafen.mobile.features.push_notifications.impl.di

import com.lansafen.mobile.features.push_notifications.api.BloomreachPushConsentManager
import com.lansafen.mobile.features.push_notifications.impl.BloomreachPushConsentManagerImpl

import org.koin.dsl.module

val implModule = module {
    single<BloomreachPushConsentManager> { BloomreachPushConsentManagerImpl(preferences = get()) }
}
