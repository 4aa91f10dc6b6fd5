/*
 * Converts the address-list query data into AddressItemRemote objects, renaming fields along the
 * way. For example, company becomes addressExtra, street becomes address, and defaultShipping
 * becomes isDeliveryAddress.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.graphql.AddressListQuery

internal class ApolloAddressListResponseMapperImpl : ApolloAddressListResponseMapper {
    /**
     * If addressList or items is null, the result is an empty list. Null entries are dropped, so
     * items of [a, null, b] yield two addresses.
     */
    override fun map(operation: AddressListQuery.Data) = operation.addressList?.items?.filterNotNull()?.map { item ->
        AddressItemRemote(
            id = item.id,
            prefix = item.prefix,
            firstName = item.firstname,
            lastName = item.lastname,
            phone = item.telephone,
            address = item.street,
            addressExtra = item.company,
            cityName = item.city,
            zipCode = item.postcode,
            regionId = item.region,
            countryCode = item.countryId,
            isBilling = item.defaultBilling,
            isDeliveryAddress = item.defaultShipping,
            shipToPackStation = item.shipToPackstation,
            dhlAccount = item.dhlAccount
        )
    } ?: emptyList()
}
