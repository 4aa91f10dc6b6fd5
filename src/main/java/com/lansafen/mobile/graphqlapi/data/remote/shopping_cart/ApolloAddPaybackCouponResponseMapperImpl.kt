/*
 * Maps the apply-Payback-coupon mutation result to AddPaybackCouponResponseRemote. It reports
 * success false when applyPaybackCoupon or its success is null, and passes the message through as
 * it is.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddPaybackCouponMutation

internal class ApolloAddPaybackCouponResponseMapperImpl :
    ApolloAddPaybackCouponResponseMapper {
    override fun map(data: Operation.Data): AddPaybackCouponResponseRemote {
        val mutationData = data as AddPaybackCouponMutation.Data
        val paybackCoupon = mutationData.applyPaybackCoupon
        return AddPaybackCouponResponseRemote(
            success = paybackCoupon?.success ?: false,
            message = paybackCoupon?.message
        )
    }
}
