/*
 * Checks the push path through the lists that Exponea records: trackedEvents, pushTokens and
 * remoteMessages. The messaging service hands incoming messages and new tokens on. After consent,
 * the open receiver tracks the campaign of an opened notification. Accepting the consent banner
 * leads to the notification permission request, and granting it gives a consent event. The lists
 * live on the Exponea object, so forgetRecorded clears them before each test.
 */
package com.lansafen.mobile.features.push_notifications

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CampaignData
import com.exponea.sdk.models.NotificationData
import com.google.firebase.messaging.RemoteMessage
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.features.cookie_consent.api.component.CookieConsentComponent
import com.lansafen.mobile.features.push_notifications.impl.BloomreachFirebaseMessagingService
import com.lansafen.mobile.receivers.BloomreachOpenNotificationReceiver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog

/** Push messages, tokens and opened notifications, through the service and receiver the host calls. */
class PushNotificationsTest : AppTest() {

    @Before
    fun forgetRecorded() {
        Exponea.trackedEvents.clear()
        Exponea.pushTokens.clear()
        Exponea.remoteMessages.clear()
    }

    @Test
    fun messagingServiceHandsMessagesAndTokensToBloomreach() {
        // Robolectric builds and creates the service as the system would, so it runs its own
        // set-up before messages arrive.
        val service = Robolectric.buildService(BloomreachFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("lansafen@fcm.googleapis.com").addData("source", "xnpe_platform").addData("title", "Sale").build()
        )
        service.onNewToken("token-1")

        // single also asserts that exactly one message was handed on, with its data map unchanged.
        assertEquals(mapOf("source" to "xnpe_platform", "title" to "Sale"), Exponea.remoteMessages.single())
        assertEquals("token-1", Exponea.pushTokens.last())
    }

    @Test
    fun openedNotificationTracksTheCampaign() {
        // the user has accepted Bloomreach in the consent banner, as at the program's start
        val consent: CookieConsentComponent = get(CookieConsentComponent::class.java)
        var loaded = false
        // loadConsent suspends, so it runs in a main scope and the flag lets waitFor poll until it
        // has finished.
        MainScope().launch { consent.loadConsent(); loaded = true }
        waitFor { loaded }
        // The consent banner needs an activity to show in, and a bare ComponentActivity serves.
        consent.initialize(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { Exponea.trackedEvents.any { it.eventType == "user_consent" } }

        // The campaign reaches the receiver as the NotificationData extra of the intent, as when a
        // notification is opened.
        val intent = Intent().putExtra("NotificationData", NotificationData(campaignData = CampaignData("bloomreach", "winter_sale", "push")))
        BloomreachOpenNotificationReceiver().onReceive(ApplicationProvider.getApplicationContext(), intent)

        val opened = Exponea.trackedEvents.single { it.eventType == "open_push_notification" }
        // Only the three campaign keys are compared, since the event may carry further properties.
        assertEquals(mapOf("medium" to "push", "campaign" to "winter_sale", "source" to "bloomreach"), opened.properties.filterKeys { it in setOf("medium", "campaign", "source") })
    }

    @Test
    fun acceptingBloomreachAsksForTheNotificationPermissionAndAGrantGivesPushConsent() {
        startMain()
        // the consent banner, all services accepted: Bloomreach asks for push consent
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        lateinit var request: ShadowActivity.PermissionsRequest
        // The permission request is read from the activity's shadow, polling inside onActivity
        // until one has been made.
        main.onActivity { activity -> waitFor { shadowOf(activity).lastRequestedPermission?.also { request = it } != null } }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // A grant for the same request code drives the activity's result handler as if the user
        // had agreed.
        main.onActivity { it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)) }

        waitFor { Exponea.trackedEvents.any { it.eventType == "consent" } }
        assertEquals("accept", Exponea.trackedEvents.single { it.eventType == "consent" }.properties["action"])
    }
}
