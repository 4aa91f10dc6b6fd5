/*
 * Reports a coupon as applied only when applyCoupon is exactly true; null or false give false.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ApplyCouponCodeMutation

class ApolloApplyCouponResponseMapperImpl :
    ApolloApplyCouponResponseMapper {
    override fun map(data: Operation.Data): Boolean {
        return (data as ApplyCouponCodeMutation.Data).applyCoupon == true
    }
}
