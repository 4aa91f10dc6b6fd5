/*
 * Holds the url fields copied from a URL query; only id is non-null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.url

data class UrlWrapperRemote(
    val id: String,
    val type: String?,
    val redirect: Boolean?,
    val path: String?,
    val targetPath: String?,
    val appCmsPageId: String?
)
