/*
 * Declares the suspending load of CMS page content by page id and path, both of which may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface CmsPageContentRemoteDataSource {
    suspend fun loadPageContent(pageId: String?, path: String?): NetworkResult<CmsPageContentRemote>
}
