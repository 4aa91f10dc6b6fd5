/*
 * Reports cancelling a coupon by code as successful only when cancelCouponByCode is exactly true;
 * null or false give false.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CancelCouponByCodeMutation

class ApolloCancelCouponResponseMapperImpl : ApolloCancelCouponResponseMapper {
    override fun map(data: Operation.Data): Boolean {
        return (data as CancelCouponByCodeMutation.Data).cancelCouponByCode == true
    }
}
