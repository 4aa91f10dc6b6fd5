/*
 * Converts pack-station query data into PackStationRemote objects. A missing list stays null,
 * which callers can tell apart from an empty one.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.graphql.GetPackStationQuery

internal class ApolloPackStationListResponseMapperImpl : ApolloPackStationListResponseMapper {
    override fun map(operation: GetPackStationQuery.Data): List<PackStationRemote>? {
        val packstationList = operation.packstation
        if (packstationList == null) return null

        // Entries that are null or lack an id are skipped. For example, [null, {id null}, {id "7",
        // address null}] yields a single station.
        return packstationList.mapNotNull { packstation ->
            val packstationId = packstation?.packstationId ?: return@mapNotNull null
            // A null address still produces a PackStationAddressRemote, with all four fields null.
            val address = packstation.address
            val mappedAddress =
                PackStationAddressRemote(
                    street = address?.street,
                    streetNumber = address?.streetNo,
                    postalCode = address?.zip,
                    city = address?.city
                )
            PackStationRemote(
                id = packstationId,
                address = mappedAddress
            )
        }
    }
}
