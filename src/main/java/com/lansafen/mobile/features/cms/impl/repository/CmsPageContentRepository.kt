/*
 * Declares how a CMS page's content is fetched by id, with an optional preview security key.
 */
package com.lansafen.mobile.features.cms.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cms.impl.model.CmsPageContent

internal interface CmsPageContentRepository {

    suspend fun getCmsPageContent(id: String, previewSecurityKey: String?): DomainResult<CmsPageContent>
}
