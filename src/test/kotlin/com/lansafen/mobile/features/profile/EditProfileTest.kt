package com.lansafen.mobile.features.profile

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.lansafen.mobile.AppTest
import com.lansafen.mobile.features.auth_manager.api.AuthManager
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.TimeZone

/**
 * Edit data from the profile page of a signed-in customer, against the shop server. The customer
 * signs in through AuthManager's login as the app's sign-in calls it.
 */
class EditProfileTest : AppTest() {

    private val email = "anna.muster@example.com"

    private val firstName = hasSetTextAction() and hasAnyAncestor(hasTestTag("test_tag_edit_first_name"))

    /** From the program's start, signed in, through the account overview and the profile page to the edit-data sheet. */
    private fun openEditData() {
        openProfile(email)
        compose.onNodeWithTag("edit_personal_data").performScrollTo().performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The sheet's fields hold the customer's data once the profile is applied.
        waitFor { compose.onAllNodes(firstName and hasText("Anna")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun save() {
        compose.onAllNodes(hasText("Save", ignoreCase = true) and hasClickAction())[0].performScrollTo().performClick()
    }

    @Test
    fun changedNameIsSavedAndNoticed() {
        val anna = server.customer(email)!!
        try {
            openEditData()
            compose.onNode(firstName).performTextClearance()
            compose.onNode(firstName).performTextInput("Annabell")
            // Next leaves the field, which commits its text to the form.
            compose.onNode(firstName).performImeAction()
            save()
            waitFor(20_000) { anna.firstname == "Annabell" }
            waitFor { shows("Your data has been updated") }
            // The billing address went first, through EditAddress of the default address.
            assertEquals("Annabell", anna.addresses.first { it.id == 1 }.firstname)
            assertEquals("1990-04-12", anna.dob)
        } finally {
            anna.firstname = "Anna"
            anna.addresses.first { it.id == 1 }.firstname = "Anna"
        }
    }

    @Test
    fun emptyNameShowsItsFieldError() {
        openEditData()
        val sent = server.receivedOperations.count { it == "EditCustomer" }
        compose.onNode(firstName).performTextClearance()
        compose.onNode(firstName).performImeAction()
        save()
        waitFor { shows("Please enter your First name") }
        assertEquals(sent, server.receivedOperations.count { it == "EditCustomer" })
        assertFalse(shows("Your data has been updated"))
    }

    /** In [zone] the picker opens on the day the field shows and gives it back: confirming keeps 12 April 1990 in the field. */
    private fun birthdayConfirmedInThePickerKeepsItsDay(zone: String) {
        val defaultZone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            openEditData()
            val birthday = compose.onNode(hasContentDescription("edit_birthday"))
            birthday.assert(hasText("12.04.1990")).performScrollTo().performSemanticsAction(SemanticsActions.RequestFocus)
            var picker: MaterialDatePicker<*>? = null
            waitFor {
                main.onActivity { picker = it.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().firstOrNull() }
                picker?.dialog?.isShowing == true
            }
            picker!!.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
            waitFor { picker?.dialog == null }
            birthday.assert(hasText("12.04.1990"))
        } finally {
            TimeZone.setDefault(defaultZone)
        }
    }

    /** West of UTC the picked day came back as the day before. */
    @Test
    fun birthdayConfirmedInThePickerWestOfUtcKeepsItsDay() = birthdayConfirmedInThePickerKeepsItsDay("America/New_York")

    /** East of UTC the picker opened on the day before. */
    @Test
    fun birthdayConfirmedInThePickerEastOfUtcKeepsItsDay() = birthdayConfirmedInThePickerKeepsItsDay("Asia/Tokyo")
}
