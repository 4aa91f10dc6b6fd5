package com.lansafen.mobile.features.profile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.shadows.ShadowNetwork

/**
 * The profile jobs of a signed-in customer, from the account overview, against the shop server.
 * The customer signs in through AuthManager's login as the app's sign-in calls it.
 */
class ProfileTest : AppTest() {

    private val email = "anna.muster@example.com"

    /** The radio buttons of the address cards (the tab bar's items are selectable too). */
    private val radio = isSelectable() and hasAnyAncestor(hasTestTag("address_card"))

    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun hasTag(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** From the program's start, signed in, through the account tab's overview to the profile page. */
    private fun openProfile() {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitFor { hasTag("ui_main_tab_label_account") }
        // The host's network comes up as on a device: the app's connectivity callbacks hear of it.
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val authManager = get<AuthManager>(AuthManager::class.java)
        authManager.login(LoginData.CustomSignInData(email, "Passwort123!"))
        waitFor(20_000) { authManager.isUserLoggedIn() }
        compose.onNodeWithTag("ui_main_tab_label_account").performClick()
        waitFor(20_000) { hasTag("qa_profile") }
        compose.onNodeWithTag("qa_profile").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        waitFor(20_000) { hasTag("account_info") }
    }

    @Test
    fun profileShowsTheCustomersData() {
        openProfile()
        assertTrue(shows("C100001"))
        assertTrue(shows("Anna Muster"))
        assertTrue(shows(email))
        assertTrue(shows("1990"))
        assertTrue(hasTag("address_book") && hasTag("change_password") && hasTag("remove_account"))
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersMessage() {
        openProfile()
        compose.onNodeWithTag("change_password").performScrollTo().performClick()
        compose.mainClock.advanceTimeBy(1_000)
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Falsch123!")
        fields[1].performTextInput("Neues-Passwort1")
        fields[2].performTextInput("Neues-Passwort1")
        compose.onAllNodes(hasText("Save password", ignoreCase = true) and hasClickAction())[0].performScrollTo().performClick()
        waitFor(20_000) { shows("doesn't match this account") }
        assertEquals("Passwort123!", server.customer(email)!!.password)
    }
}
