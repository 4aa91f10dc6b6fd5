/*
 * Maps the add-Payback-code mutation result to AddPaybackResponseRemote. A missing
 * addPaybackIdToQuote or a null success gives success false, and the message passes through
 * unchanged, possibly null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddPaybackCodeMutation

class ApolloAddPaybackCodeResponseMapperImpl :
    ApolloAddPaybackCodeResponseMapper {
    override fun map(data: Operation.Data): AddPaybackResponseRemote {
        val mutationData = data as AddPaybackCodeMutation.Data
        val paybackIdToQuote = mutationData.addPaybackIdToQuote
        return AddPaybackResponseRemote(
            success = paybackIdToQuote?.success ?: false,
            message = paybackIdToQuote?.message
        )
    }
}
