/*
 * Checks what the application's start does, through the real Koin graph, against the shop server
 * that AppTest starts. The store-configuration tests wait for the provider's first event, then
 * read the stored row and the provider. One of them empties a server setting, clears the provider
 * so it loads again, and restores the setting in finally. The remote-configuration test waits for
 * its callback to run. Before each test, Exponea's recorded events are reset; the consent tests
 * then answer the banner through answerConsentBanner and compare what Exponea tracked afterwards.
 */
package com.lansafen.mobile

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import com.exponea.sdk.Exponea
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.analytics.AnalyticsManager
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.remote_config.model.RemoteConfiguration
import com.lansafen.mobile.features.store_config.StoreConfigurationEvent
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.koin.java.KoinJavaComponent.get

/** What LansafenApplication.onCreate starts, through the real Koin graph and the shop server. */
class AppStartTest : AppTest() {

    @Test
    fun storeConfigurationIsLoadedIntoRoomAtStart() {
        val provider: StoreConfigurationProvider = get(StoreConfigurationProvider::class.java)
        // The first event is the result of the load begun in the Application's start; the
        // 15-second timeout turns a hang into a failure.
        val event = runBlocking { withTimeout(15_000) { provider.observeEvents().first() } }

        assertEquals(StoreConfigurationEvent.StoreConfigurationLoadSuccess, event)
        // Reads the stored row straight from Room, to show the load wrote it as well as serving it
        // from the provider.
        val stored = runBlocking { get<Database>(Database::class.java).storeConfigDao.getStoreConfig() }
        assertEquals("lansafen_eur_de", stored?.storeCode)
        assertEquals("lansafen_eur_de", provider.getConfiguration().storeCode)
    }

    @Test
    fun anEmptyPasswordLengthMakesTheStoreConfigurationLoadFail() {
        val provider: StoreConfigurationProvider = get(StoreConfigurationProvider::class.java)
        // Waits for the start's own load to finish first, so the later clear does not race it.
        runBlocking { withTimeout(15_000) { provider.observeEvents().first() } }
        val config = server.store("lansafen_eur_de").config
        val length = config["password_minimum_length"]
        // An empty value for password_minimum_length is what this test expects to make the next
        // load fail.
        config["password_minimum_length"] = ""
        try {
            // Clearing makes the provider load the configuration again, as the launch screen's
            // retry does.
            provider.clear()
            // the events keep the latest one, so a failure reported before this collects still arrives
            runBlocking {
                withTimeout(15_000) { provider.observeEvents().first { it is StoreConfigurationEvent.StoreConfigurationLoadFailed } }
            }
        } finally {
            // Restored in finally because the server is shared by every test in the class.
            config["password_minimum_length"] = length!!
        }
    }

    @Test
    fun remoteConfigurationFallsBackToItsDefaultsWithoutAFirebaseServer() {
        var loaded: RemoteConfiguration? = null
        get<RemoteConfigurationProvider>(RemoteConfigurationProvider::class.java)
            .loadRemoteConfiguration(onRemoteConfiguration = { loaded = it })
        waitFor(20_000) { loaded != null }

        // These asserted values are the provider's defaults, which the test expects when no
        // configuration server answers.
        assertEquals(86_400L, loaded!!.productsCacheLifetimeInSeconds)
        assertTrue(loaded!!.isSelectStoreFeatureEnabled)
        assertFalse(loaded!!.isImmediateUpdateRequired)
    }

    @Before
    fun forgetRecordedAnalytics() {
        // Stops the integration and empties the recorded events, so each test starts from an
        // uninitialised provider with nothing tracked.
        Exponea.stopIntegration()
        Exponea.trackedEvents.clear()
    }

    /** Answers the consent banner as a user would; the Application's consent collector does the rest. */
    private fun answerConsentBanner(button: Int) {
        // Fetched from Koin, so the same instance that the Application's consent collector
        // observes is the one answered here.
        val component: CookieConsentComponent = get(CookieConsentComponent::class.java)
        var loaded = false
        // on the main thread, as LaunchViewModel does: the Application collects consent there
        MainScope().launch { component.loadConsent(); loaded = true }
        // The banner can only be shown after loadConsent has completed on the main looper.
        waitFor { loaded }
        // A real activity set up by Robolectric is needed for the banner's dialog to be shown.
        component.initialize(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        // The banner is the newest alert dialog; clicking the given button stands in for the
        // user's choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
    }

    @Test
    fun acceptedConsentSwitchesTheProvidersOnAndTracksTheChoice() {
        answerConsentBanner(DialogInterface.BUTTON_POSITIVE)
        // The user_consent event shows the Application's collector has processed the accepted
        // choice.
        waitFor { Exponea.trackedEvents.any { it.eventType == "user_consent" } }

        assertTrue(Exponea.isInitialized)
        get<AnalyticsManager>(AnalyticsManager::class.java).trackEvent(AnalyticsEvent.ScreenViewedEvent(screenName = "home"))
        // Any event other than user_consent proves that the later screen view reached Exponea.
        assertTrue(Exponea.trackedEvents.any { it.eventType != "user_consent" })
    }

    @Test
    fun refusedConsentSendsNoEventToTheProviders() {
        answerConsentBanner(DialogInterface.BUTTON_NEGATIVE)
        // A condition that holds at once idles the main looper a single time, letting the
        // refusal's queued work run before the assertions.
        waitFor { true }

        get<AnalyticsManager>(AnalyticsManager::class.java).trackEvent(AnalyticsEvent.ScreenViewedEvent(screenName = "home"))
        assertFalse(Exponea.isInitialized)
        assertTrue(Exponea.trackedEvents.isEmpty())
    }
}
