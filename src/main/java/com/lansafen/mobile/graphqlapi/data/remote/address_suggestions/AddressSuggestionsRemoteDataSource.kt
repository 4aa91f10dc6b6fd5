/*
 * Declares the suspending fetch of address suggestions from city, country code, postcode and
 * street; unlike pack stations, the result's list type is non-null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.address_suggestions

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface AddressSuggestionsRemoteDataSource {
    suspend fun fetchAddressSuggestions(
        city: String,
        countryCode: String,
        postcode: String,
        street: String
    ): NetworkResult<List<AddressSuggestionRemote>>
}
