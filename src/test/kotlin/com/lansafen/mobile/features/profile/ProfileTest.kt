/*
 * Walks the profile's jobs end to end. Each test signs in and reaches the profile page through
 * openProfile, acts on the Compose tree, and checks the shop server's record alongside what the
 * screen shows. The password tests fill the three fields of the change-password sheet by position.
 * The address book test picks cards through the radio matcher by index and finds a card's buttons
 * by tag. The removal test reads its confirmation code off the screen. Tests that change the
 * customer put the server data back in finally blocks. openProfile is an extension on AppTest,
 * used here and by the address tests.
 */
package com.lansafen.mobile.features.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.lansafen.shopserver.AddressData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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


    @Test
    fun profileShowsTheCustomersData() {
        openProfile(email)
        assertTrue(shows("C100001"))
        assertTrue(shows("Anna Muster"))
        assertTrue(shows(email))
        // Only the year is checked, so the assertion does not depend on the date's format.
        assertTrue(shows("1990"))
        // The three entries are found by test tag, not by their text.
        assertTrue(hasTag("address_book") && hasTag("change_password") && hasTag("remove_account"))
    }

    /** From the profile page, the change-password sheet: the current password, the new one twice, save. */
    private fun changePassword(current: String, new: String) {
        openProfile(email)
        compose.onNodeWithTag("change_password").performScrollTo().performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The sheet is ready once exactly three text fields exist. They are filled by index, so
        // their order must stay current password, new password, repeat.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(current)
        fields[1].performTextInput(new)
        fields[2].performTextInput(new)
        // [0] takes the first node with these words and a click action, in case more than one
        // matches.
        compose.onAllNodes(hasText("Save password", ignoreCase = true) and hasClickAction())[0].performScrollTo().performClick()
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersMessage() {
        changePassword("Falsch123!", "Neues-Passwort1")
        waitFor(20_000) { shows("doesn't match this account") }
        // The stored password is still the old one after the server refuses the change.
        assertEquals("Passwort123!", server.customer(email)!!.password)
    }

    @Test
    fun newPasswordUnderTheStoresMinimumLengthShowsTheFieldError() {
        val changes = server.receivedOperations.count { it == "ChangePassword" }
        changePassword("Passwort123!", "Ab1!")
        // the store's password_minimum_length is 8
        waitFor { shows("At least 8 characters required") }
        // No ChangePassword reached the server: the length rule is checked in the app.
        assertEquals(changes, server.receivedOperations.count { it == "ChangePassword" })
    }

    @Test
    fun pullToRefreshReloadsTheProfile() {
        openProfile(email)
        val anna = server.customer(email)!!
        // The name is changed on the server after the page has loaded, so only a fresh load can
        // show it.
        anna.firstname = "Annabell"
        try {
            // A swipe down on the account info starts the pull-to-refresh.
            compose.onNodeWithTag("account_info").performTouchInput { swipeDown() }
            compose.mainClock.advanceTimeBy(1_000)
            waitFor(20_000) { shows("Annabell Muster") }
        } finally {
            anna.firstname = "Anna"
        }
    }

    /** The delivery address (Berlin) comes first; Hamburg becomes the default; a third one is removed through its sheet. */
    @Test
    fun addressBookSetsTheDefaultAndRemovesAnAddress() {
        val anna = server.customer(email)!!
        // A third address in Leipzig gives the test a card to delete without touching the two
        // fixture addresses.
        anna.addresses += AddressData(
            id = 3, prefix = "Frau", firstname = "Anna", lastname = "Muster",
            street = listOf("Gartenweg 7"), city = "Leipzig", postcode = "04109", countryId = "DE",
        )
        try {
            openProfile(email)
            compose.onNodeWithTag("address_book").performScrollTo().performClick()
            compose.mainClock.advanceTimeBy(1_000)
            waitFor(20_000) { shows("Hamburg") }
            // Cards come in list order, so index 0 is the first one shown, the current delivery
            // address.
            val cards = compose.onAllNodesWithTag("address_card", useUnmergedTree = true)
            cards[0].assert(hasAnyDescendant(hasText("Berlin", substring = true)))
            cards[0].assert(hasAnyDescendant(hasText("Delivery address")))

            // settle lets the list finish before its radio buttons are counted by index.
            settle()
            // Radio index 1 belongs to the second card, Hamburg; clicking it makes that the
            // delivery address.
            compose.onAllNodes(radio)[1].performClick()
            // The server keeps the default shipping address as the address id in a string, here
            // "2".
            waitFor { anna.defaultShipping == "2" }
            // The Delivery address label moving to the Hamburg card shows the page took the
            // change.
            waitFor {
                compose.onAllNodes(hasTestTag("address_card") and hasAnyDescendant(hasText("Hamburg", substring = true))
                    and hasAnyDescendant(hasText("Delivery address")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }

            compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasTestTag("address_card")))
                .performScrollToNode(hasText("Leipzig", substring = true))
            // On the test's small screen the floating "add" button lies over the last card's buttons.
            compose.onNode(hasTestTag("delete_address_button") and hasAnyAncestor(hasTestTag("address_card")
                and hasAnyDescendant(hasText("Leipzig", substring = true)))).performSemanticsAction(SemanticsActions.OnClick)
            compose.mainClock.advanceTimeBy(1_000)
            waitFor { shows("Delete address") }
            // The dialog title has no click action, so the first clickable node with delete in its
            // text is the confirm button.
            compose.onAllNodes(hasText("delete", ignoreCase = true) and hasClickAction())[0].performClick()
            compose.mainClock.advanceTimeBy(1_000)
            waitFor(20_000) { anna.addresses.none { it.id == 3 } }
            compose.mainClock.advanceTimeBy(2_000)
            waitFor { !shows("Leipzig") }
            // Only addresses 1 and 2 remain on the server, in that order.
            assertEquals(listOf(1, 2), anna.addresses.map { it.id })
        } finally {
            // Runs even when the test failed midway: id 3 goes and the default returns to address
            // 1.
            anna.addresses.removeAll { it.id == 3 }
            anna.defaultShipping = "1"
        }
    }

    /** A wrong code is refused on the page; the shown code removes the account, signs out and says so. */
    @Test
    fun removeAccountChecksTheCodeThenRemovesAndSignsOut() {
        // The record is kept before the removal so the finally block can put the same customer
        // back.
        val anna = server.customer(email)!!
        try {
            openProfile(email)
            compose.onNodeWithTag("remove_account").performScrollTo().performClick()
            compose.mainClock.advanceTimeBy(1_000)
            waitFor { shows("enter this code: ") }
            // The prompt and the code sit in one text node, so its parts are joined and the code
            // is taken after the prompt.
            val description = compose.onAllNodesWithText("enter this code: ", substring = true, useUnmergedTree = true)[0]
                .fetchSemanticsNode().config[SemanticsProperties.Text].joinToString("") { it.text }
            val code = description.substringAfter("enter this code: ")
            // The code has six characters, so WRONG1, also six long, is refused by comparison and
            // not by its length.
            assertEquals(6, code.length)
            val submit = hasText("Remove account", ignoreCase = true) and hasClickAction()

            compose.onNode(hasSetTextAction()).performTextInput("WRONG1")
            compose.onAllNodes(submit)[0].performClick()
            waitFor { shows("The code does not match") }
            // The page checks the code itself; a mismatch sends nothing to the server.
            assertFalse("RemoveAccount" in server.receivedOperations)

            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput(code)
            compose.onAllNodes(submit)[0].performClick()
            waitFor(20_000) { server.customer(email) == null }
            val authManager = get<AuthManager>(AuthManager::class.java)
            // AuthManager comes from Koin, where the app gets it, and the test waits until it
            // reports the user signed out.
            waitFor(20_000) { !authManager.isUserLoggedIn() }
            waitFor { shows("Your account has been removed") }
        } finally {
            // The record is added back only when it is missing, so a failure before the removal
            // does not add it twice.
            if (server.customer(email) == null) server.state.customers += anna
        }
    }
}

/** From the program's start, signed in as [email] through AuthManager's login, through the account tab's overview to the profile page. */
internal fun AppTest.openProfile(email: String) {
    startMain()
    // The account tab's label shows the main screen is up before the network is announced.
    waitFor { hasTag("ui_main_tab_label_account") }
    // The host's network comes up as on a device: the app's connectivity callbacks hear of it.
    val connectivity = ApplicationProvider.getApplicationContext<Context>()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Each registered callback is told that a network with id 1 is available.
    shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    // Sign-in comes before the account tab opens, so the tab shows the signed-in overview.
    signInWithAuthManager(email)
    compose.onNodeWithTag("ui_main_tab_label_account").performClick()
    waitFor(20_000) { hasTag("qa_profile") }
    compose.onNodeWithTag("qa_profile").performClick()
    compose.mainClock.advanceTimeBy(1_000)
    // account_info marks the loaded profile page, where each caller goes on from.
    waitFor(20_000) { hasTag("account_info") }
}
