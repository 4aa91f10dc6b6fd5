/*
 * Converts URL query data into a UrlWrapperRemote by copying the six url fields unchanged, and
 * returns null when the response has no url.
 */
package com.lansafen.mobile.graphqlapi.data.remote.url

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.UrlQuery

class ApolloUrlResponseMapperImpl : ApolloUrlResponseMapper {
    override fun mapResponse(data: Operation.Data): UrlWrapperRemote? = (data as UrlQuery.Data).url?.run {
        UrlWrapperRemote(
            id = id,
            type = type,
            redirect = redirect,
            path = path,
            targetPath = targetPath,
            appCmsPageId = appCmsPageId
        )
    }
}
