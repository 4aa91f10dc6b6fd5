package com.lansafen.mobile.features.account

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Social sign-in from the account tab's auth sheet against the shop server, where Anna's Facebook
 * and PayPal accounts are linked (socialLogins in shop-data.json): Facebook through the SDK's login
 * result, PayPal through its browser redirect to MainActivity.
 */
class SocialLoginTest : AppTest() {

    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    /** The server outlives the tests of this class: each test starts with no sessions and no records. */
    @Before
    fun forgetEarlierTests() {
        synchronized(server) {
            server.sessions.clear()
            server.receivedOperations.clear()
        }
    }

    /**
     * With the store's [flag] on, from the program's start to the auth sheet, the consent given in the
     * banner; with an [email], on to the sign-in screen, where sign-in failures are shown.
     */
    private fun openAuthSheet(flag: String, email: String? = null, test: () -> Unit) {
        val config = server.store("lansafen_eur_de").config
        config[flag] = "1"
        try {
            reloadStoreConfigurationUntil { if (flag == "is_facebook_login_enabled") it.isFacebookLoginEnabled else it.isPayPalLoginEnabled }
            startMain()
            waitFor { hasTag("ui_main_tab_label_account") }
            compose.onNodeWithTag("ui_main_tab_label_account").performClick()
            waitFor(20_000) { hasTag("auth_login") }
            waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            compose.onAllNodes(hasText("Sign in or register", ignoreCase = true) and hasClickAction()).onFirst().performClick()
            waitFor { shows("Enter your email address to continue") }
            if (email != null) {
                compose.onNode(hasSetTextAction() and (hasTestTag("auth_email") or hasAnyAncestor(hasTestTag("auth_email")))).performTextInput(email)
                compose.onAllNodes(hasText("Continue", ignoreCase = true) and hasClickAction()).onFirst().performClick()
                waitFor { shows("Enter your password to sign in") }
            }
            test()
        } finally {
            config[flag] = "0"
        }
    }

    /** The activity the app started last that [matches]. */
    private fun startedActivity(matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitFor { found = generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull(matches); found != null }
        return found!!
    }

    /** The sheet hands over to the account tab, which greets the signed-in customer. */
    private fun waitForTheOverview() = waitFor(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        shows("Hello, Anna")
    }

    /** Taps the button by its click action once it is on the screen. */
    private fun tap(description: String) {
        waitFor { compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription(description)).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The browser opens the redirect: the system finds the app's activity for it and hands it to the running one. */
    private fun payPalRedirect(code: String) {
        tap("Sign in with PayPal")
        val authorize = startedActivity { it.action == Intent.ACTION_VIEW && it.data?.host == "www.paypal.com" }.data!!
        val redirect = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("${authorize.getQueryParameter("redirect_uri")}?code=$code&state=${authorize.getQueryParameter("state")}"),
        ).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, application.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        main.moveToState(Lifecycle.State.STARTED)
        main.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, redirect) }
        main.moveToState(Lifecycle.State.RESUMED)
    }

    @Test
    fun facebookSignInThroughTheSdksLoginResultShowsTheOverview() = openAuthSheet("is_facebook_login_enabled") {
        tap("Sign in with Facebook")

        // The SDK's LoginManager starts its FacebookActivity for a result; that screen answers as LoginFragment does.
        val login = startedActivity { it.component?.className == FacebookActivity::class.java.name }
        val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken(
            "fb-token-anna-10001", request.applicationId, "10001", request.permissions, null, null,
            AccessTokenSource.CHROME_CUSTOM_TAB, null, null, null,
        )
        val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        main.onActivity { shadowOf(it).receiveResult(login, Activity.RESULT_OK, result) }

        waitForTheOverview()
        assertTrue(server.receivedOperations.containsAll(listOf("VerifySocialConnectToken", "Customer")))
    }

    @Test
    fun payPalRedirectToMainActivityShowsTheOverview() = openAuthSheet("is_paypal_login_enabled") {
        payPalRedirect("paypal-code-anna-10001")

        waitForTheOverview()
        assertTrue(server.receivedOperations.containsAll(listOf("socialConnectLogin", "Customer")))
    }

    @Test
    fun payPalCodeOfNoLinkedAccountShowsTheFailure() = openAuthSheet("is_paypal_login_enabled", "anna.muster@example.com") {
        payPalRedirect("paypal-code-unknown")

        waitFor { shows("Sign-in with PayPal failed") }
        assertTrue(server.receivedOperations.contains("socialConnectLogin"))
        assertTrue(server.sessions.values.all { it.customerId == null })
    }
}
