package com.lansafen.mobile.features.orders

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.lansafen.mobile.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Orders of a signed-in customer (anna.muster@example.com, orders seeded in the shop data), from the account overview. */
class OrdersTest : AppTest() {

    /** From the program's start: signed in as the app's code does it, account tab, "My orders". */
    private fun openOrders() {
        startMain()
        waitFor { hasTag("ui_main_tab_label_account") }
        signInWithAuthManager()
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

    /** The return form lists one article under the other: a taller screen keeps the first one's controls in view. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun returnSendsTheChosenArticleAndShowsTheReturn() {
        val order = server.customer("anna.muster@example.com")!!.orders.first { it.id == 5001 }
        try {
            openOrderDetails()
            scrollTo("Return items")
            compose.onNodeWithText("Return items", useUnmergedTree = true).performClick()
            waitFor { hasTag("number_picker_increase") }
            // a reason not chosen yet is no error: no field is in its error state
            assertTrue(compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error), useUnmergedTree = true).fetchSemanticsNodes().isEmpty())

            // the cleansing gel (first article, 2 bought): one piece, "Product is defective"
            compose.onAllNodesWithTag("number_picker_increase", useUnmergedTree = true)[0].performClick()
            waitFor { compose.onAllNodes(hasTestTag("number_picker_text") and hasText("1"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Return reason", useUnmergedTree = true)[0].performClick()
            waitFor { shows("Product is too large") }
            compose.onNodeWithText("Product is defective", useUnmergedTree = true).performClick()
            // the menu closes 150 ms later and the field shows the reason
            compose.mainClock.advanceTimeBy(300)
            waitFor { !shows("Product is too large") && shows("Product is defective") }
            compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Send return", substring = true, ignoreCase = true))
            compose.onNodeWithText("Send return", ignoreCase = true).performClick()

            waitFor { order.returns.size == 1 }
            val returned = order.returns.single().items.single()
            assertEquals(1, returned.orderItemId)
            assertEquals(1.0, returned.qty, 0.0)
            assertEquals("Product is defective", returned.reason)
            // back on the order 2 s after the success (the main looper's clock is moved on): the new return and its label
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !hasTag("number_picker_increase") && shows("Grand total") }
            waitFor { runCatching { scrollTo("Returned on") }.isSuccess }
            waitFor { shows("Returned on") && shows("Download return label") }
        } finally {
            order.returns.clear()
        }
    }
}
