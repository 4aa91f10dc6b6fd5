package com.lansafen.mobile.features.orders

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.LoginData
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Orders of a signed-in customer (anna.muster@example.com, orders seeded in the shop data), from the account overview. */
class OrdersTest : AppTest() {

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun hasTag(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** From the program's start: signed in as the app's code does it, account tab, "My orders". */
    private fun openOrders() {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { hasTag("ui_main_tab_label_account") }
        val authManager = get<AuthManager>(AuthManager::class.java)
        authManager.login(LoginData.CustomSignInData("anna.muster@example.com", "Passwort123!"))
        waitFor { authManager.isUserLoggedIn() }
        compose.onNodeWithTag("ui_main_tab_label_account").performClick()
        waitFor(20_000) { hasTag("qa_my_orders") }
        compose.onNodeWithTag("qa_my_orders", useUnmergedTree = true).performClick()
        waitFor(20_000) { shows("Order no. 100005001") }
    }

    private fun openOrderDetails() {
        openOrders()
        compose.onNodeWithText("Order no. 100005001", useUnmergedTree = true).performClick()
        waitFor(20_000) { shows("Order 100005001") }
    }

    private fun scrollTo(text: String) {
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text, substring = true))
    }

    @Test
    fun orderListShowsTheOrdersWithTheirStatus() {
        openOrders()

        assertTrue(shows("Order no. 100005002"))
        assertTrue(shows("Completed"))
        assertTrue(shows("Processing"))
        assertTrue(server.receivedOperations.contains("OrderList"))
    }

    @Test
    fun orderDetailsShowArticlesAndTotals() {
        openOrderDetails()

        scrollTo("Hydra Reinigungsgel")
        scrollTo("Bodylotion Sheabutter")
        scrollTo("Grand total")
        waitFor { shows("Grand total") && shows("31,85") }
    }

    @Test
    fun invoiceDownloadWritesThePdf() {
        openOrderDetails()
        scrollTo("Invoice")
        compose.onNodeWithText("Invoice", useUnmergedTree = true).performClick()

        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "ASAM_5001.pdf")
        waitFor { file.exists() && file.length() > 0 }
        val invoice = server.customer("anna.muster@example.com")!!.orders.first { it.id == 5001 }.invoice
        assertEquals(invoice, file.readText())
        // the download notification opens the file through the app's FileProvider
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == file.name } }
        val open = shadowOf(notifications.allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == file.name }.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("content://com.lansafen.mobile.provider/cache/ASAM_5001.pdf", open.data.toString())
    }
}
