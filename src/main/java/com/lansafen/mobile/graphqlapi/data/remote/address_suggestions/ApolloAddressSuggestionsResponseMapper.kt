/*
 * Adapts the generic Apollo response mapper to address suggestions, but passes the untyped
 * Operation.Data straight through.
 */
package com.lansafen.mobile.graphqlapi.data.remote.address_suggestions

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddressSuggestionsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddressSuggestionsQuery.Data to List<AddressSuggestionRemote>.
 */
interface ApolloAddressSuggestionsResponseMapper : ApolloResponseMapper<AddressSuggestionsQuery.Data, List<AddressSuggestionRemote>> {
    /**
     * Receives the data uncast, so each implementation must do its own cast to
     * AddressSuggestionsQuery.Data.
     */
    fun mapResponse(data: Operation.Data): List<AddressSuggestionRemote>

    override fun map(data: Operation.Data): List<AddressSuggestionRemote> = mapResponse(data)
}
