package com.lansafen.mobile.repositories.api

import com.lansafen.mobile.repositories.api.model.CmsPageContentRepositoryModel

/**
 * Repository for CMS page content management
 */
interface CmsPageContentRepositoryNew {
    /**
     * The outcome, including any failure, comes back as a Result that callers must unwrap.
     */
    suspend fun getPageContent(pageId: String, markdownText: String): Result<CmsPageContentRepositoryModel>
}
