/*
 * Bundles the country code, street, postal code and city that createFieldStates hands to the
 * address-suggestion field state.
 */
package com.lansafen.mobile.features.edit.address

data class AddressSuggestionsInput(
    val countryCode: String,
    val street: String,
    val postalCode: String,
    val city: String,
) {

    companion object {
        val EMPTY = AddressSuggestionsInput("", "", "", "")
    }

}
