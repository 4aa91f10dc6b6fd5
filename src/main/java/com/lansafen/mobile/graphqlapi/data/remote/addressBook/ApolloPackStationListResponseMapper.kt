/*
 * Adapts the generic Apollo response mapper to the pack-station query, so implementers write only
 * the typed map.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.GetPackStationQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps GetPackStationQuery.Data to List<PackStationRemote>?.
 */
interface ApolloPackStationListResponseMapper : ApolloResponseMapper<GetPackStationQuery.Data, List<PackStationRemote>?> {
    /**
     * Returns null or a list; the Operation.Data override casts first, so data from any other
     * operation throws ClassCastException.
     */
    fun map(data: GetPackStationQuery.Data): List<PackStationRemote>?

    override fun map(data: Operation.Data): List<PackStationRemote>? = map(data as GetPackStationQuery.Data)
}
