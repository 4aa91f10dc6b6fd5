/*
 * Derives a lookup path from the URI, fetches its metadata through UrlRemoteDataSource and
 * converts the returned type into a DeepLinkData variant. Network errors and cancellations are
 * passed on with their original exception. The URI is kept alongside the payload so that its query
 * string and "scrid" parameter can be copied into the result.
 */
package com.lansafen.mobile.features.deep_link_manager.impl.repositories

import android.net.Uri
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.strings.parseIntOrNull
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlWrapperRemote

/**
 * Resolves a deep link URI through [UrlRemoteDataSource]. Invalid server data
 * (a missing or malformed required field) is reported as [DataSourceException.Unexpected].
 */
internal class DeepLinkDataRepositoryImpl(
    private val remoteDataSource: UrlRemoteDataSource,
) : DeepLinkDataRepository {

    override suspend fun getDeepLinkData(uri: Uri): DomainResult<DeepLinkData?> {
        // Web shop links are resolved by their path only, other links by host and path together
        val uriPath: String? = if (uri.host
                .equals("www.webshop.example", ignoreCase = true)
            || uri.host.equals("shop-frontend.webshop.example", ignoreCase = true)
        ) {
            // Example: a web shop URL with path "/sale/shoes" is looked up as "/sale/shoes", while
            // host "promo" with path "/summer" becomes "promo/summer".
            uri.path
        } else {
            "${uri.host}${uri.path}"
        }

        // A web shop URL with no path stops here with an error, before any network call.
        if (uriPath.isNullOrEmpty()) {
            return DomainResult.Error(
                DataSourceException.Unexpected(
                    IllegalArgumentException("Deep link URI is invalid: $uriPath"),
                ),
            )
        }

        return when (val networkResult = remoteDataSource.fetchUrl(uriPath)) {
            is NetworkResult.Success -> {
                // The requireNotNull checks here and in toDeepLinkData throw
                // IllegalArgumentException, which the catch turns into an error result so it does
                // not escape the coroutine.
                try {
                    val data = requireNotNull(networkResult.data) { "Deep link data is null" }
                    DomainResult.Success(data.toDeepLinkData(uri))
                } catch (e: Exception) {
                    DomainResult.Error(DataSourceException.Unexpected(e))
                }
            }
            is NetworkResult.Error -> DomainResult.Error(networkResult.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(networkResult.exception)
        }
    }

    /**
     * The remote type string selects the variant; every variant carries the "scrid" query value,
     * or null when it is absent.
     */
    private fun UrlWrapperRemote.toDeepLinkData(uri: Uri): DeepLinkData {
        val scrid = uri.getQueryParameter("scrid")

        return when (type) {
            "shop-category" -> {
                // Keeps the whole query string as search parameters; an id that parseIntOrNull
                // cannot turn into an Int fails requireNotNull.
                DeepLinkData.Category(
                    searchParameters = uri.query,
                    categoryId = requireNotNull(parseIntOrNull(id)) {
                        "Category deep link id is not a valid category id. Deep link data: $this"
                    },
                    paybackUserId = scrid,
                )
            }

            "shop-product" -> DeepLinkData.ProductDetails(
                productId = id,
                paybackUserId = scrid,
            )

            "cms-page" -> {
                // targetPath takes precedence when both it and path are set.
                DeepLinkData.CMSPage(
                    path = requireNotNull(targetPath ?: path) {
                        "CMS Page deep link has neither 'targetPath' nor 'path'. Deep link data: $this"
                    },
                    paybackUserId = scrid,
                )
            }

            else -> {
                // Unrecognised types still resolve successfully, as Unknown, rather than as an
                // error.
                DeepLinkData.Unknown(
                    paybackUserId = scrid,
                )
            }
        }
    }
}
