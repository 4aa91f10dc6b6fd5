package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.CmsPageContentQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class CmsPageContentRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloCmsPageContentResponseMapper
) : CmsPageContentRemoteDataSource {

    /**
     * pageId and path go into the query unchanged, and either may be null.
     */
    override suspend fun loadPageContent(pageId: String?, path: String?): CmsPageContentRemote {
        val query = CmsPageContentQuery(pageId, path)
        val responseHandler = ApolloResponseHandler(responseMapper)

        // The response is converted by responseMapper through ApolloResponseHandler, with
        // Dispatchers.IO passed to getRemoteData.
        return apolloClient
            .query(query)
            .let { RemoteDataSourceImpl(it, responseHandler) }
            .getRemoteData(Dispatchers.IO)
    }
}
