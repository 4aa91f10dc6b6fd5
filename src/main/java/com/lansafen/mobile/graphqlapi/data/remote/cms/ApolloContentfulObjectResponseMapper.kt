/*
 * Adapts the generic Apollo response mapper to the Contentful object query; map casts its argument
 * and then calls mapContentfulObject.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.LoadContentfulObjectQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps LoadContentfulObjectQuery.Data to ContentfulItemRemote?.
 */
interface ApolloContentfulObjectResponseMapper : ApolloResponseMapper<LoadContentfulObjectQuery.Data, ContentfulItemRemote?> {
    /**
     * Receives already-typed data and may return null instead of an item.
     */
    fun mapContentfulObject(data: LoadContentfulObjectQuery.Data): ContentfulItemRemote?

    override fun map(data: Operation.Data): ContentfulItemRemote? = mapContentfulObject(data as LoadContentfulObjectQuery.Data)
}
