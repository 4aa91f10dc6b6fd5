/*
 * Loads a CMS page over Apollo and returns it as a NetworkResult. Each call builds the query and a
 * fresh response handler around the injected mapper, then hands the prepared call to
 * RemoteDataSourceImpl, which fetches on Dispatchers.IO.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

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
     * pageId and path go into the query unchanged; the query needs both, so a null one is sent empty.
     */
    override suspend fun loadPageContent(pageId: String?, path: String?): NetworkResult<CmsPageContentRemote> {
        val query = CmsPageContentQuery(pageId.orEmpty(), path.orEmpty())
        // The handler wraps the mapper, so mapping runs inside the generic remote-data flow rather
        // than here.
        val responseHandler = ApolloResponseHandler(responseMapper)

        return apolloClient
            .query(query)
            .let { RemoteDataSourceImpl(it, responseHandler) }
            .getRemoteData(Dispatchers.IO)
    }
}
