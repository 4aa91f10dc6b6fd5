/*
 * A header banner; both fields are non-null, as the mapper guarantees.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

data class CmsPageBannerRemote(
    val url: String,
    val content: String
)
