/*
 * Turns the remote suggestion lookup into domain results. It renames the query fields for the data
 * source, copies each returned item into an AddressSuggestion, and maps each network outcome to
 * the matching domain outcome.
 */
package com.lansafen.mobile.features.address_suggestions.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.address_suggestions.impl.model.AddressSuggestion
import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.AddressSuggestionsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

class AddressSuggestionsRepositoryImpl(
    private val remoteDataSource: AddressSuggestionsRemoteDataSource
) : AddressSuggestionsRepository {

    /**
     * zipCode is sent as postcode. Because the when is used as an expression, it must cover every
     * NetworkResult case; errors and cancellations pass their exception on unchanged.
     */
    override suspend fun getAddressSuggestions(
        countryCode: String,
        state: String,
        zipCode: String,
        city: String
    ): DomainResult<List<AddressSuggestion>> {
        // state is the street. All four are String, so the arguments are named.
        return when (val result = remoteDataSource.fetchAddressSuggestions(
            city = city,
            countryCode = countryCode,
            postcode = zipCode,
            street = state,
        )) {
            is NetworkResult.Success -> {
                // Copies the fields one to one and keeps the list order; an empty response gives a
                // Success with an empty list.
                DomainResult.Success(result.data.map { suggestion ->
                    AddressSuggestion(
                        suggestion.street,
                        suggestion.postcode,
                        suggestion.city,
                        suggestion.matchedInput
                    )
                })
            }
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
