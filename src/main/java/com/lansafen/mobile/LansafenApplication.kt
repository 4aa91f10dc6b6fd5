/*
 * Bootstraps the Android process: onCreate starts Koin, reads the app configuration, optionally
 * starts Datadog, initializes storage, notifications, Firebase, analytics and Mavericks, then
 * refreshes store settings. The injected fields resolve lazily, so none of them may be touched
 * before startKoin runs. A coroutine on a process-wide main scope collects cookie-consent updates,
 * and each update sets Crashlytics, analytics and Datadog tracking from the per-service consent
 * state. The class also serves as Coil's image-loader factory.
 */
package com.lansafen.mobile

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.utils.device_info.DeviceInfo
import com.lansafen.mobile.common.utils.di.commonUtilsModule
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.core.activity_lifecycle.ActivityLifecycleHandler
import com.lansafen.mobile.core.di.coreModule
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.database.di.implModule
import com.lansafen.mobile.di.domainModules
import com.lansafen.mobile.features.analytics.AnalyticsManager
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.cookie_consent.api.model.UserConsent
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.di.graphqlModules
import com.lansafen.mobile.helpers.activityViewTrackingStrategy
import com.lansafen.mobile.helpers.isProd
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent

class LansafenApplication : Application(), ImageLoaderFactory {

    /**
     * Each `by inject` delegate resolves from the global Koin context on first access, not at
     * construction.
     */
    private val cookieConsentComponent: CookieConsentComponent by KoinJavaComponent.inject(CookieConsentComponent::class.java)
    private val consentProvider: ConsentProvider by KoinJavaComponent.inject(ConsentProvider::class.java)
    private val analyticsManager: AnalyticsManager by KoinJavaComponent.inject(AnalyticsManager::class.java)
    private val appConfigComponent: AppConfigComponent by KoinJavaComponent.inject(AppConfigComponent::class.java)
    private val deviceInfo: DeviceInfo by KoinJavaComponent.inject(DeviceInfo::class.java)
    private val database: Database by KoinJavaComponent.inject(Database::class.java)
    private val storeConfigurationProvider: StoreConfigurationProvider by KoinJavaComponent.inject(StoreConfigurationProvider::class.java)

    /**
     * Coil calls this factory when it first needs its shared loader; images fade in over 100 ms.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(100)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                // The memory cache is capped at 10% of the memory available to the app.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.1)
                    .build()
            }
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        // Koin must start before the first read of an injected field; the next statement is that
        // first read.
        startKoin {
            androidContext(this@LansafenApplication)
            modules(commonUtilsModule + implModule + coreModule + graphqlModules + domainModules)
        }


        // The config is read once here and reused for the Datadog environment and the analytics
        // store.
        val appConfig = appConfigComponent.getAppConfig()

        // Outside prod, Datadog and RUM are never initialized.
        if (isProd) {
            // Tracking consent starts as PENDING, so Datadog holds its data until updateConsent
            // sets GRANTED or NOT_GRANTED.
            Datadog.initialize(
                context = this,
                configuration = Configuration.Builder(
                    clientToken = "<DATADOG_CLIENT_TOKEN>",
                    env = appConfig.envName,
                    variant = "prod"
                ).apply {
                    useSite(DatadogSite.EU1)
                }.build(),
                trackingConsent = TrackingConsent.PENDING,
            )
            Rum.enable(
                RumConfiguration.Builder(applicationId = "<DATADOG_RUM_APPLICATION_ID>")
                    .apply {
                        trackUserInteractions()
                        useViewTrackingStrategy(
                            strategy = activityViewTrackingStrategy
                        )
                    }
                    .build(),
            )
        }

        ABLogger.attach()

        database.init(this)

        // MainScope dispatches on Dispatchers.Main without immediate start, so the collector only
        // begins after onCreate returns, once Firebase below is initialized.
        subscribeToCookieConsentEvents()

        // Creating a channel whose id already exists does not replace the existing channel, so
        // repeating this on every launch is harmless. getSystemService may return null, and then
        // no channel is created.
        NotificationChannel(
            "Asam Notification",
            "In App Notification",
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            description = "Glowmart"
        }.let { channel ->
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        FirebaseApp.initializeApp(this)

        cookieConsentComponent.reset()

        analyticsManager.initialize(this, appConfig.activeStore)

        deviceInfo.load()

        // The flag test masks one bit: any flags value with FLAG_DEBUGGABLE set gives a non-zero
        // result, so inDebug is true.
        val inDebug = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        Mavericks.initialize(inDebug, MavericksViewModelConfigFactory(inDebug))
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler())

        storeConfigurationProvider.refresh()
    }

    private fun subscribeToCookieConsentEvents() {
        // The collection never completes on its own and runs for the life of the process,
        // reapplying consent on each emission.
        applicationScope.launch {
            consentProvider.getConsentUpdates().collect {
                updateConsent(it.userConsent)
            }
        }
    }

    /**
     * Only the analytics event uses userConsent; every enable/disable flag is queried from
     * consentProvider at call time instead.
     */
    private fun updateConsent(userConsent: UserConsent) {
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(consentProvider.isServiceEnabled(service = ConsentService.FIREBASE_CRASHLYTICS))
        }

        analyticsManager.updateConfiguration(
            configuration = AnalyticsManager.Configuration(
                isFirebaseAnalyticsEnabled = consentProvider.isServiceEnabled(service = ConsentService.FIREBASE_ANALYTICS),
                isBloomreachAnalyticsEnabled = consentProvider.isServiceEnabled(service = ConsentService.BLOOMREACH_ANALYTICS),
                isAdjustAnalyticsEnabled = consentProvider.isServiceEnabled(service = ConsentService.ADJUST_ANALYTICS),
            ),
        )

        // This runs even when Datadog was not initialized above.
        Datadog.getInstance().setTrackingConsent(
            if (consentProvider.isServiceEnabled(service = ConsentService.DATADOG_TRACKING)) {
                TrackingConsent.GRANTED
            } else {
                TrackingConsent.NOT_GRANTED
            },
        )

        analyticsManager.trackEvent(event = AnalyticsEvent.UserConsentEvent(userConsent = userConsent))
    }

    companion object {
        /**
         * The scope is never cancelled, so coroutines launched in it live as long as the process.
         */
        private val applicationScope = MainScope()
    }
}
