/*
 * Passes on the server's flag for removing a payback coupon. A null value becomes false, so
 * callers always get a Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.graphql.RemovePaybackCouponMutation

class ApolloRemovePaybackCouponResponseMapperImpl : ApolloRemovePaybackCouponResponseMapper {
    override fun map(data: RemovePaybackCouponMutation.Data): Boolean {
        return data.removePaybackCoupon ?: false
    }
}
