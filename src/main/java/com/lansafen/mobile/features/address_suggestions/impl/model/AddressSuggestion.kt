/*
 * Holds one suggested address and whether it matched the entered input.
 */
package com.lansafen.mobile.features.address_suggestions.impl.model

data class AddressSuggestion(
    val street: String,
    val postcode: String,
    val city: String,
    val matchedInput: Boolean
)
