/*
 * Builds an add-address GraphQL mutation from an AddressItemRemote and sends it through
 * MutationDataSourceImpl. The outcome is wrapped in a NetworkResult of Unit, so callers learn only
 * whether the call succeeded. Nullable fields are wrapped with Optional.presentIfNotNull, which
 * leaves them absent from the input when null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.AddAddressMutation
import com.lansafen.graphql.type.AddAddressInput
import com.lansafen.mobile.common.utils.strings.parseIntOrDefault
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import kotlinx.coroutines.Dispatchers

internal class AddAddressServiceImpl(private val apolloClient: ApolloClient) : AddAddressService {
    override suspend fun addAddress(remoteContact: AddressItemRemote): NetworkResult<Unit> {
        // Input fields passed without Optional (names, postcode, city, country) are required by
        // the input type and always sent. The defaultShipping and defaultBilling booleans are
        // non-null, so they are always present too.
        val mutation = AddAddressMutation(
            input = AddAddressInput(
                company = Optional.presentIfNotNull(remoteContact.addressExtra),
                firstname = remoteContact.firstName,
                lastname = remoteContact.lastName,
                telephone = Optional.presentIfNotNull(remoteContact.phone),
                street = Optional.presentIfNotNull(remoteContact.address),
                postcode = remoteContact.zipCode,
                city = remoteContact.cityName,
                countryId = remoteContact.countryCode,
                defaultShipping = Optional.presentIfNotNull(remoteContact.isDeliveryAddress),
                defaultBilling = Optional.presentIfNotNull(remoteContact.isBilling),
                regionId = Optional.presentIfNotNull(parseIntOrDefault(remoteContact.regionId, 0)),
                prefix = Optional.presentIfNotNull(remoteContact.prefix),
                shipToPackstation = Optional.presentIfNotNull(remoteContact.shipToPackStation == 1),
                dhlAccount = Optional.presentIfNotNull(remoteContact.dhlAccount)
            )
        )
        // The mapper ignores the response data and returns Unit. Only the success or failure state
        // of the NetworkResult carries information.
        return MutationDataSourceImpl(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler<AddAddressMutation.Data, Unit>(
                mapper = { }
            )
        ).getRemoteData(Dispatchers.IO)
    }
}
