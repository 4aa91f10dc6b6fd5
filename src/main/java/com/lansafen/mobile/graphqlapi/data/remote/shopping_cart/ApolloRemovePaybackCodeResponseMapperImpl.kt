/*
 * Turns the result of the payback-id removal mutation into a plain Boolean and treats a null
 * response as false.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.graphql.RemovePaybackCodeMutation

class ApolloRemovePaybackCodeResponseMapperImpl : ApolloRemovePaybackCodeResponseMapper {
    override fun map(data: RemovePaybackCodeMutation.Data): Boolean {
        return data.removePaybackIdFromQuote ?: false
    }
}
