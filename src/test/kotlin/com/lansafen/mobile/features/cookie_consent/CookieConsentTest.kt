/*
 * Checks cookie consent from the first start through to analytics. The first start's banner is
 * refused. The account tab's Cookies row then opens a second dialog with one switch per service,
 * where Bloomreach is switched on and saved. The ConsentProvider and the Exponea SDK are checked
 * afterwards. Before each test the Exponea integration is stopped and its recorded events are
 * cleared, so the awaited user_consent event can only come from this test's choice.
 */
package com.lansafen.mobile.features.cookie_consent

import android.content.DialogInterface
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.exponea.sdk.Exponea
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Cookie settings from the account tab's legal pages: the consent dialog, and the change reaching its consumers. */
class CookieConsentTest : AppTest() {

    @Before
    fun forgetRecordedAnalytics() {
        Exponea.stopIntegration()
        Exponea.trackedEvents.clear()
    }

    @Test
    fun cookiesRowOpensTheConsentSettingsAndTheChoiceReachesAnalytics() {
        startMain()
        // the first start asks with the banner: all services refused
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { compose.onAllNodesWithTag("ui_main_tab_label_account").fetchSemanticsNodes().isNotEmpty() }
        val consent = get<ConsentProvider>(ConsentProvider::class.java)
        // The refused banner leaves Bloomreach analytics off.
        assertFalse(consent.isServiceEnabled(ConsentService.BLOOMREACH_ANALYTICS))

        compose.onNodeWithTag("ui_main_tab_label_account").performClick()
        waitFor(20_000) { compose.onAllNodes(hasText("Cookies") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // Kept so that the dialog opened by the row can be told apart from the banner.
        val banner = ShadowAlertDialog.getLatestAlertDialog()
        compose.onNode(hasText("Cookies") and hasClickAction()).performScrollTo().performClick()

        // the settings layer: one switch per service
        val settings = ShadowAlertDialog.getLatestAlertDialog()
        // Compared by identity: a new dialog, and one that is showing.
        assertTrue(settings !== banner && settings.isShowing)
        assertEquals("Privacy settings", shadowOf(settings).title)
        val services = settings.listView
        // single() fails if no entry, or more than one, is labelled Bloomreach.
        val bloomreach = (0 until services.adapter.count).single { services.adapter.getItem(it) == "Bloomreach" }
        // Clicks the list entry at that position as a tap would, passing its index as the id.
        services.performItemClick(null, bloomreach, bloomreach.toLong())
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The user_consent event shows the saved choice reached analytics.
        waitFor { Exponea.trackedEvents.any { it.eventType == "user_consent" } }
        assertTrue(consent.isServiceEnabled(ConsentService.BLOOMREACH_ANALYTICS))
        // Only the service that was switched on is enabled.
        assertFalse(consent.isServiceEnabled(ConsentService.FIREBASE_ANALYTICS))
        // Initialized again after the Before hook stopped it.
        assertTrue(Exponea.isInitialized)
    }
}
