/*
 * Drives the address sheet against the in-process shop server and checks both sides: the
 * customer's record on the server after a save, and the address book's list afterwards. Each test
 * reaches the book through openAddressBook, opens a sheet, fills fields through type and saves.
 * pass and waitFor then move the clocks until the expected state appears. Tests that change server
 * data put it back in a finally block, so a failing assertion still restores it. The field matcher
 * finds a text field either by its own name or under a named wrapper, so the same helpers serve
 * every field of the sheet.
 */
package com.lansafen.mobile.features.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.lansafen.mobile.AppTest
import com.lansafen.shopserver.AddressData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/**
 * The add/edit address sheet of the address book of a signed-in customer, against the shop server:
 * AddAddress, EditAddress, the zip check of the country's pattern and the Packstation lookup.
 */
class EditAddressTest : AppTest() {

    private val email = "anna.muster@example.com"
    /**
     * A getter, not a stored value: each read looks the customer up on the server again, and the
     * !! fails the test at once if the customer is gone.
     */
    private val anna get() = server.customer(email)!!

    /** From the program's start, signed in, through the account overview and the profile to the address book. */
    private fun openAddressBook() {
        openProfile(email)
        compose.onNodeWithTag("address_book").performScrollTo().performClick()
        // A second of main clock lets the navigation run, and the Hamburg card then shows the book
        // has loaded the customer's addresses.
        compose.mainClock.advanceTimeBy(1_000)
        waitFor(20_000) { shows("Hamburg") }
    }

    /** The text field of the sheet named by its content description or test tag. */
    private fun field(name: String): SemanticsMatcher {
        val named = hasContentDescription(name) or hasTestTag(name)
        // The name may sit on the editable node itself or on an ancestor that wraps it. In both
        // cases the match ends at the node with the set-text action, so typing lands in the input.
        return hasSetTextAction() and (named or hasAnyAncestor(named))
    }

    private fun type(name: String, text: String) {
        // Clearing first replaces the prefilled value instead of appending to it.
        compose.onNode(field(name)).performScrollTo().performTextClearance()
        compose.onNode(field(name)).performTextInput(text)
    }

    /**
     * Reads the EditableText semantics property, the value the field holds now, not its label.
     */
    private fun textOf(name: String) =
        compose.onNode(field(name)).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    private fun save() {
        // The click action keeps a plain label with the same words from matching.
        compose.onNode(hasText("Save address", ignoreCase = true) and hasClickAction()).performScrollTo().performClick()
    }

    /** Lets the sheet's animations and its one-second waits (debounce, success notice) pass. */
    private fun pass() = repeat(4) { settle() }

    /** Whether the address book's list holds a card with [text] (it scrolls there). */
    private fun bookShows(text: String) = runCatching {
        // runCatching turns a scroll that finds no matching item, which throws, into false, so
        // waitFor can poll it. The list is the node with a scroll-to-index action that holds
        // address cards.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasTestTag("address_card")))
            .performScrollToNode(hasText(text, substring = true))
    }.isSuccess

    private fun openAddSheet() {
        // The click goes through the semantics action, not a touch, so it reaches the button even
        // where another element covers it on screen.
        compose.onNodeWithTag("add_address_button").performSemanticsAction(SemanticsActions.OnClick)
        pass()
        waitFor { shows("Add address") }
    }

    /** Anna Muster, Domstraße 3, [zip] Köln. */
    private fun fillNewAddress(zip: String) {
        type("test_tag_edit_first_name", "Anna")
        type("test_tag_edit_last_name", "Muster")
        type("shipping_address_street", "Domstraße 3")
        type("shipping_address_zip_code", zip)
        type("shipping_address_city", "Köln")
    }

    private fun openEditSheetOf(city: String) {
        // A lazy list composes only the items near view, so the card must be scrolled into view
        // before its edit button can be found.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasTestTag("address_card")))
            .performScrollToNode(hasText(city, substring = true))
        // Every card has a button with this tag, so the card is picked as the one that contains
        // the city text.
        compose.onNode(hasTestTag("edit_address_button") and hasAnyAncestor(hasTestTag("address_card")
            and hasAnyDescendant(hasText(city, substring = true)))).performSemanticsAction(SemanticsActions.OnClick)
        pass()
        waitFor { shows("Edit address") }
    }

