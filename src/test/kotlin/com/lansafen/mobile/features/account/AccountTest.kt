/*
 * Drives the account tab through its real screens against the test server shared through AppTest.
 * Each test starts the program with openAccountTab, then steps through the auth sheet with button,
 * type, submitEmail and signIn. Each helper waits for the screen the previous step leads to, so
 * they must run in that order. Checks look at both what the screen shows and what the server
 * recorded in receivedOperations, sessions and passwordResetRequests. The web-view tests find the
 * sheet's WebView in the view tree and call its client directly.
 */
package com.lansafen.mobile.features.account

import android.content.DialogInterface
import android.os.Looper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The account tab's jobs against the shop server: auth view, email-first sheet, sign in and out, reset password. */
class AccountTest : AppTest() {

    private val email = "anna.muster@example.com"

    /** The server outlives the tests of this class: each test starts with no sessions and no records. */
    @Before
    fun forgetEarlierTests() {
        // The collections are cleared inside synchronized(server), so any block that also locks on
        // server never sees them partly cleared.
        synchronized(server) {
            server.sessions.clear()
            server.receivedOperations.clear()
            server.passwordResetRequests.clear()
        }
    }

    /**
     * Matches labels case-insensitively and takes the first clickable match, so several clickable
     * nodes with the same label never make the lookup ambiguous.
     */
    private fun button(label: String) = compose.onAllNodes(hasText(label, ignoreCase = true) and hasClickAction()).onFirst()

    /**
     * Finds the editable node that either matches field itself or sits under a node matching it,
     * because the test tag may be on a wrapper around the text field.
     */
    private fun type(field: SemanticsMatcher, text: String) =
        compose.onNode(hasSetTextAction() and (field or hasAnyAncestor(field))).performTextInput(text)

    /** From the program's start with the German store to the account tab, signed out. */
    private fun openAccountTab() {
        startMain()
        waitFor { hasTag("ui_main_tab_label_account") }
        compose.onNodeWithTag("ui_main_tab_label_account").performClick()
        // The longer 20 s wait covers loading the signed-out view, which auth_login marks.
        waitFor(20_000) { hasTag("auth_login") }
    }

    /** The auth sheet's email-first landing: the email is typed and submitted. */
    private fun submitEmail(address: String) {
        button("Sign in or register").performClick()
        waitFor { shows("Enter your email address to continue") }
        type(hasTestTag("auth_email"), address)
        button("Continue").performClick()
    }

    private fun signIn(password: String) {
        submitEmail(email)
        waitFor { shows("Enter your password to sign in") }
        type(hasTestTag("t_filter_password"), password)
        button("Sign in").performClick()
    }

    /** The success button shows for a second before the sheet hands over to the account tab. */
    private fun signInToTheOverview() {
        signIn("Passwort123!")
        waitFor(20_000) {
            // The main looper is idled by 200 ms on each check, so the delayed hand-over from the
            // success button gets to run before the greeting is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shows("Hello, Anna")
        }
    }

    @Test
    fun signedOutShowsTheAuthViewWithTheStoreHotline() {
        openAccountTab()
        assertTrue(hasTag("auth_hotline"))
        assertTrue(shows("+49 800 5267233"))
    }

    @Test
    fun emailFirstOpensSignInForAKnownEmailAndShowsTheFieldErrorForAnInvalidOne() {
        openAccountTab()
        submitEmail("anna.muster")
        waitFor { shows("Please enter a valid Email") }
        // The malformed address is rejected in the app, so no existence check reaches the server.
        assertFalse(server.receivedOperations.contains("CustomerExistCheck"))

        // Typing appends to the text already in the field, completing the earlier input to a valid
        // address.
        type(hasTestTag("auth_email"), "@example.com")
        button("Continue").performClick()
        waitFor { shows("Enter your password to sign in") }
        // A valid address triggers the server's existence check, and the known account leads to
        // the password step.
        assertTrue(server.receivedOperations.contains("CustomerExistCheck"))

        // back on the landing, an unknown email opens sign-up
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor { shows("Enter your email address to continue") }
        // Replacement is used here rather than type, because the field still holds the earlier
        // address and input would append to it.
        compose.onNode(hasSetTextAction() and (hasTestTag("auth_email") or hasAnyAncestor(hasTestTag("auth_email")))).performTextReplacement("neu.kunde@example.com")
        button("Continue").performClick()
        waitFor { shows("Create an account") }
    }

    @Test
    fun signInShowsTheOverviewGreeting() {
        openAccountTab()
        signInToTheOverview()
        assertTrue(server.receivedOperations.containsAll(listOf("SignIn", "Customer")))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        openAccountTab()
        signIn("Falsch123!")
        waitFor { shows("The account sign-in was incorrect") }
        // No session on the server has a customer attached, so the failed sign-in left the user
        // signed out.
        assertTrue(server.sessions.values.all { it.customerId == null })
    }

