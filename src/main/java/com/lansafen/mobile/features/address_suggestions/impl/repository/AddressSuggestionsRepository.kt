/*
 * Declares a suspending lookup of address suggestions from four strings, which returns a
 * DomainResult holding a list; the implementation sends state as the street.
 */
package com.lansafen.mobile.features.address_suggestions.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.address_suggestions.impl.model.AddressSuggestion

interface AddressSuggestionsRepository {
    suspend fun getAddressSuggestions(
        countryCode: String,
        state: String,
        zipCode: String,
        city: String
    ): DomainResult<List<AddressSuggestion>>
}