    @Test
    fun addAddressReachesTheServerAndShowsInTheBook() {
        try {
            openAddressBook()
            openAddSheet()
            fillNewAddress(zip = "50667")
            save()
            // Waits on the server's own record, so this passes only once the request has been
            // handled there.
            waitFor(20_000) { anna.addresses.any { it.city == "Köln" } }
            val added = anna.addresses.first { it.city == "Köln" }
            // The street is stored as a list of lines, and the one typed line becomes a list of
            // one.
            assertEquals(listOf("Domstraße 3"), added.street)
            assertEquals("50667", added.postcode)
            pass()
            // The sheet has closed once Save no longer shows, and the new card reads zip before
            // city, as in 50667 Köln.
            waitFor(20_000) { !shows("Save address") && bookShows("50667 Köln") }
        } finally {
            // Removes every Köln address, so the next run starts without the added one even after
            // a failed assertion.
            anna.addresses.removeAll { it.city == "Köln" }
        }
    }

    @Test
    fun editAddressSavesTheChangedStreet() {
        // The test keeps the address object itself, so the later wait sees the server change its
        // street in place.
        val hamburg = anna.addresses.first { it.id == 2 }
        val street = hamburg.street
        try {
            openAddressBook()
            openEditSheetOf("Hamburg")
            type("shipping_address_street", "Hafenstraße 8")
            save()
            waitFor(20_000) { hamburg.street == listOf("Hafenstraße 8") }
            assertTrue("EditAddress" in server.receivedOperations)
            // Only the street was typed, so the postcode must come back as it was, 20095.
            assertEquals("20095", hamburg.postcode)
            pass()
            waitFor(20_000) { !shows("Save address") && bookShows("Hafenstraße 8") }
        } finally {
            hamburg.street = street
        }
    }

    @Test
    fun zipThatBreaksTheCountrysPatternShowsItsError() {
        openAddressBook()
        // The later check compares against this count, not against zero, since earlier tests may
        // have sent AddAddress.
        val sent = server.receivedOperations.count { it == "AddAddress" }
        openAddSheet()
        fillNewAddress(zip = "5066")
        save()
        waitFor { shows("Invalid format, for example '12345'") }
        pass()
        // An equal count shows the pattern check stopped the save in the app, before any request
        // was sent.
        assertEquals(sent, server.receivedOperations.count { it == "AddAddress" })
    }

    @Test
    fun packstationToggleLoadsTheStationsOfTheZip() {
        // A Berlin address with zip 10115 is added to the server's data for this test, and the
        // stations expected below carry that zip.
        anna.addresses += AddressData(
            id = 3, prefix = "Frau", firstname = "Anna", lastname = "Muster",
            street = listOf("Gartenweg 7"), city = "Berlin", postcode = "10115", countryId = "DE",
        )
        try {
            openAddressBook()
            openEditSheetOf("Gartenweg")
            compose.onNodeWithTag("Deliver to a Packstation").performScrollTo().performClick()
            pass()
            // The toggle makes the app ask the server for stations; they are then offered behind
            // the Select a Packstation entry.
            waitFor(20_000) { "GetPackStation" in server.receivedOperations }
            pass()
            waitFor { shows("Select a Packstation") }
            compose.onNode(hasText("Select a Packstation") and hasClickAction()).performScrollTo().performClick()
            pass()
            // Each station reads as number, street, house number, zip and city.
            waitFor { shows("101: Hauptstraße, 12 10115 Berlin") }
            assertTrue(shows("102: Invalidenstraße, 44 10115 Berlin"))
        } finally {
            anna.addresses.removeAll { it.id == 3 }
        }
    }

    /** In a store that enables them (address_validation_enabled), a typed street gets suggestions. */
    @Test
    fun typedStreetShowsSuggestionsAndTheChoiceFillsTheFields() {
        // The config is a map on the server; the app sees a change only after it reloads the store
        // configuration.
        val config = server.store("lansafen_eur_de").config
        config["address_validation_enabled"] = "1"
        try {
            reloadStoreConfigurationUntil { it.isAddressSuggestionEnabled }
            openAddressBook()
            openAddSheet()
            type("shipping_address_zip_code", "50667")
            type("shipping_address_city", "köln")
            type("shipping_address_street", "domstr. 3")
            // the suggestions wait a second after the last change: the clocks move on while waiting
            waitFor(20_000) { settle(); "AddressSuggestions" in server.receivedOperations && shows("Domstraße 3, 50667 Köln") }

            // Choosing the suggestion must write its parts into three fields, replacing the typed
            // lowercase city and the abbreviated street.
            compose.onNode(hasText("Domstraße 3, 50667 Köln") and hasClickAction()).performScrollTo().performClick()
            pass()
            waitFor { textOf("shipping_address_street") == "Domstraße 3" }
            assertEquals("50667", textOf("shipping_address_zip_code"))
            assertEquals("Köln", textOf("shipping_address_city"))
            // The keep-as-entered choice belongs to the suggestion list, so its absence shows the
            // list has closed.
            waitFor { !shows("Keep my address as entered") }
        } finally {
            config["address_validation_enabled"] = "0"
        }
    }
}
