/*
 * Asks the server for address suggestions that match a city, country code, postcode and street. It
 * runs an Apollo query on Dispatchers.IO and maps the result through the injected mapper to a list
 * of AddressSuggestionRemote inside a NetworkResult.
 */
package com.lansafen.mobile.graphqlapi.data.remote.address_suggestions

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.AddressSuggestionsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class AddressSuggestionsRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val addressSuggestionsResponseMapper: ApolloAddressSuggestionsResponseMapper
) : AddressSuggestionsRemoteDataSource {

    override suspend fun fetchAddressSuggestions(
        city: String,
        countryCode: String,
        postcode: String,
        street: String
    ): NetworkResult<List<AddressSuggestionRemote>> {
        // Named arguments bind countryCode to the query's countryId field, so the order of this
        // method's parameters does not matter here.
        val query = AddressSuggestionsQuery(
            city = city,
            countryId = countryCode,
            postcode = postcode,
            street = street
        )
        return RemoteDataSourceImpl<AddressSuggestionsQuery.Data, List<AddressSuggestionRemote>>(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(addressSuggestionsResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
