/*
 * Contract reducing the remove-code mutation to one flag, with the general map supplied as a
 * casting default.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemovePaybackCodeMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps RemovePaybackCodeMutation.Data to Boolean.
 */
interface ApolloRemovePaybackCodeResponseMapper : ApolloResponseMapper<RemovePaybackCodeMutation.Data, Boolean> {
    /**
     * The typed overload is the only member implementations must provide.
     */
    fun map(data: RemovePaybackCodeMutation.Data): Boolean

    /**
     * A wrong data type fails at the cast with ClassCastException.
     */
    override fun map(data: Operation.Data): Boolean = map(data as RemovePaybackCodeMutation.Data)
}
