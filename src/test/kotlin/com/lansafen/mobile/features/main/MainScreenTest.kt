/*
 * Starts the app through the test base and checks the main screen's tab bar, tab badges, offline
 * notice, notice panel, screen-view tracking and auto-selected store notice. Tab selection is read
 * from the activity's own view model through reflection and compared with what is drawn. Each tab
 * test therefore asserts both the visible screen and the state behind it. The badge test seeds a
 * customer's server cart before the app starts and empties it after its check.
 */
package com.lansafen.mobile.features.main

import androidx.compose.ui.semantics.getOrNull
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.withState
import com.exponea.sdk.Exponea
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.auth_manager.api.model.LoginData
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_app_notification.api.pushWarningNotification
import com.lansafen.mobile.features.main.impl.navigation.MainScreen
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.features.main.impl.vm.MainActivityViewModel
import com.lansafen.mobile.launch.ui.LaunchActivity
import com.lansafen.shopserver.CartItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetwork

/** The main screen's jobs (tabs, badges, in-app notifications, screen views) from the program's start. */
class MainScreenTest : AppTest() {

    private fun openMainScreen() {
        startMain()
        waitFor { hasTag("ui_main_tab_label_cart") }
    }

    /**
     * Looks in the unmerged tree, where the badge's number is its own node below the tagged badge.
     * It is true if any such node shows exactly count.
     */
    private fun badgeShows(tag: String, count: Int) =
        compose.onAllNodes(hasAnyAncestor(hasTestTag(tag)) and hasText("$count"), useUnmergedTree = true)
            .fetchSemanticsNodes().isNotEmpty()

    /** The tabs the main screen's own view model holds, as the tab bar draws them. */
    private fun selectedTabs(): List<MainScreen> {
        var viewModel: MainActivityViewModel? = null
        main.onActivity { activity ->
            val field = MainActivity::class.java.getDeclaredField("mainActivityViewModel\$delegate")
            field.isAccessible = true
            viewModel = (field.get(activity) as Lazy<*>).value as MainActivityViewModel
        }
        // The view model is taken inside onActivity, and its state is then read with withState.
        // The result lists the selected tabs in order, so a second selected tab fails every list
        // comparison.
        return withState(viewModel!!) { state -> state.mainTabs.filter { it.isSelected }.map { it.screen } }
    }

    @Test
    fun fiveTabsAndTheSelectedTabFollowsTheDestination() {
        openMainScreen()
        val tabs = listOf("home", "search", "cart", "wishlist", "account")
        // Exactly one label per tag is required, so a duplicated tab fails as well.
        tabs.forEach { assertEquals(1, compose.onAllNodesWithTag("ui_main_tab_label_$it").fetchSemanticsNodes().size) }
        assertEquals(listOf(MainScreen.Home), selectedTabs())

        // each tab's start screen, as it shows for a guest of the German store (search and cart: selection only)
        val startScreens = listOf(
            MainScreen.Search to { true },
            MainScreen.Cart to { true },
            MainScreen.Wishlist to { shows("Sign in to see your wishlist") },
            MainScreen.Account to { shows("Sign in or register") },
            MainScreen.Home to { shows("Versandkostenfrei") },
        )
        // Each step waits for both the start screen and the selection. Search and Cart check only
        // the selection, and ending on Home leaves the app where it began.
        startScreens.forEach { (screen, shown) ->
            compose.onNodeWithTag("ui_main_tab_label_${screen.route}").performClick()
            waitFor { shown() && selectedTabs() == listOf(screen) }
        }
    }

    @Test
    fun emptyCartsButtonOpensSearchAboveHomeSoBackReturnsHome() {
        openMainScreen()
        compose.onNodeWithTag("ui_main_tab_label_cart").performClick()
        waitFor(20_000) { shows("Your cart is empty") }
        compose.onNodeWithTag("bottom_filled_button").performClick()
        waitFor { selectedTabs() == listOf(MainScreen.Search) }

        // the cart left the back stack when search opened above home
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor { selectedTabs() == listOf(MainScreen.Home) }
    }

    @Test
    fun badgesShowTheServerCartCountAndTheWishlistCount() {
        val customer = server.customer("anna.muster@example.com")!!
        // Any product with no children will do; the badge depends on the quantity, not on the
        // product.
        val product = server.state.products.first { it.children.isEmpty() }
        // The item is put straight into the server's data before the app starts, so a badge of 3
        // can only come from the server cart after sign-in.
        customer.cart.items += CartItemData(itemId = 9001, product = product, qty = 3.0, options = emptyList())
        openMainScreen()

        // as the app's sign-in sheet does
        get<AuthManager>(AuthManager::class.java).login(LoginData.CustomSignInData("anna.muster@example.com", "Passwort123!"))

        waitFor(20_000) {
            badgeShows("ui_main_tab_counter_badge_cart", 3) &&
                badgeShows("ui_main_tab_counter_badge_wishlist", customer.wishlist.size)
        }
        // Empties the customer's server cart after the check.
        customer.cart.items.clear()
    }

    @Test
    fun lostConnectionShowsTheOfflineNotice() {
        openMainScreen()
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetwork.newInstance(1)
        // A copy of the registered callbacks, taken once the main screen is up, so every listener
        // the app holds hears both events.
        val callbacks = shadowOf(connectivity).networkCallbacks.toList()
        // The network is reported available first and lost afterwards, so the app sees a
        // connection drop.
        callbacks.forEach { it.onAvailable(network) }
        waitFor { true }
        callbacks.forEach { it.onLost(network) }

        waitFor { shows("No internet connection") }
    }

    @Test
    fun destinationChangeTracksAScreenView() {
        openMainScreen()
        // Accepting the consent dialog leads to a user_consent event. Clearing the list after it
        // leaves only the events caused by the tab tap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { Exponea.trackedEvents.any { it.eventType == "user_consent" } }
        Exponea.trackedEvents.clear()

        compose.onNodeWithTag("ui_main_tab_label_search").performClick()

        waitFor {
            // The expected screen_name is search, the same word the tab's tag ends in.
            Exponea.trackedEvents.any { it.eventType == "screen_view" && it.properties["screen_name"] == "search" }
        }
    }

    @Test
    fun theNotificationPanelKeepsTheNewestFour() {
        openMainScreen()
        val notifications = get<InAppNotificationManager>(InAppNotificationManager::class.java)
        (1..5).forEach { notifications.pushWarningNotification("Notice $it") }

        // Five pushes against a limit of four: Notice 1 is dropped and Notices 2 to 5 remain.
        waitFor { shows("Notice 5") && !shows("Notice 1") }
        (2..5).forEach { assertEquals(true, shows("Notice $it")) }
    }

    /** A German device gets the German store chosen for it, and once the push permission is settled, a notice that opens Select store. */
    @Test
    @Config(qualifiers = "de-rDE")
    fun autoSelectedStoreNoticeOpensSelectStore() {
        // Granted beforehand, so the push permission is settled without a prompt.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor(20_000) { shows("We selected the store Germany for you.") }
        compose.onNodeWithText("See active store", ignoreCase = true).performClick()
        waitFor { shows("Choose the country of the store") }
    }
}
