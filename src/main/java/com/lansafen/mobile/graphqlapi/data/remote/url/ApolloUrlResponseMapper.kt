/*
 * Mapper contract for the URL query, whose result may be null: map only forwards to mapResponse,
 * so an implementation supplies mapResponse alone.
 */
package com.lansafen.mobile.graphqlapi.data.remote.url

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.UrlQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps UrlQuery.Data to UrlWrapperRemote?.
 */
interface ApolloUrlResponseMapper : ApolloResponseMapper<UrlQuery.Data, UrlWrapperRemote?> {
    fun mapResponse(data: Operation.Data): UrlWrapperRemote?

    override fun map(data: Operation.Data): UrlWrapperRemote? = mapResponse(data)
}
