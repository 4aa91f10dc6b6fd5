/*
 * Contract reducing the cancel-coupon mutation result to a single flag.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CancelCouponByCodeMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CancelCouponByCodeMutation.Data to Boolean.
 */
interface ApolloCancelCouponResponseMapper : ApolloResponseMapper<CancelCouponByCodeMutation.Data, Boolean> {
    /**
     * Takes Operation.Data, which an implementation casts; the result is never null.
     */
    override fun map(data: Operation.Data): Boolean
}
