/*
 * Contract for the add-coupon mutation's result. It yields a full response model, where the
 * matching removal mapper gives only a Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddPaybackCouponMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddPaybackCouponMutation.Data to AddPaybackCouponResponseRemote.
 */
interface ApolloAddPaybackCouponResponseMapper : ApolloResponseMapper<AddPaybackCouponMutation.Data, AddPaybackCouponResponseRemote> {
    /**
     * Receives Operation.Data; the result may not be null.
     */
    override fun map(data: Operation.Data): AddPaybackCouponResponseRemote
}
