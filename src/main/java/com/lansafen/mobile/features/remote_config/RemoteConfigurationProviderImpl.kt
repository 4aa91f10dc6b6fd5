/*
 * Holds the app's remote configuration and A/B test snapshots. Both are seeded at construction
 * from whatever the Firebase Remote Config instance holds, and both are replaced after each fetch.
 * loadRemoteConfiguration applies settings and defaults, starts fetchAndActivate and attaches
 * three listeners. The completion listener rebuilds both snapshots through toRemoteConfiguration
 * and writes them under this object's monitor, which is the same lock the synchronized getters
 * hold. JSON-valued keys are decoded with Gson into model objects, and empty, "{}" or undecodable
 * values become null.
 */
package com.lansafen.mobile.features.remote_config

import com.lansafen.mobile.R
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.remote_config.model.AbTestConfiguration
import com.lansafen.mobile.features.remote_config.model.AppReviewConfig
import com.lansafen.mobile.features.remote_config.model.PdpCacheConfiguration
import com.lansafen.mobile.features.remote_config.model.PresaleProductDeliveryInfo
import com.lansafen.mobile.features.remote_config.model.RecoverScreen
import com.lansafen.mobile.features.remote_config.model.RemoteConfiguration
import com.lansafen.mobile.features.remote_config.model.WarningMessageConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class RemoteConfigurationProviderImpl(internal val consentProvider: ConsentProvider) :
    RemoteConfigurationProvider {
    private val gson = GsonBuilder().create()
    /**
     * Set to true by requestRemoteConfiguration and to false by the failure listener; the getters
     * read it to decide whether to apply settings and defaults again.
     */
    internal val configReady = AtomicBoolean(false)
    /**
     * Read synchronously at construction, so this holds whatever values are active or defaulted
     * before this object has fetched anything.
     */
    internal var remoteConfiguration: RemoteConfiguration =
        Firebase.remoteConfig.toRemoteConfiguration()
    /**
     * This initial A/B snapshot is read without the consent check that the completion listener
     * applies when it replaces the snapshot.
     */
    internal var abTestConfiguration: AbTestConfiguration = with(Firebase.remoteConfig) {
        AbTestConfiguration(
            productCardRedesign = getString("FR_01_Product_Card_Redesign"),
            isSearchOnCmsFeatureEnabled = getBoolean("FR_02_Search_At_CMS")
        )
    }

    @Synchronized
    override fun getAbTestConfiguration(): AbTestConfiguration {
        // Settings and defaults are applied only while the flag is false; after that, calls return
        // the stored snapshot directly.
        if (!configReady.get()) {
            requestRemoteConfiguration()
        }

        return abTestConfiguration
    }

    @Synchronized
    override fun getRemoteConfiguration(): RemoteConfiguration {
        if (!configReady.get()) {
            requestRemoteConfiguration()
        }

        return remoteConfiguration
    }

    override fun loadRemoteConfiguration(onRemoteConfiguration: (RemoteConfiguration) -> Unit) {
        // Settings and defaults are requested before the fetch starts, and configReady is set as a
        // side effect.
        val firebaseRemoteConfig: FirebaseRemoteConfig = requestRemoteConfiguration()

        // The failure and completion listeners receive this instance, so they share its flag and
        // its monitor.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnSuccessListener(RemoteConfigSuccessListener())
            .addOnFailureListener(
                RemoteConfigFailureListener(this)
            )
            .addOnCompleteListener(
                RemoteConfigCompleteListener(
                    this,
                    firebaseRemoteConfig,
                    onRemoteConfiguration
                )
            )
    }

    /**
     * Each key is read from the instance's current values, which are either activated fetched
     * values or the XML defaults.
     */
    internal fun FirebaseRemoteConfig.toRemoteConfiguration(): RemoteConfiguration {
        val forceUpdate = getBoolean("rc_force_update_android_application")
        val previewModeCms = getBoolean("rc_preview_mode_cms")
        val privateKey = getString("content_private_key")

        val recoverScreenString = getString("rc_mobile_show_recover_screen")
        // A value of "" or "{}" gives null without calling Gson, while text that Gson cannot
        // decode gives null through parseJson's catch block.
        val recoverScreen = if (recoverScreenString.isEmpty() || recoverScreenString == "{}") {
            null
        } else {
            // The cast is to a nullable type because parseJson returns null when decoding fails.
            parseJson(RecoverScreen::class.java, recoverScreenString) as RecoverScreen?
        }

        val appReviewConfigString = getString("rc_app_review_request")
        val appReviewConfig = if (appReviewConfigString.isEmpty() || appReviewConfigString == "{}") {
            null
        } else {
            parseJson(AppReviewConfig::class.java, appReviewConfigString) as AppReviewConfig?
        }

        val presaleProductDeliveryInfoConfig =
            getString("rc_presale_products_delivery_info")
        val presaleProductDeliveryInfo =
            if (presaleProductDeliveryInfoConfig.isEmpty() || presaleProductDeliveryInfoConfig == "{}") {
                null
            } else {
                parseJson(PresaleProductDeliveryInfo::class.java, presaleProductDeliveryInfoConfig) as PresaleProductDeliveryInfo?
            }
        val mobileShowSystemWarning = getString("rc_mobile_show_system_warning")
        val warningMessageConfig = if (mobileShowSystemWarning.isEmpty() || mobileShowSystemWarning == "{}") {
            null
        } else {
            parseJson(WarningMessageConfig::class.java, mobileShowSystemWarning) as WarningMessageConfig?
        }

        val selectStoreFeatureFlag = getBoolean("rc_mobile_select_store_feature")
        val cmsSearchFeatureFlag = getBoolean("rc_mobile_search_cms_feature")

        val pdpVersion2FeatureFlag = getBoolean("ff_pdp_version_2")
        val pdpCacheConfigString = getString("rc_pdp_cache_configuration")
        val pdpCacheConfig = if (pdpCacheConfigString.isEmpty() || pdpCacheConfigString == "{}") {
            null
        } else {
            parseJson(PdpCacheConfiguration::class.java, pdpCacheConfigString) as PdpCacheConfiguration?
        }
        val pdpStaticContentPlaceholderId =
            getString("rc_pdp_static_content_placeholder_id")
        // This is read as a Long in seconds and passed on unchanged as the products cache
        // lifetime.
        val productsLifetimeInSeconds =
            this
                .getLong("rc_products_lifetime_in_seconds")

        val cmsScrollImprovementFlag =
            getBoolean("ff_android_cms_scroll_improvement")

        val orderUpdatedPushNotificationFlag =
            getBoolean("ff_order_status_push_notification")

        val socialLoginVersion2Flag =
            getBoolean("ff_social_login_ui_version_2")

        return RemoteConfiguration(
            isImmediateUpdateRequired = forceUpdate,
            isCmsPreviewModeEnabled = previewModeCms,
            isSelectStoreFeatureEnabled = selectStoreFeatureFlag,
            isSearchOnCmsFeatureEnabled = cmsSearchFeatureFlag,
            cmsPreviewToken = privateKey,
            recoverScreen = recoverScreen,
            appReviewConfig = appReviewConfig,
            warningMessageConfig = warningMessageConfig,
            presaleProductDeliveryInfo = presaleProductDeliveryInfo,
            isPdpVersionTwoEnabled = pdpVersion2FeatureFlag,
            pdpCacheConfiguration = pdpCacheConfig,
            productsCacheLifetimeInSeconds = productsLifetimeInSeconds,
            inAppContentBlockPdpId = pdpStaticContentPlaceholderId,
            isOrderStatusPushNotificationsSupported = orderUpdatedPushNotificationFlag,
            isCmsScrollingImprovementEnabled = cmsScrollImprovementFlag,
            isSocialLoginUIVersion2Enabled = socialLoginVersion2Flag
        )
    }

    /**
     * parsedValue first holds the reflective Type for classOfT and is then replaced by the decoded
     * object.
     */
    private fun parseJson(classOfT: Class<*>, json: String?): Any? {
        var parsedValue: Any? = TypeToken.get(classOfT).type
        try {
            parsedValue = gson.fromJson(json, parsedValue as Type)
        } catch (e: Exception) {
            // When decoding fails, parsedValue still holds the Type, so the log names the target
            // type together with the raw JSON.
            ABLogger.errorWithThrowable("Failed to read $parsedValue from JSON: $json", e)
            parsedValue = null
        }

        return parsedValue
    }

    private fun requestRemoteConfiguration(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Firebase serves a cached result for any fetch made within 3 seconds of the last
            // successful fetch.
            minimumFetchIntervalInSeconds = 3
        }
        // The settings call is asynchronous and its Task is not awaited before the fetch starts.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // Set default values from the Firebase Remote Config XML resource
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)

        // The flag is set right after the two asynchronous calls are issued, without waiting for
        // either of them to finish.
        configReady.set(true)

        // Firebase.remoteConfig returns the default app's instance, so every caller works on the
        // same object.
        return firebaseRemoteConfig
    }
}
