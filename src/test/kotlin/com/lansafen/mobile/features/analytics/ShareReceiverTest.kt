/*
 * Checks that a share sheet result is tracked once analytics consent is given. Consent is loaded
 * in a coroutine, shown on a freshly set-up activity and accepted through its dialog. Then
 * ShareBroadcastReceiver is given an intent naming the chosen component and the shared item.
 */
package com.lansafen.mobile.features.analytics

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.exponea.sdk.Exponea
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.features.analytics.receiver.ShareBroadcastReceiver
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog

/** The system share sheet reports the chosen app to ShareBroadcastReceiver, which tracks it. */
class ShareReceiverTest : AppTest() {

    @Test
    fun chosenAppIsTrackedAsShareEvent() {
        // Clears earlier events so that the single lookup below sees only this test's share event.
        Exponea.trackedEvents.clear()
        val consent: CookieConsentComponent = get(CookieConsentComponent::class.java)
        var loaded = false
        // loadConsent suspends, so the flag lets waitFor block until it has finished before
        // initialize runs.
        MainScope().launch { consent.loadConsent(); loaded = true }
        waitFor { loaded }
        consent.initialize(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the user_consent event makes sure the accepted consent is recorded before
        // the share arrives.
        waitFor { Exponea.trackedEvents.any { it.eventType == "user_consent" } }

        val intent = Intent()
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"))
            .putExtra("EXTRA_KEY_CONTENT_TYPE", "PRODUCT")
            .putExtra("EXTRA_KEY_ITEM_ID", "LU-1005")
        ShareBroadcastReceiver().onReceive(ApplicationProvider.getApplicationContext(), intent)

        // single fails if none or more than one share event was tracked. method holds the chosen
        // component's package, and item_id holds the shared item's id.
        val share = Exponea.trackedEvents.single { it.eventType == "share" }
        assertEquals("com.whatsapp", share.properties["method"])
        assertEquals("LU-1005", share.properties["item_id"])
    }
}
