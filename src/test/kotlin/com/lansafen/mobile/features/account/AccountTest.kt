package com.lansafen.mobile.features.account

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.app_config.api.model.ActiveStore
import com.lansafen.mobile.features.main.impl.ui.MainActivity
import com.lansafen.mobile.launch.ui.LaunchActivity
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The account tab from the program's start: auth view, email-first sign-in, overview, sign-out. */
class AccountTest : AppTest() {

    @Before
    fun openAccountTab() {
        get<AppConfigComponent>(AppConfigComponent::class.java).setActiveStore(ActiveStore("lansafen_eur_de"))
        ActivityScenario.launch(LaunchActivity::class.java)
        launchStarted(MainActivity::class.java, timeoutMs = 20_000)
        waitForText("Account", tag = "ui_main_tab_label_account")
        compose.onAllNodesWithTag("ui_main_tab_label_account")[0].performClick()
        try { waitForText("Sign in or register") } catch (e: Throwable) { dump(); throw e }
    }

    fun dump() {
        println("DBG ops=" + server.receivedOperations.toList())
        compose.onAllNodes(androidx.compose.ui.test.SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .forEach { println("DUMP " + it.config.toString().take(300)) }
    }

    private fun waitForText(text: String, tag: String? = null, timeoutMs: Long = 15_000) = waitFor(timeoutMs) {
        (if (tag != null) compose.onAllNodesWithTag(tag) else compose.onAllNodesWithText(text, substring = true))
            .fetchSemanticsNodes().isNotEmpty()
    }

    private fun clickText(text: String) =
        compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().let {
            compose.onAllNodes(hasText(text) and hasClickAction())[it.size - 1].performClick()
        }

    private fun enterEmail(email: String) {
        clickText("Sign in or register")
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(email)
        clickText("Continue")
        waitForText("Enter your password to sign in")
    }

    private fun signIn(password: String) {
        enterEmail("anna.muster@example.com")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[fields.fetchSemanticsNodes().size - 1].performTextInput(password)
        clickText("Sign in")
    }

    @Test
    fun signedOutShowsTheStoreHotline() {
        waitForText("+49 800 5267233")
        waitForText("Mo-Fr 8-18 Uhr")
    }

    @Test
    fun knownEmailGoesOnToSignIn() {
        enterEmail("anna.muster@example.com")
    }

    @Test
    fun rightPasswordShowsTheOverviewGreeting() {
        signIn("Passwort123!")
        waitForText("Hello, Anna")
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        signIn("Falsch123!")
        waitForText("The account sign-in was incorrect")
    }

    @Test
    fun signOutThroughTheSheetReturnsToSignedOut() {
        signIn("Passwort123!")
        waitForText("Hello, Anna")
        compose.onAllNodesWithTag("qa_sign_out")[0].performClick()
        waitForText("Do you really want to sign out?")
        clickText("Sign out")
        waitFor(15_000) {
            compose.onAllNodesWithText("Hello, Anna").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasText("Sign in or register") and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