    @Test
    fun resetPasswordShowsTheSuccessView() {
        openAccountTab()
        button("Sign in or register").performClick()
        waitFor { hasTag("auth_forgotten_password") }
        // useUnmergedTree lets the lookup reach the tagged node even where it is merged into an
        // ancestor.
        compose.onNodeWithTag("auth_forgotten_password", useUnmergedTree = true).performClick()
        waitFor { hasTag("reset_password_email") }
        type(hasTestTag("reset_password_email"), email)
        button("Send link").performClick()

        waitFor { shows("We have sent a link to reset your password to $email") }
        // Exactly one reset request, for the typed address, reached the server; earlier tests'
        // requests were cleared before this test.
        assertEquals(listOf(email), server.passwordResetRequests)
    }

    @Test
    fun signOutConfirmedInTheSheetShowsTheSignedOutView() {
        openAccountTab()
        signInToTheOverview()
        // Scrolls first, since the sign-out row may lie below the visible part of the overview.
        compose.onNodeWithTag("qa_sign_out").performScrollTo().performClick()
        waitFor { shows("Do you really want to sign out?") }
        // The confirmation button carries the same label as the row, so the row's tag is excluded
        // to pick the confirmation.
        compose.onAllNodes(hasText("Sign out", ignoreCase = true) and hasClickAction() and !hasTestTag("qa_sign_out"))
            .onFirst().performClick()

        // Returning to auth_login shows the tab went back to the signed-out view.
        waitFor(20_000) { hasTag("auth_login") }
        assertTrue(server.receivedOperations.contains("SignOutUser"))
        assertTrue(server.sessions.values.all { it.customerId == null })
    }

    /** The support row's FAQ page in the web-view sheet, once it has loaded. */
    private fun openFaq(): WebView {
        openAccountTab()
        compose.onNodeWithTag("auth_support", useUnmergedTree = true).performScrollTo().performClick()
        var web: WebView? = null
        waitFor {
            // Both the Compose clock and the main looper are advanced on each round, so the sheet
            // and the page load can make progress. A WebView counts as found only once it has
            // loaded some URL.
            compose.mainClock.advanceTimeBy(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            main.onActivity { activity -> web = webViewsIn(activity.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl != null } }
            web != null
        }
        return web!!
    }

    /** Support opens the shop's FAQ in the web-view sheet: the store's web address in the app's view mode. */
    @Test
    fun supportOpensTheFaqInTheWebViewSheet() {
        val url = shadowOf(openFaq()).lastLoadedUrl
        // The URL is passed as the failure message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.startsWith(server.url) && url.contains("faq") && url.contains("?mobileAppView"))
    }

    /** Inside the shop's pages, a link to another host opens outside the app, and only the app's own host gets the HTTP credentials. */
    @Test
    fun webViewSendsOtherHostsOutsideAndAnswersOnlyTheShopsAuth() {
        val web = openFaq()
        val client = shadowOf(web).webViewClient
        val partner = Uri.parse("https://partner.example.org/offer")
        // A main-frame GET to a foreign host, made by a gesture and not a redirect.
        val request = object : WebResourceRequest {
            override fun getUrl() = partner
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Drains the activities already recorded, so the next one read is the one this link
        // starts.
        while (app.nextStartedActivity != null) Unit

        // true means the web view does not load the link itself; an ACTION_VIEW intent for it is
        // started instead.
        assertTrue(client.shouldOverrideUrlLoading(web, request))
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(partner, opened.data)

        val answered = mutableListOf<String>()
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { answered += "$username:$password" }
        }
        // An auth request from a foreign host gets no proceed call at all.
        client.onReceivedHttpAuthRequest(web, handler, "partner.example.org", "realm")
        assertTrue(answered.isEmpty())
        client.onReceivedHttpAuthRequest(web, handler, Uri.parse(server.url).host, "realm")
        // The shop's host is answered with an empty user name and an empty password, joined here
        // by the colon.
        assertEquals(listOf(":"), answered)
    }

    /**
     * Walks the view tree depth-first and collects every WebView, visiting each ViewGroup's
     * children in index order.
     */
    private fun webViewsIn(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViewsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Login with Amazon is a stand-in here that always fails: the failure reaches the sign-in sheet. */
    @Test
    fun amazonSignInFailureShowsItsMessage() {
        // The store's config is changed on the server itself, and the finally block turns the flag
        // off again so later tests see it off.
        val config = server.store("lansafen_eur_de").config
        config["is_amazon_login_enabled"] = "1"
        try {
            // Reloads the app's store configuration until the flag shows up, so the sign-in sheet
            // is built with the extra button.
            reloadStoreConfigurationUntil { it.isAmazonLoginEnabled }
            openAccountTab()
            // The consent dialog shows on the account tab before the sheet can be used, and its
            // positive button accepts it.
            waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            submitEmail(email)
            waitFor { shows("Enter your password to sign in") }
            // The button is found by its content description and scrolled to, since it may lie
            // below the password form.
            compose.onNode(hasContentDescription("Sign in with Amazon")).performScrollTo().performClick()

            waitFor { shows("Sign-in with Amazon failed") }
            // The failure message reaches the sign-in screen, and no server session gained a
            // customer.
            assertTrue(server.sessions.values.all { it.customerId == null })
        } finally {
            config["is_amazon_login_enabled"] = "0"
        }
    }
}
