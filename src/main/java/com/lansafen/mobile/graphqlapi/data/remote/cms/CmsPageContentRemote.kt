/*
 * Mapped CMS page; banners and contentItems are never null, only empty.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

data class CmsPageContentRemote(
    val title: String?,
    val metaTitle: String?,
    val banners: List<CmsPageBannerRemote>,
    val contentItems: List<ContentfulItemRemote>
)
