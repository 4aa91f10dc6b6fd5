/*
 * Casts generic Apollo data to the address-suggestions query data and converts each suggestion
 * into an AddressSuggestionRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.address_suggestions

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddressSuggestionsQuery

class ApolloAddressSuggestionsResponseMapperImpl : ApolloAddressSuggestionsResponseMapper {
    override fun mapResponse(data: Operation.Data): List<AddressSuggestionRemote> {
        // Data of any other type fails this cast with a ClassCastException.
        return (data as AddressSuggestionsQuery.Data)
            .addressSuggestions
            ?.mapNotNull { addressSuggestion ->
                AddressSuggestionRemote(
                    street = addressSuggestion?.street ?: return@mapNotNull null,
                    postcode = addressSuggestion.postcode ?: return@mapNotNull null,
                    city = addressSuggestion.city ?: return@mapNotNull null,
                    countryId = addressSuggestion.countryId ?: return@mapNotNull null,
                    regionId = addressSuggestion.regionId ?: return@mapNotNull null,
                    matchedInput = addressSuggestion.matchedInput ?: return@mapNotNull null
                )
            }
            ?: emptyList()
    }
}
