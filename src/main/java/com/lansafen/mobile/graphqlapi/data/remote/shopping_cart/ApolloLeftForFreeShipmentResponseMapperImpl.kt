/*
 * Returns the amount still needed for free shipping from the cart query, using 0.0 when the server
 * sends no value.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.graphql.LeftForFreeShipmentQuery

class ApolloLeftForFreeShipmentResponseMapperImpl : ApolloLeftForFreeShipmentResponseMapper {
    override fun map(data: LeftForFreeShipmentQuery.Data): Double {
        return data.cart.leftForFreeshipping ?: 0.0
    }
}
