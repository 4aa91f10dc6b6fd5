/*
 * Contract for the add-code mutation's cart result. Unlike the removal mapper's Boolean, it yields
 * a full AddPaybackResponseRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddPaybackCodeMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddPaybackCodeMutation.Data to AddPaybackResponseRemote.
 */
interface ApolloAddPaybackCodeResponseMapper : ApolloResponseMapper<AddPaybackCodeMutation.Data, AddPaybackResponseRemote> {
    /**
     * Receives Operation.Data, which an implementation casts.
     */
    override fun map(data: Operation.Data): AddPaybackResponseRemote
}
