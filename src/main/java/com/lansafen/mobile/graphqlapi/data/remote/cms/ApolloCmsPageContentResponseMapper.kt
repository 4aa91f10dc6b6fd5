/*
 * Adapts the generic Apollo response mapper to the CMS page-content query, casting once in map so
 * that implementers receive typed data.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CmsPageContentQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CmsPageContentQuery.Data to CmsPageContentRemote.
 */
interface ApolloCmsPageContentResponseMapper : ApolloResponseMapper<CmsPageContentQuery.Data, CmsPageContentRemote> {
    fun mapCmsPageContent(data: CmsPageContentQuery.Data): CmsPageContentRemote

    /**
     * Data from any other operation throws ClassCastException here.
     */
    override fun map(data: Operation.Data): CmsPageContentRemote = mapCmsPageContent(data as CmsPageContentQuery.Data)
}
