/*
 * Contract for loading one content item by its string id, wrapped in a DomainResult.
 */
package com.lansafen.mobile.features.discover.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.discover.impl.model.ContentfulItem

interface ContentfulObjectRepository {
    suspend fun getContentfulObject(contentId: String): DomainResult<ContentfulItem>
}
