/*
 * One fully populated address suggestion; none of its fields accept null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.address_suggestions

data class AddressSuggestionRemote(
    val street: String,
    val postcode: String,
    val city: String,
    val countryId: String,
    val regionId: Int,
    val matchedInput: Boolean
)
