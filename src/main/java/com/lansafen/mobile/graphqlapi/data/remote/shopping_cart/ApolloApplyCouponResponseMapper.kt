/*
 * Contract reducing the apply-coupon mutation result to one flag.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ApplyCouponCodeMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps ApplyCouponCodeMutation.Data to Boolean.
 */
interface ApolloApplyCouponResponseMapper : ApolloResponseMapper<ApplyCouponCodeMutation.Data, Boolean> {
    /**
     * Non-null, so a missing result has to map to true or false.
     */
    override fun map(data: Operation.Data): Boolean
}
