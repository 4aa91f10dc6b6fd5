/*
 * Builds an edit-address GraphQL mutation from an AddressItemRemote and sends it through
 * MutationDataSourceImpl. The response data is discarded, leaving a NetworkResult of Unit. This
 * mirrors the add service but targets an existing id. Here street is passed directly rather than
 * as an Optional, and the pack-station value is sent as the raw nullable Int instead of a Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.EditAddressMutation
import com.lansafen.graphql.type.EditAddressInput
import com.lansafen.mobile.common.utils.strings.parseIntOrDefault
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import kotlinx.coroutines.Dispatchers

internal class EditAddressServiceImpl(
    private val apolloClient: ApolloClient,
) : EditAddressService {

    override suspend fun editAddress(remoteContact: AddressItemRemote): NetworkResult<Unit> {
        val mutation = EditAddressMutation(
            address = EditAddressInput(
                id = remoteContact.id.toInt(),
                company = Optional.presentIfNotNull(remoteContact.addressExtra),
                firstname = remoteContact.firstName,
                lastname = remoteContact.lastName,
                telephone = Optional.presentIfNotNull(remoteContact.phone),
                street = remoteContact.address,
                postcode = remoteContact.zipCode,
                city = remoteContact.cityName,
                countryId = remoteContact.countryCode,
                defaultShipping = Optional.presentIfNotNull(remoteContact.isDeliveryAddress),
                defaultBilling = Optional.presentIfNotNull(remoteContact.isBilling),
                regionId = Optional.presentIfNotNull(parseIntOrDefault(remoteContact.regionId, 0)),
                prefix = Optional.presentIfNotNull(remoteContact.prefix),
                shipToPackstation = Optional.presentIfNotNull(remoteContact.shipToPackStation),
                dhlAccount = Optional.presentIfNotNull(remoteContact.dhlAccount)
            )
        )
        // The empty mapper returns Unit, so callers get only the success, error or cancellation
        // state.
        return MutationDataSourceImpl(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler<EditAddressMutation.Data, Unit>(
                mapper = { }
            )
        ).getRemoteData(Dispatchers.IO)
    }
}
