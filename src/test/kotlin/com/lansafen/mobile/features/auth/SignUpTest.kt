/*
 * Signs up a new customer end to end against the test shop server. Starting signed out on the main
 * screen, the account tab's login opens the email sheet, an unknown email leads to the sign-up
 * form, and the form is filled and submitted. Fields are found by label text, and a label shared
 * by several fields resolves to the first. The tests then check the server's customer, address and
 * session records. They also check that a tap on the terms label ticks them, and that field errors
 * keep SignUp from reaching the server.
 */
package com.lansafen.mobile.features.auth

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Sign-up through the account tab's auth sheet, from the program's start, against the shop server. */
class SignUpTest : AppTest() {

    /**
     * A substring match, so "Password" finds both the password and its repeat field.
     */
    private fun field(label: String): SemanticsMatcher = hasSetTextAction() and hasText(label, substring = true)

    private fun type(label: String, text: String) {
        // Indexing [0] fails if no field carries the label; the scroll comes first because the
        // form is longer than the screen.
        compose.onAllNodes(field(label))[0].performScrollTo().performTextInput(text)
    }

    /** From the program's start, signed out, through the landing sheet with an unknown email to the sign-up form. */
    private fun openSignUp(email: String) {
        startMain()
        waitFor { hasTag("ui_main_tab_label_account") }
        // The host's network comes up as on a device: the app's connectivity callbacks hear of it.
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Iterates a copy, so callbacks may register or unregister while onAvailable runs.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        compose.onNodeWithTag("ui_main_tab_label_account").performClick()
        // Waits up to 20 s for the login entry.
        waitFor(20_000) { hasTag("auth_login") }
        compose.onNodeWithTag("auth_login").performClick()
        // Moves the compose clock on by a second so the sheet's opening runs before its text is
        // searched for.
        compose.mainClock.advanceTimeBy(1_000)
        waitFor { shows("Enter your email address to continue") }
        // The tag may sit on the field itself or on a wrapper around it, so both cases match.
        compose.onNode(hasSetTextAction() and (hasTestTag("auth_email") or hasAnyAncestor(hasTestTag("auth_email")))).performTextInput(email)
        compose.onAllNodes(hasText("Continue", ignoreCase = true) and hasClickAction())[0].performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // Typing needs the first-name field composed, not just the form's title.
        waitFor(20_000) { shows("Create an account") && compose.onAllNodes(field("First name")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun submit() {
        // Matches the whole text "Create account", so the form's title "Create an account" is not
        // taken.
        compose.onAllNodes(hasText("Create account", ignoreCase = true) and hasClickAction())[0].performScrollTo().performClick()
    }

    /** Names, address and the password twice: all that the form asks for but the terms. */
    private fun fillTheForm() {
        type("First name", "Nina")
        type("Last name", "Neu")
        type("Street and house number", "Neue Straße 7")
        type("Postal code", "10117")
        type("City", "Berlin")
        val passwords = compose.onAllNodes(field("Password"))
        // Both fields match "Password"; index 1 is the repeat.
        passwords[0].performScrollTo().performTextInput("Neues-Passwort1")
        passwords[1].performScrollTo().performTextInput("Neues-Passwort1")
    }

    @Test
    fun signUpCreatesTheCustomerAndSignsIn() {
        // An email the server does not know, so the sheet continues to sign-up rather than login.
        val email = "neu.kunde@example.com"
        openSignUp(email)
        fillTheForm()
        // The toggleable node inside the terms block is the checkbox.
        compose.onNode(isToggleable() and hasAnyAncestor(hasTestTag("sign_up_terms"))).performScrollTo().performClick()
        submit()

        val authManager = get<AuthManager>(AuthManager::class.java)
        // Waits for both the server record and the app's login state, since either can come first.
        waitFor(20_000) { server.customer(email) != null && authManager.isUserLoggedIn() }
        val customer = server.customer(email)!!
        assertEquals("Nina", customer.firstname)
        // single() also fails if the form created more than one address.
        assertEquals("Berlin", customer.addresses.single().city)
        // A server session for the new customer's id shows the app signed in as that customer.
        assertTrue(server.sessions.values.any { it.customerId == customer.id })
    }

    @Test
    fun termsTickedByTappingTheirLabelLetTheFormThrough() {
        val email = "per.label@example.com"
        openSignUp(email)
        fillTheForm()
        // a tap on the label's first words, before its links
        compose.onNode(hasText("I accept", substring = true) and hasAnyAncestor(hasTestTag("sign_up_terms")))
            .performScrollTo().performTouchInput { click(Offset(5f, 5f)) }
        submit()

        waitFor(20_000) { server.customer(email) != null }
    }

    @Test
    fun mismatchingRepeatAndMissingTermsShowFieldErrors() {
        val email = "noch.neu@example.com"
        // A lambda, so each call recounts the server's received operations.
        val signUps = { server.receivedOperations.count { it == "SignUp" } }
        // A baseline, because earlier operations may already be recorded.
        val signUpsBefore = signUps()
        openSignUp(email)
        type("First name", "Nina")
        type("Last name", "Neu")
        type("Street and house number", "Neue Straße 7")
        type("Postal code", "10117")
        type("City", "Berlin")
        val passwords = compose.onAllNodes(field("Password"))
        passwords[0].performScrollTo().performTextInput("Neues-Passwort1")
        passwords[1].performScrollTo().performTextInput("Anderes-Passwort1")
        submit()

        waitFor { shows("do not match") }
        // The unchanged count shows the mismatch was caught in the app, before any request.
        assertEquals(signUpsBefore, signUps())

        // With the repeat mended, the unticked terms still hold the form back.
        passwords[1].performScrollTo().performTextReplacement("Neues-Passwort1")
        submit()
        // Only the terms ticked afterwards let the form through, so the shop hears of one sign-up.
        compose.onNode(isToggleable() and hasAnyAncestor(hasTestTag("sign_up_terms"))).performScrollTo().performClick()
        submit()
        waitFor(20_000) { server.customer(email) != null }
        // Exactly one more SignUp: the two blocked submits sent nothing.
        assertEquals(signUpsBefore + 1, signUps())
    }
}
