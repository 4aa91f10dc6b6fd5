/*
 * Loads one CMS object by id and turns the network result into a DomainResult. Network errors and
 * cancellations pass through with their exception. A successful load is first checked for null,
 * and only the category variant is then converted. Its targets and each item's target are mapped
 * to UI Targets. A null payload or any other variant becomes an Unexpected error that names the
 * id.
 */
package com.lansafen.mobile.features.discover.impl.repository

import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.strings.parseIntOrNull
import com.lansafen.mobile.features.discover.impl.model.ContentfulItem
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulItemRemote
import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulObjectContentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.cms.TargetRemote

class ContentfulObjectRepositoryImpl(private val remoteDataSource: ContentfulObjectContentRemoteDataSource) :
    ContentfulObjectRepository {

    /**
     * The conversion runs inside the mapToDomainResult lambda only on success, with the remote
     * payload as its receiver.
     */
    override suspend fun getContentfulObject(contentfulId: String): DomainResult<ContentfulItem> = remoteDataSource.loadContentfulObject(contentfulId)
        .mapToDomainResult {

            // Labelled returns leave only the lambda, so the else branch below can yield an Error
            // without being wrapped in Success.
            return@mapToDomainResult if (this == null) {
                DomainResult.Error(DataSourceException.Unexpected(RuntimeException("Failed to load Contentful Object for id = $contentfulId")))
            } else DomainResult.Success(
                when (this) {
                    is ContentfulItemRemote.Category -> ContentfulItem.Category(
                        categoryLabel = categoryLabel,
                        items = items.map {
                            ContentfulItem.Category.Item(
                                imageUrl = it.imageUrl,
                                name = it.label,
                                target = it.target?.toDomain()
                            )
                        },
                        targetLabel = targetLabel,
                        target = target?.toDomain()
                    )
                    else -> return@mapToDomainResult DomainResult.Error(DataSourceException.Unexpected(RuntimeException("Unknown Contentful Object for id = $contentfulId")))
                }
            )
        }

    /**
     * An unknown type code or a missing targetId gives null, so the item keeps a null target
     * instead of failing the whole load; for CAT the id must also get past parseIntOrNull, e.g.
     * "12" becomes Category(12, params).
     */
    private fun TargetRemote.toDomain(): Target? = when (targetType) {
        "PDP" -> targetId?.let(Target::ProductDetails)
        "CAT" -> targetId?.let(::parseIntOrNull)?.let {
            // Only category targets carry targetParams, as their search parameters.
            Target.Category(categoryId = it, searchParameters = this.targetParams)
        }
        "CMS" -> targetId?.let(Target::CmsPage)
        "URL" -> targetId?.let(Target::Url)
        "COPY" -> targetId?.let(Target::VoucherCode)
        else -> null
    }
}

/**
 * Success data goes through transform; Error and Cancelled keep their exception.
 */
private inline fun <T, R> NetworkResult<T>.mapToDomainResult(transform: T.() -> DomainResult<R>): DomainResult<R> =
    when (this) {
        is NetworkResult.Success -> data.transform()
        is NetworkResult.Error -> DomainResult.Error(exception)
        is NetworkResult.Cancelled -> DomainResult.Cancelled(exception)
    }
