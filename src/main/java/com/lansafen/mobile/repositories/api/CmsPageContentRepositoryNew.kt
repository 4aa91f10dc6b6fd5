package com.lansafen.mobile.repositories.api

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.repositories.api.model.CmsPageContentRepositoryModel

/**
 * Repository for CMS page content management
 */
interface CmsPageContentRepositoryNew {
    /**
     * Resolves the page id through the URL lookup first; a preview token asks for the unpublished
     * version of the page.
     */
    suspend fun getPageContent(pageId: String, previewToken: String?): DomainResult<CmsPageContentRepositoryModel>
}
