/*
 * Reads the amount left for free shipment as a Double, with the general map given as a casting
 * default.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.LeftForFreeShipmentQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps LeftForFreeShipmentQuery.Data to Double.
 */
interface ApolloLeftForFreeShipmentResponseMapper : ApolloResponseMapper<LeftForFreeShipmentQuery.Data, Double> {
    /**
     * The only member an implementation writes.
     */
    fun map(data: LeftForFreeShipmentQuery.Data): Double

    /**
     * The cast runs first, so other operation data throws ClassCastException before the typed map
     * is reached.
     */
    override fun map(data: Operation.Data): Double = map(data as LeftForFreeShipmentQuery.Data)
}
