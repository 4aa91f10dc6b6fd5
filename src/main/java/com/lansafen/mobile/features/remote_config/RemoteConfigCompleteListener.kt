/*
 * Handles the end of a remote config fetch, whether it succeeded or failed. It rebuilds the
 * RemoteConfiguration from the Firebase instance through the provider's mapping extension and
 * stores it on the provider. It then builds the A/B test values from Firebase only when consent
 * for Firebase A/B testing is given, stores those too, and passes the provider's configuration to
 * the caller's callback. Both writes hold the provider's monitor, which is the lock its
 * @Synchronized getters use.
 */
package com.lansafen.mobile.features.remote_config

import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.remote_config.model.AbTestConfiguration
import com.lansafen.mobile.features.remote_config.model.RemoteConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class RemoteConfigCompleteListener(
    private val provider: RemoteConfigurationProviderImpl,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val onRemoteConfiguration: (RemoteConfiguration) -> Unit
) : OnCompleteListener<Boolean> {

    private val callback: () -> Unit = {
        val newRemoteConfiguration = provider.run {
            firebaseRemoteConfig.toRemoteConfiguration()
        }

        synchronized(provider) {
            provider.remoteConfiguration = newRemoteConfiguration
        }

        val abTestConfiguration: AbTestConfiguration =
            if (provider.consentProvider.isServiceEnabled(ConsentService.FIREBASE_AB_TESTING)) {
                with(firebaseRemoteConfig) {
                    AbTestConfiguration(
                        productCardRedesign = getString("FR_01_Product_Card_Redesign"),
                        isSearchOnCmsFeatureEnabled = getBoolean("FR_02_Search_At_CMS")
                    )
                }
            } else {
                // Without consent the library's default constants are used, so no fetched A/B
                // value reaches the app.
                AbTestConfiguration(
                    productCardRedesign = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING,
                    isSearchOnCmsFeatureEnabled = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN
                )
            }

        synchronized(provider) {
            provider.abTestConfiguration = abTestConfiguration
        }

        onRemoteConfiguration.invoke(provider.getRemoteConfiguration())
    }

    /**
     * Task completion fires after success and after failure alike, so the callback runs in both
     * cases.
     */
    override fun onComplete(task: Task<Boolean>) = callback()
}
