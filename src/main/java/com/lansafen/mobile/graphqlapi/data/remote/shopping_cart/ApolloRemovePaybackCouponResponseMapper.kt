/*
 * Contract reducing the remove-coupon mutation to one flag; the general map is a default that
 * casts and delegates.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemovePaybackCouponMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps RemovePaybackCouponMutation.Data to Boolean.
 */
interface ApolloRemovePaybackCouponResponseMapper : ApolloResponseMapper<RemovePaybackCouponMutation.Data, Boolean> {
    /**
     * Only this typed overload needs an implementation; its Boolean is non-null.
     */
    fun map(data: RemovePaybackCouponMutation.Data): Boolean

    /**
     * The cast throws ClassCastException for data of any other operation.
     */
    override fun map(data: Operation.Data): Boolean = map(data as RemovePaybackCouponMutation.Data)
}
